/*
 * Loads the signed-in user's friends into a RecyclerView as FriendListBean groups, each holding a
 * list of rows, filtered by the text in the search box. initData builds and signs a fresh
 * GetFriendListBean with param "1" and the current search text. Each successful response replaces
 * data, installs a new FriendListListViewAdapter and calls initListener to hook delete clicks to
 * deleteFriend. Every edit of the search box sends a new request. A delete whose response code is
 * 1000 triggers a full reload.
 */
package com.velvivo.paomian.pages.mine.friendlist.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.friendlist.adapter.FriendListListViewAdapter;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;
import com.velvivo.paomian.pages.mine.friendlist.presenter.FriendListView;
import com.velvivo.paomian.pages.mine.friendlist.presenter.FriendSelectListPresenter;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;

public class FriendListFrgment extends BaseMvpFragment<FriendSelectListPresenter> implements FriendListView{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Gson gson = new Gson();
    private int page = 0;
    private int size = 10;
    private LinearLayoutManager manager;
    private boolean over;
    private ArrayList<FriendListBean> data = new ArrayList<>();
    private FriendListListViewAdapter adapter;
    private GetFriendListBean getFriendListBean;
    /**
     * Sent with every request and replaced by the text watcher on each edit.
     */
    private String search =  "";
    /**
     * Each success calls initListener, so this flag keeps the watchers from stacking up and
     * sending several requests per keystroke.
     */
    private boolean searchWatcherAdded;

    @Override
    protected FriendSelectListPresenter createPresenter() {
        return new FriendSelectListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        // A new bean on each call, unlike the paged lists, so nothing from an earlier request,
        // including its sign, is carried into the signed JSON.
        getFriendListBean = new GetFriendListBean();
        getFriendListBean.setUid(SharedPreferenceHelper.getUid());
        getFriendListBean.setPararm("1");
        getFriendListBean.setTimestamp(System.currentTimeMillis()+"");
        getFriendListBean.setSearch(search);
        getFriendListBean.setSign(CommonUtil.md5Md5(gson.toJson(getFriendListBean)));
        presenter.getFriendList(getFriendListBean);
    }

    private void initListener() {
        // The search watcher is registered only once; the adapter listener is set for every new adapter
        if (!searchWatcherAdded) {
            searchWatcherAdded = true;
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every character change, so each keystroke sends a request with the
                    // new text.
                    search = s.toString();
                    initData();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Set on every call because each success installs a brand-new adapter without this
        // listener.
        adapter.setOnItemClickListener(new FriendListListViewAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int groupPosition,int childPosition) {
                deleteFriend(groupPosition,childPosition);
            }
        });
    }

    private void deleteFriend(int groupPosition, int childPosition) {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis()+"");
        // Both positions index the data list that the current adapter was built from. For example,
        // group 1 and child 0 is the first row of the second group.
        bean.setFuid(data.get(groupPosition).getData().get(childPosition).getUid());
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.deleteFriend(bean,groupPosition,childPosition);
    }

    @Override
    public void successFriendList(BaseResponse<ArrayList<FriendListBean>> baseResponse) {
        // Replaces the whole list and adapter instead of appending; this list is not paged.
        data = baseResponse.getData();
        adapter = new FriendListListViewAdapter(getActivity(),data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        initListener();
    }

    @Override
    public void deleteFriendSuccess(BaseResponse baseResponse,int groupPosition, int childPosition) {
        // Reloads only on code 1000, but the server's message is shown as a toast in every case.
        if (baseResponse.getCode() == 1000){
            initData();
        }
        ToastUtils.showShortMsg(baseResponse.getMsg());
    }

}
