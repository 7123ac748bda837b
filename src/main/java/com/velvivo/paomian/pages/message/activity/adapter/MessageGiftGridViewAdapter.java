package com.velvivo.paomian.pages.message.activity.adapter;

import android.content.Context;

import com.velvivo.paomian.pages.message.activity.bean.MessageGiftBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;

import java.util.List;

/**
 * Gift grid of the chat room's send-gift dialog: the send-gift dialogs' grid over the gifts of the
 * chat's reply.
 */
public class MessageGiftGridViewAdapter extends GiftGridViewAdapter {

    public MessageGiftGridViewAdapter(Context context, List<MessageGiftBean.DataBean.ListBean> list) {
        super(context, list);
    }
}
