/*
 * Shows a paged list of added-score records fetched through JiaJianfenPresenter.Jiafen and
 * rendered by PlusAdapter from a list both share. initView attaches the adapter and empty view,
 * requests page 0, then installs pull-to-refresh and load-more listeners. Each listener adjusts
 * page and over before calling initData, which builds and signs a new request from those fields.
 * JiaSuccess appends the returned rows and decides whether more pages remain, while showError
 * steps page back so a failed page is asked for again.
 */
package com.velvivo.paomian.pages.mine.credit.fragment;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.velvivo.paomian.pages.mine.credit.adapter.PlusAdapter;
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

public class PlusScorsFragment extends BaseMvpFragment<JiaJianfenPresenter> implements JiaJianfenView {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    PlusAdapter plusAdapter;

    /**
     * The same instance PlusAdapter reads; it is only mutated in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<jiaBean.ListBean> list = new ArrayList<>();
    private TextView tvJia;
    private TextView tvJian;
    private String touid;
    private TextView tvMoney;

    private int gid;
    private Button btDialogSendGift;
    private EditText etNum;
    private GridView gv;
    private Dialog dialog;
    private View view;
    private int selectorPosition;
    private Gson gson = new Gson();
    BaseBean bean;
    private String outStr = "1";
    /**
     * Zero-based page number used by initData; load-more pre-increments it and refresh sets it
     * back to 0 through cleanList.
     */
    private int page = 0;
    private int size = 10;
    /**
     * True once a short page arrives; it blocks further load-more requests until cleanList resets
     * it.
     */
    private boolean over;

    @Override
    protected JiaJianfenPresenter createPresenter() {
        return new JiaJianfenPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plus_scors;
    }

    @Override
    protected void initView() {
        plusAdapter = new PlusAdapter(list, getActivity());
        lv.setAdapter(plusAdapter);
        lv.setEmptyView(llEmpty);
        initData();
        initListener();
    }

    /**
     * Each request gets a new BaseBean holding the uid, a current timestamp and the page values.
     * The sign is set last, hashed over the JSON of the fields set before it, and Gson drops the
     * null sign field from that JSON.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.Jiafen(bean);
    }

    @Override
    public void JiaSuccess(BaseResponse<jiaBean> listBaseResponse) {
        // Rows are appended, not replaced, so page n adds to pages 0..n-1 already shown; refresh
        // clears the list first.
        list.addAll(listBaseResponse.getData().getList());
        plusAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Fewer rows than size ends paging. For example, 4 rows with size 10 set over to true,
        // while a full page of 10 keeps it false and allows another request.
        over = listBaseResponse.getData().getList().size() < size;
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // a failed load-more keeps the loaded rows and asks for the same page next time
        if (page > 0) {
            page--;
        }
        // The false arguments finish both indicators as failed rather than successful.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At the end of data, both indicators are finished here because no request, and so
                // no callback, will follow.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                bean.setPageNo(++page + "");
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the list, and notifies the adapter so the old rows
                // disappear before page 0 arrives.
                cleanList();
                plusAdapter.notifyDataSetChanged();
                bean.setPageNo(page+"");
                initData();
            }
        });
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

    @Override
    public void JianSuccess(BaseResponse<jianBean> listBaseResponse) {

    }

    @Override
    public void buyScoreSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void getCreditInfoSuccess(BaseResponse baseResponse) {

    }

}
