/*
 * Shows a paged list of MineAtteBean.ListBean rows fetched for the stored uid, with
 * pull-to-refresh and load-more. initView builds the adapter over the shared list and then calls
 * initData, which signs a page request and sends it through the presenter. mineAiteSuccess appends
 * the returned page and decides whether more pages exist, while showError steps the page index
 * back. The fields page, over, list and bean carry this state between the refresh and load-more
 * listeners and the two presenter callbacks.
 */
package com.velvivo.paomian.pages.message.mineAite;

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
import com.velvivo.paomian.pages.message.mineAite.bean.MineAtteBean;
import com.velvivo.paomian.pages.message.mineAite.prestener.MineAitePresenter;
import com.velvivo.paomian.pages.message.mineAite.prestener.MineAiteView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineAiteActivity extends BaseMvpActivity<MineAitePresenter> implements MineAiteView {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page index sent as pageNo; load-more increments it and cleanList resets it to 0.
     */
    private int page = 0;
    private int size = 10;
    /**
     * True once a page came back shorter than size; load-more then only ends the indicators and
     * sends nothing.
     */
    private boolean over;
    private BaseBean bean;
    private Gson gson = new Gson();
    /**
     * The adapter holds this same list, so rows appended here appear after notifyDataSetChanged.
     */
    private List<MineAtteBean.ListBean> list = new ArrayList<>();
    private MineAiteListAdapter adapter;

    @Override
    protected void initView() {
        tvTitle.setText("@我的消息");

        adapter = new MineAiteListAdapter(list, MineAiteActivity.this);
        lv.setAdapter(adapter);
        // While the list has no rows, the ListView shows the empty layout instead.
        lv.setEmptyView(empty);
        initData();

        initListener();

    }

    /**
     * Builds a new BaseBean on every call from the current page, so the request's pageNo always
     * equals page. The timestamp changes with each call, and the sign is computed from the JSON of
     * the bean before setSign runs.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineMessage(bean);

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
                // page is incremented before initData reads it, so after page 0 has loaded, the
                // next request asks for pageNo 1.
                bean.setPageNo((++page) + "");
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // cleanList resets page to 0, clears over and empties the rows before page 0 is
                // requested again.
                cleanList();
                bean.setPageNo(page + "");
                initData();
            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected MineAitePresenter createPresenter() {
        return new MineAitePresenter(this);
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A failed page keeps the rows shown and ends both indicators; a failed load-more steps back to
     * the page it asked for, so the next one asks for it again.
     */
    @Override
    public void showError(String s) {
        super.showError(s);
        // The guard keeps page at 0 when the first page fails, so the index never goes negative.
        if (page > 0) {
            page--;
        }
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void mineAiteSuccess(BaseResponse<MineAtteBean> baseResponse) {
        // Rows are appended, not replaced; a refresh shows only fresh rows because cleanList
        // emptied the list first.
        list.addAll(baseResponse.getData().getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Once a page holds fewer than size (10) items, further load-more requests stop.
        if (baseResponse.getData().getList().size() < size) {
            over = true;
        } else {
            over = false;
        }
    }
}
