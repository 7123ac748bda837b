/*
 * Callbacks FriendCircleDetilsPresenter calls on success, one per request; typed responses name
 * their data bean, and the position and RecyclerView parameters echo what the caller passed in.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.presenter;

import android.support.v7.widget.RecyclerView;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface FriendCircleDetilsView extends BaseView {
    void getCircleDetilsSuccess(BaseResponse<FriendCicrleDetileBean> bean);

    /**
     * rv is the list the caller supplied, so the implementation can update that exact reply list
     * at position.
     */
    void getCircleDetilsDiscussTwoSuccess(BaseResponse<FriendCircleDiscussTwoBean> bean, int position, RecyclerView rv);

    void sendDiscussSuccess(BaseResponse bean, int position);

    void sendReportSuccess(BaseResponse bean);

    void attitudePeopleSuccess(BaseResponse bean);

    void zanSuccess(BaseResponse bean);

    void getGiftListSuccess(BaseResponse<GiftBean> bean);

    void sendGiftSuccess(BaseResponse bean);
}
