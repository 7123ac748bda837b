/*
 * Card-swipe screen for finding friends. initView binds the shared list to an AddFriendAdapter on
 * the SwipeFlingAdapterView, requests the first page, then registers the fling callbacks. Those
 * callbacks remove the top card, send like, unlike or super like for it through the presenter, and
 * ask for the next page when three cards remain. getFriendPlusSuccess appends each page to the
 * same list, and the type field carries a button's choice into the exit callback that sends it.
 */
package com.velvivo.paomian.pages.main.addfriendplus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.AddFriendAdapter;
import com.velvivo.paomian.pages.main.addfriendplus.bean.AddFriendPluslListBean;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.AddFriendPlusPresenter;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.AddFriendPluslView;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.activity.WhoLikeMeActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.flingswipe.SwipeFlingAdapterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseMvpActivity<AddFriendPlusPresenter> implements AddFriendPluslView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.iv_xin)
    ImageView ivXin;

    @BindView(R.id.swipview)
    SwipeFlingAdapterView swipview;

    @BindView(R.id.iv_unlike)
    CircleImageView ivUnlike;

    @BindView(R.id.iv_like)
    CircleImageView ivLike;

    @BindView(R.id.iv_super_like)
    CircleImageView ivSuperLike;


    private AddFriendAdapter addFriendAdapter;
    private Gson gson = new Gson();
    private BaseBean bean;
    /**
     * Page number sent as pageNo; starts at 0 and grows by one each time onAdapterAboutToEmpty
     * loads more.
     */
    private int page = 0;
    private int size = 10;
    /**
     * This list is shared with addFriendAdapter; the top card is list.get(0).
     */
    private List<AddFriendPluslListBean.ListBean> list = new ArrayList<>();
    /**
     * Latest page response; its getCount() bounds further paging.
     */
    private AddFriendPluslListBean data;
    /**
     * Like type picked by a button before its swipe starts; onRightCardExit keeps "2", otherwise
     * uses "1", and then resets it to null.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView() {
        tvTitle.setText("交友 +");
        addFriendAdapter = new AddFriendAdapter(list, this);
        swipview.setAdapter(addFriendAdapter);
        swipview.setIsNeedSwipe(true);
        loadData();
        initListener();
    }

    private void initListener() {
        if (swipview != null) {
            swipview.setIsNeedSwipe(true);
            swipview.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
                @Override
                public void removeFirstObjectInAdapter() {
                    // Runs when the top card leaves; removing index 0 brings the next card to the
                    // top.
                    addFriendAdapter.remove(0);
                }

                @Override
                public void onLeftCardExit(Object dataObject) {
                    // A left exit sends like_type "0" and a right exit "1", or "2" when the super
                    // like button flung it, for the card that left.
                    if (list.size() > 0 ) {
                        type = "0";
                        likeUnlike(type, dataObject);
                    } else {
                        ToastUtils.showShortMsg("已经到底啦");
                    }
                }
                @Override
                public void onRightCardExit(Object dataObject) {
                    if (list.size() > 0) {
                        // Example: after iv_super_like, type is "2" and stays "2"; after iv_like
                        // or a hand swipe it is "1" or null and becomes "1". The reset to null
                        // keeps a later hand swipe from reusing "2".
                        type = "2".equals(type) ? "2" : "1";
                        likeUnlike(type, dataObject);
                        type = null;
                    } else {
                        ToastUtils.showShortMsg("已经到底啦");
                    }
                }

                @Override
                public void onAdapterAboutToEmpty(int itemsInAdapter) {
                    // Only the moment exactly three cards remain triggers a request. With
                    // getCount() 2, pages 1, 2 and 3 are requested, and the next check, 3 > 2,
                    // shows the no-more-data toast instead.
                    if (itemsInAdapter == 3) {
                        if (page > data.getCount()) {
                            ToastUtils.showShortMsg("已无更多数据");
                        } else {
                            page++;
                            loadData();
                        }
                    }
                }

                @Override
                public void onScroll(float scrollProgressPercentX, float scrollProgressPercentY) {
                    // Fades the selected card's overlays by vertical progress: negative Y shows
                    // rl_unLike with alpha -Y, positive Y shows rl_like with alpha Y; e.g. Y =
                    // -0.4 gives 0.4 and 0.
                    View view = swipview.getSelectedView();
                    view.findViewById(R.id.rl_unLike).setAlpha(scrollProgressPercentY < 0 ? -scrollProgressPercentY : 0);
                    view.findViewById(R.id.rl_like).setAlpha(scrollProgressPercentY > 0 ? scrollProgressPercentY : 0);

                }
            });
        }
    }


    /**
     * The buttons only start a swipe, so their request goes out from the fling callbacks; super
     * like chooses type "2" for it.
     */
    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.iv_xin, R.id.iv_unlike, R.id.iv_like, R.id.iv_super_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                changeActivity(PhotoWallActivity.class);
                break;
            case R.id.iv_xin:
                changeActivity(WhoLikeMeActivity.class);

                break;
            case R.id.iv_unlike:
                if (list != null && list.size() > 0) {
                    type = "0";
                    swipview.swipeLeft();
                } else {
                    ToastUtils.showShortMsg("已经到底啦");
                }

                break;
            case R.id.iv_like:
                if (list != null && list.size() > 0) {
                    type = "1";
                    swipview.swipeRight();
                } else {
                    ToastUtils.showShortMsg("已经到底啦");

                }
                break;
            case R.id.iv_super_like:
                if (list != null && list.size() > 0) {
                    type = "2";
                    swipview.swipeRight();

                } else {
                    ToastUtils.showShortMsg("已经到底啦");

                }
                break;
        }


    }

    /**
     * Builds the request for the card. sign is an md5Md5 of the bean's JSON taken before sign is
     * set, so sign must be the last field assigned.
     */
    private void likeUnlike(String type, Object card) {
        // A new bean rather than the bean field, so paging fields such as pageNo never enter the
        // like request or its sign.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The fling callbacks pass the card's data object, which must be a ListBean; its uid goes
        // out as fuid.
        baseBean.setFuid(((AddFriendPluslListBean.ListBean) card).getUid());
        baseBean.setLike_type(type);
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        Logger.e("like", gson.toJson(baseBean));
        presenter.likeUnlikeSupperLike(baseBean);
    }


    private void loadData() {
        // A fresh bean for each page, so pageNo and timestamp match this call and sign is computed
        // last over them.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // page and size go out as strings, e.g. page 2 and size 10 give pageNo "2" and pageSize
        // "10".
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getAddFriendPlusList(bean);

    }

    @Override
    protected AddFriendPlusPresenter createPresenter() {
        return new AddFriendPlusPresenter(this);
    }

    @Override
    public void getFriendPlusSuccess(BaseResponse<AddFriendPluslListBean> baseResponse) {
        data = baseResponse.getData();

        // The adapter is notified here only when the first cards land in an empty list; later
        // pages are appended behind the cards already shown.
        if (isEmpty()) {
            list.addAll(data.getList());
            addFriendAdapter.notifyDataSetChanged();
        } else {
            list.addAll(data.getList());
        }

    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public void likeUnlikeSupperLikeSuccess(BaseResponse baseResponse) {

    }

}
