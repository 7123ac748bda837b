/*
 * Shows a paged feed of recommended posts in a RecyclerView with pull-to-refresh and load-more,
 * and handles the actions on each row: liking, playing a voice clip, sending gifts from a bottom
 * dialog, and following or reporting the poster from a bottom popup. Each request is a bean
 * holding the stored uid, a timestamp and a sign, which is an md5Md5 hash of the bean's Gson JSON;
 * the bean goes to the presenter, and results come back through the RecommendFragmentView
 * callbacks. The fields page, over and list hold the paging state shared by the refresh listeners
 * and the success and error callbacks. The fields dy_id, touid, gid and itemPosition carry the
 * tapped row and the chosen gift from the tap into the send request.
 */
package com.velvivo.paomian.pages.ground.recommend.fragment;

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
import com.velvivo.paomian.pages.ground.recommend.adapter.RecommendFragmentListviewAdapter;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.ground.recommend.presenter.RecommendFragmentPresenter;
import com.velvivo.paomian.pages.ground.recommend.presenter.RecommendFragmentView;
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

public class RecommendFragment extends BaseMvpFragment<RecommendFragmentPresenter> implements RecommendFragmentView {
    /**
     * These two values are stored in the sendGift field by sendGiftSuccess and record whether the
     * current user already appears in the row's gift list.
     */
    private static final int NO_SEND_GIFT = 0;
    private static final int HAS_SEND_GIFT = 1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Zero-based page number sent as pageNo. Load-more raises it, cleanList resets it to 0, and a
     * failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * Sent as pageSize and also the end-of-feed threshold: a reply with fewer rows than this sets
     * over, so 7 rows against 10 ends paging.
     */
    private int size = 10;
    private Gson gson = new Gson();
    /**
     * The adapter is built on this same list in initView, so every add or clear here needs a
     * notify call before the rows show.
     */
    private List<RecommentDynamicBean.ListBean> list = new ArrayList<>();
    /**
     * Once true, load-more stops asking for pages and only shows a toast. cleanList sets it back
     * to false.
     */
    private boolean over;
    private RecommentDynamicBean data;
    private RecommendFragmentListviewAdapter adapter;
    private GetCircleFriendBean getCircleFriendBean;
    /**
     * Sent as tags on each feed request. It is null on the first load, "1" on a refresh and "0" on
     * a load-more.
     */
    private String tags;
    private Dialog dialog;
    private EditText etNum;
    private TextView tvJia, tvJian, tvMoney;
    private GridView gv;
    private Button btDialogSendGift;
    private View view;
    /**
     * Id of the gift to send. It is set to the first gift when the gift list arrives and replaced
     * when the user taps the grid.
     */
    private int gid;
    private int itemPosition;
    private String dy_id;
    private String touid;
    /**
     * Last two-digit count seen before an edit. It is restored when the input grows past two
     * characters, and it starts as "1".
     */
    private String outStr = "1";
    private String picurl;
    private int selectorPosition;
    private List<GiftBean.ListBean> giftList;
    private GiftGridViewAdapter giftAdapter;
    private AudioPlayManager audioPlayManager;
    /**
     * Set to "1" by row taps and like clicks, and back to "0" before each feed request.
     */
    private String isItem = "0";
    /**
     * Holds NO_SEND_GIFT or HAS_SEND_GIFT. It shares its name with the sendGift(int) method but is
     * a separate member.
     */
    private int sendGift;

    @Override
    protected RecommendFragmentPresenter createPresenter() {
        return new RecommendFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        // The audio manager and the adapter must exist before initListener, which registers row
        // callbacks that use both.
        audioPlayManager = new AudioPlayManager();
        adapter = new RecommendFragmentListviewAdapter(list, getActivity());
        // setHasStableIds throws once the adapter has observers, so it must run before setAdapter
        // registers the RecyclerView.
        adapter.setHasStableIds(true);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first request goes out with page 0 and tags still null.
        initData();
        initListener();
    }


