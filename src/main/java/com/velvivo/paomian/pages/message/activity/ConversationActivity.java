/*
 * Hosts a RongIM conversation screen whose type and target come from the launching intent's data
 * URI. For chatrooms it asks the presenter for the room name and member count; for other types it
 * shows the passed title and a settings entry. Tapping a portrait in a chatroom records that user
 * and loads their profile, and getMineInfoSuccess then opens a profile dialog whose actions
 * include reporting, adding a friend and opening a gift picker. The gift flow runs in order:
 * initGiftDialog wires the picker and loads gifts, sendGift posts the purchase, and on a success
 * code sendMessage posts a gift message into the room. Fields such as userId, data, gid, picurl,
 * giftName and the picker views are shared state: earlier steps in that chain set them and later
 * steps read them.
 */
package com.velvivo.paomian.pages.message.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.activity.adapter.MessageGiftGridViewAdapter;
import com.velvivo.paomian.pages.message.activity.bean.GiftMessageContent;
import com.velvivo.paomian.pages.message.activity.bean.MessageGiftBean;
import com.velvivo.paomian.pages.message.activity.bean.RoomNumBean;
import com.velvivo.paomian.pages.message.activity.bean.SuccessGiftBean;
import com.velvivo.paomian.pages.message.activity.presenter.RongIMActivityPresenter;
import com.velvivo.paomian.pages.message.activity.presenter.RongIMActivityView;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.SendFriendRequestActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话
 */
public class ConversationActivity extends BaseMvpActivity<RongIMActivityPresenter> implements RongIMActivityView {

