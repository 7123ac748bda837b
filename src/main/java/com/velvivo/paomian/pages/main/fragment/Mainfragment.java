/*
 * Hosts the main screen: a pager of two child fragments under a custom tab strip, a header row,
 * and shortcut buttons that open other activities or request a chat room. Clicks reach
 * onViewClicked through the companion binding class. The chat-room shortcut builds a signed
 * request in initRoomId and hands it to the presenter; the answer returns in getChatRoomSuccess.
 * The add-friend shortcut checks a stored VIP flag and may show a dialog instead of navigating.
 * The dialog is kept in a field so its buttons can dismiss it.
 */
package com.velvivo.paomian.pages.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.addfriendplus.activity.AddFriendActivity;
import com.velvivo.paomian.pages.main.black.activity.BlackActivity;
import com.velvivo.paomian.pages.main.fragment.presenter.MainFragmentPresenter;
import com.velvivo.paomian.pages.main.fragment.presenter.MainFragmentView;
import com.velvivo.paomian.pages.main.game.GameActivity;
import com.velvivo.paomian.pages.main.nearpeople.fragment.NearPeopleFragment;
import com.velvivo.paomian.pages.main.recommendwall.fragment.RecommendWallFragment;
import com.velvivo.paomian.pages.main.searchfriend.activity.SearchFriendActivity;
import com.velvivo.paomian.pages.main.wholookme.activity.WhoLookMeActivity;
import com.velvivo.paomian.pages.message.activity.bean.RoomNumBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.activity.GiftsCenterActivity;
import com.velvivo.paomian.pages.mine.menberservice.activity.MemberServiceActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.MyDialog;
import com.velvivo.paomian.view.TabLayoutCustom;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter built in createPresenter is handed this fragment as its view, and chat-room
 * answers arrive through the MainFragmentView override below.
 */
public class Mainfragment extends BaseMvpFragment<MainFragmentPresenter> implements MainFragmentView{



    @BindView(R.id.tv_title)
    ImageView tvTitle;

    @BindView(R.id.see)
    RelativeLayout see;

    @BindView(R.id.tv_save)
    ImageView tvSave;//保存

    @BindView(R.id.search)
    RelativeLayout search;

    Unbinder unbinder;


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayoutCustom tablayout;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_im_room)
    LinearLayout llImRoom;
    @BindView(R.id.ll_ranking)
    LinearLayout llRanking;
    @BindView(R.id.ll_game)
    LinearLayout llGame;
    @BindView(R.id.ll_black)
    LinearLayout llBlack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;


    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment;
    }

    @Override
    protected MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter(this);
    }

    @Override
    protected void initView() {

        initTabLayout();

    }

    /**
     * Titles and fragments are paired by index, so both lists must keep the same order and length
     * when a tab is added. The child fragment manager is used because the pages live inside this
     * fragment. setCurrentItem(1) runs after setupWithViewPager, so the screen opens on the second
     * entry, the recommend wall.
     */
    private void initTabLayout() {

        List<String> titles = new ArrayList<>();
        titles.add("附近的人");
        titles.add("推荐墙");

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new NearPeopleFragment());

        fragments.add(new RecommendWallFragment());

        FragmentAdapter adapter = new FragmentAdapter(fragments,titles,getChildFragmentManager());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(1);
    }



    @OnClick({R.id.see,R.id.ll_im_room, R.id.ll_friend, R.id.ll_ranking, R.id.search, R.id.ll_game, R.id.ll_black})
    public void onViewClicked(View view) {
        // Taps that CommonUtil.isFastClick reports as too quick are dropped before any branch
        // runs, so a double tap does not start two activities or send two room requests.
        if (CommonUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.see:
                getActivity().startActivity(new Intent(getActivity(), WhoLookMeActivity.class));
                break;
            case R.id.ll_im_room:
                initRoomId();
                break;
            case R.id.ll_friend:
                // Only a stored flag of exactly "0" shows the VIP prompt; any other value opens
                // AddFriendActivity directly.
                if(SharedPreferenceHelper.getIsVip().equals("0")){
                    initDialog();
                }else {
                    getActivity().startActivity(new Intent(getActivity(), AddFriendActivity.class));
                }
                break;
            case R.id.ll_ranking:
                getActivity().startActivity(new Intent(getActivity(), GiftsCenterActivity.class));
                break;
            case R.id.search:
                getActivity().startActivity(new Intent(getActivity(), SearchFriendActivity.class));
                break;
            case R.id.ll_game:
                Intent intent = new Intent(getActivity(), GameActivity.class);
                // The game extra is always an empty string from this entry point.
                intent.putExtra("game","");
                startActivity(intent);
                break;
            case R.id.ll_black:
                getActivity().startActivity(new Intent(getActivity(), BlackActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The sign is computed last, over the JSON of the bean after uid, timestamp and city are set,
     * so the signature covers those values; a field set after the sign line would be left out of
     * the signed text. The timestamp is the current time in milliseconds as a string, for example
     * "1700000000000".
     */
    private void initRoomId() {
        BaseBean baseBean = new BaseBean();
        Gson gson = new Gson();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setCity(SharedPreferenceHelper.getCity());
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getChatRoom(baseBean);
    }
    @Override
    public void getChatRoomSuccess(BaseResponse<RoomNumBean> response) {
        // 1000 is the only code treated as success, and only then is the payload read. Any other
        // code shows the server message. A success whose chrmId is null does nothing at all.
        if (response.getCode() == 1000) {
            if(response.getData().getChrmId()!=null){
                RongIM.getInstance().startChatRoomChat(getActivity(),response.getData().getChrmId(),false);
            }
        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden header also gives up its layout space.
     */
    public void setVisableHead(boolean visible){
        if(visible){
            llHead.setVisibility(View.VISIBLE);
        }else {
            llHead.setVisibility(View.GONE);
        }

    }

    /*---------------------------------------------------vip提示-----------------------------------------------------*/
    private Dialog vipDialog;
    private ImageView ivClose;
    /**
     * Each call builds a new dialog and replaces vipDialog; both handlers read the field, so they
     * act on the dialog currently stored there. The buy button dismisses the dialog before it
     * starts MemberServiceActivity.
     */
    private void initDialog() {
        vipDialog = new MyDialog.Builder(getActivity()).view(R.layout.dialog_vip).heightDimenRes(R.dimen.dp_370).widthDimenRes(R.dimen.dp_230).cancelTouchout(false).addViewOnclick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipDialog != null && vipDialog.isShowing())
                    vipDialog.dismiss();
            }
        }).addViewOnclick(R.id.iv_buy_vip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipDialog != null && vipDialog.isShowing())
                    vipDialog.dismiss();
                startActivity(new Intent(getActivity(), MemberServiceActivity.class));
            }
        }).build();
        vipDialog.show();

    }

}
