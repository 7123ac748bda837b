/*
 * Issues the chat screen's server requests (submitting a report, loading profile details, sending
 * a friend request and fetching the chat-room number) and passes each result to the
 * RongIMActivityView given to the constructor. Every method follows the same pattern: one
 * apiServer call is wrapped in a BaseObserver built with true and registered through
 * addDisposable. Success goes to one view callback and failure goes to showError. No state is kept
 * between calls.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class RongIMActivityPresenter extends BasePresenter<RongIMActivityView> {
    public RongIMActivityPresenter(RongIMActivityView baseView) {
        super(baseView);
    }
    /**
     * 提交举报
     */
    public void sendReport(BaseBean baseBean){
        // Uses the same sendReport request as ReportPresenter, but with true instead of false as
        // the observer's second argument.
        addDisposable(apiServer.sendReport(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.sendReportSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * 详情
     */
    public void getMineInfo(BaseBean baseBean){
        addDisposable(apiServer.getMineInfo(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getMineInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * 添加好友
     */
    public void addFriend(SendFriendRequestBean baseBean){
        // The only method here that takes a SendFriendRequestBean rather than a BaseBean; it is
        // sent through addFriendRequest.
        addDisposable(apiServer.addFriendRequest(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.addFriendSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * 获取聊天室数字
     */
    public void getChatRoom(BaseBean baseBean){
        addDisposable(apiServer.getChatRoom(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getChatRoomSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
