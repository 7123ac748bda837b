/*
 * A screen implements this callback to receive friend-search results as a response that wraps a
 * list of friend entries, along with the common view callbacks it extends.
 */
package com.velvivo.paomian.pages.main.searchfriend.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.searchfriend.bean.FriendBean;

import java.util.ArrayList;

public interface SearchFriendView extends BaseView{
    void searchFriendSuccess(BaseResponse<ArrayList<FriendBean>> friendBeanBaseResponse);
}
