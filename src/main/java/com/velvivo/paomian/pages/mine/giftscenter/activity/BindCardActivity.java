/*
 * Lets the user enter a cardholder name, card number, opening bank and bank name, and submits them
 * through CardPresenter to bind a card. Pressing the enter button builds a signed BaseBean from
 * the trimmed inputs. The presenter's reply arrives in getCard, which closes the screen on
 * success. The back control just finishes the activity.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.content.Intent;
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
import com.velvivo.paomian.pages.mine.giftscenter.bean.CardBean;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CardPresenter;
import com.velvivo.paomian.pages.mine.giftscenter.presenter.CardView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BindCardActivity extends BaseMvpActivity<CardPresenter> implements CardView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.bt_enter)
    Button btEnter;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    Intent intent;
    private HashMap<String, String> map = new HashMap<>();
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private String info = "";
    private Gson gson = new Gson();
    private BaseBean bean;

    @Override
    protected void initView() {
        tvTitle.setText("绑定银行卡");
    }

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void getCard(BaseResponse<CardBean> model) {
        // Only response code 1000 finishes the activity. The server message is toasted in every
        // case, so a rejected bind keeps the form open with the reason shown.
        if (model.getCode() == 1000) {
            finish();
        }
        ToastUtils.showShortMsg(model.getMsg());
    }


    @OnClick({R.id.iv_back, R.id.bt_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_enter:
                bindCard();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inputs are trimmed but not checked here, so an empty field is sent as an empty string and
     * any validation is left to the server.
     */
    private void bindCard() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setKard_address(etOpenBank.getText().toString().trim());
        bean.setKard_name(etBankName.getText().toString().trim());
        bean.setKard_user(etXm.getText().toString().trim());
        bean.setKard_no(etCard.getText().toString().trim());
        // The sign must be computed last. It is taken over the Gson JSON of the bean as filled so
        // far, and Gson skips null fields by default, so the unset sign field is left out. Any
        // value set after this line would not be covered by the sign.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.bindCard(bean);
    }

}
