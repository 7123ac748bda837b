/*
 * Shows a paged, pull-to-refresh list from the whoSee request, with an empty view when there are
 * no rows. initView wires the adapter to the shared list and asks for page 0. Load-more steps page
 * up and refresh resets state to page 0, and each then calls initData, which signs a new request.
 * Replies land in getWhoSeeMe, which appends rows and sets over; failures land in
 * getWhoSeeMeError, which rolls page back. Tapping a row opens FriendHomePageActivity for that
 * user.
 */
package com.velvivo.paomian.pages.main.wholookme.wholookme.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.wholookme.prestener.WhoSeeMePresenter;
import com.velvivo.paomian.pages.main.wholookme.prestener.WhoSeeMeView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.adapter.WhoLookMeAdapter;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WhoLookMeFragment extends BaseMvpFragment<WhoSeeMePresenter>implements WhoSeeMeView {

    @BindView(R.id.Listview)
    ListView Listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.tv_empty)
    TextView tvempty;
    /**
     * Zero-based page index sent as pageNo; size is both the page size sent and the threshold for
     * detecting the last page.
     */
    private int page = 0;
    private int size = 10;
    private Gson gson=new Gson();
    private BaseBean bean;
    private WhoLookMeBean data;
    private WhoLookMeAdapter adapter;
    private boolean over;
    /**
     * The same list instance the adapter reads, so appending here and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<WhoLookMeBean.ListBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_people;
    }

    @Override
    protected WhoSeeMePresenter createPresenter() {
        return new WhoSeeMePresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new WhoLookMeAdapter(list, getActivity());
        Listview.setAdapter(adapter);
        Listview.setEmptyView(empty);
        initData();
        initListener();
    }

    /**
     * Builds a new BaseBean on every call from the current page and a fresh timestamp. The sign is
     * CommonUtil.md5Md5 of the bean's JSON taken before setSign, so any change to these fields
     * must come before that line.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getWhoSeeMe(bean);

    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // page moves up first, for example from 0 to 1, and initData reads it to build
                    // the request.
                    bean.setPageNo((++page) + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting page to 0 and over to false before the request
                // makes the refresh start again from the first page.
                cleanList();
                adapter.notifyDataSetChanged();
                bean.setPageNo(page + "");
                initData();
            }
        });
        Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUser().getUid());
                startActivity(intent);

            }
        });
    }

    @Override
    public void getWhoSeeMe(BaseResponse<WhoLookMeBean> response) {
        // Code 1000 counts as success, and the page's rows are appended; any other code puts the
        // reply's message in the empty view.
        if (response.getCode() == 1000) {
            this.data = response.getData();
            list.addAll(this.data.getList());
            adapter.notifyDataSetChanged();
        } else {
            tvempty.setText(response.getMsg());
            Listview.setEmptyView(empty);
        }
        // Both are finished because the reply may be answering either a load-more or a refresh.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a count of 7 marks this as the last page, as does a reply without data.
        over = response.getData() == null || response.getData().getCount() < size;
    }

    @Override
    public void getWhoSeeMeError() {
        // A failed load-more keeps the rows and steps back, so the same page is asked again; a
        // failed first page restarts paging at 0. Passing false marks the refresh or load as
        // failed.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Resets paging to its starting state; callers notify the adapter themselves.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }
}