    /**
     * A new bean is built on every call, so pageNo always comes from the page field at this
     * moment.
     */
    private void initData() {
        getCircleFriendBean = new GetCircleFriendBean();
        getCircleFriendBean.setUid(SharedPreferenceHelper.getUid());
        getCircleFriendBean.setTimestamp(System.currentTimeMillis() + "");
        getCircleFriendBean.setType("1");
        getCircleFriendBean.setLatitude(SharedPreferenceHelper.getLatitude());
        getCircleFriendBean.setLongitude(SharedPreferenceHelper.getLongtitude());
        getCircleFriendBean.setPageNo(page + "");
        getCircleFriendBean.setPageSize(size + "");
        getCircleFriendBean.setTags(tags);
        // The sign is computed last, over the JSON of every field set before it. Gson leaves null
        // fields out, so the still-unset sign is not part of the hashed text.
        getCircleFriendBean.setSign(CommonUtil.md5Md5(gson.toJson(getCircleFriendBean)));
        presenter.getCircleList(getCircleFriendBean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-incrementing moves, for example, from page 0 to 1, and the reply is appended
                // to the list. Once over is set, both indicators are closed here, because no reply
                // will arrive to close them.
                if (!over) {
                    getCircleFriendBean.setPageNo((++page) + "");
                    tags = "0";
                    isItem = "0";
                    initData();
                } else {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // cleanList resets page to 0 and clears over. The adapter is notified at once, so
                // the emptied list shows before the fresh reply lands.
                cleanList();
                adapter.notifyDataSetChanged();
                getCircleFriendBean.setPageNo(page + "");
                tags = "1";
                isItem = "0";
                initData();
            }
        });
        adapter.setOnItemClickListener(new RecommendFragmentListviewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // These ids become dy_id and touid in the send-gift request. itemPosition is the
                // row updated on success.
                dy_id = list.get(pos).getId();
                touid = list.get(pos).getUid();
                itemPosition = pos;
                isItem = "1";
                initDialog(pos);
            }

            @Override
            public void onZanClick(int pos, ImageView ivZan, TextView tvZan) {
                // The like toggle is optimistic: the row flips is_zan and adjusts fabulous before
                // the server answers, and zanSuccess does nothing. For example, is_zan "1" with
                // fabulous 5 sends param "2" and leaves the row at "0" and 4.
                if (list.get(pos).getIs_zan().equals("1")) {
                    isItem = "1";
                    itemPosition = pos;
                    zan(pos, "2");
                    list.get(pos).setIs_zan("0");
                    list.get(pos).setFabulous(list.get(pos).getFabulous() - 1);
                    adapter.notifyItemChanged(pos);
                } else {

                    isItem = "1";
                    itemPosition = pos;
                    zan(pos, "1");
                    list.get(pos).setIs_zan("1");
                    list.get(pos).setFabulous(list.get(pos).getFabulous() + 1);
                    adapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onRecordPlayClick(int position, AnimationDrawable ivAnim) {
                // Plays the row's void_url. The listener starts the row's AnimationDrawable on
                // start and stops it on stop or completion.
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
            public void onDialogClick(RelativeLayout tvDialog, int position, String puid) {
                // Opens the follow/report popup, anchored to the row's tapped layout, for the
                // poster id puid.
                showBottomPop(tvDialog, position,puid);
            }
        });
    }

    //关注用户
    private void attituPeople(String puid) {
        // Sends a follow request for puid with type "1". attitudePeopleSuccess shows the server
        // message as a toast.
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setFuid(puid);
        bean.setType("1");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.attitudePeople(bean);
    }

    //点赞
    private void zan(int pos, String states) {
        // toid is the post author's uid, dc_id is the post id, and param carries "1" to like or
        // "2" to unlike.
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setToid(list.get(pos).getUid());
        bean.setDc_id(list.get(pos).getId());
        bean.setType("1");
        bean.setParam(states);
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.zan(bean);
    }

