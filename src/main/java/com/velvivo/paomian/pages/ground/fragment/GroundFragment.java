/*
 * Hosts the square screen: a TabLayout over a ViewPager with three child fragments, plus an image
 * button that opens SendFriendcircleActivity. initView builds the page list once, and the adapter
 * uses the child fragment manager, so the pages belong to this fragment rather than to the
 * activity. The presenter created here has no methods of its own beyond BasePresenter.
 */
package com.velvivo.paomian.pages.ground.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.pages.ground.follow.fragment.FollowFragment;
import com.velvivo.paomian.pages.ground.fragment.presenter.GroundFragmentPresenter;
import com.velvivo.paomian.pages.ground.fragment.presenter.GroundFragmentView;
import com.velvivo.paomian.pages.ground.near.fragment.NearFragment;
import com.velvivo.paomian.pages.ground.recommend.fragment.RecommendFragment;
import com.velvivo.paomian.pages.ground.sendcircle.SendFriendcircleActivity;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GroundFragment extends BaseMvpFragment<GroundFragmentPresenter> implements GroundFragmentView {


    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    public GroundFragment() {
    }

    /**
     * Filled once by initFragment; appending again on a second initView call would duplicate the
     * pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    //1 presenter方法
    @Override
    protected GroundFragmentPresenter createPresenter() {
        // The presenter's view is this fragment.
        return new GroundFragmentPresenter(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment() {
        //这里设置页面名称
        List<String> titlelist = new ArrayList<>();
        titlelist.add("推荐");
        titlelist.add("附近");
        titlelist.add("关注");

        fragmentList.add(new RecommendFragment());
        fragmentList.add(new NearFragment());
        fragmentList.add(new FollowFragment());
        // The TabLayout is linked to the pager before the adapter is set; the tabs are then built
        // from the adapter once it is attached.
        tablayout.setupWithViewPager(vp);
        FragmentAdapter adapter = new FragmentAdapter(fragmentList, titlelist, getChildFragmentManager());
        vp.setAdapter(adapter);
        // With three pages the farthest distance between two pages is 2, so a limit of 3 keeps all
        // three fragments alive once created instead of rebuilding them on swipes.
        vp.setOffscreenPageLimit(3);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ground;
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        // Started through the host activity, so the new screen sits on the activity's back stack.
        getActivity().startActivity(new Intent(getActivity(),SendFriendcircleActivity.class));
    }
}