    /**
     * Bound fields are assigned by ConversationActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    ImageView tvSave;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.iv_room_icon)
    ImageView ivRoomIcon;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it after starting another
     * screen.
     */
    private Dialog userInfoDialog;
    /**
     * The gift picker dialog; sendGift's callback closes it only if it is still showing.
     */
    private Dialog dialog;
    private String picurl;
    private String giftName;
    private String title;
    private String isGift;
    private String targetId;
    /**
     * Last two-digit value seen by beforeTextChanged, starting at "1"; onTextChanged restores it
     * when the input grows past two characters.
     */
    private String outStr = "1";
    /**
     * User ID from the last chatroom portrait tap; sendGift sends it as touid, the gift's
     * receiver.
     */
    private String userId;
    private String fuid;
    private Gson gson = new Gson();
    private GetGiftListBean getGiftListBean;
    private SendFriendRequestBean sendFriendRequestBean;
    /**
     * gid, picurl and giftName describe the selected gift. initGift's preselection and grid taps
     * set them, and sendGift and sendMessage read them.
     */
    private int gid;
    private Message message;
    private MineInfoBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity;
    }

    @Override
    protected void initView() {
        targetId = getIntent().getData().getQueryParameter("targetId");
        // The data URI must carry a targetId query parameter and a last path segment naming a
        // ConversationType constant. valueOf throws IllegalArgumentException for any other name.
        // For example, "chatroom" upper-cases to CHATROOM, and Locale.US keeps the upper-casing
        // independent of the device locale.
        if (Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US)).equals(Conversation.ConversationType.CHATROOM)) {
            //聊天室
            tvSave.setVisibility(View.GONE);
            search.setVisibility(View.GONE);
            // The chatroom title is filled in later, asynchronously, by getChatRoomSuccess.
            initPeopleNum();
        } else {
            // title is read only for non-chatroom conversations. The settings screen opened from
            // search relies on it and targetId, and search is hidden in chatrooms.
            title = getIntent().getData().getQueryParameter("title");
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tvSave.setImageResource(R.mipmap.xxsz);
        }

        // onUserPortraitClick returns true for every conversation type, even ones neither branch
        // handles. The other callbacks return false, so RongIM's default handling runs for them.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
                    // userId is stored before the profile request, so a later gift goes to the
                    // same user whose dialog opens.
                    userId = userInfo.getUserId();
                    initUserInfo(userInfo);
                } else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    Intent intent = new Intent(ConversationActivity.this, FriendHomePageActivity.class);
                    intent.putExtra("fuid", userInfo.getUserId());
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    /**
     * Signed request: uid, timestamp and city are set first and sign last, so the md5Md5 hash is
     * computed over the JSON of the other fields. Setting a field after the sign would leave it
     * outside the hash.
     */
    private void initPeopleNum() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setCity(SharedPreferenceHelper.getCity());
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getChatRoom(baseBean);
    }

    /**
     * Uses the same signing order, with fuid set to the tapped user. The response arrives in
     * getMineInfoSuccess.
     */
    private void initUserInfo(UserInfo userInfo) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(userInfo.getUserId());
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getMineInfo(baseBean);
    }

    /**
     * Handlers are attached through MyDialog.Builder before build, and the content views are
     * looked up only after show(). The handlers capture the parameter data, so they act on this
     * profile even if the field data is replaced by a later tap.
     */
    private void initDialog(final MineInfoBean data) {
        userInfoDialog = new MyDialog.Builder(this).view(R.layout.dialog_rong_chatroom_info).heightDimenRes(R.dimen.dp_200).widthDimenRes(R.dimen.dp_302)
                .addViewOnclick(R.id.civ_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ConversationActivity.this, FriendHomePageActivity.class);
                        intent.putExtra("fuid", data.getUid());
                        startActivity(intent);
                    }
                })
                .addViewOnclick(R.id.tv_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ConversationActivity.this, ReportActivity.class);
                        intent.putExtra("option", "2");
                        intent.putExtra("tuid", data.getUid());
                        startActivity(intent);
                    }
                })
                .addViewOnclick(R.id.tv_aite, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .addViewOnclick(R.id.tv_adfriend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped user's uid is passed as "uid", and the profile dialog closes
                        // once the request screen starts.
                        Intent intent = new Intent(context, SendFriendRequestActivity.class);
                        intent.putExtra("uid", data.getUid());
                        context.startActivity(intent);
                        userInfoDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_send_gift, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens before the profile dialog closes. userId from the
                        // portrait tap stays set for sendGift.
                        initGiftDialog();
                        userInfoDialog.dismiss();
                    }
                }).build();
        userInfoDialog.show();
        userInfoDialog.setCanceledOnTouchOutside(true);
        userInfoDialog.setCancelable(true);
        CircleImageView civ_head = userInfoDialog.findViewById(R.id.civ_head);
        TextView tv_name = userInfoDialog.findViewById(R.id.tv_name);
        RelativeLayout rl_sex_background = userInfoDialog.findViewById(R.id.rl_sex_background);
        ImageView iv_sex = userInfoDialog.findViewById(R.id.iv_sex);
        TextView tv_age = userInfoDialog.findViewById(R.id.tv_age);
        TextView tv_km = userInfoDialog.findViewById(R.id.tv_km);
        tv_name.setText(data.getNickname());
        tv_km.setText(data.getDistance());
        tv_age.setText(data.getAge());
        // Only the exact value "m" takes the first branch; any other value takes the second. The
        // branches differ in background, icon and Glide error placeholder.
        if (data.getSex().equals("m")) {
            rl_sex_background.setBackgroundResource(R.drawable.shape_male);
            iv_sex.setImageResource(R.mipmap.female);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context).load(data.getAvatarurl()).apply(options).into(civ_head);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            rl_sex_background.setBackgroundResource(R.drawable.shape_sex);
            iv_sex.setImageResource(R.mipmap.men);
            Glide.with(context).load(data.getAvatarurl()).apply(options).into(civ_head);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected RongIMActivityPresenter createPresenter() {
        return new RongIMActivityPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Passes targetId and title on; in chatrooms search is hidden, so the null title
                // never reaches here from that path.
                Intent intent = new Intent(this, FriendSettingActivity.class);
                intent.putExtra("targetId", targetId);
                intent.putExtra("tvTitle", title);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> mineInfoBeanBaseResponse) {
        // The profile is kept because sendMessage later names it as the gift's receiver.
        data = mineInfoBeanBaseResponse.getData();
        initDialog(data);
    }

    @Override
    public void addFriendSuccess(BaseResponse addFriendSuccessBaseResponse) {
        ToastUtils.showShortMsg(addFriendSuccessBaseResponse.getMsg());
    }

    @Override
    public void getChatRoomSuccess(BaseResponse<RoomNumBean> numberBaseResponse) {
        // The title is the room name followed by the total in parentheses; for example, name
        // "Lobby" with total 12 gives "Lobby(12人)".
        tvTitle.setText(numberBaseResponse.getData().getName() + "(" + numberBaseResponse.getData().getTotal() + "人)");
        Glide.with(this).load(numberBaseResponse.getData().getIcon()).into(ivRoomIcon);
    }

    /**
     * Requests the first page of 10 gifts. On success it replaces the list and the grid adapter,
     * and preselects the first gift, if there is one.
     */
    private void initGift() {
        getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis() + "");
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        // The request is asynchronous and its callback writes to gv and tvMoney. initGiftDialog
        // assigns those views first, so this must run after they are bound.
        OkGo.post(getString(R.string.base_url) + "api/gifts/getGiftLists")
                .upJson(gson.toJson(getGiftListBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.e("sada", s);
                        MessageGiftBean messageGiftBean = gson.fromJson(s, MessageGiftBean.class);
                        list = messageGiftBean.getData().getList();
                        giftAdapter = new MessageGiftGridViewAdapter(ConversationActivity.this, list);
                        gv.setAdapter(giftAdapter);
                        tvMoney.setText("M 币余额: " + messageGiftBean.getData().getMoney());
                        // On an empty list the selection keeps its previous values, which are 0
                        // and null before any gift has been chosen.
                        if (!list.isEmpty()) {
                            gid = list.get(0).getId();
                            picurl = list.get(0).getPicurl();
                            giftName = list.get(0).getName();
                        }
                    }
                });
    }

    /**
     * Picker views are re-inflated on each initGiftDialog call, and these fields then point at the
     * newest dialog.
     */
    private View view;
    private EditText etNum;
    private TextView tvJia, tvJian, tvMoney;
    private GridView gv;
    private Button btDialogSendGift;
    private MessageGiftGridViewAdapter giftAdapter;

    /**
     * Order matters: views are found, the dialog is created, listeners are wired and gifts
     * requested, and then the dialog is shown and its window restyled.
     */
    private void initGiftDialog() {
        view = LayoutInflater.from(ConversationActivity.this).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        initListener();
        initGift();
        // Requested before show(), because a window feature cannot be requested once the dialog's
        // content has been installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Attributes are applied after show(): full width, wrapped height, pinned to the bottom
        // with a slide style. The transparent background and zero decor padding let the layout
        // reach the screen edges.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    /**
     * Must run after initGiftDialog has assigned the picker views; each listener reads those
     * fields.
     */
    private void initListener() {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendGift();
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the adapter's highlight and copies the tapped gift's id, picture and name
                // from list, which is the list initGift last loaded.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = list.get(selectorPosition).getId();
                picurl = list.get(selectorPosition).getPicurl();
                giftName = list.get(selectorPosition).getName();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Increments only below 99, so "98" becomes "99" and "99" stays unchanged.
                    if (Integer.parseInt(etNum.getText().toString()) < 99) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Decrements only above 1, so the minus button stops at "1".
                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        // The three callbacks cooperate: beforeTextChanged saves the last good two-digit value,
        // onTextChanged checks the new text against a pattern, and afterTextChanged turns zero
        // into 1.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                String s = sequence.toString();
                // Saves the text only when it has two characters and is at least 10; for example
                // "45" is saved, "5" is not.
                if (s.length() == 2 && Integer.parseInt(s) >= 10) {
                    outStr = s;
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String str = sequence.toString();
                if (!TextUtils.isEmpty(str)) { //为true 等于空值
                    //0-99的正则表达式
                    Pattern p = Pattern.compile("^(99|[1-9]\\d|\\d)$");
                    if (!p.matcher(str).find() && !str.equals("")) {
                        // Only input longer than two characters is reverted. Typing "456" over
                        // "45" restores "45" with the cursor at the end, and the re-entered
                        // watcher then accepts it. A rejected two-character input such as "07"
                        // stays and only shows the toast.
                        if (str.length() > 2) {  //限制文本长度
                            etNum.setText(outStr);
                            etNum.setSelection(outStr.length());
                        }
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // A value of 0, such as "0" or "00", is replaced with "1". The setText re-runs
                    // the watcher, and "1" passes every check.
                    if (Integer.parseInt(editable.toString()) <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });
    }

    int selectorPosition = 1;
    /**
     * initGift replaces this wholesale; it starts empty, so a grid tap is the only other reader.
     */
    private List<MessageGiftBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Signed like the other requests, with the sign set last. touid comes from userId, gid from
     * the current selection and numbers from the raw count text, with type "2".
     */
    private void sendGift() {
        sendFriendRequestBean = new SendFriendRequestBean();
        sendFriendRequestBean.setUid(SharedPreferenceHelper.getUid());
        sendFriendRequestBean.setTimestamp(System.currentTimeMillis() + "");
        sendFriendRequestBean.setTouid(userId);
        sendFriendRequestBean.setGid(gid + "");
        sendFriendRequestBean.setType("2");
        sendFriendRequestBean.setNumbers(etNum.getText().toString());
        sendFriendRequestBean.setSign(CommonUtil.md5Md5(gson.toJson(sendFriendRequestBean)));
        Logger.e("sendFriendRequestBean", gson.toJson(sendFriendRequestBean));
        OkGo.post(getString(R.string.base_url) + "api/gifts/sendGifts")
                .upJson(gson.toJson(sendFriendRequestBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only code "1000" counts as success: the picker closes and the gift
                        // message is sent. Any other code shows the balance toast. If the body
                        // parses to null, nothing happens.
                        SuccessGiftBean successGiftBean = gson.fromJson(s, SuccessGiftBean.class);
                        if (successGiftBean != null) {
                            if (successGiftBean.getCode().equals("1000")) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                try {
                                    // A JSONException while building the payload is only printed,
                                    // so no room message is sent, although the purchase request
                                    // has already returned success.
                                    sendMessage();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShortMsg("余额不足");
                            }
                        }
                    }
                });
    }


    /**
     * 发送消息
     *
     * @throws JSONException
     */
    private void sendMessage() throws JSONException {
        // The payload carries the chosen gift's name, picture and count.
        JSONObject jsObj = new JSONObject();
        jsObj.put("giftName", giftName);
        jsObj.put("giftUrl", picurl);
        jsObj.put("giftNum", etNum.getText());
        jsObj.put("receiver", data.getNickname());
        String msg = jsObj.toString();
        // The message goes to the room, naming the last loaded profile as receiver. Sender
        // details come from stored preferences.
        message = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, GiftMessageContent.obtain(SharedPreferenceHelper.getUid(), SharedPreferenceHelper.getNickname(), SharedPreferenceHelper.getIvHead(), RongIMClient.getInstance().getCurrentUserId(), etNum.getText().toString(), msg, "123"));
        // Sent through RongIM with empty push content and push data. onError only logs the error
        // code with the message extra, and the other two callbacks take no action.
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.e("e", errorCode + message.getExtra());
            }
        });
    }

    @Override
    public void sendReportSuccess(BaseResponse sendReportBaseResponse) {
    }

}
