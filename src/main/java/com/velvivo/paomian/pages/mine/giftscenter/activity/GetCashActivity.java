/*
 * Cash-out screen: it shows the withdrawable value and the bound card, offers three fixed amount
 * tiers in a grid, and submits the selected tier through CashInfoPresenter. Card info is reloaded
 * in onResume and after each cash-out reply, so returning from BindCardActivity or making a
 * withdrawal refreshes the shown value and card. The withdraw button is refused until card info
 * has loaded and holds a card number. The title-bar save text opens CashRecordActivity.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.shopping.GetCashBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.adapter.GetCashGridViewAdapter;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CashInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoPresenter;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CashInfoView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCashActivity extends BaseMvpActivity<CashInfoPresenter> implements CashInfoView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_honur)
    TextView tvHonur;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.bt_cash)
    Button btCash;
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;
    private GetCashGridViewAdapter getCashGridViewAdapter;
    private Gson gson = new Gson();
    /**
     * Null until the first getCashInfoSuccess; the withdraw button checks this before reading the
     * card.
     */
    private CashInfoBean data;
    /**
     * Holds the hourn value of the selected tier, which is sent as the withdrawal number. It
     * starts at the first tier's 100.
     */
    private String honour;

    @Override
    protected void initView() {
        tvTitle.setText("提现");
        tvSave.setText("记录");
        tvSave.setTextColor(getResources().getColor(R.color.colorGrayText));
        initData();
    }

    private void initData() {
        List<GetCashBean> list = new ArrayList<>();
        GetCashBean bean = new GetCashBean();
        bean.setMoney("80");
        bean.setHourn("100");
        bean.setSelect(true);
        list.add(bean);
        GetCashBean bean1 = new GetCashBean();
        bean1.setMoney("160");
        bean1.setHourn("200");
        bean1.setSelect(false);
        list.add(bean1);
        GetCashBean bean2 = new GetCashBean();
        bean2.setMoney("400");
        bean2.setHourn("500");
        bean2.setSelect(false);
        list.add(bean2);
        // The first tier is preselected, so honour must match it even if the user never taps the
        // grid.
        honour = list.get(0).getHourn();
        getCashGridViewAdapter = new GetCashGridViewAdapter(GetCashActivity.this, list);
        gv.setAdapter(getCashGridViewAdapter);
        getCashGridViewAdapter.setData(list);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one tier stays selected. Tapping position 2 marks only the 400/500 tier,
                // clears the other two and sets honour to 500.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                        honour = list.get(i).getHourn();
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                getCashGridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.bt_cash, R.id.ll_bind_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                //提现记录
                changeActivity(CashRecordActivity.class);
                break;
            case R.id.ll_bind_card:
                //绑定银行卡
                changeActivity(BindCardActivity.class);
                break;
            case R.id.bt_cash:
                //提现
                if (data == null || TextUtils.isEmpty(data.getCard().getKard_no())) {
                    ToastUtils.showShortMsg("请先绑定提现银行卡哦");
                } else {
                    initCash();
                }
                break;
        }
    }

    /**
     * 提现
     */
    private void initCash() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // number carries the selected tier's hourn, not its money. With the default tier that is
        // 100, not 80.
        bean.setNumber(honour);
        bean.setCardID(data.getCard().getCard_id());
        // The sign is taken last, over the JSON of uid, timestamp, number and cardID. Gson's
        // default skipping of null fields keeps the unset sign out of it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getCash(bean);
    }


    @Override
    protected CashInfoPresenter createPresenter() {
        return new CashInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_cash;
    }

    @Override
    public void getCashInfoSuccess(BaseResponse<CashInfoBean> model) {
        data = model.getData();
        tvHonur.setText("可提现荣耀值  " + data.getCash_value());
        // An empty card number switches the row to a prompt. Otherwise the row shows the bank name
        // and card number separated by three spaces.
        if (TextUtils.isEmpty(data.getCard().getKard_no())) {
            tvBankName.setText("点击绑定银行卡");
        } else {
            tvBankName.setText(data.getCard().getKard_name() + "   " + data.getCard().getKard_no());
        }
    }

    @Override
    public void getCashRecordSuccess(BaseResponse<CashInfoBean> model) {

    }

    @Override
    public void getCash(BaseResponse model) {
        // Card info is requested again whatever the outcome, so the shown value follows the server
        // after every attempt. The message is toasted either way.
        initCardInfo();
        ToastUtils.showShortMsg(model.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and whenever the screen returns to the front, for example after
        // BindCardActivity closes.
        initCardInfo();
    }

    private void initCardInfo() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getCashInfo(bean);
    }
}
