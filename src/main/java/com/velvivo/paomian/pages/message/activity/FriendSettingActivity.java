/*
 * Shows the settings screen for a one-to-one chat with the friend whose id arrives as the
 * "targetId" intent extra. Two switches read and change the pinned and do-not-disturb state of
 * that private conversation through RongIM. The "clear messages" row opens a bottom popup that
 * wipes the local chat history. Renaming, blocking and deleting the friend go to
 * FriendSettingPresenter as signed BaseBean requests, and the presenter reports back through the
 * FriendSettingtView callbacks. Every resume re-requests the friend's avatar and nickname for the
 * header.
 */
package com.velvivo.paomian.pages.message.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.activity.presenter.FriendSettingPresenter;
import com.velvivo.paomian.pages.message.activity.presenter.FriendSettingtView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class FriendSettingActivity extends BaseMvpActivity<FriendSettingPresenter> implements FriendSettingtView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.sb_im_top)
    SwitchButton sbImTop;
    @BindView(R.id.sb_im_no_tell_me)
    SwitchButton sbImNoTellMe;
    @BindView(R.id.rl_set_nickname)
    RelativeLayout rlSetNickname;
    @BindView(R.id.rl_clean_message)
    RelativeLayout rlCleanMessage;
    @BindView(R.id.rl_Report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.bt_delete_friend)
    Button btDeleteFriend;
    /**
     * Set only in initIsTop from the stored conversation; toggling the switch calls toImTop but
     * does not update this field.
     */
    private boolean top;
    /**
     * Friend id used as the conversation target for every RongIM call and as fuid or tuid in
     * server requests, so it must be read before initIsTop runs.
     */
    private String targetId;
    /**
     * Filled when the rename dialog is confirmed, and copied into tvName only after the server
     * answers with code 1000.
     */
    private String friendName;
    /**
     * Serializes each BaseBean so its JSON can be hashed into the request sign.
     */
    private Gson gson = new Gson();

    @Override
    protected FriendSettingPresenter createPresenter() {
        return new FriendSettingPresenter(this);
    }

    @Override
    protected void initView() {
        targetId = getIntent().getStringExtra("targetId");
        tvTitle.setText("更多");
        initIsTop();
        initListener();
    }

    /**
     * 获取是否已经置顶
     */
    private void initIsTop() {
        // Reads the locally stored conversation. If it is null, or the call fails, both switches
        // keep whatever state the layout gave them.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {

                if (conversation != null) {

                    top = conversation.isTop();

                    sbImTop.setChecked(top);

                    // A status value of 1 leaves the do-not-disturb switch off and any other value
                    // turns it on, which matches the 1/0 mapping used by the switch listener.
                    if (conversation.getNotificationStatus().getValue() == 1) {

                        sbImNoTellMe.setChecked(false);

                    } else {

                        sbImNoTellMe.setChecked(true);
                    }
                }
            }


            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void initListener() {
        // Forwards the new switch state to toImTop, so the pinned flag on the conversation follows
        // the switch.
        sbImTop.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (button.isChecked()) {
                    toImTop(true);

                } else {
                    toImTop(false);
                }
            }
        });

        sbImNoTellMe.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // Holds the last status code sent. noTellMe receives it as an argument, so nothing
            // else reads this field.
            private int type;

            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // 开关打开表示免打扰（0），关闭表示正常提醒（1）
                if (isChecked) {
                    type = 0;
                    noTellMe(type);

                } else {
                    type = 1;
                    noTellMe(type);
                }
            }
        });
    }

    private void toImTop(boolean isTop) {
        // Issued without a callback, so a failed pin change leaves the switch out of step with the
        // stored conversation.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop);
    }

    private void noTellMe(int type) {
        // setValue turns the 0/1 code into a notification status. Both callbacks are empty, so a
        // failure does not move the switch back.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                targetId,
                Conversation.ConversationNotificationStatus.setValue(type),
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }


    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
        // Fills the header from the response to the request made in initData, using the avatar URL
        // and nickname in response data.
        Glide.with(FriendSettingActivity.this).load(response.getData().getAvatarurl()).into(civHead);
        tvName.setText(response.getData().getNickname());
    }

    @Override
    public void setFriendName(BaseResponse response) {
        // The server message is always shown. The label changes only on code 1000, so a rejected
        // rename keeps the old name on screen.
        ToastUtils.showShortMsg(response.getMsg());
        if (response.getCode() == 1000) {
            tvName.setText(friendName);
        }
    }

    @Override
    public void setFriendStatus(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
    }

    /**
     * Renames the friend (name) or, with name null, blocks it (type "1") or deletes it (type
     * null). The sign is set last.
     */
    private void changeFriend(String name, String type) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(targetId);
        baseBean.setType(type);
        baseBean.setMsg(name);
        // The sign is the hash of the JSON of the fields set so far. Gson leaves out null fields
        // by default, so an unset type or msg is not part of the hashed text.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        // An empty name from the dialog is "" rather than null, so it still takes the rename path.
        if (name != null) {
            presenter.setFriendName(baseBean);
        } else {
            presenter.setFriendStatus(baseBean);
        }
    }

    private void initData() {
        // Sends uid, timestamp and the friend id as fuid, then signs them. Any field set after
        // setSign would not be covered by the sign.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(targetId);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));

        presenter.getMineInfo(baseBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in initView refreshes the header each time the screen comes
        // back, for example after returning from ReportActivity.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.rl_set_nickname, R.id.rl_clean_message, R.id.rl_Report, R.id.rl_black, R.id.bt_delete_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_Report:

                /**
                 * 举报类型 举报朋友 option = 2
                 */
                Intent intent = new Intent(FriendSettingActivity.this, ReportActivity.class);
                // ReportActivity reads the "option" and "tuid" extras and sends both in its report
                // request.
                intent.putExtra("option", "2");
                intent.putExtra("tuid", targetId);
                startActivity(intent);
                break;
            case R.id.rl_clean_message:
                showBottomPop(rlCleanMessage);
                break;
            case R.id.rl_set_nickname:
                // A new EditText is built on each click, so the dialog always opens empty.
                final EditText etName = new EditText(this);
                new AlertDialog.Builder(this).setTitle("设置备注").setView(etName).setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                friendName = etName.getText().toString();
                                changeFriend(friendName, null);
                            }
                        }).show();
                break;
            case R.id.rl_black:
                // Block: name null with type "1" sends the request through setFriendStatus.
                changeFriend(null, "1");
                break;
            case R.id.bt_delete_friend:
                // Delete: name and type both null also go through setFriendStatus, with no
                // confirmation step first.
                changeFriend(null, null);
                break;
        }
    }

    /**
     * 清空所有聊天记录
     *
     * @param view
     */
    private void showBottomPop(View view) {
        // Inflates the confirm/cancel sheet and shows it full width at the bottom of the anchor's
        // window.
        View popView = View.inflate(this, R.layout.bottom_delete_message, null);
        CommonUtil.showAnimation(popView);
        TextView confirm = popView.findViewById(R.id.three);
        TextView cancel = popView.findViewById(R.id.cancel);
        final PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it. The
        // drawable is fully transparent, so nothing shows behind the sheet.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // These flags are set after showAtLocation, and update() applies them to the popup already
        // on screen.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        // Dims the activity to 70% opacity while the popup is open. The dismiss listener restores
        // it, whether the popup closes by cancel, confirm or an outside touch.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // Clears the stored messages of this private conversation. The success toast is
                // shown right after the call and does not wait for any result.
                RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE, targetId);
                ToastUtils.showShortMsg("删除成功");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }
}
