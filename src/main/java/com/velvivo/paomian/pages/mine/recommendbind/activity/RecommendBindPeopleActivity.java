/*
 * Screen where the user types a recommender id and submits it: the click handler builds a signed
 * request and hands it to the presenter, which calls back bindSuccess with the reply. The message
 * is always shown, and only code 1000 closes the screen.
 */
package com.velvivo.paomian.pages.mine.recommendbind.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.recommendbind.presenter.RecommendBindPresenter;
import com.velvivo.paomian.pages.mine.recommendbind.presenter.RecommendBindView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

/**
 * 绑定推荐人: the recommender's user id goes in fuid; on 1000 the screen closes.
 */
public class RecommendBindPeopleActivity extends BaseMvpActivity<RecommendBindPresenter> implements RecommendBindView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    @BindView(R.id.bt_bind)
    Button btBind;

    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_bind_people;
    }

    @Override
    protected RecommendBindPresenter createPresenter() {
        return new RecommendBindPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定推荐人");
    }

    @OnClick({R.id.iv_back, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_bind:
                // Surrounding spaces are trimmed, so input of only spaces counts as empty and is
                // refused with a toast.
                String id = etRecommend.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortMsg("请输入推荐人ID");
                    return;
                }
                BaseBean bean = new BaseBean();
                bean.setUid(SharedPreferenceHelper.getUid());
                // Milliseconds since the epoch, as a string.
                bean.setTimestamp(System.currentTimeMillis() + "");
                bean.setFuid(id);
                // The sign is computed over the JSON of the bean before sign is set, so it must
                // stay the last field filled; Gson leaves null fields out by default, so sign
                // itself is not part of the signed text.
                bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                presenter.bindRecommed(bean);
                break;
        }
    }

    @Override
    public void bindSuccess(BaseResponse response) {
        ToastUtils.showShortMsg(response.getMsg());
        // Any other code leaves the screen open with the id still typed, so the user can retry.
        if (response.getCode() == 1000) {
            finish();
        }
    }
}
