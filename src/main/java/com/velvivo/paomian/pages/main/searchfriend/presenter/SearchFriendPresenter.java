/*
 * Sends a friend-search request through the shared API service and passes the outcome to the view:
 * a successful response goes to searchFriendSuccess, and a failure message goes to showError.
 */
package com.velvivo.paomian.pages.main.searchfriend.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.searchfriend.bean.GetSearchFriend;

public class SearchFriendPresenter extends BasePresenter<SearchFriendView> {
    /**
     * 构造器注入
     */
    public SearchFriendPresenter(SearchFriendView baseView) {
        super(baseView);
    }

    public void searchFriend(GetSearchFriend getSearchFriend) {
        addDisposable(apiServer.searchFriend(getSearchFriend), new BaseObserver<BaseResponse>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse value) {
                // 成功
                baseView.searchFriendSuccess(value);
            }

            @Override
            public void onError(String msg) {
                // Only the message string reaches the view, and no search result is delivered on
                // failure.
                baseView.showError(msg);

            }
        });
    }
}
