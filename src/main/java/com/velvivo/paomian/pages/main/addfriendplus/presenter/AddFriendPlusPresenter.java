/*
 * Sends the add-friend list request and the like/unlike/super-like request through apiServer,
 * passing each to addDisposable with an observer built on the view. On success the raw response
 * goes to the matching view callback; on failure only the message string reaches showError.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class AddFriendPlusPresenter extends BasePresenter<AddFriendPluslView> {

    public AddFriendPlusPresenter(AddFriendPluslView baseView) {
        super(baseView);
    }

    public void getAddFriendPlusList(BaseBean baseBean) {
        addDisposable(apiServer.addFriendPlusList(baseBean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getFriendPlusSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void likeUnlikeSupperLike(BaseBean baseBean) {
        // Follows the same path as the list request, but reports success through
        // likeUnlikeSupperLikeSuccess.
        addDisposable(apiServer.likeUnlikeSupperLike(baseBean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.likeUnlikeSupperLikeSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
