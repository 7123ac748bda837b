/*
 * Lists the current user's gift records of type 2, paged with pull-to-refresh and load-more.
 * initView binds a GiftsListAdapter to gifts_list and sends the page 0 request through
 * GiftListPresenter. The presenter answers through getGiftsList, which appends rows, or
 * getGiftsListError, which rolls paging back. page is the shared cursor: load-more raises it,
 * refresh puts it back to 0, and each request is rebuilt from it. Tapping a row opens
 * FriendHomePageActivity for that row's user.
 */
package com.velvivo.paomian.pages.mine.giftscenter.fragment;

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
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.adapter.GiftsListAdapter;
import com.velvivo.paomian.pages.mine.giftscenter.bean.MineReciveGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.GiftListPresenter;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.GiftsListView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HaveGiftsFragment extends BaseMvpFragment<GiftListPresenter> implements GiftsListView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.Listview)
    ListView lv;

    private int page = 0;
    private int size = 10;
    private Gson gson = new Gson();
    private GiftsListAdapter giftsListAdapter;
    private BaseBean bean;
    private boolean over ;
    /**
     * The adapter holds this same list instance, so the list is only cleared or appended to, never
     * replaced.
     */
    private List<MineReciveGiftListBean.GiftsListBean> gifts_list = new ArrayList<>();
    private MineReciveGiftListBean data;

    @Override
    protected GiftListPresenter createPresenter() {
        return new GiftListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_gifts;
    }

    @Override
    protected void initView() {
        giftsListAdapter = new GiftsListAdapter(gifts_list,getActivity());
        lv.setAdapter(giftsListAdapter);
        initData();
        initListener();
    }

    private void initData() {
        // A fresh request is built on every call, so the pageNo sent is the current value of page.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(""+System.currentTimeMillis());
        bean.setPageSize(""+size);
        bean.setPageNo(""+page);
        bean.setType("2");
        // The sign is set last, through CommonUtil.md5Md5 over the JSON of the fields set above,
        // so a field added after this line would not be covered by it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getGiftsList(bean);
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
               // Before any answer (only getGiftsList assigns data) there is nothing more to ask
               // for.
               if (data == null || page > data.getGifts_count()){
                   ToastUtils.showShortMsg("已无更多数据");
                   smartRefreshLayout.finishLoadMore();
                   smartRefreshLayout.finishRefresh();
               }else {
                   // Example: with gifts_count 3, swipes request pages 1, 2, 3 and 4, because 3 >
                   // 3 is false, and the next swipe shows the toast.
                   bean.setPageNo(""+ ++page);
                   initData();
               }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Emptying the rows and resetting page to 0 first means the answer to page 0
                // replaces the list instead of extending it.
                cleanList();
                giftsListAdapter.notifyDataSetChanged();
                bean.setPageNo(""+page);
                initData();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
                // position indexes gifts_list directly, which lines up with the rows because the
                // adapter shows this same list.
                intent.putExtra("fuid",gifts_list.get(position).getUser().getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getGiftsList(BaseResponse<MineReciveGiftListBean> response) {
        data = response.getData();
        // Rows are appended, so a refresh relies on cleanList having emptied the list first; data
        // is replaced by each answer and feeds the next load-more check.
        gifts_list.addAll(data.getGifts_list());
        giftsListAdapter.notifyDataSetChanged();
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more sent the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getGiftsListError() {
        // A failed load-more keeps the rows and asks for the same page next time; any other
        // failure empties the list and resets page to 0. Passing false marks the refresh or
        // load-more as failed.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        giftsListAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    /**
     * 清空原列表数据
     */
    private void cleanList() {
        over = false;
        page = 0;
        gifts_list.clear();
    }
}
