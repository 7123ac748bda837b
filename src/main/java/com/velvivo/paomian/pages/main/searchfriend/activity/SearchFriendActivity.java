/*
 * Reads a search term, builds a signed request for the presenter, and shows the users it returns
 * in a list whose rows open that user's home page. The activity owns list and shares it with the
 * adapter, so searchFriendSuccess refills it in place and then notifies. A search starts from
 * either the search button or the keyboard's search key, and both go through search().
 */
package com.velvivo.paomian.pages.main.searchfriend.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.searchfriend.adapter.SearchFriendAdapter;
import com.velvivo.paomian.pages.main.searchfriend.bean.FriendBean;
import com.velvivo.paomian.pages.main.searchfriend.bean.GetSearchFriend;
import com.velvivo.paomian.pages.main.searchfriend.presenter.SearchFriendPresenter;
import com.velvivo.paomian.pages.main.searchfriend.presenter.SearchFriendView;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户: by nickname or user number; a found user opens their home page.
 */
public class SearchFriendActivity extends BaseMvpActivity<SearchFriendPresenter> implements SearchFriendView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_friend)
    ListView lvFriend;

    /**
     * Shared with the adapter by reference; it must stay the same instance, or
     * notifyDataSetChanged would not show the new rows.
     */
    private List<FriendBean> list = new ArrayList<>();
    private SearchFriendAdapter adapter;
    /**
     * A single Gson instance is reused to serialize every request before it is signed.
     */
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("搜索");
        adapter = new SearchFriendAdapter(list, this);
        lvFriend.setAdapter(adapter);
        // position indexes list directly, since no header is added to this list view, and the
        // clicked user's uid is passed to the home page as "fuid".
        lvFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchFriendActivity.this, FriendHomePageActivity.class);
                intent.putExtra("fuid", list.get(position).getUid());
                startActivity(intent);
            }
        });
        // The keyboard's search key searches too.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // The text is trimmed, so input of only spaces counts as empty and no request is sent.
        String search = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.showShortMsg("请输入昵称或用户号");
            return;
        }
        GetSearchFriend bean = new GetSearchFriend();
        bean.setUid(SharedPreferenceHelper.getUid());
        // The time in milliseconds as text; it is set before signing, so it is covered by the
        // sign.
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSearch(search);
        // The bean is serialized while sign is still null, and Gson leaves out null fields by
        // default, so sign itself is not part of the hashed text; it is set only afterwards.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.searchFriend(bean);
    }

    /**
     * Each search replaces the rows.
     */
    @Override
    public void searchFriendSuccess(BaseResponse<ArrayList<FriendBean>> friendBeanBaseResponse) {
        // A code other than 1000 only shows the server's message, and the rows from the previous
        // search stay.
        if (friendBeanBaseResponse.getCode() != 1000) {
            ToastUtils.showShortMsg(friendBeanBaseResponse.getMsg());
            return;
        }
        list.clear();
        // Null data leaves the list cleared, so it ends empty and the not-found message shows.
        if (friendBeanBaseResponse.getData() != null) {
            list.addAll(friendBeanBaseResponse.getData());
        }
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            ToastUtils.showShortMsg("没有找到该用户");
        }
    }
}
