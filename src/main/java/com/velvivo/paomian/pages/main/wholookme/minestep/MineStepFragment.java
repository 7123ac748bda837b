/*
 * Shows a paged list of WhoLookMeBean entries fetched through ISeeWhoPresenter, with
 * pull-to-refresh, load-more and tap-to-open-profile. Each request goes through initData, which
 * builds a freshly signed bean from the page field. The presenter answers on getISeeWho or
 * getISeeWhoError, which append to or roll back the shared list and close the spinners. The page
 * counter is the state that both listeners and both callbacks share.
 */
package com.velvivo.paomian.pages.main.wholookme.minestep;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.velvivo.paomian.pages.main.wholookme.prestener.ISeeWhoPresenter;
import com.velvivo.paomian.pages.main.wholookme.prestener.ISeeWhoView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.adapter.WhoLookMeAdapter;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineStepFragment extends BaseMvpFragment<ISeeWhoPresenter> implements ISeeWhoView {


    @BindView(R.id.Listview)
    ListView Listview;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Body of the latest successful response. It is null until the first one arrives, and
     * load-more treats that as nothing more to fetch.
     */
    private WhoLookMeBean data;
    private boolean over;
    private WhoLookMeAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * The same list instance is handed to the adapter, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<WhoLookMeBean.ListBean> list = new ArrayList<>();
    /**
     * Zero-based page number sent as pageNo. Load-more raises it, a failed load-more lowers it,
     * and cleanList resets it.
     */
    private int page = 0;

    private BaseBean bean;
    private int size = 10;
    private Gson gson = new Gson();

    @Override
    protected ISeeWhoPresenter createPresenter() {
        return new ISeeWhoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_people;
    }


    @Override
    protected void initView() {
        initList();
    }

    private void initList() {
        adapter = new WhoLookMeAdapter(list, getActivity());
        Listview.setAdapter(adapter);
        Listview.setEmptyView(empty);
        initData();

        initListener();
    }

    private void initData() {
        // A new bean per request, so the timestamp is fresh and no old sign carries into the next
        // hash.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");

        // The sign is set last. The default Gson omits null fields, so the hashed JSON holds the
        // fields set above but not the sign.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));

        presenter.getISeeWho(bean);
    }

    private void initListener() {

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops once the page counter passes the server's count, or while no page has come.
                // Both spinners are closed so neither stays stuck.
                if (data == null || page > data.getCount()) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }

                // Example with a count of 2: starting from page 0, load-more asks for pages 1, 2
                // and 3. At page 3 the check 3 > 2 stops it.
                bean.setPageNo((++page) + "");
                initData();
            }
        });

//        刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and resetting page first means the reply starts a fresh list
                // instead of adding to stale rows.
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
                // position indexes list directly, since no header rows are added to this ListView.
                intent.putExtra("fuid",list.get(position).getUser().getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getISeeWho(BaseResponse<WhoLookMeBean> value) {

        // Replacing data keeps the load-more bound in step with the count in the latest reply.
        data = value.getData();
        // Each response appends. Only a refresh or a failed first page clears the list first.
        list.addAll(value.getData().getList());
        Listview.setEmptyView(empty);
        adapter.notifyDataSetChanged();

        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void getISeeWhoError() {
        // A failed load-more keeps the list and steps back to the page it asked for. A failed first
        // page empties the list and resets page, so the empty view shows and the next load starts
        // from page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        adapter.notifyDataSetChanged();
        // Passing false tells SmartRefreshLayout the attempt failed, rather than closing it as a
        // success.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }



    private void cleanList() {
        over = false;
        page = 0;
        list.clear();

    }

}
