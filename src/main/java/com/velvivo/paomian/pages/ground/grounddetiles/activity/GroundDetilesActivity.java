/*
 * Shows the detail screen of one post: its author, text, images, optional voice clip, like and
 * gift counts, and a paged list of comments that can each expand a paged list of replies. initView
 * reads the post id and author id from the Intent and calls initData, which sends a signed request
 * through the presenter; getCircleDetilsSuccess binds the header only when page is 0, appends each
 * page of comments to commenList and only then registers the list listeners. Likes change the
 * screen first and then send the request. Replies, gifts, follow and report each build a signed
 * bean and hand it to the presenter, whose success callbacks either toast the server message or
 * clear commenList, reset page to 0 and reload.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.grounddetiles.adapter.FriendCircleDiscussAdapter;
import com.velvivo.paomian.pages.ground.grounddetiles.adapter.FriendCircleTwoDiscussAdapter;
import com.velvivo.paomian.pages.ground.grounddetiles.adapter.GroundDetilsGiftAdapter;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDetilsBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.SendDiscussBean;
import com.velvivo.paomian.pages.ground.grounddetiles.presenter.FriendCircleDetilsPresenter;
import com.velvivo.paomian.pages.ground.grounddetiles.presenter.FriendCircleDetilsView;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.adapter.GiftGridViewAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.ShapeImageView;
import com.velvivo.paomian.view.TextEditTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses the MVP pattern: createPresenter supplies the presenter, and the presenter reports results
 * back through the FriendCircleDetilsView callbacks below, which all update the fields shared with
 * the click handlers.
 */
