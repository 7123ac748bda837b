/*
 * Callback the presenter uses to pass the bind reply to the screen, which checks the code itself.
 */
package com.velvivo.paomian.pages.mine.recommendbind.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;

/**
 * Result of binding a recommender.
 */
public interface RecommendBindView extends BaseView {
    void bindSuccess(BaseResponse response);
}
