/*
 * Shows the glory ranking as a three-place podium above a paged list, with the user's own avatar
 * taken from stored preferences. initView binds the adapter to the shared list, and initData
 * builds a signed request for the current page and hands it to the presenter, which answers
 * through getGlorySuccess or getGloryError. Success appends rows, finishes both indicators,
 * decides whether more pages exist and redraws the podium. Pull-to-refresh clears everything and
 * asks for page 0, load-more asks for the next page, and taps on podium slots or rows open that
 * user's home page.
 */
package com.velvivo.paomian.pages.main.ranking.glory.fragment;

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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.ranking.glory.adapter.GloryAdapter;
import com.velvivo.paomian.pages.main.ranking.glory.presenter.GloryPresenter;
import com.velvivo.paomian.pages.main.ranking.glory.presenter.GlorylView;
import com.velvivo.paomian.pages.main.recommendwall.bean.GetRecommendWallBean;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GloryFragment extends BaseMvpFragment<GloryPresenter> implements GlorylView {

    @BindView(R.id.iv_ying_head)
    ImageView ivYingHead;
    @BindView(R.id.rl_yin)
    RelativeLayout rlYin;
    @BindView(R.id.iv_jin_head)
    ImageView ivJinHead;
    @BindView(R.id.rl_jin)
    RelativeLayout rlJin;
    @BindView(R.id.iv_tong_head)
    ImageView ivTongHead;
    @BindView(R.id.rl_tong)
    RelativeLayout rlTong;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_ying_name)
    TextView tvYingName;
    @BindView(R.id.tv_ying_money)
    TextView tvYingMoney;
    @BindView(R.id.tv_jing_name)
    TextView tvJingName;
    @BindView(R.id.tv_jin_money)
    TextView tvJinMoney;
    @BindView(R.id.tv_tong_name)
    TextView tvTongName;
    @BindView(R.id.tv_tong_money)
    TextView tvTongMoney;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * This is the same list instance the adapter reads, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<RecommendWallListBean.ListBean> list = new ArrayList<>();
    private GloryAdapter adapter;
    private GetRecommendWallBean bean;
    /**
     * page is the zero-based page last requested; size is both the page size sent and the
     * threshold that marks the last page.
     */
    private int page = 0, size = 10;
    private Gson gson = new Gson();
    /**
     * Set once a reply counts fewer than size entries; it blocks load-more until cleanList resets
     * it.
     */
    private boolean over;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glory;
    }

    @Override
    protected GloryPresenter createPresenter() {
        return new GloryPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new GloryAdapter(list, getActivity());
        listview.setAdapter(adapter);
        Glide.with(getActivity()).load(SharedPreferenceHelper.getIvHead()).into(ivMineHead);
        initData();
        initListener();
    }

    private void initData() {
        // A fresh bean is built on every call, so each request carries the current page and a new
        // timestamp.
        bean = new GetRecommendWallBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // "2": the glory ranking ("1" is the recommend wall)
        bean.setPararm("2");
        bean.setPageNo(page + "");
        bean.setPageSize(size + "");
        // The signature is taken over the bean's JSON after every other field is set, so any new
        // request field must be set before this line.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getRecommendWallList(bean);
    }

    @Override
    public void getGlorySuccess(BaseResponse<RecommendWallListBean> response) {
        // Rows are only appended; a refresh empties the list beforehand through cleanList.
        list.addAll(response.getData().getList());
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10, a count of 10 leaves over false and the next pull asks for page + 1; a
        // count of 7 sets over, and the next load-more only shows a toast.
        over = response.getData().getCount() < size;
        showPodium();
    }

    @Override
    public void getGloryError() {
        // A failed load-more keeps the rows and steps back, so the same page is asked again.
        if (page > 0) {
            page--;
        }
        // Passing false reports both operations to SmartRefreshLayout as failed rather than
        // successful.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * NO.1, NO.2 and NO.3 are the first three rows of the ranking.
     */
    private void showPodium() {
        // Index 0 is the jin slot, 1 is ying and 2 is tong; onViewClicked uses the same mapping
        // when it opens a home page.
        ImageView[] heads = {ivJinHead, ivYingHead, ivTongHead};
        TextView[] names = {tvJingName, tvYingName, tvTongName};
        TextView[] values = {tvJinMoney, tvYingMoney, tvTongMoney};
        // Bounded by both lengths: with two rows only the jin and ying slots are filled, and the
        // tong slot keeps whatever it showed before.
        for (int i = 0; i < heads.length && i < list.size(); i++) {
            Glide.with(getActivity()).load(list.get(i).getAvatarurl()).into(heads[i]);
            names[i].setText(list.get(i).getNickname());
            values[i].setText(list.get(i).getRy_value());
        }
    }

    /**
     * Opens the home page of the user at this place of the ranking, if there is one.
     */
    private void openHomePage(int i) {
        // Guards podium taps made before data arrives, or when fewer than three users are ranked.
        if (i < list.size()) {
            Intent intent = new Intent(getActivity(), FriendHomePageActivity.class);
            intent.putExtra("fuid", list.get(i).getUid());
            startActivity(intent);
        }
    }

    @OnClick({R.id.rl_yin, R.id.rl_jin, R.id.rl_tong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yin:
                openHomePage(1);
                break;
            case R.id.rl_jin:
                openHomePage(0);
                break;
            case R.id.rl_tong:
                openHomePage(2);
                break;
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is sent once over is set, but both indicators are still finished so
                // the footer stops loading.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Pre-increment: page moves to the next page before initData reads it.
                    bean.setPageNo(++page + "");
                    initData();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying at once keeps the ListView from drawing rows the shared
                // list no longer holds.
                cleanList();
                adapter.notifyDataSetChanged();
                bean.setPageNo(page + "");
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list directly: no header views are added to this ListView.
                openHomePage(position);
            }
        });
    }

    private void cleanList() {
        // Resets paging so the next initData asks for page 0 and load-more is allowed again.
        over = false;
        page = 0;
        list.clear();
    }
}
