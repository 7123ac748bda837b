/*
 * Shows a paged list of deduction records fetched through JiaJianfenPresenter.Jianfen into a list
 * shared with BlackAdapter. initView wires the adapter and the empty view, requests page 0 and
 * installs the refresh and load-more listeners. Those listeners update page and over, then call
 * initData, which builds and signs a new request. JianSuccess appends rows and decides whether
 * more pages remain, while showError rolls back the page.
 */
package com.velvivo.paomian.pages.mine.credit.fragment;

import android.support.annotation.NonNull;
import android.widget.LinearLayout;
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
import com.velvivo.paomian.pages.main.black.adapter.BlackAdapter;
import com.velvivo.paomian.pages.mine.credit.bean.jiaBean;
import com.velvivo.paomian.pages.mine.credit.bean.jianBean;
import com.velvivo.paomian.pages.mine.credit.presenter.JiaJianfenPresenter;
import com.velvivo.paomian.pages.mine.credit.presenter.JiaJianfenView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeductionFragment extends BaseMvpFragment<JiaJianfenPresenter> implements JiaJianfenView {

    @BindView(R.id.lv)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    BlackAdapter blackAdapter;
    /**
     * Shared with blackAdapter and only changed in place by addAll and clear, so the adapter keeps
     * reading this same list.
     */
    private List<jianBean.ListBean> list = new ArrayList<>();
    private Gson gson = new Gson();
    BaseBean bean;
    /**
     * Zero-based page that initData reads each time it builds a request; load-more raises it and
     * refresh resets it to 0.
     */
    private int page = 0;
    private int size = 10;
    private boolean over;

    @Override
    protected JiaJianfenPresenter createPresenter() {
        return new JiaJianfenPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deduction;
    }

    @Override
    protected void initView() {
        blackAdapter = new BlackAdapter(list, getActivity());
        listView.setAdapter(blackAdapter);
        listView.setEmptyView(llEmpty);
        initData();
        initListener();

    }

    /**
     * Builds a new BaseBean for each request with a fresh timestamp and the current page. The sign
     * is computed last over the JSON of the other fields, and Gson omits the still-null sign, so a
     * field set after signing is not covered.
     */
    private void initData() {
        bean=new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page+"");
        bean.setPageSize(size+"");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.Jianfen(bean);
    }

    @Override
    public void JianSuccess(BaseResponse<jianBean> listBaseResponse) {
        list.addAll(listBaseResponse.getData().getList());
        blackAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page shorter than size marks the end. With size 10, seven rows set over to true, while
        // exactly ten leave it false and the next load-more asks for page+1, which may come back
        // empty.
        over = listBaseResponse.getData().getList().size() < size;
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // a failed load-more keeps the loaded rows and asks for the same page next time
        if (page > 0) {
            page--;
        }
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the end is already known, no request is sent, so both spinners are finished
                // here because no callback will arrive to end them.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                bean.setPageNo(++page+"");
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the visible list at once; page
                // 0 then refills it through JianSuccess.
                cleanList();
                blackAdapter.notifyDataSetChanged();
                bean.setPageNo(page+"");
                initData();
            }
        });
    }

    private void cleanList() {
        over = false;
        page=0;
        list.clear();
    }

    @Override
    public void JiaSuccess(BaseResponse<jiaBean> listBaseResponse) {

    }

    @Override
    public void buyScoreSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void getCreditInfoSuccess(BaseResponse baseResponse) {

    }
}
