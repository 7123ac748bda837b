/*
 * Shows a paged list of received likes with pull-to-refresh and load-more; tapping a row opens the
 * liked post. initView attaches the adapter to the shared list field and sends the first request,
 * and ZanPresenter answers through mineZanSuccess or mineZanError. The page counter, the over flag
 * and the list are shared state: a refresh resets all three through cleanList, load-more moves
 * page forward, and the callbacks either append rows or move page back.
 */
package com.velvivo.paomian.pages.message.zan;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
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
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.message.bean.ZanBean;
import com.velvivo.paomian.pages.message.zan.prestener.ZanPresenter;
import com.velvivo.paomian.pages.message.zan.prestener.ZanView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZanActivity extends BaseMvpActivity<ZanPresenter> implements ZanView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page index sent as pageNo; load-more raises it and a failed load-more lowers it
     * again.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Set when the last response's count was below size; it blocks load-more until a refresh
     * clears it.
     */
    private boolean over;

    private Gson gson = new Gson();
    private BaseBean bean;
    /**
     * The same list instance is passed to ZanListAdapter, so rows appear by changing this list and
     * then calling notifyDataSetChanged.
     */
    private List<ZanBean.ListBean> list = new ArrayList<>();
    private ZanListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initView() {
        tvTitle.setText("收到的赞");
        adapter = new ZanListAdapter(list, this);
        lv.setAdapter(adapter);
        lv.setEmptyView(rlEmpty);
        initData();
        initListener();

    }

    /**
     * Builds a fresh request bean from the current page on every call, so callers only need to
     * adjust page first. The sign is md5Md5 of the bean's JSON taken before the sign is set, so
     * every other field must be filled in before it is computed.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineZan(bean);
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
                    // Pre-increment: from page 0 this requests page 1. initData rebuilds the bean
                    // from page, so that new number is the one sent.
                    bean.setPageNo((++page) + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // cleanList puts page back to 0 and clears over, so a refresh always requests the
                // first page again.
                cleanList();
                bean.setPageNo(page + "");
                initData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ZanActivity.this, GroundDetilesActivity.class);
                // position indexes list directly, and that matches the adapter because both use
                // the same list.
                intent.putExtra("id", list.get(position).getDynamic_did());
                intent.putExtra("uid", list.get(position).getUid());
                context.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected ZanPresenter createPresenter() {
        return new ZanPresenter(this);
    }

    @Override
    public void mineZanSuccess(BaseResponse<ZanBean> response) {
        list.addAll(response.getData().getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a count of 7 sets over, so the next load-more shows the no-more-data toast
        // instead of sending a request; a count of 10 leaves over false.
        over = response.getData().getCount() < size;
    }

    @Override
    public void mineZanError() {
        // A failed load-more keeps the rows and steps back to the page it asked for; a failed
        // refresh empties the list and resets page, so the empty view appears.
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
     * Resets paging together with the rows, so the next request starts again from page 0.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }
}
