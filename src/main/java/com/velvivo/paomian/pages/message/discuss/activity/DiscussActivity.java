/*
 * Loads pages of received comments through MineDiscussPresenter and shows them in a ListView
 * backed by one growing list that the adapter shares. Each request is a BaseBean holding the uid,
 * a timestamp, the page number and the size, signed with md5Md5 over its JSON. The presenter
 * answers with mineDiscussSuccess or showError. Refresh empties the list and restarts at page 0;
 * load-more moves to the next page until a short page sets over.
 */
package com.velvivo.paomian.pages.message.discuss.activity;

import android.support.annotation.NonNull;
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
import com.velvivo.paomian.pages.message.bean.DiscussBean;
import com.velvivo.paomian.pages.message.discuss.activity.adapter.DiscussListAdapter;
import com.velvivo.paomian.pages.message.discuss.prestener.MineDiscussPresenter;
import com.velvivo.paomian.pages.message.discuss.prestener.MineDiscussView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的评论: comments on the user's dynamics, in pages of size items, with pull-to-refresh and
 * load-more. Each row answers through DiscussSomeBodyActivity.
 */
public class DiscussActivity extends BaseMvpActivity<MineDiscussPresenter> implements MineDiscussView {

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
     * page is 0-based and holds the last page requested. size is both the page size sent to the
     * server and the threshold that marks the last page.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Becomes true once a page shorter than size arrives, and only a refresh clears it.
     */
    private boolean over;

    private Gson gson = new Gson();
    /**
     * Shared by reference with the adapter, so it is changed in place and never replaced.
     */
    private List<DiscussBean.ListBean> list = new ArrayList<>();
    private DiscussListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initView() {
        tvTitle.setText("收到的评论");
        adapter = new DiscussListAdapter(list, this);
        lv.setAdapter(adapter);
        // The empty view shows whenever the list has no rows, including while the first page is
        // still loading.
        lv.setEmptyView(rlEmpty);
        // Requests page 0 before the refresh and load-more listeners are attached.
        initData();
        initListener();
    }

    /**
     * A fresh bean per request, signed last.
     */
    private void initData() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        // sign is set last because it is computed over the bean's JSON. Gson leaves out the
        // still-null sign, so the signature covers only the fields set above.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getDiscuss(bean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once over is set, load-more only stops the spinner and shows a toast; no request
                // is sent.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                } else {
                    // page advances before the request, and showError steps it back if that
                    // request fails.
                    page++;
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets page, over and the rows before the request, so the new page 0 replaces
                // the list rather than extending it.
                cleanList();
                initData();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected MineDiscussPresenter createPresenter() {
        return new MineDiscussPresenter(this);
    }

    @Override
    public void mineDiscussSuccess(BaseResponse<DiscussBean> response) {
        // A page may arrive after a refresh emptied the list, so rows are appended.
        list.addAll(response.getData().getList());
        adapter.notifyDataSetChanged();
        // Both spinners stop because this one callback answers both refresh and load-more. With
        // size 10, a page of 10 rows leaves over false, and a page of 4 sets it true.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A short page is the last one.
        over = response.getData().getCount() < size;
    }

    /**
     * The presenter reports failures only here, so the spinners stop here too, and a failed
     * load-more steps back to the page it asked for.
     */
    @Override
    public void showError(String s) {
        super.showError(s);
        // Example: a load-more asking for page 2 fails, so page returns to 1 and the next
        // load-more asks for 2 again. A failure at page 0 leaves page at 0, so it never goes
        // negative.
        if (page > 0) {
            page--;
        }
        // Passing false tells the refresh layout that the operation failed, not that it finished.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Notifies the adapter right away, so the ListView never draws rows that are no longer in the
     * list.
     */
    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }
}
