/*
 * Shows a friend's photo wall in a grid. initView reads the friend's fuid from
 * FriendHomePageActivity and sends one signed request through MinePhotoWallPresenter, and the
 * success callback appends the returned photos to the list the adapter shows. Pull-to-refresh
 * empties that list and repeats the request, load-more is turned off, and a failed request leaves
 * the grid empty.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.support.annotation.NonNull;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.PicBean;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.PhotoWallDetilsAdapter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.PhotoWallAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MinePhotoWallPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MinePhotoWallView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 陌生人照片墙
 */

public class FriendPhotoWallFragment extends BaseMvpFragment<MinePhotoWallPresenter> implements MinePhotoWallView {
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    private PhotoWallAdapter photoWallAdapter;
    private PhotoWallDetilsAdapter photoWallDetailsAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Gson gson = new Gson();

    private List<PicBean> picBeanList = new ArrayList<>();
    private int page = 0;
    private int size = 10;
    private boolean over;
    private BaseBean bean;
    private List<MinePhotoWallBean.PhotoWallBean> photo_wall = new ArrayList<>();
    private String fuid;

    @Override
    protected MinePhotoWallPresenter createPresenter() {
        return new MinePhotoWallPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_wall;
    }

    @Override
    protected void initView() {
        // fuid is kept in a field because the refresh listener reuses it.
        fuid = ((FriendHomePageActivity) getActivity()).getFuid();
        photoWallDetailsAdapter = new PhotoWallDetilsAdapter(photo_wall, getActivity());
        gvPhoto.setAdapter(photoWallDetailsAdapter);
        initData(fuid);
        initListener();
    }

    private void initData(String fuid) {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setFuid(fuid);
        // The sign covers the JSON of the fields set above it, so it must be computed last.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMinePhotoWall(bean);
    }

    @Override
    public void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> response) {
        // Photos are appended; because refresh clears the list first, after each refresh the grid
        // holds only the latest reply.
        photo_wall.addAll(response.getData().getPhoto_wall());
        photoWallDetailsAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();


    }

    @Override
    public void getMinePhotoError() {
        // A failure empties the grid and ends both indicators as unsuccessful.
        cleanList();
        photoWallDetailsAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    private void initListener() {
        // The request carries no page number, so only pull-to-refresh is offered.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cleanList();
                initData(fuid);
            }
        });
    }

    private void cleanList() {
        over = false;
        page = 0;
        // Clearing before notify keeps the grid in step with the list while the new request is
        // pending.
        photo_wall.clear();
        photoWallDetailsAdapter.notifyDataSetChanged();
    }
}
