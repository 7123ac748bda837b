/*
 * Sets the shared title bar texts, builds three pager pages under a tab strip, and handles the
 * back and 提现 taps. The pages are received gifts, sent gifts and an honour ranking. Pages and
 * titles are added in pairs, so index i of both lists describes the same tab.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseActivity;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.ranking.glory.fragment.GloryFragment;
import com.velvivo.paomian.pages.mine.giftscenter.fragment.HaveGiftsFragment;
import com.velvivo.paomian.pages.mine.giftscenter.fragment.SendGiftsFragment;
import com.velvivo.paomian.view.TabLayoutCustom;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物中心: tabs of received and sent gifts; 提现 opens the cash-out screen.
 */
public class GiftsCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tablayout)
    TabLayoutCustom tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Pages and their tab titles, index for index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts_center;
    }

    @Override
    protected void initView() {
        tvTitle.setText("礼物中心");
        tvSave.setText("提现");
        // Runs after the title texts are set, so the pages are built once per initView call.
        initFragment();
    }

    private void initFragment() {
        // The order of adds sets the tab order. Each fragment is added together with its title,
        // which keeps both lists the same length.
        fragmentList.add(new HaveGiftsFragment());
        titleList.add("收到的礼物");
        fragmentList.add(new SendGiftsFragment());
        titleList.add("送出的礼物");
        fragmentList.add(new GloryFragment());
        titleList.add("荣誉榜");

        FragmentAdapter adapter = new FragmentAdapter(fragmentList, titleList, getSupportFragmentManager());
        vp.setAdapter(adapter);
        tablayout.setupWithViewPager(vp);
        // A limit of fragmentList.size(), here 3, keeps all three pages alive. For example, from
        // page 0, pages 1 and 2 both stay loaded, so switching tabs does not recreate them.
        vp.setOffscreenPageLimit(fragmentList.size());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by the @OnClick annotation, so the view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Opens the cash-out screen through BaseActivity's changeActivity.
                changeActivity(GetCashActivity.class);
                break;
        }
    }
}
