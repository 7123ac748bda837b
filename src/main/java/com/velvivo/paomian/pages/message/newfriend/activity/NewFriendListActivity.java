/*
 * Shows a paged list of new-friend entries with pull-to-refresh and load-more, and lets the user
 * accept an entry from its row. initView connects the adapter to the activity's own list, requests
 * page 0 and then installs the listeners. The presenter calls back into getNewFriendList,
 * getNewFriendListError or dealFriendsuccess. The page, over and list fields are the state shared
 * across these callbacks: load-more advances page, while refresh and a successful accept reset all
 * three through cleanList.
 */
package com.velvivo.paomian.pages.message.newfriend.activity;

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
import com.velvivo.paomian.pages.message.bean.GetDealFriendBeam;
import com.velvivo.paomian.pages.message.newfriend.adapter.NewFriendListAdapter;
import com.velvivo.paomian.pages.message.newfriend.bean.NewFriendListBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.message.newfriend.prestener.NewFriendListPresenter;
import com.velvivo.paomian.pages.message.newfriend.prestener.NewFriendListView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFriendListActivity extends BaseMvpActivity<NewFriendListPresenter> implements NewFriendListView {
    /**
     * Zero-based index of the last requested page. Load-more increments it before sending, and a
     * failed load-more decrements it.
     */
    private int page=0;
    @BindView(R.id.lv)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter reads this same list instance. It is always changed in place and followed by
     * notifyDataSetChanged, so assigning a new list would leave the adapter showing the old one.
     */
    private List<NewFriendListBean.ListBean> list = new ArrayList<>();
    /**
     * Set after each successful load; while true, load-more sends no request until cleanList
     * clears it.
     */
    private boolean over;
    private Gson gson = new Gson();
    private BaseBean friendListBean;
    /**
     * Page size sent with every request, and also the threshold that decides over.
     */
    private int size=10;
    private NewFriendListAdapter newFriendAdapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_new_friend_list;
    }

    @Override protected void initView() {
        tvTitle.setText("新朋友");
        newFriendAdapter = new NewFriendListAdapter(list, this);
        listView.setAdapter(newFriendAdapter);
        // The ListView shows this view whenever the adapter count is zero, for example after
        // cleanList or after a failed first-page load.
        listView.setEmptyView(rlEmpty);
        initData();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page came back short, no request is sent, but both indicators are
                // still finished so the loading footer does not stay active.
                if (over) {
                    ToastUtils.showShortMsg("已无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // initData rebuilds the request from the page field, so the increment is what
                // actually advances the request. For example, after page 0 has loaded, load-more
                // asks for page 1.
                friendListBean.setPageNo(++page + "");
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list and resets page to 0 before reloading, because
                // getNewFriendList appends to the list.
                cleanList();
                friendListBean.setPageNo(page + "");
                initData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewFriendListActivity.this, FriendHomePageActivity.class);
                // The row's uid is passed as a string extra named fuid.
                intent.putExtra("fuid", list.get(position).getUid() + "");
                startActivity(intent);
            }
        });
        newFriendAdapter.setButtonOnclick(new NewFriendListAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                initAddFriend(position);
            }
        });
    }

    /**
     * Builds a state "2" request for the tapped row's uid; the adapter renders the same value as
     * the accepted label. The request is signed the same way as the list request.
     */
    private void initAddFriend(int position) {
        GetDealFriendBeam getDealFriendBeam = new GetDealFriendBeam();
        getDealFriendBeam.setUid(SharedPreferenceHelper.getUid());
        getDealFriendBeam.setTimestamp(System.currentTimeMillis() + "");
        getDealFriendBeam.setState("2");
        getDealFriendBeam.setTid(list.get(position).getUid());
        // The sign is computed last, over the JSON of the fields set so far, so a field set after
        // this line would not be covered by it.
        getDealFriendBeam.setSign(CommonUtil.md5Md5(gson.toJson(getDealFriendBeam)));
        presenter.getDealFriend(getDealFriendBeam);
    }

    /**
     * Always builds a fresh request bean from page and size, stamps it with the current time and
     * signs it. Callers must therefore set page before calling.
     */
    private void initData() {
        friendListBean = new BaseBean();
        friendListBean.setPageNo(page+"");
        friendListBean.setPageSize(size+"");
        friendListBean.setUid(SharedPreferenceHelper.getUid());
        friendListBean.setTimestamp(System.currentTimeMillis() + "");
        friendListBean.setSign(CommonUtil.md5Md5(gson.toJson(friendListBean)));
        presenter.getNewFriendList(friendListBean);
    }

    @OnClick(R.id.iv_back) public void onViewClicked() {
        finish();
    }

    @Override protected NewFriendListPresenter createPresenter() {
        return new NewFriendListPresenter(this);
    }

    @Override public void getNewFriendList(BaseResponse<NewFriendListBean> newFriendListBeanBaseResponse) {
        // Appends rather than replaces, so every reload from page 0 must clear the list first, as
        // cleanList does.
        list.addAll(newFriendListBeanBaseResponse.getData().getList());
        newFriendAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With size 10: a count of 7 sets over, so the next load-more only shows the toast; a
        // count of 10 leaves over false, so page+1 can be requested.
        over=newFriendListBeanBaseResponse.getData().getCount()<size;
    }

    @Override public void getNewFriendListError() {
        // A failed load-more keeps the rows and steps back to the page it asked for; any other
        // failure resets the whole list and the page counter, so the next load starts from page 0.
        if (page > 0) {
            page--;
        } else {
            cleanList();
        }
        newFriendAdapter.notifyDataSetChanged();
        // Passing false ends both indicators as failed rather than successful.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override public void dealFriendsuccess(BaseResponse baseResponse) {
        // After an accept, reloads from page 0 so the tapped row is shown with the state the
        // server now returns.
        cleanList();
        friendListBean.setPageNo(page+"");
        initData();
    }

    /**
     * Resets the paging state and empties the shared list. The adapter is notified at once, so the
     * empty view appears until new data arrives.
     */
    private void cleanList() {
        over=false;
        page = 0;
        list.clear();
        newFriendAdapter.notifyDataSetChanged();
    }
}
