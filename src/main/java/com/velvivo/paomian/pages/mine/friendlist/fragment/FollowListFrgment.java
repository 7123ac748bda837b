/*
 * Shows the accounts the signed-in user follows, paged into a ListView inside a SmartRefreshLayout
 * with an empty-state view. It follows the same flow as the fans list but sends param "3" and uses
 * FriendFollowAdapter. initData signs and sends one reused request bean. getFollowFansSuccess
 * appends the returned rows to the list the adapter shares, and getFollowFansError steps the page
 * back. Load-more advances the page, while refresh and onResume clear the rows and restart from
 * page 0.
 */
package com.velvivo.paomian.pages.mine.friendlist.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.friendlist.adapter.FriendFollowAdapter;
import com.velvivo.paomian.pages.mine.friendlist.bean.FollowFansBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;
import com.velvivo.paomian.pages.mine.friendlist.presenter.FollowFansListPresenter;
import com.velvivo.paomian.pages.mine.friendlist.presenter.FollowFansListView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;

public class FollowListFrgment extends BaseMvpFragment<FollowFansListPresenter> implements FollowFansListView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Zero-based page sent as pageNo: it goes up on load-more, back to 0 in cleanList, and down by
     * one on error.
     */
    private int page = 0;
    private int size  =10;
    private FriendFollowAdapter friendFollowAdapter;
    private LinearLayoutManager manager;
    private boolean over;
    /**
     * The same object the adapter displays, so clearing or appending here changes the rows shown
     * once notifyDataSetChanged runs.
     */
    private ArrayList<FollowFansBean.ListBean> list = new ArrayList<>();
    /**
     * Null until the first successful response, which keeps load-more from running before then.
     */
    private FollowFansBean data;
    private GetFriendListBean bean = new GetFriendListBean();
    private Gson gson = new Gson();

    @Override
    protected FollowFansListPresenter createPresenter() {
        return new FollowFansListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void initView() {
        lv.setEmptyView(empty);
        friendFollowAdapter = new FriendFollowAdapter(getActivity(),list);
        lv.setAdapter(friendFollowAdapter);
        initData();
        initListener();
    }

    private void initData() {
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setPararm("3");
        bean.setTimestamp(System.currentTimeMillis()+"");
        bean.setPageNo(page+"");
        bean.setPageSize(size+"");
        // Signed after every other field is set, so later field changes would not be covered by
        // this sign.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getFollowFans(bean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, with count 2, load-more at page 2 still asks for page 3; at page 3
                // it shows the toast and stops.
                if (data == null || page > data.getCount()){
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // The increment happens before the request, which is why the error handler
                // decrements it again.
                bean.setPageNo((++page)+"");
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                cleanList();
                // cleanList has reset page to 0, so the refresh asks for the first page.
                bean.setPageNo(page+"");
                initData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getFollowFansSuccess(BaseResponse<FollowFansBean> baseResponse) {
        data = baseResponse.getData();
        // Appends the page; a reload only shows fresh rows because cleanList emptied the list
        // first.
        list.addAll(data.getList());
        friendFollowAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getFollowFansError() {
        // A failed load-more asks for the same page next time; the rows shown stay.
        if (page > 0) {
            // The guard keeps page from dropping below 0 when the first page fails.
            page--;
        }
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
        // Tells the list view at once that the rows are gone, before the new response arrives.
        friendFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the list is empty, so a resume before any rows arrive sends no extra
        // request.
        if (list != null && list.size() > 0){
            cleanList();
            initData();
        }
    }
}
