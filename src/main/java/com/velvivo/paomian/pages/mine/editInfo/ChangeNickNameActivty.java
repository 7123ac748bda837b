/*
 * Lets the user edit their nickname: the screen opens with the current name, and saving trims the
 * input, rejects an empty result and sends a signed single-field update through EditInfoPresenter.
 * When the reply has code 1000 the new name is also stored locally and the screen closes; any
 * other code shows the server's message and keeps the screen open.
 */
package com.velvivo.paomian.pages.mine.editInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EditSingleInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EmotionTagsBean;
import com.velvivo.paomian.pages.mine.editInfo.presenter.EditInfoPresenter;
import com.velvivo.paomian.pages.mine.editInfo.presenter.EditInfoView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 修改昵称: extra "nickname" (String) is the current one; 保存 stores it as field "nickname".
 */
public class ChangeNickNameActivty extends BaseMvpActivity<EditInfoPresenter> implements EditInfoView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    private Gson gson = new Gson();
    /**
     * Holds the last submitted name until the reply arrives, so the success callback stores what
     * was sent rather than what the input shows by then.
     */
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改昵称");
        tvSave.setText("保存");
        String old = getIntent().getStringExtra("nickname");
        if (old != null) {
            etNickName.setText(old);
            // Puts the cursor after the existing text so typing appends.
            etNickName.setSelection(old.length());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming means input of only spaces becomes empty and is refused below.
                nickname = etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShortMsg("请输入昵称");
                    return;
                }
                EditSingleInfoBean bean = new EditSingleInfoBean();
                bean.setUid(SharedPreferenceHelper.getUid());
                bean.setTimestamp(System.currentTimeMillis() + "");
                bean.setField("nickname");
                bean.setValue(nickname);
                // The sign is computed while sign itself is still null, which Gson leaves out of
                // the JSON, so it covers uid, timestamp, field and value; setting it must come
                // last.
                bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                presenter.editSingleInfo(bean);
                break;
        }
    }

    @Override
    public void editSingleInfoSuccess(BaseResponse response) {
        if (response.getCode() != 1000) {
            ToastUtils.showShortMsg(response.getMsg());
            return;
        }
        // Only after code 1000 does the local copy change, so a refused name never reaches the
        // local preferences.
        SharedPreferenceHelper.setNickname(nickname);
        ToastUtils.showShortMsg("修改成功");
        finish();
    }

    /**
     * This screen only issues the single-field save, so the other callbacks are left empty.
     */
    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {

    }

    @Override
    public void getTagSuccess(BaseResponse<TagBean> response) {

    }

    @Override
    public void addressSelectedSuccess(String address) {

    }

    @Override
    public void getEmotionTagsSuccess(BaseResponse<ArrayList<EmotionTagsBean>> response) {

    }
}
