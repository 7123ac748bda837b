/*
 * Shows the current user's paged BlackListBean rows from BlackPresenter, in a title bar whose save
 * button opens CreditCenterActivity and whose rule link opens WebActivity. Paging runs one cycle.
 * initData builds and signs a fresh BaseBean from page and size, and load-more and refresh adjust
 * page before calling it. getBlackListSuccess or getBlackListError then update list, over and the
 * refresh layout. list is changed in place, and the adapter is notified after each change.
 */
package com.velvivo.paomian.pages.main.black.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.h5.WebActivity;
import com.velvivo.paomian.pages.main.black.adapter.BlackListviewAdapter;
import com.velvivo.paomian.pages.main.black.bean.BlackListBean;
import com.velvivo.paomian.pages.main.black.presenter.BlackPresenter;
import com.velvivo.paomian.pages.main.black.presenter.BlackView;
import com.velvivo.paomian.pages.mine.credit.activity.CreditCenterActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小黑屋
 */
public class BlackActivity extends BaseMvpActivity<BlackPresenter> implements BlackView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_save)
    TextView tvSave;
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
     * Page size sent to the server and also the threshold for over: a reply with fewer than 10
     * rows ends paging.
     */
    private int size = 10;
    private Gson gson = new Gson();
    private List<BlackListBean.ListBean> list = new ArrayList<>();
    private BlackListviewAdapter adapter;
    private boolean over;//是否加载完毕

    @Override
    protected void initView() {
        tvTitle.setText("小黑屋");
        // tvSave is made visible and given its label here, and its clicks reach onViewClicked.
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("解封");
        // The adapter is set before the first request, so the success callback can notify it.
        adapter = new BlackListviewAdapter(list, this);
        Listview.setAdapter(adapter);

        initData();
        initListener();
    }

    private void initData() {
        // A fresh bean is built for each request, so its timestamp and sign match the current
        // page.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis()+"");
        bean.setPageNo(page+"");
        bean.setPageSize(size+"");
        // The sign is computed after every other field is set, so it covers page, size, uid and
        // timestamp.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getBlackList(bean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When the last page has already arrived, no request is sent, and both animations
                // are closed so neither keeps spinning.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // page is raised before initData reads it. For example, with page 0 loaded, this
                // requests page 1.
                bean.setPageNo(++page + "");
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied and the adapter notified before the request, so stale rows
                // vanish at once and paging starts again from page 0.
                cleanList();
                adapter.notifyDataSetChanged();
                bean.setPageNo(page + "");
                initData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_rule})
    public void onViewClicked(View view) {
        // One handler serves the three bound views and dispatches by id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save://解封
                changeActivity(CreditCenterActivity.class);
                break;
            case R.id.tv_rule://跳转到解封规则的h5
                // The rule page opens in WebActivity, and the extra "type" is sent as the string
                // "2".
                Intent intent = new Intent(BlackActivity.this, WebActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    protected BlackPresenter createPresenter() {
        return new BlackPresenter(this);
    }

    @Override
    public void getBlackListSuccess(BaseResponse<BlackListBean> baseResponse) {
        // Rows are appended to whatever earlier pages left in list.
        list.addAll(baseResponse.getData().getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Trace: 10 rows keep over false, while 4 rows set it true, so the next load-more only
        // shows the toast.
        over = baseResponse.getData().getList().size() < size;
    }

    @Override
    public void getBlackListError() {
        // A failed load-more keeps the earlier pages and steps back, so the same page is asked
        // again; a failed first page clears the list and puts paging back at page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false marks the refresh and the load-more as failed in SmartRefreshLayout.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @Override
    public void black(String code) { // already the black house: a 1111 answer must not reopen it
    }
}
