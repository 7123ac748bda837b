package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.giftscenter.adapter.CashRecordAdapter;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CashInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoPresenter;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoView;

import java.util.ArrayList;
import java.util.List;

public class CashRecordActivity extends BaseMvpActivity<CashInfoPresenter> implements CashInfoView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lv)
    ListView lv;
    private List<String> list;

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        CashRecordAdapter adapter = new CashRecordAdapter(this, list);
        lv.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected CashInfoPresenter createPresenter() {
        return new CashInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_record;
    }

    @Override
    public void getCashInfoSuccess(BaseResponse<CashInfoBean> model) {

    }

    @Override
    public void getCashRecordSuccess(BaseResponse<CashInfoBean> model) {

    }

    @Override
    public void getCash(BaseResponse model) {

    }
}
