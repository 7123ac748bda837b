/*
 * Runs the profile tab, which loads the user's account summary and handles the daily sign-in flow.
 * Each call to the presenter sends a bean carrying the uid and a timestamp, signed with an md5Md5
 * digest of its JSON. The answers come back through the MineFragmentView callbacks, which fill the
 * header, cache avatar, sex and phone in SharedPreferenceHelper, and open dialogs. Sign-in takes
 * three steps: the icon fetches the reward list, the gift dialog's button sends the sign request,
 * and a success response swaps that dialog for a points dialog. Other taps open screens, but the
 * binding screen opens only while no proxy_id is known.
 */
package com.velvivo.paomian.pages.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.h5.WebActivity;
import com.velvivo.paomian.pages.main.shopping.activity.ShoppingActivity;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.bean.SignBean;
import com.velvivo.paomian.pages.mine.bean.SignSuccBean;
import com.velvivo.paomian.pages.mine.credit.activity.CreditCenterActivity;
import com.velvivo.paomian.pages.mine.editInfo.EditInfoActivity;
import com.velvivo.paomian.pages.mine.fragment.adapter.SignGiftRecyleViewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.MineHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.presenter.MineFragmentPresenter;
import com.velvivo.paomian.pages.mine.fragment.presenter.MineFragmentView;
import com.velvivo.paomian.pages.mine.friendlist.activity.FriendFollowFansListActivity;
import com.velvivo.paomian.pages.mine.giftscenter.activity.GiftsCenterActivity;
import com.velvivo.paomian.pages.mine.menberservice.activity.MemberServiceActivity;
import com.velvivo.paomian.pages.mine.mineDynamic.MineDynamicActivity;
import com.velvivo.paomian.pages.mine.recommendbind.activity.RecommendBindPeopleActivity;
import com.velvivo.paomian.pages.mine.setting.activity.SettingActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from createPresenter, and its results come back to the callbacks below on
 * this same instance.
 */
