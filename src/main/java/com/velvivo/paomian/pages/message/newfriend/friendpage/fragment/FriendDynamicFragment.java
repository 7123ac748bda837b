/*
 * Shows a friend's posts in a paged list with pull-to-refresh and load-more, and lets the user
 * like a post, play its voice clip or send it a gift. Each request is a bean stamped with the
 * current uid and time, signed with CommonUtil.md5Md5 over its JSON, and passed to the presenter.
 * The presenter's callbacks (getMineDynamicSuccess, getMineDynamicError, getGiftListSuccess and
 * sendGiftSuccess) update the shared row list and the adapter. The page, over and list fields
 * carry paging state between the refresh listeners and those callbacks. Tapping a row stores the
 * post's id and owner in fields, opens a bottom gift dialog and fetches the gift list, and the
 * dialog's send button later reads those fields back.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendDynamicPresenter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendDynamicView;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.MineDynamicListviewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.GetMineDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 陌生人动态
 */

public class FriendDynamicFragment extends BaseMvpFragment<FriendDynamicPresenter> implements FriendDynamicView {

    private final static int NO_SEND_GIFT = 0;//赠送礼物前
    private final static int HAS_SEND_GIFT = 1;//赠送礼物后

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View view;
    private EditText etNum;
    private TextView tvJia;
    private Button btDialogSendGift;
    private TextView tvJian;
    private Dialog dialog;
    /**
     * Rows shown by the adapter, which is handed this same list, so every change here must be
     * followed by a notify call.
     */
    private List<DynamicBean.ListBean> list = new ArrayList<>();
    private MineDynamicListviewAdapter adapter;
    /**
     * Set after each load when the returned page holds fewer than size rows; while it is true,
     * load-more only shows a toast.
     */
    private boolean over;
    /**
     * Zero-based page index, sent as a string; refresh resets it to 0 and load-more raises it by
     * one.
     */
    private int page = 0;
    /**
     * Rows asked for per page, and also the threshold for over: with size 10, a page of 7 rows
     * sets over to true.
     */
    private int size = 10;
    private GetMineDynamicBean getMineDynamicBean;
    private DynamicBean data;
    private Gson gson = new Gson();
    private TextView tvMoney;
    private GridView gv;
    private GiftGridViewAdapter giftAdapter;
    private List<GiftBean.ListBean> giftList;
    private String touid;
    private String picurl;
    /**
     * Last two-digit amount typed into the gift count box, restored when the input grows past two
     * characters; starts as 1.
     */
    private String outStr = "1";
    private String dy_id;
    private String isItem = "0";
    private int itemPosition;
    private FriendHomePageActivity activity;
    private int sendGift;//送没送礼
    private AudioPlayManager audioPlayManager;

