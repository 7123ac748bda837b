/*
 * Drives the friend circle detail screen: each public method sends one request through apiServer
 * and routes the result back to one matching FriendCircleDetilsView callback. Every observer sends
 * failures to baseView.showError, so the view has a single error path shared by all eight
 * requests. No call depends on another having run first. The only state kept across a request is
 * what the anonymous observer captures, such as the list position and RecyclerView, which are
 * passed back untouched so the view knows which row the answer belongs to.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.presenter;

import android.support.v7.widget.RecyclerView;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDetilsBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.SendDiscussBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class FriendCircleDetilsPresenter extends BasePresenter<FriendCircleDetilsView> {

    public FriendCircleDetilsPresenter(FriendCircleDetilsView baseView) {
        super(baseView);
    }

    /**
     * Fetches the dynamic's detail; the raw response is read by the view as
     * BaseResponse<FriendCicrleDetileBean>.
     */
    public void getFriendCircleDetils(GetFriendCircleDetilsBean bean) {
        addDisposable(apiServer.getCircleDetils(bean), new BaseObserver<BaseResponse>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getCircleDetilsSuccess(response);
            }


            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Loads second-level replies for one comment; position and lv are not sent to the server, they
     * only ride along to the success callback.
     */
    public void getFriendCircleDiscussTwo(GetFriendCircleDiscussTwoBean bean, int position, RecyclerView lv) {
        addDisposable(apiServer.getCircleTwoDiscuss(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Passing position and lv back lets the view update the reply list of the exact
                // row that asked, even if several requests are pending at once.
                baseView.getCircleDetilsDiscussTwoSuccess(response, position, lv);
            }


            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Posts a comment; position is echoed to sendDiscussSuccess so the view can refresh the
     * matching entry.
     */
    public void sendDiscuss(SendDiscussBean bean, int position) {
        addDisposable(apiServer.sendDiscuss(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendDiscussSuccess(response, position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends a report built from a BaseBean and forwards the plain response to sendReportSuccess.
     */
    public void sendReport(BaseBean bean) {
        addDisposable(apiServer.sendReport(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendReportSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Calls apiServer.atitudeFriend and reports the outcome through attitudePeopleSuccess.
     */
    public void attitudePeople(BaseBean bean) {
        addDisposable(apiServer.atitudeFriend(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.attitudePeopleSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Fetches the gift catalogue; the view reads the response as BaseResponse<GiftBean>.
     */
    public void getGifts(GetGiftListBean bean) {
        addDisposable(apiServer.getGiftList(bean), new BaseObserver<BaseResponse>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getGiftListSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends a gift using a SendFriendRequestBean as the request body.
     */
    public void sendGift(SendFriendRequestBean bean) {
        addDisposable(apiServer.sendGift(bean), new BaseObserver<BaseResponse>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendGiftSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends a like request; the view gets the untyped response in zanSuccess.
     */
    public void zan(BaseBean bean) {
        addDisposable(apiServer.zan(bean), new BaseObserver<BaseResponse>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.zanSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