    /**
     * Does not notify the adapter; each caller does that after this returns.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @Override
    public void getCircleListSuccess(BaseResponse<RecommentDynamicBean> listBaseResponse) {
        // Appends this page to the list, then closes both indicators, because either a refresh or
        // a load-more may be pending.
        data = listBaseResponse.getData();
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // over is judged only from this reply's row count against size.
        over = listBaseResponse.getData().getList().size() < size;
    }

    @Override
    public void getCircleError(String error) {
        // A failed load-more keeps the list and steps back to the page it asked for, so the next
        // pull asks for it again; a failed first page empties the list and resets page to 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false marks the pull as failed, so the indicator can show a failure state.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void attitudePeopleSuccess(BaseResponse base) {
        ToastUtils.showShortMsg(base.getMsg());
    }

    @Override
    public void zanSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> data, int pos) {
        tvMoney.setText(data.getData().getMoney());
        giftList = data.getData().getList();
        // A new adapter is built each time a dialog opens, so the grid always shows the list from
        // the latest reply.
        giftAdapter = new GiftGridViewAdapter(getActivity(), giftList);
        gv.setAdapter(giftAdapter);
        // The first gift, if there is one, is preselected so that sending works without tapping
        // the grid.
        if (!giftList.isEmpty()) {
            gid = giftList.get(0).getId();
        }
        // Shows the balance with its label prefix in the dialog's tvMoney.
        tvMoney.setText("M币余额:" + data.getData().getMoney());
    }

    @Override
    public void sendGiftSuccess(BaseResponse base, int pos) {
        // The dialog is closed before the result code is checked, so it closes on failure as well.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        // Code 1000 counts as success. Any other code shows the server message and leaves the row
        // unchanged.
        if (base.getCode() == 1000) {
            if (list.get(pos).getGifts() == null) {
                list.get(pos).setGifts(new ArrayList<>());
            }
            sendGift = NO_SEND_GIFT;
            // Scans the row's gifts for the current uid and stops at the first match. For example,
            // gifts from [a, me] give HAS_SEND_GIFT.
            for (int i = 0; i < list.get(pos).getGifts().size(); i++) {
                if (TextUtils.equals(list.get(pos).getGifts().get(i).getUid(), SharedPreferenceHelper.getUid())) {
                    sendGift = HAS_SEND_GIFT;
                    break;
                }
                sendGift = NO_SEND_GIFT;
            }
            // If the user already gave a gift, only the count rises. Otherwise, the count rises
            // and the user's avatar entry is added.
            if (sendGift == HAS_SEND_GIFT) {
                list.get(pos).setGift_number(list.get(pos).getGift_number() + 1);
                adapter.notifyItemChanged(pos);
            } else {
                RecommentDynamicBean.ListBean.GiftsBean gift = new RecommentDynamicBean.ListBean.GiftsBean();
                gift.setUid(SharedPreferenceHelper.getUid());
                gift.setAvatarurl(SharedPreferenceHelper.getIvHead());
                gift.setSex(SharedPreferenceHelper.getSex());
                // gift_number grows by 1 per send, whatever quantity etNum held. The avatar entry
                // is added once.
                list.get(pos).setGift_number(list.get(pos).getGift_number() + 1);
                list.get(pos).getGifts().add(gift);
                adapter.notifyItemChanged(pos);
            }
        } else {
            ToastUtils.showShortMsg(base.getMsg());
        }
    }

    //礼物dialog
    private void initDialog(int pos) {
        // A fresh view is inflated on every open, and etNum, gv, tvMoney and the other fields are
        // rebound, so they always refer to the newest dialog.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Listeners are wired and the gift list is requested before show. getGiftListSuccess then
        // fills tvMoney and gv of this dialog.
        initDialogListener(pos);
        initGift(pos);
        Window window;
        // requestWindowFeature must come before show, which installs the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The window attributes are changed after show to make a full-width dialog pinned to the
        // bottom, with no frame.
        window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);// 设置无边框效果
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM; // 底部出现
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    //获取自己的礼物列表
    private void initGift(int pos) {
        // Asks for the first page of up to 10 of the user's own gifts. pos is passed through to
        // getGiftListSuccess.
        GetGiftListBean bean = new GetGiftListBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo("0");
        bean.setPageSize("10");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getGifts(bean, pos);
    }

    //发送礼物
    private void sendGift(int pos) {
        // touid and dy_id come from the last row tap. numbers is the raw etNum text, and type "3"
        // marks a gift send.
        SendFriendRequestBean bean = new SendFriendRequestBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setTouid(touid);
        bean.setGid(gid + "");
        bean.setType("3");
        bean.setDy_id(dy_id);
        bean.setNumbers(etNum.getText().toString());
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendGift(bean, pos);
    }

    private void initDialogListener(int pos) {
        // pos is captured per dialog, so the send updates the row that opened it.
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift(pos);
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the tapped gift as selected and makes it the gift to send.
                giftAdapter.changeState(position);//更新选中状态
                selectorPosition = position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is ignored, and the count stops at 99: 98 becomes 99, and 99 stays
                // 99.
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    int nums = Integer.parseInt(etNum.getText().toString());
                    if (nums < 99) {
                        etNum.setText(++nums + "");
                    }
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count stops at 1: 2 becomes 1, and 1 stays 1.
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    int nums = Integer.parseInt(etNum.getText().toString());
                    if (nums > 1) {
                        etNum.setText(--nums + "");
                    }
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the value before the edit if it is two digits and at least 10. For
                // example, "45" is saved before a third digit is typed.
                String str = s.toString();
                if (str.length() == 2 && Integer.parseInt(str) >= 10) {
                    outStr = str;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    //正则表达式，输入的数字在0-99之间
                    String regex = "^(99|[1-9]\\d|\\d)$";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(str);
                    if (!m.find() && !"".equals(str)) {
                        // Only text longer than two characters is rolled back. A failing
                        // two-character value such as "05" only shows a toast.
                        if (str.length() > 2) {
                            // setText re-enters this watcher with the rolled-back value. That
                            // value matches, so the recursion stops. The cursor goes after it
                            // (still "1" when no two-digit value came before).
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
                    // A value of zero or less is reset to "1", so "0" becomes "1". "05" parses as
                    // 5 and stays.
                    int num = Integer.parseInt(s.toString());
                    if (num <= 0) {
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

    /**
     * PopupWindow出现时，屏幕变暗；PopupWindow消失时，屏幕复原
     *
     * @param anchorView 被点击的view(以此view定位PopupWindow)
     */
    private void showBottomPop(View anchorView, int pos,String puid) {
        // 1、加载布局
        View contentView = View.inflate(getActivity(), R.layout.bottom_pop_layout, null);
        // 设置加载动画
        CommonUtil.showAnimation(contentView);
        // 2、找到需要设置点击事件的view
        TextView tvTwo = contentView.findViewById(R.id.two);
        TextView tvThree = contentView.findViewById(R.id.three);
        TextView tvCancel = contentView.findViewById(R.id.cancel);
        // 3、设置文字
        tvTwo.setText("关注");
        tvThree.setText("举报");
        // 4、设置PopupWindow
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 在底部显示
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The anchor only supplies the window. The popup sits at the bottom centre of the screen,
        // not next to the anchor.
        mPopWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //点击外部可关闭
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // update applies the outside-touch and focus settings to the popup, which is already
        // showing.
        mPopWindow.update();
        //设置屏幕变暗
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        // Dims the activity window to 0.7 alpha. The dismiss listener restores it to 1, so every
        // way of closing the popup undoes the dimming.
        attributes.alpha = 0.7f;
        getActivity().getWindow().setAttributes(attributes);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the poster, then closes the popup.
                attituPeople(puid);
                mPopWindow.dismiss();
            }
        });
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent =new Intent(getActivity(), ReportActivity.class);
                // ReportActivity receives option "1" and the poster's id as tuid.
                intent.putExtra("option","1");
                intent.putExtra("tuid",puid);
                startActivity(intent);
            }
        });
    }
}
