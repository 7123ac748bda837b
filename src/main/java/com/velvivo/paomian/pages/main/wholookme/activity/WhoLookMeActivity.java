/*
 * Screen with two swipeable tabs and a back control that closes it. The first tab shows
 * WhoLookMeFragment and the second MineStepFragment. Setup happens once in initView: it builds the
 * fragment and title lists, wraps them in a FragmentAdapter on the support fragment manager, and
 * links the tab strip to the pager.
 */
package com.velvivo.paomian.pages.main.wholookme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseActivity;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.wholookme.minestep.MineStepFragment;
import com.velvivo.paomian.pages.main.wholookme.wholookme.fragment.WhoLookMeFragment;

import java.util.ArrayList;
import java.util.List;

public class WhoLookMeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_who_look_me;
    }


    @Override
    protected void initView() {
        initTabLayout();
    }

    private void initTabLayout() {

        // Titles pair with fragments by index, so both lists must be kept in the
        // same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("谁看过我");
        titles.add("我的足迹");
        fragments.add(new WhoLookMeFragment());
        fragments.add(new MineStepFragment());


        FragmentAdapter adapter = new FragmentAdapter(fragments, titles, getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the pager's current adapter.
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Ends only this activity, returning to the previous screen in the back stack.
        finish();
    }
}
