/*
 * Lists users fetched through WhoLikeMePresenter with request type "2", one page at a time.
 * initView attaches the adapter to the shared list and fires the first request, and each request
 * is a freshly signed BaseBean built from the current page and size. whoLikeMeSuccess appends each
 * page; pull-up loads the next page until a short page sets over, and pull-down clears everything
 * and restarts from page 0. Tapping a row opens that user's home page.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.ilikewho.fragment;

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

/**
 * 我喜欢的人
 */
public class IliekWhoFragment extends BaseMvpFragment<WhoLikeMePresenter> implements WhoLikeMeView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.Listview)
    ListView Listview;

    private WhoLookMeAdapter adapter;
    private WhoLookMeBean data;
    /**
     * Shared with the adapter by reference, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<WhoLookMeBean.ListBean> list=new ArrayList<>();

    /**
     * Zero-based page number sent as pageNo: it moves forward on load-more, back on a failed
     * load-more, and to 0 on refresh.
     */
    private int page=0;
    private int size=10;
    /**
     * Set when a page comes back with fewer than size rows; while it is set, load-more sends no
     * request.
     */
    private boolean over;

    private Gson gson=new Gson();
    private BaseBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_who_like_me;
    }

    @Override
    protected void initView() {

        adapter=new WhoLookMeAdapter(list,getActivity());
        Listview.setAdapter(adapter);
        initData();
        initListener();
    }

    private void initData() {
        bean=new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis()+"");
        bean.setPageNo(page+"");
        bean.setPageSize(size+"");
        bean.setType("2");
        // The signature is computed last, over the JSON of the fields set above, so a field set
        // after this line would not be covered by it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.whoLikeMe(bean);



    }

    private void initListener() {

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }

                // Incrementing page is what moves paging forward, because initData rebuilds the
                // bean from page; for example, page 0 becomes 1 and the second page is requested.
                bean.setPageNo(++page+"");
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 清空数据
                cleanList();
                adapter.notifyDataSetChanged();
                bean.setPageNo(page+"");
                initData();
            }
        });

        Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                // The position indexes the shared list directly, which works because the list and
                // the adapter show the same rows; the home page reads "fuid", the user the row shows.
                intent.putExtra("fuid",list.get(position).getUser().getUid());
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
    protected WhoLikeMePresenter createPresenter() {
        return new WhoLikeMePresenter(this);
    }

    @Override
    public void whoLikeMeSuccess(BaseResponse<WhoLookMeBean> response) {
        // Rows are appended, so a refresh must clear the list first or the first page would show
        // twice.
        list.addAll(response.getData().getList());

        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a page of 7 rows sets over; a full page of 10 leaves it false, so one more
        // load may return an empty page that then sets it.
        over = (response.getData().getList().size() < size);
    }

    @Override
    public void whoLikeMeError() {
        // A failed load-more keeps the rows and steps back, so the same page is asked again; a
        // failed first page clears the rows and paging restarts from page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }

        adapter.notifyDataSetChanged();
        // Passing false tells the refresh layout that the load failed rather than succeeded.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }
}
