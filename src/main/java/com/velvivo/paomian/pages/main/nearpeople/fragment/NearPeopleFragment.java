/*
 * Lists nearby people, with pull-to-refresh and paged load-more. initData builds a signed request
 * from the current page, uid, location and timestamp and sends it through the presenter. The
 * success callback appends rows, and the error callback steps the page back. Vertical swipes on
 * the list tell the parent Mainfragment to show or hide its header, and tapping a row opens that
 * person's home page.
 */
package com.velvivo.paomian.pages.main.nearpeople.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.fragment.Mainfragment;
import com.velvivo.paomian.pages.main.nearpeople.adapter.NearPeopleAdapter;
import com.velvivo.paomian.pages.main.nearpeople.bean.GetNearPeopleListBean;
import com.velvivo.paomian.pages.main.nearpeople.bean.NearPeopleBean;
import com.velvivo.paomian.pages.main.nearpeople.presenter.NearPeoplePresenter;
import com.velvivo.paomian.pages.main.nearpeople.presenter.NearPeopleView;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearPeopleFragment extends BaseMvpFragment<NearPeoplePresenter> implements NearPeopleView {
    @BindView(R.id.Listview)
    ListView listView;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private static final int REQUEST_CODE_SETTING = 1;
    /**
     * Zero-based page sent as pageNo. Load-more raises it, cleanList resets it to 0, and a failed
     * load-more lowers it again.
     */
    private int page = 0;
    private int size = 10;
    private boolean over;
    /**
     * Shared with the adapter by reference, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<NearPeopleBean.ListBean> list = new ArrayList<>();
    private NearPeopleAdapter adapter;
    /**
     * Last successful response; it stays null until the first success, and load-more is refused
     * while it is null.
     */
    private NearPeopleBean data;
    private GetNearPeopleListBean bean;
    private Mainfragment parentFragment;
    //滑动方向
    protected int direction;
    private float mCurrentY;
    private float mFirstY;
    private int scaledTouchSlop;

    @Override
    protected NearPeoplePresenter createPresenter() {
        return new NearPeoplePresenter(this);
    }

    @Override
    protected void initView() {
        // Precondition: this fragment must be hosted inside a Mainfragment, or this cast throws.
        parentFragment = (Mainfragment) getParentFragment();
        adapter = new NearPeopleAdapter(list, getActivity());
        listView.setAdapter(adapter);
        listView.setEmptyView(empty);
        scaledTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        initData();
        initListener();
    }

    private void initData() {
        Gson gson = new Gson();
        bean = new GetNearPeopleListBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setLatitude(SharedPreferenceHelper.getLatitude());
        bean.setLongitude(SharedPreferenceHelper.getLongtitude());
        // The sign is computed from the bean's JSON after every other field is set, so it must
        // stay the last setter. The fresh timestamp gives each request a different sign.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getNearPeople(bean, smartRefreshLayout);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with a count of 3, pages up to 4 are requested, and the next attempt
                // stops here. Both indicators are closed so the spinner does not keep running.
                if (data == null || page > data.getCount()) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // initData rebuilds the request from page, so this increment is what moves paging
                // forward.
                bean.setPageNo(++page + "");
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting first makes the refresh ask for page 0 and keeps the new rows from
                // being appended after the old ones.
                cleanList();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        mCurrentY = motionEvent.getY();
                        // Example: with a slop of 24, a finger going from y=100 down to y=300
                        // counts as a downward swipe and shows the header.
                        if (mCurrentY - mFirstY > scaledTouchSlop) {
                            direction = 0;// 下滑
                        } else if (mFirstY - mCurrentY > scaledTouchSlop) {
                            direction = 1;// 上滑
                        }
                        if (direction == 1) {//上滑时隐藏顶部
                            parentFragment.setVisableHead(false);
                        } else if (direction == 0) {
                            parentFragment.setVisableHead(true);
                        }
                        break;
                }
                // Returning false lets the ListView still scroll and receive item clicks.
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                // No header views are added, so position is also the index into list.
                intent.putExtra("fuid", list.get(position).getUid());
                startActivity(intent);
            }
        });
    }

    //请求数据成功
    @Override
    public void getNearPeopleSuccess(BaseResponse<NearPeopleBean> response) {
        // Code 1000 is the only success case. Any other code shows the location-permission prompt
        // in the empty view and empties the list.
        if (response.getCode() == 1000) {
            data = response.getData();
            list.addAll(data.getList());
            adapter.notifyDataSetChanged();
        } else {
            tvEmpty.setText("请给与定位权限,才能去发现更多有趣的人哦");
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // Both indicators are finished because this callback serves refresh and load-more alike.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    //请求数据失败
    @Override
    public void getNearPeopleError(String msg) {
        // A failed load-more keeps the rows and steps back, so the same page is asked again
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
    protected int getLayoutId() {
        return R.layout.fragment_near_people;
    }

    //重置分页并清空列表
    private void cleanList() {
        // Callers must notify the adapter afterwards, since the cleared list is the one it
        // displays.
        over = false;
        page = 0;
        list.clear();
    }

}
