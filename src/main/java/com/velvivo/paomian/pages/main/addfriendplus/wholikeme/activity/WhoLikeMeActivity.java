/*
 * Shows a two-tab screen: a ViewPager holds a WhoLikeMeFragment and an IliekWhoFragment, and the
 * TabLayout above it takes its tab labels from the adapter's title list. initView builds the pager
 * after the layout is inflated, and the back view closes the screen.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.activity;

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
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.ilikewho.fragment.IliekWhoFragment;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.wholikeme.fragment.WhoLikeMeFragment;

import java.util.ArrayList;
import java.util.List;

public class WhoLikeMeActivity extends BaseActivity {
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

    /**
     * Titles and fragments are paired by index, so the first title labels WhoLikeMeFragment and
     * the second labels IliekWhoFragment; adding a tab means appending to both lists in the same
     * order.
     */
    private void initTabLayout(){
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("谁喜欢我");
        titles.add("我喜欢谁");
        fragments.add(new WhoLikeMeFragment());//谁喜欢我
        fragments.add(new IliekWhoFragment());//我喜欢谁
        FragmentAdapter adapter = new FragmentAdapter(fragments, titles, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);//注意要在viewpager设置adapter之后在设置
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