    @Override
    protected FriendDynamicPresenter createPresenter() {
        return new FriendDynamicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        // The cast assumes the host is FriendHomePageActivity; initData reads the friend's fuid
        // from it on every request.
        activity = (FriendHomePageActivity) getActivity();
        audioPlayManager = new AudioPlayManager();
        adapter = new MineDynamicListviewAdapter(list, getActivity());
        lv.setAdapter(adapter);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        // initListener registers callbacks on the adapter, so it must run after the adapter is
        // created above.
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a short page has been seen, no request is sent and both indicators are
                // closed so the spinner does not hang.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // The page is raised before the request; getMineDynamicError lowers it again
                    // on failure, so a retry asks for the same page.
                    page++;
                    getMineDynamicBean.setPageNo(page + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // cleanList sets page back to 0 and empties the list before the first page is
                // requested again, so refreshed rows are not appended to old ones.
                cleanList();
                getMineDynamicBean.setPageNo(page + "");
                initData();
            }
        });
        //删除动态,点赞，点击某个item
        adapter.setOnItemClickListener(new MineDynamicListviewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The post id and owner are kept in fields because the dialog's send button reads
                // them later in sendGift.
                dy_id = list.get(i).getId();
                touid = list.get(i).getUid();
                itemPosition = i;
                isItem = "1";
                initDialog(i);

            }

            @Override
            public void onZanClick(int i) {
                // The row is updated locally at once, without waiting for the reply. A liked post
                // (is_zan "1") sends param "2", becomes "0" and loses one from its count.
                // Otherwise the post sends "1", becomes "1" and gains one. For example, unliking a
                // post with 5 likes shows 4.
                if (list.get(i).getIs_zan().equals("1")) {
                    //取消点赞
                    isItem = "1";
                    itemPosition = i;
                    zan(i, "2");
                    list.get(i).setIs_zan("0");
                    list.get(i).setFabulous(list.get(i).getFabulous() - 1);
                    adapter.notifyItemChanged(i);
                } else {
                    isItem = "1";
                    itemPosition = i;
                    zan(i, "1");
                    list.get(i).setIs_zan("1");
                    list.get(i).setFabulous(list.get(i).getFabulous() + 1);
                    adapter.notifyItemChanged(i);
                }
            }

            @Override
            public void onDeleteClick(int i) {

            }

            @Override
            public void onRecordClck(final int i, final AnimationDrawable ivAnim) {

                // Plays the post's voice URL; the row's animation runs from onStart until onStop
                // or onComplete.
                audioPlayManager.startPlay(context, Uri.parse(list.get(i).getVoid_url()), new IAudioPlayListener() {

                    @Override
                    public void onStart(Uri uri) {
                        ivAnim.start();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        ivAnim.stop();
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        ivAnim.stop();
                    }
                });
            }

        });
    }

    /**
     * Builds a signed like request for row i, addressed to the post's owner and post id, with
     * param passed through from onZanClick.
     */
    private void zan(int i, String param) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setToid(list.get(i).getUid());
        baseBean.setDc_id(list.get(i).getId());
        baseBean.setType("1");
        baseBean.setParam(param);
        // The sign is an md5Md5 of the bean's JSON taken before the sign field is set, so every
        // other field must be filled in above this line; the same order holds in each request
        // builder here.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }

    private void initData() {
        // A fresh bean is built on each call from the current page field, so the page sent is
        // whatever page holds at call time.
        getMineDynamicBean = new GetMineDynamicBean();
        getMineDynamicBean.setUid(SharedPreferenceHelper.getUid());
        getMineDynamicBean.setTimestamp(System.currentTimeMillis() + "");
        getMineDynamicBean.setPageNo(page + "");
        getMineDynamicBean.setPageSize(size + "");
        getMineDynamicBean.setFuid(activity.getFuid());
        getMineDynamicBean.setSign(CommonUtil.md5Md5(gson.toJson(getMineDynamicBean)));
        presenter.getDynamicList(getMineDynamicBean);
    }

    @Override
    public void zanSuccess(BaseResponse response) {

    }

    @Override
    public void getMineDynamicSuccess(BaseResponse<DynamicBean> response) {
        this.data = response.getData();
        // Rows are appended, so paging relies on refresh clearing the list first.
        list.addAll(this.data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Computed after the rows are added; an empty page also sets over, so the next load-more
        // only shows a toast.
        over = response.getData().getList().size() < size;


    }

    @Override
    public void getMineDynamicError() {
        // A failed load-more keeps the rows and steps back to the page it asked for.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> response) {
        // Fills the dialog views bound by the latest initDialog; the money text comes straight
        // from the response.
        tvMoney.setText(response.getData().getMoney());
        giftList = response.getData().getList();
        giftAdapter = new GiftGridViewAdapter(getActivity(), giftList);
        gv.setAdapter(giftAdapter);
        // Preselects the first gift's id, so sending without tapping a gift uses that gift; on an
        // empty list gid keeps its previous value.
        if (!giftList.isEmpty()) {
            gid = giftList.get(0).getId();
        }
    }

    @Override
    public void sendGiftSuccess(BaseResponse response, int i) {
        // Only response code 1000 updates the row; any other code shows the server message and
        // leaves the dialog open.
        if (response.getCode() == 1000) {
            // Rows without a gifts list get an empty one, so the scan and the add below can run.
            if (list.get(i).getGifts() == null) {
                list.get(i).setGifts(new ArrayList<DynamicBean.ListBean.GiftsBean>());
            }
            sendGift = NO_SEND_GIFT;
            // Looks for the current user's uid among the post's givers and stops at the first
            // match.
            for (int k = 0; k < list.get(i).getGifts().size(); k++) {
                if (list.get(i).getGifts().get(k).getUid().equals(SharedPreferenceHelper.getUid())) {
                    sendGift = HAS_SEND_GIFT;//有
                    break;
                } else {
                    sendGift = NO_SEND_GIFT;//没有

                }
            }

            // A repeat giver only raises gift_number by one. A first-time giver is also added to
            // the givers list, with avatar and sex taken from stored prefs, and gift_number rises
            // by one. Example: 2 gifts from others plus a first gift from the user gives 3 gifts
            // and three givers.
            if (sendGift == HAS_SEND_GIFT) {
                list.get(i).setGift_number(list.get(i).getGift_number() + 1);
                adapter.notifyItemChanged(i);
            } else {
                DynamicBean.ListBean.GiftsBean giftsBean = new DynamicBean.ListBean.GiftsBean();
                giftsBean.setUid(SharedPreferenceHelper.getUid());
                giftsBean.setAvatarurl(SharedPreferenceHelper.getIvHead());
                giftsBean.setSex(SharedPreferenceHelper.getSex());
                list.get(i).getGifts().add(giftsBean);
                list.get(i).setGift_number(list.get(i).getGift_number() + 1);
                adapter.notifyItemChanged(i);
            }

            // The dialog is closed only after a successful send.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }

    }

    private void cleanList() {
        // Resets all paging state, so the next request starts at page 0 with load-more enabled
        // again.
        over = false;
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }

    private void initDialog(final int i) {


        // Each tap inflates a new dialog view and rebinds the view fields, so the gift callbacks
        // and listeners act only on the latest dialog.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Listeners are attached and the gift list is requested before the dialog shows;
        // getGiftListSuccess fills tvMoney and gv when the reply arrives.
        initDialogListener(i);
        initGift();
        // The title feature must be requested before show, which adds the window content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Stretches the window to full width and pins it to the bottom with the slide-in style.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    /**
     * Asks for the first page of up to 10 gifts; the reply lands in getGiftListSuccess.
     */
    private void initGift() {
        GetGiftListBean getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis() + "");
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        presenter.getGifts(getGiftListBean);
    }

    private int selectorPosition;//选中的礼物，默认第一个
    private int gid;//默认选中的礼物ID

    /**
     * Sends the selected gid and the count exactly as typed for the post stored by onItemClick; i
     * is passed through so sendGiftSuccess can update that row.
     */
    private void sendGift(int i) {
        SendFriendRequestBean sendGiftBean = new SendFriendRequestBean();
        sendGiftBean.setUid(SharedPreferenceHelper.getUid());
        sendGiftBean.setTimestamp(System.currentTimeMillis() + "");
        sendGiftBean.setTouid(touid);
        sendGiftBean.setGid(gid + "");
        sendGiftBean.setType("3");
        sendGiftBean.setDy_id(dy_id);
        sendGiftBean.setNumbers(etNum.getText().toString());
        sendGiftBean.setSign(CommonUtil.md5Md5(gson.toJson(sendGiftBean)));
        presenter.sendGift(sendGiftBean, i);
    }

    private void initDialogListener(final int i) {
        //送礼物
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift(i);
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped gift in the grid and makes its id the one sent.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Raises the count by one, up to 99; an empty box is left alone.
                    if (Integer.parseInt(etNum.getText().toString()) < 99) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Lowers the count by one, down to 1.
                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        /**
         * 对数字输入框内容的监听，和文本的内容改变，并判断内容
         * */
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String orgStr = s.toString();
                //记下改动前的两位数，输入超长时恢复
                if (orgStr.length() == 2) {
                    if (Integer.parseInt(orgStr) >= 10) {
                        outStr = orgStr;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String entrance = s.toString();
                // Matches 0 to 99: the literal 99, 10 to 99 via [1-9]\d, or a single digit.
                String checkNum = "^(99|[1-9]\\d|\\d)$";
                if (!TextUtils.isEmpty(entrance)) {
                    if (!(Pattern.compile(checkNum).matcher(entrance).find() || "".equals(entrance))) {
                        // Only input longer than two characters is rolled back. With "45" in the
                        // box, typing 6 gives "456", which fails the pattern, so the box returns
                        // to "45" with the cursor at the end. Shorter mismatches only show a
                        // toast.
                        if (entrance.length() > 2) {
                            etNum.setText(outStr);
                            etNum.setSelection(outStr.length());
                        }
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //请输入范围在1-100之间的整数
                if (!TextUtils.isEmpty(s.toString())) {
                    // Catches 0, which the pattern allows, and resets it to 1.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped on pause, resume and destroy, so a clip started earlier ends at each
        // of these points.
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }
}
