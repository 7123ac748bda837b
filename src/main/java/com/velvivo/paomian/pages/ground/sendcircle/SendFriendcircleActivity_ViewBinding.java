/*
 * Connects the post-composing activity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's field, and attaches a click listener to thirteen of them.
 * Every listener forwards to the single target.onViewClicked, so the activity tells buttons apart
 * by the clicked view. unbind reverses this: it clears the activity's 25 view fields and removes
 * each listener. Binding must happen once the layout is in place, and unbind may run only once per
 * binding.
 */
package com.velvivo.paomian.pages.ground.sendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

/**
 * Holds the activity and the clickable views between binding and unbinding, so that unbind can
 * find the exact views whose listeners it attached.
 */
public class SendFriendcircleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind. A null here is how a second unbind
     * call is detected.
     */
    private SendFriendcircleActivity target;

    /**
     * One field for each view that got a click listener. These are kept separately from the
     * activity's own fields because unbind clears those first and still needs these views to
     * remove the listeners.
     */
    private View ivBackClickView;
    private View tvSaveClickView;
    private View btAiteClickView;
    private View btImageClickView;
    private View recordClickView;
    private View btLuyinshanchuClickView;
    private View btBoFangZantingClickView;
    private View btLuyinbaocunClickView;
    private View llLuyinClickView;
    private View btLuyinStartClickView;
    private View rlRecordShapeGroudClickView;
    private View rlDeleteRecordClickView;
    private View llBackClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public SendFriendcircleActivity_ViewBinding(SendFriendcircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter is the root searched for every id. Passing a different root lets the
     * same bindings run against another view hierarchy.
     */
    @UiThread
    public SendFriendcircleActivity_ViewBinding(final SendFriendcircleActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing under source. The quoted description names
        // the field in that error, so a missing view fails at binding time instead of as a later
        // null access.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        // The same local is reused for each clickable view: fetched untyped, cast into the field,
        // then remembered for unbind.
        View view;
        // Fetched as a plain View first because the listener below must go on this same object.
        // The description mentions both the field and onViewClicked so a lookup error names both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The cast checks the view against RelativeLayout and throws with the field's description
        // if the layout declares a different type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
        ivBackClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
        // click is still being handled, which also blocks a fast double tap across different
        // buttons on this screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same method with the clicked view, so
                // onViewClicked must branch on the view or its id to know which control was
                // pressed.
                target.onViewClicked(p0);
            }
        });
        // Save gets the same debounced forwarding as back; a quick second tap on it while the
        // first is handled is discarded.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are fetched and cast in one step, and nothing is kept for
        // them here since unbind only has to null the activity's field.
        target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // From here to llBack, each clickable control follows the same four steps: find, cast into
        // the field, remember the view, attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_aite, "field 'btAite' and method 'onViewClicked'");
        target.btAite = Utils.castView(view, R.id.bt_aite, "field 'btAite'", Button.class);
        btAiteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_image, "field 'btImage' and method 'onViewClicked'");
        target.btImage = Utils.castView(view, R.id.bt_image, "field 'btImage'", Button.class);
        btImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
        // The id record is bound to a Button named record. Its clicks arrive at onViewClicked like
        // every other control's.
        view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
        target.record = Utils.castView(view, R.id.record, "field 'record'", Button.class);
        recordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_luyinshanchu, "field 'btLuyinshanchu' and method 'onViewClicked'");
        target.btLuyinshanchu = Utils.castView(view, R.id.bt_luyinshanchu, "field 'btLuyinshanchu'", Button.class);
        btLuyinshanchuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id spelling and the field spelling differ in case here; the description string uses
        // the field's spelling so the error names the Java field.
        view = Utils.findRequiredView(source, R.id.bt_bofang_zanting, "field 'btBoFangZanting' and method 'onViewClicked'");
        target.btBoFangZanting = Utils.castView(view, R.id.bt_bofang_zanting, "field 'btBoFangZanting'", Button.class);
        btBoFangZantingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_luyinbaocun, "field 'btLuyinbaocun' and method 'onViewClicked'");
        target.btLuyinbaocun = Utils.castView(view, R.id.bt_luyinbaocun, "field 'btLuyinbaocun'", Button.class);
        btLuyinbaocunClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A LinearLayout is made clickable here, so taps anywhere inside it that no child consumes
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_luyin, "field 'llLuyin' and method 'onViewClicked'");
        target.llLuyin = Utils.castView(view, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
        llLuyinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPlayGround = Utils.findRequiredViewAsType(source, R.id.rl_play_ground, "field 'rlPlayGround'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_luyin_start, "field 'btLuyinStart' and method 'onViewClicked'");
        target.btLuyinStart = Utils.castView(view, R.id.bt_luyin_start, "field 'btLuyinStart'", Button.class);
        btLuyinStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRecordGround = Utils.findRequiredViewAsType(source, R.id.rl_record_ground, "field 'rlRecordGround'", RelativeLayout.class);
        target.ivRecordAnim = Utils.findRequiredViewAsType(source, R.id.iv_record_anim, "field 'ivRecordAnim'", ImageView.class);
        // The field name keeps its spelling from the layout id; renaming one without the other
        // breaks the lookup or the cast description.
        view = Utils.findRequiredView(source, R.id.rl_record_shape_groud, "field 'rlRecordShapeGroud' and method 'onViewClicked'");
        target.rlRecordShapeGroud = Utils.castView(view, R.id.rl_record_shape_groud, "field 'rlRecordShapeGroud'", RelativeLayout.class);
        rlRecordShapeGroudClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRecordTimeShape = Utils.findRequiredViewAsType(source, R.id.tv_record_time_shape, "field 'tvRecordTimeShape'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_delete_record, "field 'rlDeleteRecord' and method 'onViewClicked'");
        target.rlDeleteRecord = Utils.castView(view, R.id.rl_delete_record, "field 'rlDeleteRecord'", RelativeLayout.class);
        rlDeleteRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable view. There are 13 in all, matching the 13 ...ClickView fields that
        // unbind clears.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rg is bound as a LinearLayout and has no click handling, so it appears only among the
        // field resets in unbind.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendFriendcircleActivity target = this.target;
        // A second call finds target already null and throws instead of silently running again on
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so if any later step throws, a retry still reports
        // the binding as cleared.
        this.target = null;

        // Clears all 25 view fields set in the constructor, so the activity holds no references to
        // its layout views after unbinding.
        target.tvTitle = null;
        target.tvRecordTime = null;
        target.ivBack = null;
        target.tvSave = null;
        target.tvRecordType = null;
        target.etText = null;
        target.tvTextNum = null;
        target.recycler = null;
        target.btAite = null;
        target.btImage = null;
        target.rlSend = null;
        target.record = null;
        target.btLuyinshanchu = null;
        target.btBoFangZanting = null;
        target.btLuyinbaocun = null;
        target.llLuyin = null;
        target.rlPlayGround = null;
        target.btLuyinStart = null;
        target.rlRecordGround = null;
        target.ivRecordAnim = null;
        target.rlRecordShapeGroud = null;
        target.tvRecordTimeShape = null;
        target.rlDeleteRecord = null;
        target.llBack = null;
        target.rg = null;

        // Removing each listener drops the anonymous class, and with it the captured activity,
        // from the view. Otherwise a view that outlives the activity would keep it reachable.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        btAiteClickView.setOnClickListener(null);
        btAiteClickView = null;
        btImageClickView.setOnClickListener(null);
        btImageClickView = null;
        recordClickView.setOnClickListener(null);
        recordClickView = null;
        btLuyinshanchuClickView.setOnClickListener(null);
        btLuyinshanchuClickView = null;
        btBoFangZantingClickView.setOnClickListener(null);
        btBoFangZantingClickView = null;
        btLuyinbaocunClickView.setOnClickListener(null);
        btLuyinbaocunClickView = null;
        llLuyinClickView.setOnClickListener(null);
        llLuyinClickView = null;
        btLuyinStartClickView.setOnClickListener(null);
        btLuyinStartClickView = null;
        rlRecordShapeGroudClickView.setOnClickListener(null);
        rlRecordShapeGroudClickView = null;
        rlDeleteRecordClickView.setOnClickListener(null);
        rlDeleteRecordClickView = null;
        // The last of the 13 listeners removed, mirroring the binding order. Every ...ClickView
        // field ends null, so these views are no longer held either.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
    }
}
