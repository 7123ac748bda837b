/*
 * The screen for sending a friend request. On start it loads the other user's profile and the
 * first page of gifts through the presenter, and the presenter's callbacks fill the header, the
 * balance and the gift grid. A tap on a grid cell toggles selectorPosition and mirrors it into the
 * adapter. Pressing send builds a signed SendFriendRequestBean from the target uid, the message
 * and the chosen gift. Every request is signed by hashing the JSON of the bean after all other
 * fields are set.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.AddFriendPresenter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.AddFriendView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加好友: a friend request to the user "uid" (String extra) with a message and, if one is picked,
 * one gift. Tapping the picked gift again drops it.
 */
public class SendFriendRequestActivity extends BaseMvpActivity<AddFriendPresenter> implements AddFriendView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_m_money)
    TextView tvMoney;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * The uid from the intent extra. Null if the starter did not pass "uid".
     */
    private String fuid;
    /**
     * Serializes request beans so their JSON can be hashed into the sign.
     */
    private Gson gson = new Gson();
    /**
     * Replaced by the server's list in getGiftListSuccess. sendRequest indexes into it with
     * selectorPosition.
     */
    private List<GiftBean.ListBean> list = new ArrayList<>();
    /**
     * Stays null until the gift list arrives.
     */
    private GiftGridViewAdapter giftAdapter;
    private int selectorPosition = -1;//选中的礼物，-1 不送

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_friend_request;
    }

    @Override
    protected void initView() {
        tvTitle.setText("加好友");
        tvSave.setText("发送");
        tvSave.setVisibility(View.VISIBLE);
        fuid = getIntent().getStringExtra("uid");
        // The grid has no cells until an adapter is set, so a tap can only happen after
        // giftAdapter exists.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with 2 picked, tapping cell 4 gives 4 and tapping cell 2 gives -1.
                selectorPosition = position == selectorPosition ? -1 : position;
                giftAdapter.changeState(selectorPosition);
            }
        });
        // The two requests run independently, and their callbacks may arrive in either order.
        initInfo();
        initGift();
    }

    private void initInfo() {
        // The sign is computed over the JSON of the bean while sign is still unset, so it must be
        // set last.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(fuid);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getMineInfo(baseBean);
    }

    private void initGift() {
        GetGiftListBean getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis() + "");
        // Asks for page "0" with ten gifts, so only those ten can be offered.
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        presenter.getGifts(getGiftListBean);
    }

    /**
     * is_gift "1" with gid and numbers "1" when a gift is picked, else "0"; the sign is set last.
     */
    private void sendRequest() {
        SendFriendRequestBean bean = new SendFriendRequestBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setFuid(fuid);
        // A position of 0 or more means a gift is picked, and its id is taken from the current
        // list.
        if (selectorPosition >= 0) {
            bean.setIs_gift("1");
            bean.setGid(list.get(selectorPosition).getId() + "");
            bean.setNumbers("1");
        } else {
            bean.setIs_gift("0");
        }
        // An empty or whitespace-only message is sent as a single space. Any other text is sent
        // untrimmed, so "  hi " goes out as typed.
        bean.setMessage(etMsg.getText().toString().trim().isEmpty() ? " " : etMsg.getText().toString());
        // Set after every other field, since it hashes the bean's JSON as it stands at this point.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.addFriend(bean);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen without sending anything.
                finish();
                break;
            case R.id.tv_save:
                sendRequest();
                break;
        }
    }

    @Override
    protected AddFriendPresenter createPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    public void addFriendSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
        // Only code 1000 closes the screen. Any other code shows the server message and keeps the
        // form open to retry.
        if (response.getCode() == 1000) {
            finish();
        }
    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> response) {
        GiftBean data = response.getData();
        if (data != null) {
            tvMoney.setText("M币余额:" + data.getMoney());
            // The server list replaces the local one, and the new adapter reads that same list
            // object.
            list = data.getList();
            giftAdapter = new GiftGridViewAdapter(this, list);
            // Pushes the current pick into the new adapter. Otherwise its default of 0 would frame
            // the first gift while selectorPosition is still -1.
            giftAdapter.changeState(selectorPosition);
            gv.setAdapter(giftAdapter);
        }
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
        MineInfoBean data = response.getData();
        if (data != null) {
            tvName.setText(data.getNickname());
            // If the avatar fails to load, the placeholder depends on sex: "m" gets
            // R.mipmap.morennan, and any other value, null included, gets R.mipmap.morennv.
            Glide.with(this).load(data.getAvatarurl())
                    .apply(new RequestOptions().error("m".equals(data.getSex()) ? R.mipmap.morennan : R.mipmap.morennv))
                    .into(civHead);
        }
    }
}