public class GroundDetilesActivity extends BaseMvpActivity<FriendCircleDetilsPresenter> implements FriendCircleDetilsView {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.iv_phote)
    ShapeImageView ivPhote;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.nine_rv)
    NineGridView nineGv;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_pl_number)
    TextView tvPlNumber;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.et_edit)
    TextEditTextView etEdit;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.iv_dialog)
    ImageView iv_dialog;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.rl_record_shape_groud)
    RelativeLayout rlRecordShapeGroud;
    @BindView(R.id.tv_record_time_shape)
    TextView tvRecordTimeShape;
    @BindView(R.id.iv_record_anim)
    ImageView ivRecordAnim;
    @BindView(R.id.rl_delete_record)
    RelativeLayout rlDeleteRecord;
    @BindView(R.id.rl_sex_background)
    RelativeLayout rlSexBackground;
    @BindView(R.id.rl_gift_people)
    RelativeLayout rlGift;


    /**
     * Backed by commenList itself, so any add or clear on that list must be followed by a notify
     * call on this adapter.
     */
    private FriendCircleDiscussAdapter friendCircleDiscussAdapter;
    private GroundDetilsGiftAdapter payGiftAdapter;
    private FriendCircleTwoDiscussAdapter discussAdapter;
    private AudioPlayManager audioPlayManager;
    private FriendCicrleDetileBean.CommentListBean commentListBean;
    /**
     * First-level comments of every page loaded so far, in arrival order; positions given by
     * adapter callbacks index into it, and it is cleared whenever the post is reloaded from page
     * 0.
     */
    private List<FriendCicrleDetileBean.CommentListBean> commenList = new ArrayList<>();
    /**
     * Set after every detail load; while true, pulling up for more only shows a toast instead of
     * requesting another page.
     */
    private boolean over;
    /**
     * Holds the latest detail response and stays null until the first load succeeds, which is why
     * the like and gift clicks check it first.
     */
    private FriendCicrleDetileBean data;
    private TextView tvJian;
    private TextView tvJia;
    private Button btDialogSendGift;
    private TextView two;
    private TextView three;


    private TextView cancle;
    private EditText etNum;
    private int gid;
    private Dialog dialog;
    private AnimationDrawable ivAnim;
    /**
     * Post id taken from the Intent extra "id" and sent with every detail and reply-page request.
     */
    private String did;
    /**
     * Author id taken from the Intent extra "uid"; follow and report target this value rather than
     * the id inside the loaded data.
     */
    private String uid;
    private String touid;
    private GiftGridViewAdapter giftAdapter;
    private String outStr = "1";//用于判断edittext的input字数
    private int selectorPosition;
    /**
     * Post id as returned by the server, copied on page 0 and used to point discussBean back at
     * the post after a reply target is cleared.
     */
    private String discussDid;
    private String isItem = "0";
    /**
     * Zero-based page index of first-level comments; initData reads it, load-more increments it,
     * and every reload resets it to 0.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Page size for second-level replies, kept apart from size so the two lists can page
     * differently.
     */
    private int sizeTwo = 10;
    private String dy_id;
    private List<GiftBean.ListBean> giftList;
    private String picurl;
    private GetFriendCircleDetilsBean bean;
    private Gson gson = new Gson();
    private View view;
    private List<String> gifts = new ArrayList<>();
    /**
     * Passed as the like request's type: 1 for liking the post, 2 for liking a comment.
     */
    private static final int DYNAMIC_ZAN = 1;
    private static final int DISSCUSS_ZAN = 2;
    private int zanType;
    private static final int DISSCUSS_DISCUSS = 2;
    private static final int DISSCUSS_DYNAMIC = 1;
    private int oneDiscussPosition;
    private int disscussType;//1表示动态评论 2表示二级评论
    private int count;
    private int twoDiscussPosition;
    /**
     * Reused across sends, so its did, tuid and fid always describe the current reply target:
     * empty tuid and fid mean a reply to the post, filled ones mean a reply to a comment.
     */
    private SendDiscussBean discussBean = new SendDiscussBean();


    @Override
    protected void initView() {
        // Replies start out addressed to the post itself until a comment is tapped.
        disscussType = DISSCUSS_DYNAMIC;
        tvTitle.setText("帖子详情");
        did = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        friendCircleDiscussAdapter = new FriendCircleDiscussAdapter(commenList, this);
        audioPlayManager = new AudioPlayManager();
        listView.setAdapter(friendCircleDiscussAdapter);

        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The layout must give ivRecordAnim an AnimationDrawable background, or this cast throws;
        // the drawable is started and stopped by the voice player callbacks.
        ivAnim = (AnimationDrawable) ivRecordAnim.getBackground();
        // Runs only after the adapter and layout manager exist, because the response appends
        // straight into commenList and notifies that adapter.
        initData();
    }

    /**
     * Builds a fresh request from the current page each time, so callers only need to set page
     * before calling; page 0 also rebinds the header.
     */
    private void initData() {
        bean = new GetFriendCircleDetilsBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setDid(did);
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        // The sign is an MD5-based digest of the bean's JSON taken before the sign is set; Gson
        // leaves null fields out by default, so the digest covers every other field.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        Logger.e("circle", gson.toJson(bean));
        presenter.getFriendCircleDetils(bean);
    }


    @OnClick({R.id.iv_back, R.id.iv_phote, R.id.rl_gift_people, R.id.rl_dialog, R.id.ll_gift, R.id.ll_zan, R.id.bt_send, R.id.iv_record_anim, R.id.rl_delete_record})
    public void onViewClicked(View view) {
        // Taps that come too fast after the previous one are dropped; ids listed in the annotation
        // with no case below fall through to default and do nothing.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zan:
                //详情未加载(失败或动态已删除)时不处理,送礼物同
                if (data == null) {
                    break;
                }
                // Toggles optimistically: when already liked it sends param "2" and lowers the
                // count, otherwise it sends "1" and raises it, e.g. 12 likes become 13 and the red
                // icon shows before the server replies.
                if (data.getIs_zan().equals("1")) {
                    dynamicZan("2", DYNAMIC_ZAN);
                    data.setIs_zan("0");
                    data.setFabulous(data.getFabulous() - 1);
                    tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
                    Glide.with(context).load(R.mipmap.like).into(ivZan);
                    tvZan.setText("" + data.getFabulous());
                } else {
                    dynamicZan("1", DYNAMIC_ZAN);
                    data.setIs_zan("1");
                    data.setFabulous(data.getFabulous() + 1);
                    tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
                    Glide.with(context).load(R.mipmap.likered).into(ivZan);
                    tvZan.setText("" + data.getFabulous());
                }
                break;
            case R.id.ll_gift:
                //送礼物
                if (data == null) {
                    break;
                }
                initDialog();
                break;
            case R.id.rl_gift_people:
                Intent intent = new Intent(context, GiftPeopleListActivity.class);
                // Opens the list of people who sent gifts, keyed by the loaded post's id.
                intent.putExtra("dy_id", data.getId());
                context.startActivity(intent);
                break;
            case R.id.rl_dialog:
                //右上角dialog弹框
                showBottomPop(rlDialog);
                break;
            case R.id.bt_send:
                // Read first only to reject an empty reply; the toast and return leave
                // discussBean's target untouched.
                discussBean.setComment(etEdit.getText().toString());
                if (TextUtils.isEmpty(discussBean.getComment())) {
                    ToastUtils.showLongMsg("回复不能为空哦");
                    return;
                }
                discussBean.setUid(SharedPreferenceHelper.getUid());
                discussBean.setTimestamp(System.currentTimeMillis() + "");
                discussBean.setParam("1");
                discussBean.setComment(etEdit.getText().toString());
                // The bean keeps the previous send's sign, so it is cleared before hashing;
                // otherwise the old sign would be part of the JSON that the new sign is computed
                // from.
                discussBean.setSign(null);
                discussBean.setSign(CommonUtil.md5Md5(gson.toJson(discussBean)));
                presenter.sendDiscuss(discussBean,1);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the gift chosen in the dialog to the post's author, tagged with type "3" and the post
     * id; gid is the first gift by default or the one tapped in the grid.
     */
    private void sendGift() {
        SendFriendRequestBean bean = new SendFriendRequestBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setTouid(data.getUid());
        bean.setGid(gid + "");
        bean.setType("3");
        bean.setDy_id(data.getId());
        // The count is sent as the raw text of the number box, which the dialog's listeners keep
        // within 1 to 99 in most cases.
        bean.setNumbers(etNum.getText().toString());
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendGift(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ground_detiles;
    }

    @Override
    protected FriendCircleDetilsPresenter createPresenter() {
        return new FriendCircleDetilsPresenter(this);
    }

    //发表评论成功
    @Override
    public void sendDiscussSuccess(BaseResponse response,int position) {
        // A new reply changes the comment list, so the whole post is reloaded from page 0 rather
        // than inserting the reply locally.
        commenList.clear();
        page = 0;
        etEdit.setText("");
        initData();
    }


    @Override
    public void sendReportSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
    }

    @Override
    public void attitudePeopleSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());

    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> response) {
        // Writes into giftGv and tvMoney, which only initDialog assigns, so this callback relies
        // on the dialog having been built first.
        giftList = response.getData().getList();
        giftAdapter = new GiftGridViewAdapter(GroundDetilesActivity.this, giftList);
        giftGv.setAdapter(giftAdapter);
        // Preselects the first gift's id so sending works without a tap in the grid; with an empty
        // list gid keeps its previous value.
        if (!giftList.isEmpty()) {
            gid = response.getData().getList().get(0).getId();
        }

        tvMoney.setText("M币余额:" + response.getData().getMoney());

    }

    @Override
    public void sendGiftSuccess(BaseResponse response) {
        // Only code 1000 counts as success here: the dialog closes and the post reloads to show
        // the new gift totals; any other code just shows the server message.
        if (response.getCode() == 1000) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            commenList.clear();
            page = 0;
            initData();
        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }
    }


    /**
     * Views inside the gift dialog, assigned in initDialog and replaced each time the dialog is
     * rebuilt.
     */
    private TextView tvMoney;
    private GridView giftGv;

    /**
     * Does nothing, so the like state and count shown are the ones set locally before the request.
     */
    @Override
    public void zanSuccess(BaseResponse response) {

    }


    @Override
    public void getCircleDetilsSuccess(BaseResponse<FriendCicrleDetileBean> response) {
        // Replaced on every page, so later pages overwrite the header data; the header is still
        // read from it by the like and gift handlers.
        data = response.getData();
        // Header fields and the reply target are bound only for the first page; later pages only
        // append comments.
        if (page == 0) {
            discussDid = data.getId();
            discussBean.setDid(discussDid);
            discussBean.setTuid("");
            discussBean.setFid("");

            // The fallback avatar depends on sex: "m" gets one default image, any other value the
            // other.
            if (data.getUser().getSex().equals("m")) {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.morennan);
                Glide.with(context).load(data.getUser().getAvatarurl()).apply(options).into(ivPhote);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.morennv);
                Glide.with(context).load(data.getUser().getAvatarurl()).apply(options).into(ivPhote);
            }
            if (data.getIs_zan().equals("1")) {
                tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
                Glide.with(context).load(R.mipmap.likered).into(ivZan);
            } else {
                tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
                Glide.with(context).load(R.mipmap.like).into(ivZan);
            }
            tvZan.setText("" + data.getFabulous());
            tvGift.setText(data.getGift_number());
            tvName.setText(data.getUser().getNickname());
            tvAge.setText(data.getUser().getAge());
            tvMessage.setText(data.getTitle());
            tvCity.setText(data.getAddress());
            tvPlNumber.setText("评论 (" + data.getComment() + ")");
            tvPinglun.setText(data.getComment());
            // The voice bubble is shown only when the post has a voice URL, but its duration text
            // is set either way.
            if (!TextUtils.isEmpty(data.getVoid_url())) {
                rlRecordShapeGroud.setVisibility(View.VISIBLE);
            } else {
                rlRecordShapeGroud.setVisibility(View.GONE);
            }
            tvRecordTimeShape.setText(data.getVoid_time() + "s");

            // Each tap starts playback of the post's voice URL; the listener ties the waveform
            // animation to playback, starting it on start and stopping it on stop or completion.
            rlRecordShapeGroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioPlayManager.startPlay(context,
                            Uri.parse(data.getVoid_url()),
                            new IAudioPlayListener() {

                                @Override
                                public void onStart(Uri uri) {//开始播放
                                    ivAnim.start();
                                }


                                @Override
                                public void onStop(Uri uri) {//播放暂停
                                    ivAnim.stop();
                                }

                                @Override
                                public void onComplete(Uri uri) {//播放完成
                                    ivAnim.stop();
                                }
                            });
                }
            });
            // Builds the nine-grid images, skipping empty URL entries so blank slots are not
            // shown.
            ArrayList<ImageInfo> list = new ArrayList<>();
            for (int i = 0; i < data.getPicurl().size(); i++) {
                if (!TextUtils.isEmpty(data.getPicurl().get(i))) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(data.getPicurl().get(i));
                    // The full-size URL is the thumbnail URL with the resize segment removed, e.g.
                    // "x.jpg/resize,w_400,h_400" becomes "x.jpg".
                    imageInfo.setBigImageUrl(data.getPicurl().get(i).replace("/resize,w_400,h_400", ""));
                    list.add(imageInfo);
                }
            }
            nineGv.setAdapter(new NineGridViewClickAdapter(context, list));
            if (data.getUser().getSex().equals("m"))//男
            {
                rlSexBackground.setBackgroundResource(R.drawable.shape_male);
                ivSex.setImageResource(R.mipmap.female);
            } else {
                rlSexBackground.setBackgroundResource(R.drawable.shape_sex);
                ivSex.setImageResource(R.mipmap.men);
            }
            payGiftAdapter = new GroundDetilsGiftAdapter(this, data.getGifts());
            gv.setAdapter(payGiftAdapter);
        }
        // Evaluated on every page, so the gift-senders row follows the latest response.
        if (data.getGifts() != null && data.getGifts().size() > 0) {
            rlGift.setVisibility(View.VISIBLE);
        } else {
            rlGift.setVisibility(View.GONE);
        }
        // Appends rather than replaces; callers that reload from the start must clear commenList
        // first or comments will be duplicated.
        commenList.addAll(data.getComment_list());
        friendCircleDiscussAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A short page ends paging: with size 10, a comment_count of 7 sets over to true and the
        // next load-more only shows a toast.
        over = data.getComment_count() < size;
        // Listeners are attached after data arrives, so each success registers them again.
        initListener();
    }

    @Override
    public void getCircleDetilsDiscussTwoSuccess(BaseResponse<FriendCircleDiscussTwoBean> response, int position, RecyclerView view) {
        // A null response or null data leaves the reply list and that comment's page counter
        // unchanged.
        if (response == null || response.getData() == null) {
            return;
        }
        RecyclerView.Adapter adapter = view.getAdapter();
        // The first reply page for a comment has no adapter yet, so one is created and the fetched
        // list becomes that comment's commenttwo; later pages append to commenttwo instead.
        if (adapter == null) {
            discussAdapter = new FriendCircleTwoDiscussAdapter(response.getData().getList(), this);
            view.setNestedScrollingEnabled(false);
            view.setLayoutManager(new LinearLayoutManager(GroundDetilesActivity.this));
            view.setAdapter(discussAdapter);
            // Storing the list on the comment lets the parent adapter rebind the replies when the
            // row is recycled.
            commenList.get(position).commenttwo = response.getData().getList();
        } else {
            discussAdapter = (FriendCircleTwoDiscussAdapter) adapter;
            view.setNestedScrollingEnabled(false);
            commentListBean = commenList.get(position);
            if (commentListBean.commenttwo == null) {
                commentListBean.commenttwo = new ArrayList<>();
            }
            // Later pages are appended to the comment's stored replies, which are created empty if
            // missing, then pushed to the existing adapter and the parent list refreshed.
            commentListBean.commenttwo.addAll(response.getData().getList());
            discussAdapter.setData(commentListBean.commenttwo);
            friendCircleDiscussAdapter.notifyDataSetChanged();
        }
        // Advances this comment's own reply page, which onMoreClick sends as pageNo next time.
        commenList.get(position).page++;
    }

    private void initListener() {
        // Only load-more is used; pull-down refresh is turned off.
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When over is true the loading indicator must still be closed, otherwise it keeps
                // spinning.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // initData builds a new request from page, so the increment is what selects
                    // the next page.
                    bean.setPageNo(++page + "");
                    initData();
                }
            }
        });

        //键盘收起时恢复为评论动态
        etEdit.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                // Hiding the keyboard drops any chosen comment target, so the next send goes to
                // the post again.
                disscussType = DISSCUSS_DYNAMIC;
                etEdit.setHint("回复:");
                discussBean.setDid(discussDid);
                discussBean.setTuid("");
                discussBean.setFid("");
            }
        });

        friendCircleDiscussAdapter.setItemOnClickListener(new FriendCircleDiscussAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                //回复一级评论
                disscussType = DISSCUSS_DISCUSS;
                // Tapping a comment makes the next send a reply to it: the keyboard is opened and
                // discussBean gets that comment's author as tuid and its id as fid.
                oneDiscussPosition = position;
                etEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) etEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                // Toggling with flag 0 shows the soft keyboard here because the field has just
                // taken focus.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etEdit.setHint("回复:" + commenList.get(position).getNickname());
                discussBean.setDid(discussDid);
                discussBean.setTuid(commenList.get(position).getUid());
                discussBean.setFid(commenList.get(position).getId());
            }

            @Override
            public void onZanClick(int position, ImageView ivZan, TextView tvZan) {
                // Same optimistic toggle as the post like, but with the comment's author and id
                // and type DISSCUSS_ZAN; only that row is redrawn.
                if (commenList.get(position).getIs_zan().equals("1")) {
                    discussZan(position, "2", DISSCUSS_ZAN);
                    commenList.get(position).setIs_zan("0");
                    commenList.get(position).setFabulous(commenList.get(position).getFabulous() - 1);
                    friendCircleDiscussAdapter.notifyItemChanged(position);
                } else {
                    discussZan(position, "1", DISSCUSS_ZAN);
                    commenList.get(position).setIs_zan("1");
                    commenList.get(position).setFabulous(commenList.get(position).getFabulous() + 1);
                    friendCircleDiscussAdapter.notifyItemChanged(position);
                }

            }
        });


        friendCircleDiscussAdapter.setOnMoreClickListener(new FriendCircleDiscussAdapter.moreOnClickListener() {
            @Override
            public void onMoreClick(int position, RecyclerView view, TextView tvMore) {
                // Uses the comment's own reply page counter, not the activity's page field.
                int page = commenList.get(position).getPage();
                // Stops once the page passes the comment's count, e.g. with count 2, page 3 shows
                // "no more data" and sends nothing.
                if (page > commenList.get(position).getCount()) {
                    //已最大页
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                } else {
                    GetFriendCircleDiscussTwoBean bean = new GetFriendCircleDiscussTwoBean();
                    bean.setUid(SharedPreferenceHelper.getUid());
                    bean.setDid(did);
                    bean.setTuid(commenList.get(position).getUid());
                    bean.setFid(commenList.get(position).getId());
                    bean.setTimestamp(System.currentTimeMillis() + "");
                    // The RecyclerView of the tapped row travels with the request so the success
                    // callback can fill that exact row.
                    bean.setPageNo(page + "");
                    bean.setPageSize(sizeTwo + "");
                    bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                    Logger.e("more", gson.toJson(bean));

                    presenter.getFriendCircleDiscussTwo(bean, position, view);
                }
            }
        });
    }

    /**
     * Builds the like or unlike request for the comment at position: param "1" likes and "2"
     * unlikes, toid is the comment's author and dc_id its id.
     */
    private void discussZan(int position, String param, int type) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setToid(commenList.get(position).getUid());
        baseBean.setDc_id(commenList.get(position).getId());
        baseBean.setType(type + "");
        baseBean.setParam(param);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }

    /**
     * Same request as discussZan but aimed at the post: toid is the post author and dc_id is the
     * post id copied on page 0.
     */
    private void dynamicZan(String param, int type) {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setToid(data.getUid());
        baseBean.setDc_id(discussDid);
        baseBean.setType(type + "");
        baseBean.setParam(param);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.zan(baseBean);
    }


    /**
     * Shows a bottom menu with follow and report; each choice closes the popup before sending its
     * request.
     */
    private void showBottomPop(View view) {
        View inflate = View.inflate(this, R.layout.bottom_pop_layout, null);
        CommonUtil.showAnimation(inflate);
        two = inflate.findViewById(R.id.two);
        three = inflate.findViewById(R.id.three);
        cancle = inflate.findViewById(R.id.cancel);
        two.setText("关注");
        three.setText("举报");
        PopupWindow popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so touches outside can dismiss the popup.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.update();

        //弹出时背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity while the popup is open; the dismiss listener sets alpha back to
        // 1, so every way of closing the popup restores the screen.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

//设置popupWindow消失监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                attituPeople();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                sendReport();
            }
        });
    }

    /**
     * Follows the author id from the Intent with type "1" and toasts the server message on
     * success.
     */
    private void attituPeople() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setFuid(uid);
        baseBean.setType("1");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.attitudePeople(baseBean);
    }

    /**
     * Reports the author id from the Intent with option "1"; the result is only shown as a toast.
     */
    private void sendReport() {

        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp("" + System.currentTimeMillis());
        bean.setTuid(uid);
        bean.setOption("1");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendReport(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the waveform animation and voice playback so neither keeps running after the
        // screen is gone.
        if (ivAnim != null && ivAnim.isRunning()) {
            ivAnim.stop();
        }
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ivAnim != null && ivAnim.isRunning()) {
            ivAnim.stop();
        }
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        // Also stops playback on resume, so returning to the screen never resumes a clip; the user
        // must tap the bubble again.
        super.onResume();
        if (ivAnim != null && ivAnim.isRunning()) {
            ivAnim.stop();
        }
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    /**
     * Wires the views of the dialog just inflated; it must run after initDialog assigns them or
     * these calls throw.
     */
    private void initDialogListener() {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });


        giftGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                giftAdapter.changeState(position);
                selectorPosition = position;
                // Remembers the tapped gift's id and image URL; changeState lets the adapter mark
                // the selected cell.
                gid = giftList.get(selectorPosition).getId();
                picurl = giftList.get(selectorPosition).getPicurl();
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // Plus and minus step the count by one and stop at 99 and 1; an empty box is
                    // left unchanged.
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
                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
                    }
                }

            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String str = s.toString();
                // Caches the last two-digit value of 10 or more before each edit so a third typed
                // digit can be undone.
                if (str.length() == 2 && Integer.parseInt(str) >= 10) {
                    outStr = str;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                //如果输入不符合则提示错误
                if (!TextUtils.isEmpty(str)) {
                    // Accepts only 0 to 9 or 10 to 99 with no leading zero; e.g. "05" fails and
                    // only shows the toast.
                    Pattern pattern = Pattern.compile("^(99|[1-9]\\d|\\d)$");
                    Matcher matcher = pattern.matcher(str);
                    //不符合
                    if (!matcher.find() && !"".equals(str)) {
                        //超过2位时恢复上次缓存的字符串
                        if (str.length() > 2) {
                            // A third digit is undone by restoring the cached value, e.g. typing 6
                            // after "45" gives "456", which is reset to "45" with the cursor at
                            // the end.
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
                    // Zero is replaced by 1, e.g. "0" becomes "1"; this setText runs the watcher
                    // again, and "1" passes every check.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });
    }

    /**
     * Requests the first page of ten gifts; the result arrives in getGiftListSuccess, which fills
     * the dialog grid and the coin balance.
     */
    private void initGift() {
        GetGiftListBean bean = new GetGiftListBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo("0");
        bean.setPageSize("10");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getGifts(bean);
    }

    /**
     * Builds a new dialog on every open, replacing the view fields and the gift list, so no
     * selection from the previous open is kept.
     */
    private void initDialog() {
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_send_gift, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);
        giftGv = view.findViewById(R.id.gv);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Listeners are wired and gifts requested before the dialog shows, so the grid fills once
        // the response arrives.
        initDialogListener();
        initGift();

//以下是为了适应屏幕,将会把dialog设置在底部并充满宽度
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request comes before show; the width, gravity and animation attributes are
        // applied after show, when the window exists, placing the dialog full width at the bottom.
        dialog.show();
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

}
