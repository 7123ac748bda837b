/*
 * Renders GiftMessageContent chat messages in one of two layouts inside the same inflated row.
 * newView inflates the row, caches its views in a ViewHolder tag and stores the Context that Glide
 * uses later. bindView parses the extra JSON into Extra. With no receiver it shows a plain gift
 * image and count; otherwise it shows the sender's head and name, the receiver and the gift image.
 * getContentSummary builds the conversation-list preview from the same JSON, and clicks do
 * nothing.
 */
package com.velvivo.paomian.pages.message.activity.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.activity.bean.GiftMessageContent;
import com.velvivo.paomian.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Ties this provider to GiftMessageContent messages and shows the sender portrait.
 */
@ProviderTag(messageContent = GiftMessageContent.class,
        showPortrait = true,
        //布局是否水平居中。
        centerInHorizontal = false)
public class GiftMessageItemProvider extends IContainerItemProvider.MessageProvider<GiftMessageContent> {
    private Gson gson = new Gson();
    /**
     * Both layouts' views live in one holder; bindView picks a layout by toggling the visibility
     * of llSigleGift and rlChatRoom.
     */
    class ViewHolder {
        LinearLayout llSigleGift;
        RelativeLayout rlChatRoom;
        CircleImageView civGift;
        TextView tvNum;
        TextView tvRoomSend;
        TextView tvRoomName;
        CircleImageView civRoomGift;
        CircleImageView civRoomHead;


    }
    /**
     * Parsed by Gson from the message's extra JSON, matching keys to these field names; a missing
     * key leaves its field null.
     */
    class Extra {
        private String giftUrl;
        private String giftName;
        private String receiver;
        private String giftNum;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }
    }
    @Override
    public void bindView(View v, int position, GiftMessageContent data, final UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The error drawable is applied only to the single-gift image; the room-layout loads use
        // no options.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_default_image);
        // With a null extra, this call changes no view.
        if (data.getExtra()!=null) {
            Extra bean = gson.fromJson(data.getExtra(), Extra.class);
            Logger.e("extra",gson.toJson(bean));
            // An empty or null receiver selects the single-gift layout; for example, a giftNum of
            // "3" is shown as "X3".
            if (TextUtils.isEmpty(bean.getReceiver())){
                viewHolder.rlChatRoom.setVisibility(View.GONE);
                viewHolder.llSigleGift.setVisibility(View.VISIBLE);
                viewHolder.tvNum.setText("X" + bean.getGiftNum());
                Glide.with(context).load(bean.getGiftUrl()).apply(options).into(viewHolder.civGift);
            }else {

                // A receiver "A" reads "送 A"; the sender name and head come with the message.
                viewHolder.tvRoomSend.setText("送 "+bean.getReceiver());
                viewHolder.tvRoomName.setText(data.getUserInfo().getName());
                viewHolder.rlChatRoom.setVisibility(View.VISIBLE);
                viewHolder.llSigleGift.setVisibility(View.GONE);
                Glide.with(context).load(data.getUserInfo().getPortraitUri()).into(viewHolder.civRoomHead);
                // Reads the field directly rather than through getGiftUrl; the value is the same.
                Glide.with(context).load(bean.giftUrl).into(viewHolder.civRoomGift);
            }

        }
    }

    @Override
    public Spannable getContentSummary(GiftMessageContent data) {
        // Given a giftName of "Rose" and a giftNum of "2", the preview reads "赠送了【Rosex2】".
        Extra bean = gson.fromJson(data.getExtra(), Extra.class);
        // With no extra (as bindView allows) there is no gift name or number to tell.
        if (bean == null) {
            return new SpannableString("赠送了礼物");
        }
        return new SpannableString("赠送了【" + bean.getGiftName() + "x" + bean.getGiftNum()+"】");
    }

    /**
     * Tapping a gift row has no effect.
     */
    @Override
    public void onItemClick(View view, int position, GiftMessageContent content, UIMessage message) {

    }

    /**
     * Set in newView and read by bindView for every Glide call, so newView must run before any row
     * is bound.
     */
    private Context context;

    //保存 context，便于图片加载。
    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_gift, group, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.civGift=view.findViewById(R.id.civ);
        viewHolder.tvNum=view.findViewById(R.id.tv_num);
        viewHolder.llSigleGift=view.findViewById(R.id.ll_gift);
        viewHolder.rlChatRoom=view.findViewById(R.id.ll_chat_room);
        viewHolder.tvRoomName=view.findViewById(R.id.tv_room_name);
        viewHolder.tvRoomSend=view.findViewById(R.id.tv_room_send_name);
        viewHolder.civRoomGift=view.findViewById(R.id.civ_room_gift);
        viewHolder.civRoomHead=view.findViewById(R.id.civ_room_head);
        view.setTag(viewHolder);
        return view;
    }
}
