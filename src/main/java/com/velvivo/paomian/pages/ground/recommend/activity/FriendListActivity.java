/*
 * Lets the user tick up to five friends in a grouped list that arrives by intent, then returns the
 * updated list and count to the caller. initView reads the list and the starting count, then
 * builds the RecyclerView and its click listener. Each click flips the checkbox and the bean's
 * check flag together and keeps count in step with them. The confirm view sends data and count
 * back with RESULT_OK, while the back view finishes without setting a result.
 */
package com.velvivo.paomian.pages.ground.recommend.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.adapter.SelectFriendListListViewAdapter;
import com.velvivo.paomian.pages.ground.recommend.presenter.FriendListPresenter;
import com.velvivo.paomian.pages.ground.recommend.presenter.FriendListView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;

public class FriendListActivity extends BaseMvpActivity<FriendListPresenter> implements FriendListView {


    @BindView(R.id.listview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The same key is used to read the incoming list and to write the returned one.
     */
    public static final String KEY_FRIEND_LIST = "friendList";
    public static final String KEY_CID = "cid";
    public static final String KEY_NAME = "name";
    private String mIniSelectedCids;
    /**
     * Taken from the caller, not recounted from the list, so the caller must pass the number of
     * entries already checked.
     */
    private int count;
    private Gson gson = new Gson();


    private ArrayList<FriendListBean> data = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initView() {
        // This replaces the empty list set at field initialisation; if the extra is absent,
        // getSerializableExtra returns null and data becomes null.
        data = (ArrayList<FriendListBean>) getIntent().getSerializableExtra(KEY_FRIEND_LIST);
        // Falls back to 0 when the caller sends no count.
        count = getIntent().getIntExtra("count",0);
        tvSure.setText("确定(" + count + ")");
        initList();
    }

    private SelectFriendListListViewAdapter adapter;

    private void initList() {
        adapter = new SelectFriendListListViewAdapter(FriendListActivity.this, data);
        LinearLayoutManager manager = new LinearLayoutManager(FriendListActivity.this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The listener is registered on the adapter, so the adapter has to be created first.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new SelectFriendListListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int childPosition, CheckBox checkBox, int groupPosition) {
                // Example: with count at 5, tapping a checked friend unchecks it and lowers count
                // to 4, while tapping an unchecked friend only shows the toast and changes
                // nothing.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // groupPosition picks the group in data and childPosition picks the friend
                    // inside it; this flag is what the returned list carries back.
                    data.get(groupPosition).getData().get(childPosition).setCheck(false);
                    count--;
                } else {
                    // The limit is checked before anything changes, so a refused tap leaves the
                    // checkbox, the flag and the label as they were.
                    if (count == 5) {
                        ToastUtils.showShortMsg("最多只能@5个好友哦");
                        return;
                    }
                    checkBox.setChecked(true);
                    data.get(groupPosition).getData().get(childPosition).setCheck(true);
                    count++;
                }
                tvSure.setText("确定(" + count + ")");
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Returns the same list whose flags the clicks changed, with "count" under the key
                // initView reads.
                intent.putExtra(KEY_FRIEND_LIST,data);
                intent.putExtra("count",count);
                setResult(RESULT_OK,intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected FriendListPresenter createPresenter() {
        return new FriendListPresenter(FriendListActivity.this);
    }

    @Override
    public void successFriendList(BaseResponse<ArrayList<FriendListBean>> response) {

    }
}
