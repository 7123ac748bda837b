/*
 * Hosts three tabbed pages (friends, follows and fans) in a NoScrollViewPager and opens on the
 * page chosen by the intent's "type" extra. initView builds the fragment and title lists, wires
 * the TabLayout to the pager and selects the start page. The two header buttons either close the
 * screen or open SearchFriendActivity.
 */
package com.velvivo.paomian.pages.mine.friendlist.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseActivity;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.searchfriend.activity.SearchFriendActivity;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FansListFrgment;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FollowListFrgment;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FriendListFrgment;
import com.velvivo.paomian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友、关注、粉丝列表
 */
public class FriendFollowFansListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_follow)
    RelativeLayout ivFollow;
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_follow_fans;
    }

    @Override
    protected void initView() {
        initTab();
    }

    //初始化tablayout
    private void initTab(){
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendListFrgment());
        fragments.add(new FollowListFrgment());
        fragments.add(new FansListFrgment());

        List<String> tittles = new ArrayList<>();
        tittles.add("好友");
        tittles.add("关注");
        tittles.add("粉丝");

        FragmentAdapter adapter = new FragmentAdapter(fragments,tittles,getSupportFragmentManager());
        /* 将获取的tab 与viewpager进行联动*/
        tablayout.setupWithViewPager(vp);
        vp.setAdapter(adapter);
        // From any position, a limit of 3 covers every other page, so none of the three fragments
        // is torn down when switching tabs.
        vp.setOffscreenPageLimit(3);

        // Type "1", "2" or "3" selects page 0, 1 or 2; for example, "2" opens the follow list. A
        // missing extra or any other value leaves the pager on its first page.
        if (getIntent().getStringExtra("type")!=null){
            switch (getIntent().getStringExtra("type")){
                case "1" :
                    vp.setCurrentItem(0);
                    break;
                case "2" :
                    vp.setCurrentItem(1);
                    break;
                case "3" :
                    vp.setCurrentItem(2);
                    break;
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_follow})
    public void onViewClicked(View view) {
        // Back closes only this activity, while the follow button stacks SearchFriendActivity on
        // top of it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                startActivity(new Intent(this, SearchFriendActivity.class));
                break;
        }
    }
}
