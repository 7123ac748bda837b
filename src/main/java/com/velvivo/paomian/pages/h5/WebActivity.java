/*
 * Shows one server article, with the title on top and the HTML body below. initView builds a
 * signed request from the stored uid, the current time and the "type" extra, and the presenter
 * fetches it. getInfoSuccess fills the title and the web view, or shows the server message when
 * the code is not 1000. The back tile destroys the web view before finishing.
 */
package com.velvivo.paomian.pages.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.h5.presenter.WebInfoView;
import com.velvivo.paomian.pages.h5.presenter.WebPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.txt.InfoBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

/**
 * h5文章: extra "type" (String) "1" 联系我们, "2" 解封规则
 */
public class WebActivity extends BaseMvpActivity<WebPresenter> implements WebInfoView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb)
    WebView wb;

    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initView() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setType(getIntent().getStringExtra("type"));
        // Signed last: sign is still null while the JSON is built and Gson leaves null fields out,
        // so the hash covers only uid, timestamp and type. A missing "type" extra is null and
        // drops out as well.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getInfo(bean);
    }

    @Override
    public void getInfoSuccess(BaseResponse<InfoBean> baseResponse) {
        if (baseResponse.getCode() != 1000) {
            ToastUtils.showShortMsg(baseResponse.getMsg());
            return;
        }
        tvTitle.setText(baseResponse.getData().getTitle());
        // The article is an HTML fragment, shown as it is.
        wb.loadDataWithBaseURL(null, baseResponse.getData().getContent(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        wb.destroy();
        finish();
    }
}
