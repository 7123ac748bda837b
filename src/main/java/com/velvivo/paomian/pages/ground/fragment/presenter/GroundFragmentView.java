/*
 * View contract for GroundFragment, adding nothing to BaseView.
 */
package com.velvivo.paomian.pages.ground.fragment.presenter;

import com.velvivo.paomian.base.BaseView;

public interface GroundFragmentView extends BaseView {
}
