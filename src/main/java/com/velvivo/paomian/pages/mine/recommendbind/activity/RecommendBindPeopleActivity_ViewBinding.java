/*
 * Wires the recommend-bind screen to its layout: it looks up the back area, title, input and bind
 * button, sends clicks on back and bind to onViewClicked, and on unbind clears the fields and
 * detaches both listeners.
 */
package com.velvivo.paomian.pages.mine.recommendbind.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class RecommendBindPeopleActivity_ViewBinding implements Unbinder {
  private RecommendBindPeopleActivity target;

  private View ivBackView;

  private View btBindView;

  @UiThread
  public RecommendBindPeopleActivity_ViewBinding(RecommendBindPeopleActivity target) {
    // Binding an activity uses its window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBindPeopleActivity_ViewBinding(final RecommendBindPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Looked up once as a plain view and then cast, so the same view can take the click listener
    // and be remembered for unbind.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // Debouncing drops a click that arrives before the main thread's next pass after an accepted
    // one, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBindPeopleActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etRecommend = null;
    target.btBind = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btBindView.setOnClickListener(null);
    btBindView = null;
  }
}
