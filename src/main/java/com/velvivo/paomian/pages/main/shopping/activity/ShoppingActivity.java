/*
 * Shows the user's M-coin balance and a grid of packages to buy, lets the user pick one, and
 * starts a WeChat Pay payment for it. Each resume asks the presenter for the package list, and
 * getMListSuccess fills the grid and preselects the first package. A grid click updates both the
 * adapter highlight and the chosen package id. The buy button sends that id to request payment
 * info, and getWXInfo turns a success code into a signed PayReq sent to WeChat. Each request is
 * signed by hashing the JSON of its request bean.
 */
package com.velvivo.paomian.pages.main.shopping.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.shopping.adapter.MoneyGridviewAdapter;
import com.velvivo.paomian.pages.main.shopping.bean.MoneyListBean;
import com.velvivo.paomian.pages.main.shopping.presenter.MShoppingPresenter;
import com.velvivo.paomian.pages.main.shopping.presenter.MShoppingView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ShoppingActivity extends BaseMvpActivity<MShoppingPresenter> implements MShoppingView {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_M_money)
    TextView tvMMoney;
    @BindView(R.id.gv_money)
    GridView gvMoney;
    @BindView(R.id.bt_buy)
    Button btBuy;

    /**
     * Serializer used only to produce the JSON that each request signature is computed from.
     */
    private Gson gson = new Gson();
    private MoneyGridviewAdapter moneyGridviewAdapter;
    /**
     * Packages currently shown in the grid, indexed by grid position and replaced by each list
     * response.
     */
    private List<MoneyListBean.ListBean> list = new ArrayList<>();
    /**
     * Package id sent as gid when buying; it is set to the first package on load and updated on
     * each grid click.
     */
    private String id;
    private int selectorPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        tvTitle.setText("商城");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance and packages are reloaded after the
        // user comes back from paying. Setting the click listener again simply replaces the
        // previous one.
        initData();
        initListener();
    }

    private void initData() {
        //M币列表
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The sign is set last because it is computed over the JSON of the other fields. Gson
        // leaves out null fields by default, so the still-unset sign is not part of the hashed
        // text.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getMemberService(baseBean);
    }

    private void initListener() {
        gvMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight and the stored id are updated together, so the highlighted package
                // is the one that gets bought.
                moneyGridviewAdapter.changeState(position);
                selectorPosition = position;
                // The outer class name is needed because the listener's id parameter shadows the
                // field.
                ShoppingActivity.this.id = list.get(selectorPosition).getId();
            }
        });
    }

    @Override
    protected MShoppingPresenter createPresenter() {
        return new MShoppingPresenter(this);
    }


    @OnClick({R.id.iv_back, R.id.bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_buy:
                initWXPayInfo();
                break;
        }
    }

    /**
     * 获取微信支付信息
     */
    private void initWXPayInfo() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setType("1");//微信支付
        // gid is the package chosen in the grid, or the first package from the list response if
        // none was clicked.
        baseBean.setGid(id);
        baseBean.setNumber("1");//默认1
        // As in initData, the signature is taken last, over the fields set above.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getWXPayInfo(baseBean);
    }

    @Override
    public void getMListSuccess(BaseResponse<MoneyListBean> moneyListBeanBaseResponse) {
        //已经拥有m币
        tvMMoney.setText(moneyListBeanBaseResponse.getData().getMoney());
        //Gridview适配器赋值
        list = moneyListBeanBaseResponse.getData().getList();
        // A new adapter starts with its highlight at position 0, which matches the id preselected
        // below.
        moneyGridviewAdapter = new MoneyGridviewAdapter(this, list);
        gvMoney.setAdapter(moneyGridviewAdapter);
        // Assumes the list response holds at least one package.
        id = list.get(0).getId();
    }

    @Override
    public void getWXInfo(BaseResponse<WXPayInfoBean> wxPayInfoBeanBaseResponse) {
        // A null response does nothing. Code 1000 starts payment, codes 1002 to 1004 show the
        // server message, and any other code is ignored without feedback.
        if (wxPayInfoBeanBaseResponse != null)
            switch (wxPayInfoBeanBaseResponse.getCode()) {
                case 1000:
                    //微信支付
                    WXPay(wxPayInfoBeanBaseResponse.getData());
                    break;
                case 1002:
                    ToastUtils.showShortMsg(wxPayInfoBeanBaseResponse.getMsg());
                    break;
                case 1003:
                    ToastUtils.showShortMsg(wxPayInfoBeanBaseResponse.getMsg());
                    break;
                case 1004:
                    ToastUtils.showShortMsg(wxPayInfoBeanBaseResponse.getMsg());
                    break;
            }
    }

    /**
     * 微信支付
     * @param wxPayInfoBean
     */
    private void WXPay(WXPayInfoBean wxPayInfoBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp(wxPayInfoBean.getAppId());
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShortMsg("请先安装微信");
            return;
        }
        PayReq request = new PayReq();
        request.appId = wxPayInfoBean.getAppId();
        request.partnerId = wxPayInfoBean.getMch_id();
        request.prepayId = wxPayInfoBean.getPrepay_id();
        request.nonceStr = wxPayInfoBean.getNonceStr();
        // The timestamp is sent in whole seconds, so the milliseconds are divided by 1000; for
        // example, 12345678 ms becomes "12345".
        request.timeStamp =  System.currentTimeMillis()/1000 + "";
        request.packageValue = "Sign=WXPay";
        // A TreeMap keeps the keys in alphabetical order, so createSign receives them sorted
        // whatever the insertion order. The key names are lowercase forms of the PayReq fields
        // being signed.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("appid", request.appId);
        parameters.put("noncestr", request.nonceStr);
        parameters.put("package", request.packageValue);
        parameters.put("partnerid", request.partnerId);
        parameters.put("prepayid", request.prepayId);
        parameters.put("timestamp", request.timeStamp);

        // The signature covers exactly the six values above plus the key from the server response,
        // so any PayReq field changed after this line would no longer match it.
        request.sign = CommonUtil.createSign("UTF-8",parameters,wxPayInfoBean.getMch_key());
        msgApi.sendReq(request);
    }
}