public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_lv)
    LinearLayout llLv;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_mine_type)
    RelativeLayout rlMineType;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_gz)
    RelativeLayout rlGz;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tl_friend)
    RelativeLayout tlFriend;
    @BindView(R.id.rl_xingyu)
    RelativeLayout rlXingyu;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rl_binding)
    RelativeLayout rlBinding;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * This dialog is rebuilt on every sign-list response. Its close button reads it, and
     * SignSuccess reads it to dismiss it after a sign-in.
     */
    private Dialog signGiftDialog;
    /**
     * Only initSuccessDialog assigns this view, so it points into the most recently built success
     * dialog.
     */
    private TextView tvPayType;
    @BindView(R.id.tv_score)
    TextView tvScore;

    Unbinder unbinder;
    BaseBean bean;
    private Gson gson = new Gson();
    /**
     * Each sign-list response replaces this list, and the gift dialog's adapter shows it.
     */
    private List<SignBean.ListBean> list = new ArrayList<>();
    private RecyclerView rcv;
    SignGiftRecyleViewAdapter adapter;
    /**
     * Holds the user part of the latest sign-list response. The sign button reads its today flag.
     */
    private SignBean.UserBean user;
    private Dialog signSuccess;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Stays null until the first profile response arrives, so taps on the binding entry before
     * then open the binding screen.
     */
    private String proxy_id;
    String msg;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    /**
     * The bean is kept in a field, unlike the two helpers below. Uid and timestamp are set before
     * serializing, so the digest covers them, and it is computed before setSign fills in the sign.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineInfo(bean);
    }

    /**
     * Builds the same kind of signed bean to ask for the sign-in reward list. The answer arrives
     * in getSignSuccess, which opens the gift dialog.
     */
    private void initSignList() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getSign(bean);
    }

    /**
     * Sends the actual sign-in request with a freshly timestamped bean. The result arrives in
     * SignSuccess.
     */
    private void iniSign(){
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sign(bean);
    }

    @OnClick({R.id.civ_head, R.id.tv_name, R.id.iv_vip, R.id.tv_level, R.id.ll_lv, R.id.iv_sign, R.id.tv_edit, R.id.tl_friend,
            R.id.rl_gz, R.id.rl_fans, R.id.rl_member, R.id.rl_shop, R.id.rl_mine_type, R.id.rl_gift, R.id.rl_xingyu, R.id.rl_binding, R.id.rl_setting,
            R.id.rl_phone})
    public void onViewClicked(View view) {
        // Most cases only start another screen. rl_binding depends on proxy_id, and iv_sign starts
        // a network request instead of navigating.
        switch (view.getId()) {
            case R.id.tv_edit:
                //编辑资料
                startActivity(new Intent(getActivity(), EditInfoActivity.class));
                break;
            case R.id.iv_sign:
                //签到
                initSignList();
                break;
            case R.id.civ_head:
                //头像
                startActivity(new Intent(getActivity(), MineHomePageActivity.class));
                break;
            case R.id.rl_fans: {
                //粉丝
                Intent intent = new Intent(getActivity(), FriendFollowFansListActivity.class);
                // The type extra picks which list the shared screen shows: "3" for fans here, "2"
                // for follows and "1" for friends below.
                intent.putExtra("type", "3");
                startActivity(intent);
            }
            break;
            case R.id.rl_gift:
                //礼物中心
                startActivity(new Intent(getActivity(), GiftsCenterActivity.class));
                break;
            case R.id.rl_shop:
                //商城
                startActivity(new Intent(getActivity(), ShoppingActivity.class));
                break;
            case R.id.rl_setting:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_mine_type:
                //我的动态
                startActivity(new Intent(getActivity(), MineDynamicActivity.class));
                break;
            case R.id.rl_phone:
                //联系我们
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_binding:
                //推荐绑定好友
                if(proxy_id!=null&&!TextUtils.isEmpty(proxy_id)){
                    ToastUtils.showShortMsg("您已经绑定过了哦");
                }else {
                    startActivity(new Intent(getActivity(), RecommendBindPeopleActivity.class));
                }
                break;
            case R.id.rl_member:
                //会员和服务
                startActivity(new Intent(getActivity(), MemberServiceActivity.class));
                break;
            case R.id.rl_xingyu:
                //信誉值
                startActivity(new Intent(getActivity(), CreditCenterActivity.class));
                break;
            case R.id.rl_gz:
                //关注
                Intent intent2 = new Intent(getActivity(), FriendFollowFansListActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.tl_friend:
                //好友
                Intent intent3 = new Intent(getActivity(), FriendFollowFansListActivity.class);
                intent3.putExtra("type", "1");
                startActivity(intent3);
                break;

        }
    }


    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
        tvName.setText(response.getData().getNickname());
        tvFans.setText(response.getData().getFans());
        tvFollow.setText(response.getData().getAtter());
        tvFriend.setText(response.getData().getFriends());
        // proxy_id is kept for the binding check in onViewClicked.
        proxy_id = response.getData().getProxy_id();
        tvScore.setText("积分: " + response.getData().getJifen());
        tvMoney.setText(response.getData().getMoney() + "M币");
        SharedPreferenceHelper.setIvHead(response.getData().getAvatarurl());
        SharedPreferenceHelper.setSex(response.getData().getSex());
        SharedPreferenceHelper.setUsernum(response.getData().getPhone());
        // Only the value "m" selects the male fallback image for a failed avatar load. Any other
        // sex value, including an empty one, gets the female image.
        if (response.getData().getSex().equals("m")) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);//设置错误图片
            Glide.with(getActivity()).load(response.getData().getAvatarurl()).apply(options).into(civHead);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);//设置错误图片
            Glide.with(getActivity()).load(response.getData().getAvatarurl()).apply(options).into(civHead);
        }
        // An is_vip of "0" hides the badge and keeps the name black. Any other value shows the
        // badge and colors the name purple.
        if (response.getData().getIs_vip().equals("0")) {
            ivVip.setVisibility(View.GONE);
            tvName.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else {
            ivVip.setVisibility(View.VISIBLE);
            tvName.setTextColor(getActivity().getResources().getColor(R.color.colorDarkdarkPupple));
        }
    }

    @Override
    public void getSignSuccess(BaseResponse<SignBean> response) {
        // The server's count of signed days marks that many leading entries as selected. For
        // example, all = 3 selects list positions 0, 1 and 2, so the list must hold at least that
        // many entries.
        list = response.getData().getList();
        user = response.getData().getUser();
        for (int i = 0; i < user.getAll(); i++) {
            list.get(i).setSelect(true);
        }
        initSignGiftDialog();
    }

    @Override
    public void SignSuccess(BaseResponse<SignSuccBean> response) {
        // a refusal (signed already, e.g. on another device) carries no points: show its message
        if (response.getCode() != 1000) {
            ToastUtils.showShortMsg(response.getMsg());
            return;
        }
        // The gift dialog is closed only if it is on screen. A success that arrives after the user
        // has closed it just opens the points dialog.
        if(signGiftDialog!=null&&signGiftDialog.isShowing()){
            signGiftDialog.dismiss();
        }
        // The success dialog must be built first, because that is where tvPayType is found.
        // Setting the text earlier would hit a null view or one from an older dialog. For example,
        // fen = 5 shows "5积分".
        initSuccessDialog();
        tvPayType.setText(response.getData().getFen() + "积分");
    }


    private void initSignGiftDialog() {
        signGiftDialog = new MyDialog.Builder(getActivity())
                .view(R.layout.gift_dialog)//设置dialog布局
                .heightDimenRes(R.dimen.dp_410)//高度
                .widthDimenRes(R.dimen.dp_283)
                .cancelTouchout(false)
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signGiftDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.bt_sign, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //立即签到
                        if(user.getToday()==1){
                            // The today flag comes from the latest sign-list response. A value of
                            // 1 stops the request here, and any other value sends the sign call.
                            ToastUtils.showShortMsg("今天已签到过了哦");
                        }else {
                            iniSign();
                        }

                    }
                })
                .build();
        signGiftDialog.show();
        // The grid is looked up in the dialog's own view tree after show(). Each call builds a new
        // adapter over the current list.
        rcv = signGiftDialog.findViewById(R.id.rcv);
        adapter = new SignGiftRecyleViewAdapter(getActivity(), list);
        // Three columns, so a seven-entry reward list fills three rows, with one cell in the last
        // row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refetches the profile whenever the user comes back from one of
        // the screens opened above.
        initData();
    }


    private void initSuccessDialog(){
        signSuccess = new MyDialog.Builder(getActivity())
                .view(R.layout.dialog_sign_success)//设置dialog布局
                .heightDimenRes(R.dimen.dp_230)//高度
                .widthDimenRes(R.dimen.dp_302)
                .addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signSuccess.dismiss();
                    }
                })
                .build();
        // With both flags off, the back key and taps outside leave the dialog open, so only the
        // bt_enter button closes it.
        signSuccess.setCancelable(false);
        signSuccess.setCanceledOnTouchOutside(false);
        signSuccess.show();
        // SignSuccess fills this view right after this method returns.
        tvPayType = signSuccess.findViewById(R.id.tv_pay_type);
    }

}
