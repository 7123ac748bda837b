/*
 * Lists the current user's gift records of type 1 in the fragment_send_gifts layout, with
 * pull-to-refresh and load-more. initView binds a GiftsListAdapter to gifts_list, sends the page 0
 * request through GiftListPresenter, then sets the listeners. The presenter's answer comes back as
 * getGiftsList, which appends rows and stores data for the next load-more check, or
 * getGiftsListError, which steps page back. The page field is the cursor shared by both swipe
 * listeners and initData, and a tap on a row opens FriendHomePageActivity for that row's user.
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

public class SendGiftsFragment extends BaseMvpFragment<GiftListPresenter> implements GiftsListView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.Listview)
    ListView lv;

    /**
     * Zero-based page cursor sent as pageNo; size is sent as pageSize, so each page asks for 10
     * records.
     */
    private int page = 0;
    private int size = 10;
    private Gson gson = new Gson();
    private GiftsListAdapter giftsListAdapter;
    private BaseBean bean;
    private boolean over ;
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



    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Before any answer (getGiftsList is the only place data is set) there is nothing
                // more to ask for.
                if (data == null || page > data.getGifts_count()){
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }else {
                    // Example: after page 0 reports gifts_count 2, swipes request pages 1, 2 and
                    // 3, and the swipe after page 3 shows the toast because 3 > 2.
                    bean.setPageNo(""+ ++page);
                    initData();
                }

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
               // cleanList sets page to 0 and empties the rows, so the page 0 answer replaces what
               // was shown instead of being appended to it.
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
                // position indexes gifts_list directly, which matches the rows because the adapter
                // displays this same list.
                intent.putExtra("fuid",gifts_list.get(position).getUser().getUid());
                startActivity(intent);
            }
        });

    }

    private void initData() {
        // A new request is built for every call, so the pageNo sent always comes from the current
        // page field.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(""+System.currentTimeMillis());
        bean.setPageSize(""+size);
        bean.setPageNo(""+page);
        bean.setType("1");
        // The sign is set after all other fields, through CommonUtil.md5Md5 over their JSON, so it
        // covers exactly what was set above it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getGiftsList(bean);

    }

    @Override
    public void getGiftsList(BaseResponse<MineReciveGiftListBean> response) {
        data = response.getData();
        // Rows are appended to the existing ones; data is overwritten by every answer and read by
        // the next load-more.
        gifts_list.addAll(data.getGifts_list());
        giftsListAdapter.notifyDataSetChanged();
        // Both indicators are finished because the same callback serves refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getGiftsListError() {
        // A failed load-more keeps the rows and asks for the same page next time; after any
        // other error the list is empty and page is 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        giftsListAdapter.notifyDataSetChanged();

        // Passing false ends whichever refresh or load-more is running as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }



    /**
     * 清空原列表数据
     */
    private void cleanList() {
        over = false;
        page = 0;
        // Cleared in place rather than reassigned, because the adapter keeps a reference to this
        // same list.
        gifts_list.clear();
    }
}
