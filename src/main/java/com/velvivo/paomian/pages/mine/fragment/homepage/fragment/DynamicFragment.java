/*
 * Lists the user's own posts in a paged RecyclerView and lets the user like a post, play its voice
 * clip, or send a gift to its author from a bottom dialog. Every server call goes through
 * DynamicPresenter with a request bean signed by md5Md5 of its JSON, and results come back through
 * the DynamicView callbacks. Paging state lives in page, over and list: pull-to-refresh resets
 * them, load-more advances page, and the success and error callbacks append rows or step page
 * back. The gift dialog's views are rebuilt on each item click, and the gift callbacks write into
 * whichever dialog was built last.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.fragment;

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
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.MineDynamicListviewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.GetMineDynamicBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.DynamicPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.DynamicView;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicFragment extends BaseMvpFragment<DynamicPresenter> implements DynamicView {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    private List<DynamicBean.ListBean> list = new ArrayList<>();
    private MineDynamicListviewAdapter adapter;
    /**
     * Set once a page returns fewer than size rows; load-more then stops requesting until a
     * refresh clears it.
     */
    private boolean over;
    /**
     * Zero-based page index: load-more increments it before requesting, and a failed load-more
     * decrements it back.
     */
    private int page = 0;
    private int size = 10;
    private Gson gson = new Gson();
    private DynamicBean data;
    private GetMineDynamicBean getMineDynamicBean;
    /**
     * Last two-digit quantity of at least 10 seen by the quantity watcher, restored when the input
     * grows past two characters; starts as "1".
     */
    private String outStr="1";
    private View view;
    private String touid;
    private String dy_id;
    private EditText etNum;
    private TextView tvJia;
    private TextView tvJian;
    private Button btDialogSendGift;
    private GridView gv;
    private Dialog dialog;
    private GiftGridViewAdapter giftAdapter;
    private List<GiftBean.ListBean> giftList;
    private int selectorPosition;
    private int gid;
    private String picurl;
    private TextView tvMoney;
    /**
     * Values held in sendGift, recording whether the current user already appears in a post's
     * gifts list.
     */
    private static final int HAS_SEND_GIFT=1;
    private static final int NO_SEND_GIFT=0;
    private int sendGift;
    private AudioPlayManager audioPlayManager;
    private String isItem="0";
    private int itemPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    protected void initView() {
        audioPlayManager = new AudioPlayManager();
        adapter = new MineDynamicListviewAdapter(list, getActivity());
        lv.setAdapter(adapter);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Requests the first page; this also creates getMineDynamicBean, which the refresh
        // listeners dereference.
        initData();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: the last response held 7 rows, fewer than size 10, so over is true and
                // the spinner is closed with a toast instead of a request.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // initData builds a fresh request from the page field, so the increment of page is
                // what selects the next page; the setPageNo on the old bean is replaced.
                getMineDynamicBean.setPageNo(++page+"");
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // cleanList sets page to 0, clears over and empties the rows, so refresh
                // re-requests the first page and the success callback appends onto an empty list.
                cleanList();
                getMineDynamicBean.setPageNo(page+"");
                initData();
            }
        });
        adapter.setOnItemClickListener(new MineDynamicListviewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records which post and author a gift goes to, then opens the gift dialog for
                // that row.
                dy_id = list.get(position).getId();
                touid = list.get(position).getUid();
                itemPosition = position;
                isItem = "1";
                initDialog(position);
            }

            @Override
            public void onRecordClck(int position, AnimationDrawable ivAnim) {
                // Plays the row's void_url; the row's animation runs from onStart until playback
                // stops or completes.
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
            public void onZanClick(int position) {
                // Likes are applied to the row at once without waiting for zanSuccess: param "2"
                // withdraws an existing like and "1" adds one. Example: is_zan "1" with fabulous 5
                // sends "2" and shows is_zan "0" and a count of 4.
                if (list.get(position).getIs_zan().equals("1")){
                    isItem = "1";
                    itemPosition = position;
                    zan(position,"2");
                    list.get(position).setIs_zan("0");
                    list.get(position).setFabulous(list.get(position).getFabulous() - 1);
                    adapter.notifyItemChanged(position);
                }else {
                    isItem = "1";
                    itemPosition = position;
                    zan(position,"1");
                    list.get(position).setIs_zan("1");
                    list.get(position).setFabulous(list.get(position).getFabulous() + 1);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
    }

    /**
     * Builds the signed like request for the row: toid is the post author, dc_id the post id, type
     * "1", and param the like action chosen by onZanClick.
     */
    private void zan(int position,String param) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis()+"");
        baseBean.setToid(list.get(position).getUid());
        baseBean.setDc_id(list.get(position).getId());
        baseBean.setType("1");
        baseBean.setParam(param);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }

    /**
     * Replaces getMineDynamicBean with a new request for the current page and size. The sign is
     * taken over the JSON before sign is set, so fields must be set above it to be covered.
     */
    private void initData() {
        getMineDynamicBean = new GetMineDynamicBean();
        getMineDynamicBean.setUid(SharedPreferenceHelper.getUid());
        getMineDynamicBean.setTimestamp(System.currentTimeMillis()+"");
        getMineDynamicBean.setPageNo(page+"");
        getMineDynamicBean.setPageSize(size+"");
        getMineDynamicBean.setSign(CommonUtil.md5Md5(gson.toJson(getMineDynamicBean)));
        presenter.getDynamicList(getMineDynamicBean);
    }

    @Override
    public void getMineDynamicSuccess(BaseResponse<DynamicBean> dynamicBeanBaseResponse) {
        data = dynamicBeanBaseResponse.getData();
        // Rows are appended rather than replaced, which is why refresh must clear the list first.
        this.list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // over depends on the size of this page alone: a full page of 10 leaves it false, and a
        // following load-more that returns 0 rows sets it.
        over = dynamicBeanBaseResponse.getData().getList().size() < size;
    }

    @Override
    public void getMineDynamicError() {
        // a failed load-more keeps the loaded rows and asks for the same page next time
        if (page > 0) {
            page--;
        } else {
            // A failed first-page load or refresh leaves an empty list with paging reset to the
            // start.
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false closes both the refresh and load-more indicators as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void deleteSuccess(BaseResponse baseResponse, int position) {

    }

    @Override
    public void zanSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void sendGiftSuccess(BaseResponse baseResponse, int position) {
        // 1000 is treated as success; any other code shows the server message and leaves the row
        // and the dialog unchanged.
        if (baseResponse.getCode() == 1000) {
            // A null gifts list is replaced by an empty one so the scan and the add below can run.
            if (list.get(position).getGifts()==null){
                list.get(position).setGifts(new ArrayList<DynamicBean.ListBean.GiftsBean>());
            }
            sendGift = NO_SEND_GIFT;
            // Scans the post's givers for the current uid. A repeat giver only raises gift_number
            // by one; a first-time giver is also appended with their own avatar, sex and uid so
            // the row shows them.
            for (int i = 0; i < list.get(position).getGifts().size(); i++) {
                if (list.get(position).getGifts().get(i).getUid().equals(SharedPreferenceHelper.getUid())){
                    sendGift = HAS_SEND_GIFT;
                    break;
                }else {
                    sendGift = NO_SEND_GIFT;
                }
            }
            if (sendGift== HAS_SEND_GIFT){
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                adapter.notifyItemChanged(position);
            }else {
                DynamicBean.ListBean.GiftsBean hasSend = new DynamicBean.ListBean.GiftsBean();
                hasSend.setAvatarurl(SharedPreferenceHelper.getIvHead());
                hasSend.setSex(SharedPreferenceHelper.getSex());
                hasSend.setUid(SharedPreferenceHelper.getUid());
                list.get(position).getGifts().add(hasSend);
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                adapter.notifyItemChanged(position);
            }
            // The gift dialog closes only on success, so after a failure the user can retry from
            // it.
            if (dialog!= null){
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }else {
            ToastUtils.showShortMsg(baseResponse.getMsg());
        }
    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> giftBeanBaseResponse) {
        tvMoney.setText(giftBeanBaseResponse.getData().getMoney());
        giftList = giftBeanBaseResponse.getData().getList();
        // The balance and the gift grid are written into the view fields of the most recently
        // built dialog.
        giftAdapter = new GiftGridViewAdapter(getActivity(), giftList);
        gv.setAdapter(giftAdapter);
        // gid defaults to the first gift so that sending without tapping the grid uses it; an
        // empty list leaves gid at its previous value.
        if (!giftList.isEmpty()) {
            gid = giftList.get(0).getId();
        }
        tvMoney.setText("M币余额:" + giftBeanBaseResponse.getData().getMoney());
    }

    /**
     * Does not notify the adapter; the next success or error callback does.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    /**
     * Each call inflates a new dialog view, points the view fields at it, wires listeners for this
     * row's position, and starts the gift list request whose callback fills the new views.
     */
    private void initDialog(int position) {
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        gv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context).setView(view).create();//创建对话框
        initDialogListener(position);
        initGift();
        //对话框显示之前
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        dialog.show();//显示对话框
        // Window attributes are applied after show so the dialog spans the full width, wraps its
        // height and sits at the bottom.
        Window window = dialog.getWindow();//获得window窗口
        window.setBackgroundDrawableResource(android.R.color.transparent); // 窗口里面的其他空间设置的外边距为0，要不然对话框的长款很难达到满屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInAndOutStyle;//动画效果
        window.setAttributes(lp);
    }

    private void initGift() {
        GetGiftListBean getGiftListBean = new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(System.currentTimeMillis()+"");
        // Requests only the first page of 10 gifts, so the grid shows at most those.
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        presenter.getGifts(getGiftListBean);
    }

    /**
     * Sends the gift chosen in the grid (gid) to the author and post recorded on item click.
     * numbers is the raw text of etNum, and position travels back to sendGiftSuccess so that row
     * is updated.
     */
    private void sendGift(int position) {
        SendFriendRequestBean gift = new SendFriendRequestBean();
        gift.setUid(SharedPreferenceHelper.getUid());
        gift.setTimestamp(System.currentTimeMillis()+"");
        gift.setTouid(touid);
        gift.setGid(gid+"");
        gift.setType("3");
        gift.setDy_id(dy_id);
        gift.setNumbers(etNum.getText().toString());
        gift.setSign(CommonUtil.md5Md5(gson.toJson(gift)));
        presenter.sendGift(gift,position);
    }

    private void initDialogListener(final int position) {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position here is the post row captured when the dialog was built.
                sendGift(position);
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the grid cell, shadowing the row position; it selects gid and
                // picurl for the next send.
                giftAdapter.changeState(position);
                selectorPosition = position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button stops at 99 and the minus button at 1; both do nothing while the
                // text is empty.
                if (!TextUtils.isEmpty(etNum.getText().toString()) && Integer.parseInt(etNum.getText().toString()) < 99) {
                    etNum.setText(Integer.parseInt(etNum.getText().toString()) + 1 + "");
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString()) && Integer.parseInt(etNum.getText().toString()) > 1) {
                    etNum.setText(Integer.parseInt(etNum.getText().toString()) - 1 + "");
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit, a two-digit value of 10 or more is saved in outStr as the
                // fallback. Example: "45" is saved before a third digit is typed.
                String result = s.toString();
                if (result.length() == 2) {
                    if (Integer.parseInt(result) >= 10) {
                        outStr = result;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = s.toString();
                if (!TextUtils.isEmpty(result)) {
                    // Accepts one digit, or two digits without a leading zero, so 0 to 99.
                    // Rejected text longer than two characters is reset to outStr, e.g. "456" back
                    // to "45"; other rejects such as "05" only show the toast.
                    Pattern p = Pattern.compile("^(99|[1-9]\\d|\\d)$");//只允许输入0-99之间的整数
                    Matcher m = p.matcher(result);
                    if (!m.find() && !"".equals(result)) {
                        if (result.length() > 2) {
                            etNum.setText(outStr);
                            etNum.setSelection(etNum.length());
                        }
                        ToastUtils.showShortMsg( "请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A value of 0 or less is replaced by "1", so a typed "0" becomes "1".
                    if (Integer.parseInt(s.toString()) <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg( "请输入范围在1-100之间的整数");
                    }
                }
            }
        });
    }

    /**
     * Playback is stopped on destroy, pause and resume, so no voice clip keeps playing through
     * these lifecycle changes and a returning page starts silent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayManager != null){
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayManager != null){
            audioPlayManager.stopPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (audioPlayManager != null){
            audioPlayManager.stopPlay();
        }
    }
}
