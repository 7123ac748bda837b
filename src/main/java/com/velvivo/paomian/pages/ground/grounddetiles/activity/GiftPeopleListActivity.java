/*
 * Lists the users who sent gifts to one dynamic, identified by the "dy_id" intent extra, with
 * pull-to-refresh, paged load-more and a tap to open a user's home page. initdata builds a signed
 * request from the current page and asks the presenter. The getDynamicGifts callback appends
 * results to the list that the adapter shares. Paging state lives in page, over and data and is
 * reset by cleanList.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.velvivo.paomian.pages.ground.grounddetiles.adapter.GiftPeopleListAdapter;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GiftsPeopleListBean;
import com.velvivo.paomian.pages.ground.grounddetiles.presenter.DynamicGiftsPresenter;
import com.velvivo.paomian.pages.ground.grounddetiles.presenter.DynamicGiftsView;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPeopleListActivity extends BaseMvpActivity<DynamicGiftsPresenter> implements DynamicGiftsView {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private GiftPeopleListAdapter giftPeopleListAdapter;

    private BaseBean bean;
    /**
     * Zero-based page counter that drives pageNo, because initdata rebuilds the request from it.
     */
    private int page = 0;
    private int size = 10;
    private Gson gson = new Gson();
    /**
     * Set when the last response held fewer than size items; it blocks further load-more requests.
     */
    private boolean over;
    private String dy_id;
    /**
     * The same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private List<GiftsPeopleListBean.ListBean> list = new ArrayList<>();
    /**
     * Stays null until the first response, which keeps load-more from firing before the first page
     * has arrived.
     */
    private GiftsPeopleListBean data;

    @Override
    protected void initView() {
        tvTitle.setText("打赏过的人");
        dy_id = getIntent().getStringExtra("dy_id");
        giftPeopleListAdapter = new GiftPeopleListAdapter(list, this);
        lv.setAdapter(giftPeopleListAdapter);
        initdata();
        initListener();
    }

    private void initdata() {

        // A new bean is built on each call, replacing the field, so the pageNo set on the old bean
        // in the listeners matters only through page.
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPageNo("" + page);
        bean.setPageSize(size + "");
        bean.setDy_id(dy_id);
        // The sign is computed last from the JSON of the bean, after uid, timestamp, page and
        // dy_id are set, so it covers those values.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getDynamicGifts(bean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_people_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected DynamicGiftsPresenter createPresenter() {
        return new DynamicGiftsPresenter(this);
    }

    @Override
    public void getDynamicGifts(BaseResponse<GiftsPeopleListBean> response) {
        data = response.getData();
        // Results are appended, not replaced; refresh empties the list first through cleanList.
        list.addAll(response.getData().getList());
        giftPeopleListAdapter.notifyDataSetChanged();
        // Both finish calls run because this callback serves both the refresh and the load-more
        // gestures.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // With size 10, a response of 7 items sets over and ends paging; 10 items leaves it false,
        // so the next load-more asks for page + 1. A final page of exactly 10 needs one more
        // request that returns fewer items before paging stops.
        if (data.getList().size() < size) {
            over = true;
        } else {
            over = false;
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Before the first response, or after the last page, the gesture only shows a
                // toast and closes the loading indicators.
                if (data != null && !over) {
                    // page is advanced before initdata reads it, so after page 0 the next request
                    // is page 1.
                    bean.setPageNo(++page + "");
                    initdata();
                } else {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets over, page and the list, then notifies at once so the old rows disappear
                // before page 0 is fetched again.
                cleanList();
                giftPeopleListAdapter.notifyDataSetChanged();
                bean.setPageNo(page + "");
                initdata();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GiftPeopleListActivity.this, FriendHomePageActivity.class);
                // position indexes list directly because the adapter draws from that same list.
                intent.putExtra("fuid", list.get(position).getUid());
                startActivity(intent);
            }
        });
    }

    private void cleanList() {
        over = false;
        page = 0;
        list.clear();
    }

}
