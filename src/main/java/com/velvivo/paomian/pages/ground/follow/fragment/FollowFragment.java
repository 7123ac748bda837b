/*
 * Shows a paged feed of followed users' posts in a RecyclerView and lets the user like posts, play
 * voice clips, send gifts and follow or report an author. Each server call builds a request bean
 * from stored user data and a timestamp, signs it with CommonUtil.md5Md5 over its JSON, and passes
 * it to the presenter. The presenter answers through the FollowFragmentView callbacks, which
 * update the shared list and the adapter. The gift dialog's views must be inflated before the gift
 * list is requested, because getGiftListSuccess writes into them, and the tapped row's position
 * travels through the presenter back to sendGiftSuccess.
 */
package com.velvivo.paomian.pages.ground.follow.fragment;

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
import com.velvivo.paomian.pages.ground.follow.presenter.FollowFragmentPresenter;
import com.velvivo.paomian.pages.ground.follow.presenter.FollowFragmentView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view of FollowFragmentPresenter: the presenter is created by createPresenter, and
 * its results come back through the overridden FollowFragmentView methods below.
 */
public class FollowFragment extends BaseMvpFragment<FollowFragmentPresenter> implements FollowFragmentView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Feed request bean, built anew by every initData call, so fields set on the old instance do
     * not carry into the next request.
     */
    private GetCircleFriendBean getCircleFriendBean;
    private AudioPlayManager audioPlayManager;
    private Gson gson = new Gson();
    /**
     * Zero-based page number sent with each feed request; load-more raises it, refresh resets it
     * to 0, and a failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * Page size sent to the server and also the threshold in getCircleListSuccess for deciding
     * that no more pages exist.
     */
    private int size = 10;
    /**
     * Set when the last page held fewer than size rows; while true, load-more only shows a toast
     * and sends no request.
     */
    private boolean over;
    private RecommendFragmentListviewAdapter adapter;

    private EditText etNum;
    private TextView tvJia;
    private Button btDialogSendGift;
    private TextView tvJian;
    private TextView tvMoney;
    private View view;
    private GridView gv;
    private List<GiftBean.ListBean> giftList;
    private GiftGridViewAdapter giftAdapter;
    private Dialog dialog;
    private int selectorPosition;
    /**
     * Gift id sent with a gift; it defaults to the first gift when the list arrives and changes
     * when a grid cell is tapped.
     */
    private int gid;
    private static final int NO_SEND_GIFT = 0;
    private static final int HAS_SEND_GIFT = 1;
    /**
     * Holds NO_SEND_GIFT or HAS_SEND_GIFT while sendGiftSuccess decides whether the current user
     * already appears among a post's givers.
     */
    private int sendGift;
    private RecommentDynamicBean data;
    /**
     * Post id and author id of the row tapped last, read by sendGift when building the request.
     */
    private String dy_id;
    private String picurl;

    /**
     * Last two-digit count seen before an edit; the count field reverts to it when input grows
     * past two characters.
     */
    private String outStr = "1";
    private int itemPosition;
    private String touid;

    private String isItem = "0";
    /**
     * The same list instance is handed to the adapter, so every add, clear or field change here
     * must be followed by a notify call.
     */
    private List<RecommentDynamicBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected FollowFragmentPresenter createPresenter() {
        return new FollowFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        // The adapter must be attached before initData, because the first response calls
        // notifyDataSetChanged on it, and before initListener, which registers on it.
        audioPlayManager = new AudioPlayManager();
        adapter = new RecommendFragmentListviewAdapter(list, getActivity());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
        initListener();
    }

    /**
     * Reads uid and location from SharedPreferenceHelper and sends the current value of page as
     * pageNo and size as pageSize.
     */
    private void initData() {
        getCircleFriendBean = new GetCircleFriendBean();
        getCircleFriendBean.setUid(SharedPreferenceHelper.getUid());
        getCircleFriendBean.setTimestamp(System.currentTimeMillis() + "");
        getCircleFriendBean.setType("3");
        getCircleFriendBean.setLatitude(SharedPreferenceHelper.getLatitude());
        getCircleFriendBean.setLongitude(SharedPreferenceHelper.getLongtitude());
        getCircleFriendBean.setPageNo(page + "");
        getCircleFriendBean.setPageSize(size + "");
        // The sign is computed last, while the sign field is still unset; Gson leaves null fields
        // out by default, so the hash covers only the other fields.
        getCircleFriendBean.setSign(CommonUtil.md5Md5(gson.toJson(getCircleFriendBean)));
        presenter.getCircleList(getCircleFriendBean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After a short final page, this closes both refresh and load-more spinners, since
                // either could be running.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // The post-increment raises page before initData runs, and initData rebuilds
                    // the bean from page; from page 0 the first load-more therefore requests
                    // pageNo "1".
                    getCircleFriendBean.setPageNo(page++ + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // cleanList empties the list and resets page and over, and the adapter is notified
                // at once so it does not keep stale positions while the new first page loads.
                cleanList();
                adapter.notifyDataSetChanged();
                getCircleFriendBean.setPageNo(page + "");
                initData();
            }
        });
        adapter.setOnItemClickListener(new RecommendFragmentListviewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers the post and author for the gift request, then opens the gift dialog
                // bound to this row's position.
                dy_id = list.get(position).getId();
                touid = list.get(position).getUid();
                itemPosition = position;
                initDialog(position);
            }

            @Override
            public void onZanClick(int position, ImageView ivZan, TextView tvZan) {
                // Is_zan "1" marks a liked post: the like is removed with param "2", otherwise
                // added with "1". Count and flag change locally at once, so a liked post with 5
                // likes shows 4 after the tap.
                if (list.get(position).getIs_zan().equals("1")) {
                    //点赞状态
                    itemPosition = position;
                    zan(position, "2");
                    list.get(position).setIs_zan("0");
                    list.get(position).setFabulous(list.get(position).getFabulous() - 1);
                    adapter.notifyItemChanged(position);
                } else {
                    itemPosition = position;
                    zan(position, "1");
                    list.get(position).setIs_zan("1");
                    list.get(position).setFabulous(list.get(position).getFabulous() + 1);
                    adapter.notifyItemChanged(position);
                }

            }

            @Override
            public void onRecordPlayClick(int position, final AnimationDrawable ivAnim) {
                // Starts the post's voice URL and ties the row's animation to playback: it runs on
                // start and stops on stop or completion.
                audioPlayManager.startPlay(context, Uri.parse(list.get(position).getVoid_url()),
                        new IAudioPlayListener() {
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
            public void onDialogClick(RelativeLayout ll_dialog, int position, String tuid) {
                // Opens the follow/report sheet anchored to the row's layout for that post's
                // author.
                showBottomPop(ll_dialog, position, tuid);
            }
        });
    }

    /**
     * 点赞
     *
     * @param position
     */
    private void zan(int position, String param) {
        // Posts a like change for the row's post (dc_id) and author (toid); param carries the
        // direction chosen in onZanClick.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setToid(list.get(position).getUid());
        baseBean.setDc_id(list.get(position).getId());
        baseBean.setType("1");
        baseBean.setParam(param);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }

    /**
     * Left empty: the row was already updated in onZanClick, so the response does not change the
     * list.
     */
    @Override
    public void zanSuccess(BaseResponse response) {

    }

    @Override
    public void getCircleListSuccess(BaseResponse<RecommentDynamicBean> response) {
        // Appends rather than replaces, so refresh relies on cleanList having emptied the list
        // before the first page arrives.
        this.data = response.getData();
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a page of 7 rows sets over to true, and a page of exactly 10 leaves it
        // false, so one more request is made.
        over = response.getData().getList().size() < size;
    }

    /**
     * 初始化礼物
     *
     * @param response
     */
    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> response) {
        // The balance label is written three times; only the last text, with the "M币余额:" prefix,
        // remains.
        tvMoney.setText(response.getData().getMoney());
        giftList = response.getData().getList();
        giftAdapter = new GiftGridViewAdapter(getActivity(), giftList);
        gv.setAdapter(giftAdapter);
        tvMoney.setText(response.getData().getMoney());
        // Without gifts, gid keeps its earlier value, which is 0 before any gift has been chosen.
        if (!giftList.isEmpty()) {
            gid = giftList.get(0).getId();
        }
        tvMoney.setText("M币余额:" + response.getData().getMoney());
    }

    @Override
    public void sendGiftSuccess(BaseResponse response, int itemPosition) {
        // The dialog is closed whatever the result, so a failed send shows only the server
        // message.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only code 1000 updates the row; any other code shows the server's msg.
        if (response.getCode() == 1000) {
            // A post without givers can come back with a null gifts list, so one is created before
            // it is searched or added to.
            if (list.get(itemPosition).getGifts()==null) {
                list.get(itemPosition).setGifts(new ArrayList<RecommentDynamicBean.ListBean.GiftsBean>());
            }
            // The flag is reset first, so an empty gifts list skips the loop and counts as a first
            // gift from this user.
            sendGift = NO_SEND_GIFT;
            //如果原来就送过礼物不需要添加头像，增加个数
            for (int i = 0; i < list.get(itemPosition).getGifts().size(); i++) {
                if (list.get(itemPosition).getGifts().get(i).getUid().equals(SharedPreferenceHelper.getUid())) {
                    sendGift = HAS_SEND_GIFT;
                    break;
                } else {
                    sendGift = NO_SEND_GIFT;
                }
            }
            //如果原来就送过礼物不需要添加头像，增加个数
            if (sendGift == HAS_SEND_GIFT) {
                // A repeat giver raises only the gift count; the avatar list keeps one entry per
                // user.
                list.get(itemPosition).setGift_number(list.get(itemPosition).getGift_number() + 1);
                adapter.notifyItemChanged(itemPosition);
            } else {
                // A first-time giver adds an avatar entry built from stored uid, avatar and sex,
                // and the count rises as well.
                RecommentDynamicBean.ListBean.GiftsBean giftsBean = new RecommentDynamicBean.ListBean.GiftsBean();
                giftsBean.setUid(SharedPreferenceHelper.getUid());
                giftsBean.setAvatarurl(SharedPreferenceHelper.getIvHead());
                giftsBean.setSex(SharedPreferenceHelper.getSex());
                list.get(itemPosition).setGift_number(list.get(itemPosition).getGift_number() + 1);
                list.get(itemPosition).getGifts().add(giftsBean);
                adapter.notifyItemChanged(itemPosition);
            }

        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }
    }


    /**
     * 关注
     */
    private void attituPeople(String tuid) {
        // Sends a follow request for the given author id (fuid); the reply is shown as a toast by
        // attitudePeopleSuccess.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(tuid);
        baseBean.setType("1");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.attitudePeople(baseBean);
    }

    @Override
    public void getCircleError(String msg) {
        // A failed load-more keeps the rows and steps back to the page it asked for.
        if (page > 0) {
            page--;
        } else {
            // A failed first page (page 0) has nothing to keep, so the list is emptied and the
            // feed shows blank.
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false ends both spinners in their failure state.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);

    }

    @Override
    public void attitudePeopleSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
    }

    /**
     * Sets over back to false so load-more requests again after a refresh.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    private void initDialog(int position) {
        // Every call inflates a fresh dialog and replaces the stored view fields, so all listeners
        // and the gift response act on the newest dialog.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        initDialogListener(position);
        // initGift is sent only after tvMoney and gv are assigned, since getGiftListSuccess fills
        // them.
        initGift();

        // The no-title feature has to be requested before show, because a window's features can no
        // longer change once its content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Window settings come after show so they apply to the window just created: full width,
        // wrapped height, pinned to the bottom with transparent background and no padding.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(attributes);
    }

    /**
     * Always asks for the first page of up to 10 gifts; the grid shows no more than that.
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

    /**
     * 送礼物
     *
     * @param itemPosition
     */
    private void sendGift(int itemPosition) {
        // Uses touid and dy_id from the last item click, the current gid, and the count text
        // exactly as typed.
        SendFriendRequestBean sendFriendRequestBean = new SendFriendRequestBean();
        sendFriendRequestBean.setUid(SharedPreferenceHelper.getUid());
        sendFriendRequestBean.setTimestamp(System.currentTimeMillis() + "");
        sendFriendRequestBean.setTouid(touid);
        sendFriendRequestBean.setGid(gid + "");
        sendFriendRequestBean.setType("3");
        sendFriendRequestBean.setDy_id(dy_id);
        sendFriendRequestBean.setNumbers(etNum.getText().toString());
        sendFriendRequestBean.setSign(CommonUtil.md5Md5(gson.toJson(sendFriendRequestBean)));
        presenter.sendGift(sendFriendRequestBean, itemPosition);

    }

    private void initDialogListener(final int position) {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position captured when the dialog opened goes through the presenter back
                // to sendGiftSuccess.
                sendGift(position);
            }
        });

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell in the adapter and makes it the gift to send.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });

        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button raises the count by one up to 99 and does nothing while the
                // field is empty.
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    if (Integer.parseInt(etNum.getText().toString()) < 99) {
                        etNum.setText((Integer.parseInt(etNum.getText().toString()) + 1) + "");
                    }
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // The minus button lowers the count by one but never below 1.
                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
                    }
                }
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before an edit, any two-digit value of 10 or more is stored, so typing "451"
                // after "45" can be undone back to "45".
                String numberStr = s.toString();
                if (numberStr.length() == 2 && Integer.parseInt(numberStr) >= 10) {
                    outStr = numberStr;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                //输入不在1-99之间时提示，超过两位时恢复为上一次的两位数
                if (!TextUtils.isEmpty(str)) {
                    // The pattern accepts "99", two-digit numbers starting 1 to 9, or any single
                    // digit, including "0", which afterTextChanged handles.
                    Pattern pattern = Pattern.compile("^(99|[1-9]\\d|\\d)$");
                    Matcher matcher = pattern.matcher(str);
                    if (!(matcher.find() || "".equals(str))) {
                        // Text longer than two characters is replaced with outStr and the cursor
                        // moved to its end; the setText fires this watcher again with the valid
                        // value.
                        if (str.length() > 2) {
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
                    // A value of zero, such as "0" or "00", is reset to "1", keeping the count at
                    // least 1.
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
        // Stops playback so no voice clip outlives the fragment.
        super.onDestroy();
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen stops any clip in progress.
        super.onPause();
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onResume() {
        // Playback is stopped on resume too, so the screen always starts with no clip playing.
        super.onResume();
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    //点击弹窗
    private void showBottomPop(View v, int position, final String tuid) {
        // Builds a bottom sheet with follow, report and cancel entries for the given author id.
        View inflate = View.inflate(getActivity(), R.layout.bottom_pop_layout, null);
        CommonUtil.showAnimation(inflate);
        TextView two = inflate.findViewById(R.id.two);
        TextView three = inflate.findViewById(R.id.three);
        TextView cancel = inflate.findViewById(R.id.cancel);
        two.setText("关注");
        three.setText("举报");
        final PopupWindow mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Outside touch and focus are set after showAtLocation, so update() is called to apply
        // them to the shown window.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        // Dims the activity to 0.7 alpha while the sheet is up; the dismiss listener restores it
        // for every way of closing.
        attributes.alpha = 0.7f;
        getActivity().getWindow().setAttributes(attributes);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the activity window to full opacity when the sheet closes.
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the follow request and closes the sheet without waiting for the reply.
                attituPeople(tuid);//关注
                mPopWindow.dismiss();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//举报
                mPopWindow.dismiss();
                // Opens ReportActivity with the "option" and "tuid" extras for the selected
                // author.
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtra("option", "1");
                intent.putExtra("tuid", tuid);
                startActivity(intent);

            }
        });
    }

}
