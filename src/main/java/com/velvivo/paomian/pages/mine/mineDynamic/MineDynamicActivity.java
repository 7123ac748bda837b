/*
 * Shows the signed-in user's own posts in a paged pull-to-refresh list, and lets the user like or
 * unlike a post, play its voice clip, delete it from a bottom popup, or send it gifts from a
 * bottom dialog. Every request is a bean filled with the uid from SharedPreferenceHelper, a
 * millisecond timestamp and the call's fields, then signed with CommonUtil.md5Md5 over its Gson
 * JSON and passed to DynamicPresenter. The presenter answers through the DynamicView callbacks
 * here, which change the shared list and notify the adapter. Paging state lives in page, size and
 * over, and the gift dialog fields are rebuilt each time the dialog opens.
 */
package com.velvivo.paomian.pages.mine.mineDynamic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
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

public class MineDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    /**
     * Set to true once a page comes back with fewer rows than size; load-more then only shows a
     * toast until cleanList resets it.
     */
    private boolean over;
    private MineDynamicAdapter adapter;
    private DynamicBean data;
    /**
     * Zero-based page number sent as pageNo. Load-more raises it, a failed load lowers it again,
     * and cleanList sets it back to 0.
     */
    private int page;
    private int size;
    private List<DynamicBean.ListBean> list;
    private GetMineDynamicBean getMineDynamicBean;
    private Gson gson;
    private AudioPlayManager audioPlayManager;
    private Dialog dialog;
    private EditText etNum;
    private Button btDialogSendGift;
    /**
     * Holds the last two-digit quantity of 10 or more seen just before an edit. The text watcher
     * puts it back when the input grows past two digits.
     */
    private String outStr = "1";
    private View view;
    private TextView tvJia;
    private TextView tvJian;
    private TextView tvMoney;
    private GridView gv;
    private List<GiftBean.ListBean> giftList;
    private GiftGridViewAdapter giftAdapter;
    private int selectorPosition;
    private String picurl;
    private int gid;
    private int sendGift;
    /**
     * Scratch flag set by the gift-list scan in sendGiftSuccess. It tells whether the current user
     * already appears among the post's gifters.
     */
    private static final int HAS_SEND_GIFT = 1;
    private static final int NO_SEND_GIFT = 0;
    /**
     * Post id and owner uid of the row whose gift dialog was opened last; sendGift reads both.
     */
    private String dy_id;
    private String touid;
    private String isItem="0";
    private int itemPosition;

    /**
     * Starts at page 0 with pages of 10 rows and an empty backing list that is shared with the
     * adapter.
     */
    public MineDynamicActivity() {
        over=false;
        page=0;
        size=10;
        list=new ArrayList<>();
        gson=new Gson();
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_dynamic;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的动态");
        audioPlayManager = new AudioPlayManager();
        adapter = new MineDynamicAdapter(list, this);
        lv.setAdapter(adapter);
        lv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator)lv.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both finish calls are needed to stop whichever spinner is showing, because no
                // request is sent here.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // initData builds a new request from the page field, so raising page is what
                    // moves the list to the next page.
                    page++;
                    getMineDynamicBean.setPageNo(""+page);
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 0 and empties the list before the first page is fetched again;
                // the adapter is notified only when the response or the error arrives.
                cleanList();
                getMineDynamicBean.setPageNo(""+page);
                initData();
            }
        });
        adapter.setOnItemClickListener(new MineDynamicAdapter.ItemClickListener() {
            @Override
            public void onDeleteClick(int position, RelativeLayout anchor) {
                showBottomPop(anchor,position);
            }

            @Override
            public void onItemClick(int position) {
                // Saves the tapped post and its owner so the gift dialog's send button can target
                // them.
                dy_id = list.get(position).getId();
                touid = list.get(position).getUid();
                itemPosition=position;
                isItem="1";
                initDialog(position);
            }

            @Override
            public void onZanClick(int position) {
                // Updates the row before the server answers. A liked row ("1") sends param "2" to
                // unlike, sets is_zan to "0" and lowers fabulous by one. Otherwise it sends "1"
                // and raises the count. zanSuccess does nothing, so this local change is what
                // stays on screen.
                if (list.get(position).getIs_zan().equals("1")) {
                    isItem="1";
                    itemPosition=position;
                    zan(position,"2");
                    list.get(position).setIs_zan("0");
                    list.get(position).setFabulous(list.get(position).getFabulous()-1);
                    adapter.notifyItemChanged(position);
                }else {
                    isItem="1";
                    itemPosition=position;
                    zan(position,"1");
                    list.get(position).setIs_zan("1");
                    list.get(position).setFabulous(list.get(position).getFabulous()+1);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onRecordClck(int position, AnimationDrawable ivAnim) {
                // Streams the post's void_url and keeps the row's frame animation in step with
                // playback: it starts on start and stops on stop or completion.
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
        });
    }

    private void delete(String id, int position) {
        BaseBean baseBean=new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(""+System.currentTimeMillis());
        baseBean.setDid(id);
        // The sign is computed from the JSON of the fields set so far, before the sign itself is
        // assigned; the same order is used for every request in this class.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.delete(baseBean,position);
    }

    /**
     * type 1.点赞 2.取消点赞
     * @param position
     * @param type
     */
    private void zan(int position,String type) {
        BaseBean baseBean=new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(""+System.currentTimeMillis());
        baseBean.setToid(list.get(position).getUid());
        baseBean.setDc_id(list.get(position).getId());
        // type is always "1" here. param carries the direction, "1" for like and "2" for unlike.
        baseBean.setType("1");
        baseBean.setParam(type);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }

    private void initData() {
        // A new bean is made on every call, so pageNo always comes from the page field and not
        // from any earlier edit to the old bean.
        getMineDynamicBean = new GetMineDynamicBean();
        getMineDynamicBean.setUid(SharedPreferenceHelper.getUid());
        getMineDynamicBean.setTimestamp(""+System.currentTimeMillis());
        getMineDynamicBean.setPageNo(""+page);
        getMineDynamicBean.setPageSize(""+size);
        getMineDynamicBean.setSign(CommonUtil.md5Md5(gson.toJson(getMineDynamicBean)));
        presenter.getDynamicList(getMineDynamicBean);
    }
    /**
     * 获取礼物列表
     */
    private void initGift() {
        GetGiftListBean getGiftListBean=new GetGiftListBean();
        getGiftListBean.setUid(SharedPreferenceHelper.getUid());
        getGiftListBean.setTimestamp(""+System.currentTimeMillis());
        // Only the first 10 gifts are requested; the grid shows just this page.
        getGiftListBean.setPageNo("0");
        getGiftListBean.setPageSize("10");
        getGiftListBean.setSign(CommonUtil.md5Md5(gson.toJson(getGiftListBean)));
        presenter.getGifts(getGiftListBean);
    }

    @Override
    public void getMineDynamicSuccess(BaseResponse<DynamicBean> baseResponse) {
        data = baseResponse.getData();
        // Appends the returned rows, so a refresh depends on cleanList having emptied the list
        // beforehand.
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a page of 7 rows sets over to true. A full page of 10 leaves it false, so
        // one more load runs and may come back empty, which then sets over.
        over=data.getList().size()<size;
    }
    @Override
    public void getMineDynamicError() {
        // a failed load-more keeps the loaded rows and asks for the same page next time
        if (page > 0) {
            page--;
        } else {
            // A failure on page 0 leaves the list empty; the notify below then clears the rows
            // that the refresh had already removed from the data.
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false marks the load or refresh as failed in SmartRefreshLayout, not as
        // succeeded.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * 发送礼物
     * @param position
     */
    private void sendGift(int position) {
        SendFriendRequestBean sendFriendRequestBean=new SendFriendRequestBean();
        sendFriendRequestBean.setUid(SharedPreferenceHelper.getUid());
        sendFriendRequestBean.setTimestamp(""+System.currentTimeMillis());
        sendFriendRequestBean.setTouid(touid);
        sendFriendRequestBean.setGid(""+gid);
        sendFriendRequestBean.setType("3");
        sendFriendRequestBean.setDy_id(dy_id);
        // The quantity is sent as the raw text of the field, which the dialog's watchers keep to
        // one or two digits.
        sendFriendRequestBean.setNumbers(etNum.getText().toString());
        sendFriendRequestBean.setSign(CommonUtil.md5Md5(gson.toJson(sendFriendRequestBean)));
        presenter.sendGift(sendFriendRequestBean,position);
    }

    /**
     * 获得礼物列表成功
     * @param baseResponse
     */
    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> baseResponse) {
        //初始钱数
        tvMoney.setText(baseResponse.getData().getMoney());
        //GridView绑定数据
        giftList = baseResponse.getData().getList();
        // A new adapter is made per response because each dialog opening inflates a new GridView.
        giftAdapter = new GiftGridViewAdapter(this, giftList);
        gv.setAdapter(giftAdapter);
        //初次进入选中第一个
        if (!giftList.isEmpty()) {
            gid=giftList.get(0).getId();
        }
        // Replaces the plain amount set above with the labelled balance.
        tvMoney.setText("M币余额:"+ baseResponse.getData().getMoney());
    }

    @Override
    public void sendGiftSuccess(BaseResponse baseResponse, int position) {
        // Only code 1000 counts as success; any other code shows the server message and leaves the
        // dialog open.
        if (baseResponse.getCode() == 1000) {
            if (list.get(position).getGifts() == null) {
                list.get(position).setGifts(new ArrayList<>());
            }
            sendGift=NO_SEND_GIFT;
            // Looks for the current uid among the post's gifters and stops at the first match, so
            // each gifter appears at most once in the list added here.
            for (int i = 0; i < list.get(position).getGifts().size(); i++) {
                if (list.get(position).getGifts().get(i).getUid().equals(SharedPreferenceHelper.getUid())) {
                    sendGift=HAS_SEND_GIFT;
                    break;
                }else {
                    sendGift=NO_SEND_GIFT;
                }
            }
            if (sendGift==HAS_SEND_GIFT) {
                //已经赠送过礼物
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                adapter.notifyItemChanged(position);
            }else {
                //没有赠送过礼物
                DynamicBean. ListBean.GiftsBean giftsBean=new DynamicBean.ListBean.GiftsBean();
                giftsBean.setAvatarurl(SharedPreferenceHelper.getIvHead());
                giftsBean.setSex(SharedPreferenceHelper.getSex());
                giftsBean.setUid(SharedPreferenceHelper.getUid());
                // A first-time gifter is added with the avatar, sex and uid from
                // SharedPreferenceHelper, and then the count goes up.
                list.get(position).getGifts().add(giftsBean);
                list.get(position).setGift_number(list.get(position).getGift_number()+1);
                adapter.notifyItemChanged(position);
            }
            if (dialog!=null&&dialog.isShowing()) {
                dialog.dismiss();
            }
        }else {
            ToastUtils.showShortMsg(baseResponse.getMsg());
        }

    }

    @Override
    public void zanSuccess(BaseResponse baseResponse) {
    }
    @Override
    public void deleteSuccess(BaseResponse baseResponse, int position) {
        // Removes by the position captured when the popup opened. If the list changed in between,
        // a different row would be removed.
        list.remove(position);
        adapter.notifyDataSetChanged();
        ToastUtils.showShortMsg("删除成功");
    }


    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initDialog(int position) {

        // Every opening inflates a new view and reassigns the shared dialog fields, so later
        // callbacks always work on the newest dialog.
        view=LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum=view.findViewById(R.id.et_num);
        tvJia=view.findViewById(R.id.tv_jia);
        btDialogSendGift=view.findViewById(R.id.bt_send);
        tvJian=view.findViewById(R.id.tv_jian);
        tvMoney=view.findViewById(R.id.tv_m_money);
        gv=view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Listeners are wired before the gift request, and gv and tvMoney must already point to
        // this dialog when getGiftListSuccess fills them.
        initDialogListener(position);
        initGift();
        // Window features must be requested before show(), which adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//可设置dialog的位置
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    private void initDialogListener(int position) {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the tapped post, captured when the dialog opened; presenter.sendGift
                // hands it back to sendGiftSuccess.
                sendGift(position);
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the grid cell, not the post. It marks the chosen gift and
                // records its id for the next send.
                giftAdapter.changeState(position);
                selectorPosition=position;
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the quantity only below 99, so 98 becomes 99 and 99 stays; empty text is
                // ignored.
                if (!TextUtils.isEmpty(etNum.getText().toString()) && Integer.parseInt(etNum.getText().toString()) < 99) {
                    etNum.setText((Integer.parseInt(etNum.getText().toString()) + 1) + "");
                }
            }
        });

        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the quantity only above 1, so the buttons never go below 1.
                if (!TextUtils.isEmpty(etNum.getText().toString()) && Integer.parseInt(etNum.getText().toString()) > 1) {
                    etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit and saves a valid two-digit value such as "45" as the
                // fallback; values under 10, such as "07", are not saved.
                String text=s.toString();
                if (text.length()==2&&Integer.parseInt(text)>=10) {
                    outStr=text;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // Accepts one digit (0 to 9) or two digits without a leading zero (10 to 99).
                    Pattern pattern = Pattern.compile("^(99|[1-9]\\d|\\d)$");
                    Matcher matcher = pattern.matcher(text);
                    if (!matcher.find()) {
                        if (!"".equals(text)) {
                            // Typing a third digit, as in "45" to "456", puts back "45" and moves
                            // the cursor to the end. The nested callback then sees a valid value
                            // and does nothing. A rejected two-digit value such as "05" only gets
                            // the toast.
                            if (text.length()>2) {
                                etNum.setText(outStr);
                                etNum.setSelection(etNum.length());
                            }
                            ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // "0" passes the pattern, so it is replaced here with "1", keeping the sent
                    // quantity at 1 or more.
                    if (Integer.parseInt(s.toString())<=0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });
    }
    /**
     * 显示弹出框
     */
    private void showBottomPop(View view,int position) {
        // Builds a full-width bottom popup from a shared layout; only the "three" entry is
        // relabelled and used, as the delete action.
        final View popView = View.inflate(this, R.layout.bottom_delete_message, null);
        CommonUtil.showAnimation(popView);
        TextView two = popView.findViewById(R.id.two);
        TextView three = popView.findViewById(R.id.three);
        TextView cancel = popView.findViewById(R.id.cancel);
        three.setText("删除动态");
        final PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70 % while the popup shows; the dismiss listener sets the alpha
        // back to 1.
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
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete for the row's id. The row leaves the list only when
                // deleteSuccess runs.
                delete(list.get(position).getId(),position);
                mPopWindow.dismiss();
            }
        });
    }
}
