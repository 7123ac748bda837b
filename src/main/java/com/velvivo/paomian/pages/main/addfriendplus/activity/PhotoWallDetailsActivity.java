/*
 * Shows another user's photo wall, read-only, in a grid. initView attaches the adapter and asks
 * the presenter for the wall of the user whose uid came in the intent; getMinePhotoSuccess then
 * refills the shared list and refreshes the grid. Back is the only action.
 */
package com.velvivo.paomian.pages.main.addfriendplus.activity;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.PhotoWallDetilsAdapter;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.PhotoDetiView;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.PhotoWallDetisPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Another user's photo wall (extra "uid"); tapping a picture previews the wall from it.
 */
public class PhotoWallDetailsActivity extends BaseMvpActivity<PhotoWallDetisPresenter> implements PhotoDetiView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter holds this same list, so it is updated in place.
     */
    private List<MinePhotoWallBean.PhotoWallBean> list = new ArrayList<>();
    private PhotoWallDetilsAdapter adapter;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_wall_details;
    }

    @Override
    protected PhotoWallDetisPresenter createPresenter() {
        return new PhotoWallDetisPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("照片墙");
        adapter = new PhotoWallDetilsAdapter(list, this);
        gvPhoto.setAdapter(adapter);
        gvPhoto.setEmptyView(tvEmpty);
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // fuid is the viewed user's uid while uid stays the signed-in user's; getStringExtra gives
        // null if the extra is absent.
        bean.setFuid(getIntent().getStringExtra("uid"));
        // Signed after every field is set, so fuid is part of the hashed JSON.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMinePhotoWall(bean);
    }

    @Override
    public void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> minePhotoWallBean) {
        // 1000 is the success code; on any other code the message is shown and the grid is left as
        // it was.
        if (minePhotoWallBean.getCode() != 1000) {
            ToastUtils.showShortMsg(minePhotoWallBean.getMsg());
            return;
        }
        list.clear();
        // A missing photo_wall leaves the list empty, so tvEmpty shows.
        if (minePhotoWallBean.getData().getPhoto_wall() != null) {
            list.addAll(minePhotoWallBean.getData().getPhoto_wall());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes no view, so the binding calls it without passing on the tapped view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
