/*
 * Shows another user's profile page: the header filled from a profile response, a bottom bar for
 * chatting or adding a friend, following, reporting and sending gifts, and three tabbed fragments.
 * Each request is built the same way: a bean gets the local uid and a timestamp, then an MD5-based
 * sign over the bean's Gson JSON, and is handed to the presenter. Results come back through the
 * FriendInfoView callbacks, which update the views and the state fields go, type, data and gid.
 * The gift dialog builds its views first, then binds their listeners and requests the gift list
 * that fills its grid.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.message.activity.ReportActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFansBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFriendBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.fragment.FriendDataFragment;
import com.velvivo.paomian.pages.message.newfriend.friendpage.fragment.FriendDynamicFragment;
import com.velvivo.paomian.pages.message.newfriend.friendpage.fragment.FriendPhotoWallFragment;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendInfoPresenter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendInfoView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.TabLayoutCustom;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FriendHomePageActivity extends BaseMvpActivity<FriendInfoPresenter> implements FriendInfoView {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_sex_background)
    RelativeLayout rlSexBackground;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_lv)
    LinearLayout llLv;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_chengjiu)
    TextView tvChengjiu;
    @BindView(R.id.tv_rongyu)
    TextView tvRongyu;
    @BindView(R.id.tv_xingyu)
    TextView tvXingyu;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_attitud)
    TextView tvAttitud;
    @BindView(R.id.tv_send_gift)
    TextView tvSendGift;
    @BindView(R.id.ll_bottmon)
    LinearLayout llBottmon;
    @BindView(R.id.tablayout)
    TabLayoutCustom tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Id of the profile being viewed, taken from the "fuid" intent extra; it can be null if the
     * extra is missing.
     */
    public String fuid;
    private Gson gson = new Gson();
    private GetIsFriendBean getIsFriendBean = new GetIsFriendBean();
    private GetIsFansBean getIsFansBean = new GetIsFansBean();
    private BaseBean baseBean = new BaseBean();
    /**
     * Profile from getFriendInfoSuccess; null until that response arrives, so the add-friend click
     * does nothing before then.
     */
    private MineInfoBean data;
    private int go; // 1 已是好友（开始聊天），2 加好友
    private String uid;
    private AlertDialog dialog;
    private GetGiftListBean getGiftListBean;
    private List<GiftBean.ListBean> list = new ArrayList<>();
    private GiftGridViewAdapter giftAdapter;
    private SendFriendRequestBean sendFriendRequestBean = new SendFriendRequestBean();
    private GridView gv;
    /**
     * Only written by grid clicks; the default gift id comes from index 0 in getGiftListSuccess,
     * not from this value.
     */
    private int selectorPosition = 1;
    /**
     * Gift id sent by sendGift; stays 0 if no gift list has loaded or the list is empty.
     */
    private int gid;
    private View view;
    private Button btDialogSendGift;
    private EditText etNum;
    private TextView tvJia;
    private TextView tvJian;
    /**
     * Last two-digit count of 10 or more seen before an edit; restored when the user types a third
     * digit. It starts as "1".
     */
    private String outStr = "1";
    /**
     * Follow action sent by the attitude click: "2" after a following status, "1" otherwise, and
     * null before any status response.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_home_page;
    }

    @Override
    protected void initView() {

        // If this id equals the logged-in uid, the page is the user's own profile, so the
        // chat/follow/gift bar is hidden.
        fuid = getIntent().getStringExtra("fuid");

        if (!TextUtils.isEmpty(fuid) && fuid.equals(SharedPreferenceHelper.getUid())) {
            llBottmon.setVisibility(View.GONE);
        }
        // The four requests run in parallel; their callbacks can arrive in any order, and each
        // touches only its own views.
        initIsFriend();
        initIsFans();
        initInfo();
        initFragment();

    }

    /**
     * Substitutes "" for a null or empty fuid, so callers get a non-null id.
     */
    public String getFuid() {
        if (TextUtils.isEmpty(fuid)) {
            return "";
        }
        return fuid;
    }

    private void initGift() {
        getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis() + "");
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        // The sign must be set last because it hashes the JSON of every field set before it.
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        //礼物列表接口
        presenter.getGifts(getGiftListBean);
    }

    private void initInfo() {
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(fuid);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getFriendInfo(baseBean);
    }

    /**
     * Runs on open and again after each follow toggle, reusing the same bean field.
     */
    private void initIsFans() {
        getIsFansBean.setUid(SharedPreferenceHelper.getUid());
        getIsFansBean.setFuid(fuid);
        getIsFansBean.setTimestamp(System.currentTimeMillis() + "");
        // The sign is cleared first because the bean is reused: Gson omits null fields, so the new
        // hash covers only uid, fuid and timestamp and not the old sign.
        getIsFansBean.setSign(null);
        getIsFansBean.setSign(CommonUtil.md5Md5(gson.toJson(getIsFansBean)));
        presenter.getisFans(getIsFansBean);

    }

    private void initIsFriend() {
        getIsFriendBean.setUid(SharedPreferenceHelper.getUid());
        getIsFriendBean.setTouid(fuid);
        getIsFriendBean.setTimestamp(System.currentTimeMillis() + "");
        getIsFriendBean.setSign(CommonUtil.md5Md5(gson.toJson(getIsFriendBean)));
        Logger.e("gegeg", gson.toJson(getIsFriendBean));
        presenter.getisFriend(getIsFriendBean);
    }

    /**
     * Fragment order must match the title order, since the adapter pairs them by index.
     */
    private void initFragment() {
        fragmentList.add(new FriendDataFragment());
        fragmentList.add(new FriendDynamicFragment());
        fragmentList.add(new FriendPhotoWallFragment());

        List<String> titles = new ArrayList<>();
        titles.add("资料");
        titles.add("动态");
        titles.add("照片墙");

        vp.setAdapter(new FragmentAdapter(fragmentList, titles, getSupportFragmentManager()));
        tablayout.setupWithViewPager(vp);
        // A limit of 3 is more than the two off-screen pages that exist, so all three fragments
        // stay alive while swiping between tabs.
        vp.setOffscreenPageLimit(3);

    }

    @OnClick({R.id.iv_back, R.id.tv_add_friend, R.id.tv_edit, R.id.tv_attitud, R.id.tv_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_friend:
                if (data != null) {
                    // go is 1 only after an "is friend" response with code 1000; any other value,
                    // including 0 before that response, opens the friend-request screen for the
                    // profile's uid.
                    if (go == 1) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, data.getUid(), data.getNickname());
                    } else {
                        Intent intent = new Intent(context, SendFriendRequestActivity.class);
                        intent.putExtra("uid", data.getUid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_attitud:
                // A local bean is built here, separate from the baseBean field used by initInfo,
                // so each click signs a fresh timestamp and the current type.
                BaseBean baseBean = new BaseBean();
                baseBean.setUid(SharedPreferenceHelper.getUid());
                baseBean.setTimestamp(System.currentTimeMillis() + "");
                baseBean.setFuid(fuid);
                baseBean.setType(type);
                baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
                Logger.i("atitude", gson.toJson(baseBean));
                // On success, getAtitudeSuccess calls initIsFans again to refresh the follow
                // status.
                presenter.getAtitude(baseBean);
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, ReportActivity.class);
                // Option "0" is passed to the report screen along with the reported user's id.
                intent.putExtra("tuid", fuid);
                intent.putExtra("option", "0");
                startActivity(intent);
                break;
            case R.id.tv_send_gift:
                initDialog();
                break;
        }
    }

    @Override
    protected FriendInfoPresenter createPresenter() {
        return new FriendInfoPresenter(this);
    }

    @Override
    public void getFriendInfoSuccess(BaseResponse<MineInfoBean> response) {
        // Later code reads the sex and VIP flags with equals on the returned strings, so it
        // expects the server to fill them.
        data = response.getData();
        tvName.setText(data.getNickname());
        tvAge.setText(data.getAge());
        tvFans.setText("粉丝" + data.getFans());
        tvAddress.setText(data.getCity() + " 距离" + data.getDistance());
        tvChengjiu.setText(data.getCj_value());
        tvRongyu.setText(data.getRy_value());
        tvXingyu.setText(data.getXy_value());
        // Only the exact string "0" hides the VIP badge; any other value shows it.
        if (data.getIs_vip().equals("0")) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }

        data.getTags();
        // Only "m" takes the first branch; every other sex value, including an empty one, gets the
        // second background, icon and fallback avatar.
        if (data.getSex().equals("m")) {
            rlSexBackground.setBackgroundResource(R.drawable.shape_male);
            ivSex.setImageResource(R.mipmap.female);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(this).load(data.getAvatarurl()).apply(requestOptions).into(civHead);
        } else {
            rlSexBackground.setBackgroundResource(R.drawable.shape_sex);
            ivSex.setImageResource(R.mipmap.men);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.morennv);
            Glide.with(this).load(data.getAvatarurl()).apply(requestOptions).into(civHead);
        }
    }

    @Override
    public void getIsFriendSuccess(BaseResponse response) {
        // Code 1000 sets go to 1, which the add-friend click reads to choose between chat and
        // request.
        if (response.getCode() == 1000) {//已经是好友
            go = 1;
            ivFriend.setVisibility(View.GONE);
            tvAddFriend.setText("开始聊天");
        } else {//不是好友
            go = 2;
            tvAddFriend.setText("加好友");
            ivFriend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getIsAtitudeSuccess(BaseResponse response) {
        // The button is enabled in both branches; type records which action the next click sends.
        if (response.getCode() == 1000) {//是关注
            type = "2";
            tvAttitud.setText("已关注");
            tvAttitud.setEnabled(true);
        } else {//没有
            type = "1";
            tvAttitud.setText("去关注");
            tvAttitud.setEnabled(true);
        }

    }

    @Override
    public void getAtitudeSuccess(BaseResponse response) {

        initIsFans();
    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> response) {
        // The local variable shadows the profile field data, so this callback does not change the
        // profile.
        GiftBean data = response.getData();
        if (data != null) {
            list = data.getList();//礼物集合
            // gv belongs to the dialog view made in initDialog, which must be inflated before this
            // response is handled.
            giftAdapter = new GiftGridViewAdapter(this, list);
            gv.setAdapter(giftAdapter);
            if (!list.isEmpty()) {
                // With a non-empty list, the first gift is preselected as the default gid, e.g.
                // ids [7, 9, 12] give gid 7 until a grid item is clicked.
                gid = list.get(0).getId();//礼物ID
            }
        }
    }

    @Override
    public void sendGiftSuccess(BaseResponse response) {
        if (response != null) {
            // Only code 1000 closes the dialog; any other code leaves it open and shows the
            // balance message.
            if (response.getCode() == 1000) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showShortMsg("赠送成功");
            } else {
                ToastUtils.showShortMsg("余额不足");
            }
        }
    }

    /**
     * Reads data.getUid(), so it needs the profile response to have arrived; it sends a request
     * with no gift and a one-space message.
     */
    private void addFriend() {
        SendFriendRequestBean bean = new SendFriendRequestBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setFuid(data.getUid());
        bean.setIs_gift("0");
        bean.setMessage(" ");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.addFriend(bean);
    }

    @Override
    public void addFriendSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
    }

    private void initDialog() {
        // A new view and dialog are built on each gift click, replacing the view fields that the
        // listeners and gift callback use.
        view = LayoutInflater.from(FriendHomePageActivity.this).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(FriendHomePageActivity.this)
                .setView(view)
                .create();

        // Listeners and the gift request must come after the findViewById calls, since they use
        // gv, etNum and the buttons just assigned.
        initListener();
        initGift();

        // The title feature has to be requested before show(), or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window attributes below are set after show(), as the existing comment requires, so
        // they replace the dialog's default size and position.
        dialog.show();
        //一定要设置了布局之后，下面才能拿到宽高，才能实现在底部显示
        Window dialogWindow = dialog.getWindow();
        //设置透明背景
        dialogWindow
                .setBackgroundDrawableResource(android.R.color.transparent);
        //去除dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, with the bottom gravity below, make the dialog a bottom
        // sheet.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //将属性设置给窗体
        lp.gravity = Gravity.BOTTOM;//显示在底部
        lp.windowAnimations = R.style.BottomInAndOutStyle;//底部进出的动画
        dialogWindow.setAttributes(lp);
    }

    private void initListener() {
        //送礼
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendGift replaces this bean with a new one and sets the count again, so the
                // request uses the text at send time.
                sendFriendRequestBean.setNumbers(etNum.getText().toString());
                sendGift();
            }
        });
        //点击选定礼物
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gets the position to update its selection state; gid is then read
                // from the same list the adapter was given.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = list.get(selectorPosition).getId();//礼物ID
            }
        });
        //加数量
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored, so the plus button cannot start a count from blank.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    return;
                }
                // The count stops at 99: 98 becomes 99, and 99 stays 99.
                if (Integer.parseInt(etNum.getText().toString()) < 99) {
                    etNum.setText((Integer.parseInt(etNum.getText().toString()) + 1) + "");
                }
            }
        });
        //减数量
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    return;
                }
                // The count stops at 1: 2 becomes 1, and 1 stays 1.
                if (Integer.parseInt(etNum.getText().toString()) > 1) {
                    etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
                }

            }
        });
        //输入条件添加

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String etString = s.toString();
                // Saves the value before a change only when it has two digits and is at least 10,
                // e.g. "45" before a third digit is typed.
                if (etString.length() == 2 && Integer.parseInt(etString) >= 10) {
                    outStr = etString;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // The pattern accepts one digit, or two digits with no leading zero, so 0–99;
                    // values of 1 to 99 pass, and 0 is handled in afterTextChanged.
                    if (!Pattern.compile("^(99|[1-9]\\d|\\d)$").matcher(text).find() && !"".equals(text)) {
                        // Only text of three or more characters is reset: typing 6 after "45"
                        // gives "456", which becomes "45" with the cursor at the end. Shorter
                        // rejected text is only followed by a toast.
                        if (text.length() > 2) {
                            // setText here runs the watcher again on the restored value, which the
                            // pattern accepts, so it does not loop.
                            etNum.setText(outStr);
                            etNum.setSelection(outStr.length());
                        }
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A count of 0 is replaced with "1", keeping the field at least 1 whenever it
                    // is not empty.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });

    }

    /**
     * Builds a new bean on each send; type "5" and the target uid are fixed, while gid and the
     * count come from the dialog's current state.
     */
    private void sendGift() {
        sendFriendRequestBean = new SendFriendRequestBean();
        sendFriendRequestBean.setUid(SharedPreferenceHelper.getUid());
        sendFriendRequestBean.setTimestamp(System.currentTimeMillis() + "");
        sendFriendRequestBean.setTouid(fuid);
        sendFriendRequestBean.setGid(gid + "");
        sendFriendRequestBean.setType("5");
        sendFriendRequestBean.setNumbers(etNum.getText().toString());
        // The sign is set last because it hashes the JSON of all the fields above.
        sendFriendRequestBean.setSign(CommonUtil.md5Md5(gson.toJson(sendFriendRequestBean)));
        presenter.sendGift(sendFriendRequestBean);

    }

}
