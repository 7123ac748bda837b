/*
 * Shows a paged feed of nearby posts, loaded in pages of ten through pull-to-refresh and
 * load-more, and lets the user like posts, play voice clips, send gifts through a bottom dialog,
 * and follow or report an author from a popup. Every request is built the same way: a bean gets
 * the stored uid, a current timestamp and its own fields, then a sign made by CommonUtil.md5Md5
 * over the bean's Gson JSON, and goes to the presenter. The presenter answers through the
 * NearFragmentView callbacks, which update the shared `list` and notify the adapter. Paging state
 * (`page`, `over`) is shared by the listeners and callbacks. The gift target (`dy_id`, `touid`,
 * `gid`) is set by item clicks and the gift grid before `sendGift` reads it.
 */
package com.velvivo.paomian.pages.ground.near.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.velvivo.paomian.pages.ground.near.presenter.NearFragmentPresenter;
import com.velvivo.paomian.pages.ground.near.presenter.NearFragmentView;
import com.velvivo.paomian.pages.ground.recommend.adapter.RecommendFragmentListviewAdapter;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.message.activity.ReportActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the view of NearFragmentPresenter; its callbacks change the feed list and adapter in
 * place.
 */
public class NearFragment extends BaseMvpFragment<NearFragmentPresenter> implements NearFragmentView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Wraps the same `list` instance built below, so rows only change when that list is mutated
     * and the adapter is notified.
     */
    private RecommendFragmentListviewAdapter adapter;
    private Gson gson = new Gson();
    private Button btDialogSendGift;
    private GridView gv;
    private TextView tvMoney;
    private List<GiftBean.ListBean> giftList;
    private GiftGridViewAdapter giftAdapter;
    private int selectorPosition;
    private View view;
    private TextView tvJian;
    private TextView tvJia;
    private EditText etNum;
    /**
     * Post id and author uid of the last tapped row; `sendGift` sends these, so they must be set
     * before the gift dialog opens.
     */
    private String dy_id;
    private String touid;
    /**
     * Id of the gift to send: the first gift once the list loads, then whichever grid cell was
     * tapped last.
     */
    private int gid;
    private String picurl;
    private Dialog dialog;
    private AudioPlayManager audioPlayManager;
    private static final int NO_SEND_GIFT = 0;
    private static final int HAS_SEND_GIFT = 1;
    /**
     * Zero-based page index sent as pageNo; `size` is both the page size sent and the threshold
     * that sets `over`.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Handed by reference to the adapter in initView, so it is only changed with addAll, clear or
     * element setters, never reassigned.
     */
    private List<RecommentDynamicBean.ListBean> list=new ArrayList<>();
    /**
     * Holds NO_SEND_GIFT or HAS_SEND_GIFT while a successful gift response is handled.
     */
    private int sendGift;
    /**
     * Last two-digit amount seen before an edit; a three-character entry is reverted to it.
     */
    private String outStr="1";
    /**
     * Rebuilt by every initData call, so the current `page` field decides the pageNo that is sent.
     */
    private GetCircleFriendBean getCircleFriendBean;
    private RecommentDynamicBean data;
    /**
     * Set when a page came back with fewer than `size` items; load-more then stops asking the
     * server.
     */
    private boolean over;
    private String isItem="0";
    private int itemPosition;
    @Override
    protected NearFragmentPresenter createPresenter() {
        return new NearFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }
    @Override
    protected void initView() {
        // Created per view creation; the lifecycle methods below stop it.
        audioPlayManager=new AudioPlayManager();
        adapter = new RecommendFragmentListviewAdapter(list, getActivity());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Requests page 0 right away; the listeners are attached after the request is sent.
        initData();
        initListener();
    }

    /**
     * Builds a fresh request each call from the current `page`, e.g. after two load-mores page is
     * 2, so pageNo "2" and pageSize "10" are sent with type "2" and the stored coordinates.
     */
    private void initData() {
        getCircleFriendBean = new GetCircleFriendBean();
        getCircleFriendBean.setUid(SharedPreferenceHelper.getUid());
        getCircleFriendBean.setTimestamp(System.currentTimeMillis() + "");
        getCircleFriendBean.setType("2");
        getCircleFriendBean.setLatitude(SharedPreferenceHelper.getLatitude());
        getCircleFriendBean.setLongitude(SharedPreferenceHelper.getLongtitude());
        getCircleFriendBean.setPageNo(page + "");
        getCircleFriendBean.setPageSize(size + "");
        // The sign hashes the JSON of the bean as filled so far, so it has to be set last; any
        // field set after this line would not be covered.
        getCircleFriendBean.setSign(CommonUtil.md5Md5(gson.toJson(getCircleFriendBean)));
        presenter.getCircleList(getCircleFriendBean);
    }
    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With `over` set, no request is made and both indicators are closed at once.
                if (over) {
                    isItem="0";
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Advances the page before requesting it; getCircleError steps it back if the
                    // load fails.
                    page++;
                    getCircleFriendBean.setPageNo(page + "");
                    isItem="0";
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets page to 0 and `over`, and empties the feed on screen before page 0 is
                // asked for again.
                cleanList();
                adapter.notifyDataSetChanged();
                isItem="0";
                getCircleFriendBean.setPageNo(page + "");
                initData();
            }
        });
        adapter.setOnItemClickListener(new RecommendFragmentListviewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers the post and its author for the gift request and opens the gift dialog
                // for this row.
                dy_id = list.get(position).getId();
                touid = list.get(position).getUid();
                itemPosition = position;
                isItem="1";
                initDialog(position);
            }

            @Override
            public void onZanClick(int position,ImageView ivZan,TextView tvZan) {
                // Is_zan "1" means already liked, so param "2" is sent to undo it; the count and
                // flag change locally without waiting, e.g. fabulous 5 becomes 4.
                if (list.get(position).getIs_zan().equals("1")) {
                    isItem="1";
                    itemPosition = position;
                    zan(position,"2");
                    list.get(position).setIs_zan("0");
                    list.get(position).setFabulous(list.get(position).getFabulous()-1);
                    adapter.notifyItemChanged(position);
                } else {
                    isItem="1";
                    itemPosition = position;
                    // Not yet liked: sends param "1" and raises the count locally, e.g. 5 becomes
                    // 6.
                    zan(position, "1");
                    list.get(position).setIs_zan("1");
                    list.get(position).setFabulous(list.get(position).getFabulous()+1);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onRecordPlayClick(int position, final AnimationDrawable ivAnim) {
                // Plays the row's voice url and ties the row animation to playback: it starts on
                // onStart and stops on stop or completion.
                audioPlayManager.startPlay(context, Uri.parse(list.get(position).getVoid_url()), new IAudioPlayListener() {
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

            @Override
            public void onDialogClick(RelativeLayout rl, int position, String tuid) {
                // Opens the follow/report popup anchored to the row's view for that row's author.
                showBottomPop(rl,position,tuid);
            }
        });
    }
    /**
     * Sends a follow request for `tuid` as fuid with type "1"; the server's message is shown by
     * attitudePeopleSuccess.
     */
    private void attituPeople(String tuid) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(tuid);
        baseBean.setType("1");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.attitudePeople(baseBean);
    }
    /**
     * Sends a like change for the row's post (Dc_id) and author (Toid); `type` goes in Param, "1"
     * to like and "2" to unlike.
     */
    private void zan(int position, String type) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setToid(list.get(position).getUid());
        baseBean.setDc_id(list.get(position).getId());
        baseBean.setType("1");
        baseBean.setParam(type);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }
    @Override
    public void zanSuccess(BaseResponse data) {
    }
    @Override
    public void getNearDynamicSuccess(BaseResponse<RecommentDynamicBean> data) {
        // Appends the page to the shared list, so earlier pages stay above it.
        this.data=data.getData();
        list.addAll(this.data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Fewer items than requested marks the end, e.g. 7 < 10; a full page of exactly 10 leaves
        // `over` false, so one more load-more is made.
        over = data.getData().getList().size() < size;
    }
    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> data,int position) {
        // Fills the dialog views bound by the latest initDialog call; `position` is the row passed
        // through the presenter from initGift.
        giftList = data.getData().getList();
        tvMoney.setText(data.getData().getMoney());
        giftAdapter = new GiftGridViewAdapter(getActivity(), giftList);
        gv.setAdapter(giftAdapter);
        // The first gift, if there is one, is selected by default until a grid item is tapped.
        if (!giftList.isEmpty()) {
            gid = giftList.get(0).getId();
        }
        // The send button only gets its listener once the gift list has arrived, so a tap before
        // that sends nothing.
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift(position);
            }
        });
    }
    @Override
    public void sendGiftSuccess(BaseResponse data,int position) {
        // Closes the gift dialog whatever the result code is.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Code 1000 is the success case; any other code only shows the server message.
        if (data.getCode() == 1000) {
            // A post with no gifts yet gets an empty list so the scan and the append below have a
            // list to use.
            if (list.get(position).getGifts()==null){
               list.get(position).setGifts(new ArrayList<>());
            }
            sendGift = NO_SEND_GIFT;
            // Looks for the current user among the post's gift senders; finding one stops the scan
            // with HAS_SEND_GIFT.
            for (int i = 0; i < list.get(position).getGifts().size(); i++) {
                if (list.get(position).getGifts().get(i).getUid().equals(SharedPreferenceHelper.getUid())) {
                    sendGift = HAS_SEND_GIFT;
                    break;
                } else {
                    sendGift = NO_SEND_GIFT;
                }
            }
            // A repeat sender only raises the count, e.g. 3 becomes 4; a new sender also gets an
            // avatar entry built from the stored profile.
            if (sendGift == HAS_SEND_GIFT) {
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                adapter.notifyItemChanged(position);
            } else {
                RecommentDynamicBean.ListBean.GiftsBean gift = new RecommentDynamicBean.ListBean.GiftsBean();
                gift.setUid(SharedPreferenceHelper.getUid());
                gift.setAvatarurl(SharedPreferenceHelper.getIvHead());
                gift.setSex(SharedPreferenceHelper.getSex());
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                list.get(position).getGifts().add(gift);
                adapter.notifyItemChanged(position);
            }
        }else {
            ToastUtils.showShortMsg(data.getMsg());
        }
    }
    @Override
    public void getCircleError(String error) {
        // A failed load-more keeps the feed and steps back to the page it asked for; a failed
        // first page empties the feed and resets paging to page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false ends both indicators in their failed state.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }
    @Override
    public void attitudePeopleSuccess(BaseResponse data) {
        ToastUtils.showShortMsg(data.getMsg());
    }

    private void cleanList() {
        // Resets paging with the feed, so the next request is page 0 and load-more is allowed
        // again.
        page = 0;over = false;list.clear();
    }
    private void initDialog(int position) {
        // The dialog views are inflated anew on each open and stored in fields, so the listeners
        // and sendGift refer to the dialog now showing.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Listeners go on before the gift list request, whose answer fills `gv` and `tvMoney`
        // later.
        initDialogListener();
        initGift(position);
        // The title feature has to be requested before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The window is only adjusted after show(): transparent, no padding, full width, pinned to
        // the bottom with the slide style.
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
     * Asks for the first page of ten gifts; `position` is carried through to getGiftListSuccess
     * and sendGift.
     */
    private void initGift(int position) {
        GetGiftListBean getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis() + "");
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        presenter.getGifts(getGiftListBean,position);
    }
    private void sendGift(int position) {
        SendFriendRequestBean sendFriendRequestBean = new SendFriendRequestBean();
        sendFriendRequestBean.setUid(SharedPreferenceHelper.getUid());
        sendFriendRequestBean.setTimestamp(System.currentTimeMillis() + "");
        sendFriendRequestBean.setTouid(touid);
        sendFriendRequestBean.setGid(gid + "");
        sendFriendRequestBean.setType("3");
        sendFriendRequestBean.setDy_id(dy_id);
        // Sends the amount exactly as typed in the field; the text watcher below keeps it within
        // two digits.
        sendFriendRequestBean.setNumbers(etNum.getText().toString());
        sendFriendRequestBean.setSign(CommonUtil.md5Md5(gson.toJson(sendFriendRequestBean)));
        presenter.sendGift(sendFriendRequestBean,position);
    }
    private void initDialogListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped cell and makes its gift the one to send.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Plus stops at 99, e.g. 98 becomes 99 and 99 stays 99; an empty field is left
                    // alone.
                    if (Integer.parseInt(etNum.getText().toString()) < 99) {
                        etNum.setText((Integer.parseInt(etNum.getText().toString()) + 1) + "");
                    }
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Minus stops at 1, e.g. 2 becomes 1 and 1 stays 1.
                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
                    }
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the old text when it is a two-digit number of at least 10, e.g. "45", so a
                // third digit can be undone.
                String relNum = s.toString();
                if (relNum.length() != 2 || Integer.parseInt(relNum) < 10)
                    return;
                outStr=relNum;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String relNum = s.toString();
                if (TextUtils.isEmpty(relNum))
                    return;
                // Accepts "0" to "99" with no leading zero; "05" only gets the toast, while "456"
                // is set back to the saved "45" with the cursor at its end.
                Pattern pattern = Pattern.compile("^(99|[1-9]\\d|\\d)$");
                if (!pattern.matcher(relNum).find() && !"".equals(relNum)) {
                    if (relNum.length()>2){
                        etNum.setText(outStr);
                        etNum.setSelection(outStr.length());
                    }
                    ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                // A value of 0 or less is replaced with "1" after the edit, e.g. "0" becomes "1".
                if (Integer.parseInt(s.toString()) <= 0) {
                    etNum.setText("1");
                    ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any voice clip when the fragment is destroyed.
        if(audioPlayManager!=null){
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback as the fragment leaves the foreground.
        if(audioPlayManager!=null){
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also stops playback on return, so no clip carries over when the page is shown again.
        if(audioPlayManager!=null){
            audioPlayManager.stopPlay();
        }
    }
    private void showBottomPop(View v, int position,String tuid) {
        // Builds a bottom popup whose two entries are follow and report for the row's author.
        final View view = View.inflate(getActivity(), R.layout.bottom_pop_layout, null);
        CommonUtil.showAnimation(view);
        TextView two = view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);
        TextView cancel = view.findViewById(R.id.cancel);
        two.setText("关注");
        three.setText("举报");
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Shown before the touch and focus settings below; update() then applies them to the popup
        // already on screen.
        mPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        // 设置点击外部可消失
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        // Dims the activity window to 0.7 alpha while the popup is open; the dismiss listener puts
        // it back to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the follow request, then closes the popup.
                attituPeople(tuid);
                mPopWindow.dismiss();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                // Opens ReportActivity with option "1" and the author's uid.
                intent.putExtra("option", "1");
                intent.putExtra("tuid", tuid);
                startActivity(intent);
            }
        });
    }
}
