/*
 * Shows a paged list of WhoLookMeBean rows fetched through WhoLikeMePresenter. initView binds the
 * adapter to list and fires the first request. Load-more and refresh adjust page and then call
 * initData, which builds a fresh signed BaseBean each time. The presenter answers in
 * whoLikeMeSuccess, which appends rows and sets over, or in whoLikeMeError, which rolls paging
 * back. page, over and list are the state these paths share and keep in step, and tapping a row
 * opens that user's home page.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.wholikeme.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener.WhoLikeMePresenter;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener.WhoLikeMeView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.adapter.WhoLookMeAdapter;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WhoLikeMeFragment extends BaseMvpFragment<WhoLikeMePresenter> implements WhoLikeMeView {
    @BindView(R.id.Listview)
    ListView Listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseBean bean;
    /**
     * Zero-based page index. Load-more advances it, a failed load-more steps it back, and refresh
     * or a failed first page resets it to 0.
     */
    private int page = 0;
    /**
     * Page size sent to the server and also the threshold for over: a page with fewer than 10 rows
     * is taken as the last one.
     */
    private int size = 10;
    private Gson gson = new Gson();
    private List<WhoLookMeBean.ListBean> list = new ArrayList<>();
    private WhoLookMeAdapter adapter;
    private boolean over;//是否加载完毕
    private WhoLookMeBean data;


    @Override
    protected void initView() {
        // The adapter is created over list before the first request, so whoLikeMeSuccess has an
        // adapter to notify.
        adapter = new WhoLookMeAdapter(list, getActivity());
        Listview.setAdapter(adapter);

        initData();
        initListener();
    }

    private void initData() {
        // A new bean is built for each request, so its timestamp and sign belong to the page being
        // asked for.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis()+"");
        bean.setPageNo(page+"");
        bean.setPageSize(size+"");
        bean.setType("1");
        // The sign is computed last, from the JSON of the fields already set, so a field set after
        // this line would not be covered by it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.whoLikeMe(bean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After a short page has arrived, no request is made, and both animations are
                // closed so the footer stops spinning.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // page is advanced before initData reads it. For example, after page 0 returns 10
                // rows, this asks for page 1.
                bean.setPageNo(++page + "");
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // cleanList resets page and over and empties list. Notifying the adapter at once
                // keeps the ListView from drawing rows that list no longer holds.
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
                // The position indexes list directly, since list is the same list the adapter
                // shows; the home page reads "fuid", the user the row shows.
                intent.putExtra("fuid", list.get(position).getUser().getUid());
                startActivity(intent);
            }
        });
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_who_like_me;
    }

    @Override
    protected WhoLikeMePresenter createPresenter() {
        return new WhoLikeMePresenter(this);
    }

    @Override
    public void whoLikeMeSuccess(BaseResponse<WhoLookMeBean> baseResponse) {
        // Rows are appended, so earlier pages stay visible. A refresh depends on cleanList having
        // emptied list first.
        list.addAll(baseResponse.getData().getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

        // Trace: 10 rows leave over false, and the next load-more asks for the following page,
        // while 7 rows set it true. If the last page is exactly full, the next request returns 0
        // rows and sets over then.
        over = baseResponse.getData().getList().size() < size;
    }

    @Override
    public void whoLikeMeError() {
        // A failed load-more keeps the loaded rows and steps back, so the same page is asked
        // again; a failed first page drops every row and resets paging to page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false tells SmartRefreshLayout that the load-more or refresh failed, not that it
        // finished normally.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

}
