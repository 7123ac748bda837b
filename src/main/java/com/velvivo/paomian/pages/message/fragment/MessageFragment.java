/*
 * Builds the message tab: a title, shortcut rows that open NewFriendListActivity, DiscussActivity,
 * MineAiteActivity and ZanActivity with a count badge on each, and a ViewPager holding RongIM's
 * conversation list. initNum signs a BaseBean and asks MessageFragmentPresenter for the four
 * counts, and getCircleNumSuccess writes them into the QBadgeViews. That request repeats on every
 * onResume and onHiddenChanged. A UserInfoProvider registered with RongIM turns each user id it
 * asks about into a profile request, whose reply getMineInfoSuccess stores in RongIM's user cache.
 */
package com.velvivo.paomian.pages.message.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.searchfriend.activity.SearchFriendActivity;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.pages.message.discuss.activity.DiscussActivity;
import com.velvivo.paomian.pages.message.fragment.presenter.MessageFragmentPresenter;
import com.velvivo.paomian.pages.message.fragment.presenter.MessageFragmentView;
import com.velvivo.paomian.pages.message.mineAite.MineAiteActivity;
import com.velvivo.paomian.pages.message.newfriend.activity.NewFriendListActivity;
import com.velvivo.paomian.pages.message.zan.ZanActivity;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MessageFragment extends BaseMvpFragment<MessageFragmentPresenter> implements MessageFragmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    ImageView tvSave;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_new_friend)
    ImageView ivNewFriend;
    @BindView(R.id.iv_discuss)
    ImageView ivDiscuss;
    @BindView(R.id.iv_aite)
    ImageView ivAite;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    Unbinder unbinder;
    @BindView(R.id.ll_circle_friend)
    RelativeLayout llCircleFriend;
    @BindView(R.id.ll_circle_discuss)
    RelativeLayout llCircleDiscuss;
    @BindView(R.id.ll_circle_aite)
    RelativeLayout llCircleAite;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.ll_circle_zan)
    RelativeLayout llCircleZan;
    /**
     * One Gson shared by initNum and the user info provider to turn a request bean into the JSON
     * that is signed.
     */
    private Gson gson = new Gson();
    /**
     * The four badges are created once in initView and rebound on every count reply, so each reply
     * updates the same four badge objects.
     */
    private QBadgeView newFriendBage;
    private QBadgeView discussBage;
    private QBadgeView attebage;
    private QBadgeView zanBage;
    /**
     * Holds only the most recently received user; each getMineInfoSuccess overwrites it.
     */
    private UserInfo userInfo;
    private List<Conversation> conversations;

    @Override
    protected MessageFragmentPresenter createPresenter() {
        return new MessageFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        // Badges are created before initNum sends the request whose reply getCircleNumSuccess
        // writes into them.
        newFriendBage = new QBadgeView(getActivity());
        discussBage = new QBadgeView(getActivity());
        attebage = new QBadgeView(getActivity());
        zanBage = new QBadgeView(getActivity());
        tvTitle.setText("消息");
        initNum();
        // One empty title for the single page, matching the one fragment placed in fragments.
        List<String> titles = new ArrayList<>();
        titles.add("");
        Fragment fragment = initRongFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment);
        // getChildFragmentManager is used because the conversation list is a fragment nested
        // inside this one.
        vp.setAdapter(new FragmentAdapter(fragments, titles, getChildFragmentManager()));
        initRongInfo();
    }

    /**
     * RongIM calls this with a user id. The request is asynchronous, so nothing is returned now;
     * getMineInfoSuccess then pushes the user's info into RongIM's cache.
     */
    private void initRongInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // A fresh bean per call: requests for several users go out together. The sign is
                // computed last, from the JSON of the bean as it stands at that point.
                BaseBean bean = new BaseBean();
                bean.setUid(SharedPreferenceHelper.getUid());
                bean.setTimestamp(System.currentTimeMillis() + "");
                bean.setFuid(userId);
                bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                presenter.getMineInfo(bean);
                return null;
            }
        }, true);
    }

    private Fragment initRongFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        // The URI names only the private conversation type, so the list built from it covers
        // private chats; false is the value passed for that type.
        Uri uri = Uri.parse("rong://com.velvivo.paomian").buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }

    @OnClick({R.id.search, R.id.ll_friend, R.id.ll_pinglun, R.id.ll_message, R.id.ll_good})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick opens one screen; clicks on views not listed there never
        // reach this method.
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchFriendActivity.class));
                break;
            case R.id.ll_friend:
                startActivity(new Intent(getActivity(), NewFriendListActivity.class));
                break;
            case R.id.ll_pinglun:
                startActivity(new Intent(getActivity(), DiscussActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent(getActivity(), MineAiteActivity.class));
                break;
            case R.id.ll_good:
                startActivity(new Intent(getActivity(), ZanActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void getCircleNumSuccess(BaseResponse<CircleNumBean> baseResponse) {
        CircleNumBean circleNumBean = baseResponse.getData();
        // Each badge sits at the top-right (END|TOP) of its circle layout: friends_count on
        // llCircleFriend, commen_count on llCircleDiscuss, atter_count on llCircleAite, zan_count
        // on llCircleZan.
        newFriendBage.bindTarget(llCircleFriend).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(circleNumBean.getFriends_count());
        discussBage.bindTarget(llCircleDiscuss).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(circleNumBean.getCommen_count());
        attebage.bindTarget(llCircleAite).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(circleNumBean.getAtter_count());
        zanBage.bindTarget(llCircleZan).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(circleNumBean.getZan_count());
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
        MineInfoBean mineInfoBean = response.getData();
        Logger.e("da", mineInfoBean.getNickname());
        // The cache entry is keyed by the uid in the reply, not by the id RongIM asked for, and
        // the avatar URL string is parsed into a Uri.
        userInfo = new UserInfo(mineInfoBean.getUid(), mineInfoBean.getNickname(), Uri.parse(mineInfoBean.getAvatarurl()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * uid and a millisecond timestamp are set before the sign, so both are part of the JSON hashed
     * by CommonUtil.md5Md5.
     */
    private void initNum() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getCircleNum(bean);
    }

    /**
     * Refreshing on each resume updates the badges after returning from one of the screens this
     * tab opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNum();
        Logger.e("onresume", "onresume");
    }

    /**
     * onHiddenChanged fires on both hiding and showing, so a count request goes out in both cases,
     * not only when the tab reappears.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initNum();
        Logger.e("onresume", "onHiddenChanged");
    }
}
