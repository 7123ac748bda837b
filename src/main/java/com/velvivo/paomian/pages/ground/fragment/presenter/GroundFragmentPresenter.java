/*
 * Presenter for GroundFragment with no requests of its own beyond BasePresenter.
 */
package com.velvivo.paomian.pages.ground.fragment.presenter;

import com.velvivo.paomian.base.BasePresenter;

public class GroundFragmentPresenter extends BasePresenter<GroundFragmentView> {
    public GroundFragmentPresenter(GroundFragmentView mvpView) {
        super(mvpView);
    }
}
