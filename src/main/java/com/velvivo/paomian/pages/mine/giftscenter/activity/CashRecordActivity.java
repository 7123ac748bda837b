/*
 * Shows the stored uid's cash-out records as one text line each in a ListView. initView sets the
 * title and calls initData, which attaches an adapter over an empty string list and then requests
 * the records through CashInfoPresenter. getCashRecordSuccess fills that same list and refreshes
 * the adapter. The other two CashInfoView callbacks are left empty here.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.adapter.CashRecordAdapter;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CashInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoPresenter;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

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
    private CashRecordAdapter adapter;

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        initData();
    }

    private void initData() {
        // The list must exist before the request is sent, because getCashRecordSuccess appends to
        // it.
        list = new ArrayList<>();
        adapter = new CashRecordAdapter(this, list);
        lv.setAdapter(adapter);
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // The sign covers only the uid and timestamp. It is taken from the Gson JSON before sign
        // itself is set.
        bean.setSign(CommonUtil.md5Md5(new Gson().toJson(bean)));
        presenter.getCashRecord(bean);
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
        for (CashInfoBean.LogBean log : model.getData().getList()) {
            // Each line joins ctime, the money amount and the state with three spaces around the
            // middle part. For a record with money 80, the middle part reads 提现80元.
            list.add(log.getCtime() + "   提现" + log.getMoney() + "元   " + log.getState());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getCash(BaseResponse model) {

    }
}
