/*
 * Shows the current user's photo wall in a grid, with pull-to-refresh and an empty-state view.
 * initView wraps the photo_wall list in an adapter and then calls initData. initData sends a
 * signed request through the presenter, which answers with getMinePhotoSuccess or
 * getMinePhotoError. The adapter and this fragment share one list, so every change to photo_wall
 * must be followed by notifyDataSetChanged. A refresh clears the list before asking again, and
 * load-more is switched off, so each response is taken as the whole wall.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.PicBean;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallActivity;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.PhotoWallDetilsAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MinePhotoWallPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MinePhotoWallView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class MinePhotoWallFragment extends BaseMvpFragment<MinePhotoWallPresenter> implements MinePhotoWallView{
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    Unbinder unbinder;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * Request body, rebuilt on each initData call so that every request carries a fresh timestamp
     * and signature.
     */
    private BaseBean bean;
    private Gson gson = new Gson();
    private PhotoWallDetilsAdapter photoWallAdapter;
    private List<PicBean> picBeanList = new ArrayList<>();
    private int page = 0;
    private int size = 10;
    private boolean over;
    /**
     * Backing list handed to the adapter by reference, so the grid shows whatever this list holds
     * once the adapter is notified.
     */
    private List<MinePhotoWallBean.PhotoWallBean> photo_wall = new ArrayList<>();

    @Override
    protected MinePhotoWallPresenter createPresenter() {
        return new MinePhotoWallPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_photo_wall;
    }

    @Override
    protected void initView() {

        // The callbacks started by initData notify this adapter, so it is created before the first
        // request goes out.
        photoWallAdapter = new PhotoWallDetilsAdapter(photo_wall, getActivity());
        gvPhoto.setAdapter(photoWallAdapter);

        initData();
        initListener();
    }

    private void initData() {

        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // The signature is computed from the JSON of uid and timestamp alone, because sign is
        // still unset when the bean is serialized; adding fields to the bean before this call
        // changes the signed text.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));

        presenter.getMinePhotoWall(bean);

    }

    @Override
    public void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> response) {
        // New photos are appended, not swapped in, so the list must be cleared before each
        // request, as the refresh listener does. An empty or null list shows the empty view but
        // leaves any photos already in the list in place.
        if (response.getData().getPhoto_wall() != null && response.getData().getPhoto_wall().size() > 0) {
            photo_wall.addAll(response.getData().getPhoto_wall());
            photoWallAdapter.notifyDataSetChanged();
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

        // Both indicators are closed whichever branch ran; closing load-more does nothing harmful
        // while it is disabled.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getMinePhotoError() {
        cleanList();
        photoWallAdapter.notifyDataSetChanged();
        // Passing false marks the refresh as failed; because the list was just cleared, the grid
        // stays empty after an error.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PhotoWallActivity.class));
            }
        });

        // With load-more off, pull-to-refresh is the only thing that triggers another request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the grid at once, and the
                // response then appends to an empty list.
                cleanList();
                photoWallAdapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    /**
     * Resets the paging fields and the shared list; the adapter is not notified here, so each
     * caller does that itself.
     */
    private void cleanList() {
        over = false;
        page = 0;
        photo_wall.clear();
    }
}
