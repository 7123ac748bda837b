/*
 * Callback through which MineDiscussBackPresenter hands a successful comment response back to its
 * screen.
 */
package com.velvivo.paomian.pages.message.discuss.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;

public interface MineDiscussBackView extends BaseView {
    void discussMyCommentSuccess(BaseResponse response);
}
