/*
 * Shows a paged list of recommended users with pull-to-refresh and load-more. Each request builds
 * a new signed bean from page and size and sends it through the presenter. A successful response
 * appends rows to the list shared with the adapter and marks the end when a page is short. An
 * error either steps back one page or resets everything. Tapping a row opens that user's home
 * page, and vertical swipes show or hide the parent fragment's header.
 */
package com.velvivo.paomian.pages.main.recommendwall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.fragment.Mainfragment;
import com.velvivo.paomian.pages.main.recommendwall.adapter.RecommendWallAdapter;
import com.velvivo.paomian.pages.main.recommendwall.bean.GetRecommendWallBean;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;
import com.velvivo.paomian.pages.main.recommendwall.presenter.RecommendWallPresenter;
import com.velvivo.paomian.pages.main.recommendwall.presenter.RecommendWallView;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 推荐墙
 * */

public class RecommendWallFragment extends BaseMvpFragment<RecommendWallPresenter> implements RecommendWallView {
    @BindView(R.id.Listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Shared with the adapter. Every page is appended here, and a refresh or a failed first page
     * clears it.
     */
    private List<RecommendWallListBean.ListBean> list = new ArrayList<>();
    private RecommendWallAdapter recommendWallAdapter;
    /**
     * Replaced by every initData call, so the pageNo set on it just before initData is overwritten
     * from page.
     */
    private GetRecommendWallBean bean;
    /**
     * True once a page came back with fewer than size rows; load-more stops until cleanList resets
     * it.
     */
    private boolean over;
    /**
     * Zero-based page index. Load-more raises it, a failed load-more lowers it, and cleanList sets
     * it to 0.
     */
    private int page = 0;
    private int size = 10;
    private Gson gson = new Gson();
    private float mFirstY;
    private float mCurrentY;
    /**
     * 0 means the last swipe went down and 1 means up. It starts at 0 and persists, so a gesture
     * within the slop repeats the previous header call.
     */
    protected int direction;
    private int scaledTouchSlop;
    private Mainfragment parentFragment;

    @Override
    protected RecommendWallPresenter createPresenter() {
        return new RecommendWallPresenter(this);
    }

    @Override
    protected void initView() {
        initList();

    }

    private void initList() {
        // The parent must be a Mainfragment, otherwise the cast throws ClassCastException.
        parentFragment = (Mainfragment) getParentFragment();
        recommendWallAdapter = new RecommendWallAdapter(list, getActivity());
        listview.setAdapter(recommendWallAdapter);
        listview.setEmptyView(empty);
        // The minimum vertical travel that counts as a swipe in the touch listener.
        scaledTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        // Requests page 0 before any listener is attached.
        initData();
        initListener();
    }

    private void initData() {
        bean = new GetRecommendWallBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPararm("1");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setCity(SharedPreferenceHelper.getCity());
        // Signed last, over the Gson JSON of the fields set above. On a new bean, sign is still
        // null, and Gson omits null fields by default.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        Logger.e("gson", gson.toJson(bean));
        presenter.getRecommendWallList(bean, smartRefreshLayout);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has arrived, both indicators are closed so the footer doesn't
                // stay spinning.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Increment first: page 0 becomes 1 and initData requests pageNo "1".
                    bean.setPageNo(++page + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows and resets page and over before the request, so stale rows
                // vanish at once and the reply starts a fresh list.
                cleanList();
                recommendWallAdapter.notifyDataSetChanged();
                bean.setPageNo(page + "");
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 opens only when is_vip is "1" and otherwise asks for VIP. Every other row
                // opens directly, passing the row's uid as "fuid".
                if (position == 0) {
                    if (list.get(position).getIs_vip().equals("1")) {
                        Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                        intent.putExtra("fuid", list.get(position).getUid());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortMsg("请先去购买Vip");
                    }

                } else {
                    Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                    intent.putExtra("fuid", list.get(position).getUid());
                    startActivity(intent);
                }

            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // With a slop of 24, down at 500 and up at 400 differ by 100 > 24, so
                        // direction becomes 1 and the header hides.
                        mFirstY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        mCurrentY = event.getY();
                        if (mCurrentY - mFirstY > scaledTouchSlop) {
                            direction = 0; // 向下滑动
                        } else if (mFirstY - mCurrentY > scaledTouchSlop) {
                            direction = 1; // 向上滑动
                        }

                        if (direction == 1) {
                            parentFragment.setVisableHead(false);
                        } else if (direction == 0) {
                            parentFragment.setVisableHead(true);
                        }
                        break;
                    }
                }
                // Returning false leaves the event to the ListView, so scrolling and item clicks
                // still work.
                return false;
            }
        });
    }

    @Override
    public void getRecommendWallSuccess(BaseResponse<RecommendWallListBean> recommendWallListBeanBaseResponse) {
        // getData() and its list must be non-null. Rows are appended, so a refresh relies on
        // cleanList having emptied the list first.
        list.addAll(recommendWallListBeanBaseResponse.getData().getList());
        recommendWallAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Uses the response count, not the list size: with size 10, a count of 7 sets over.
        over = recommendWallListBeanBaseResponse.getData().getCount() < size;
    }

    @Override
    public void getRecommendWallError(String msg) {
        // A failed load-more keeps the loaded pages and steps back, so the same page is asked
        // again; any other error goes back to page 0. Passing false marks both indicators as
        // failed.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        recommendWallAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);

    }

    /**
     * Leaves notifying the adapter to callers.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the Listview, smartRefreshLayout and empty ids bound above.
        return R.layout.fragment_recommend_wall;
    }
}
