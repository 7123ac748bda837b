/*
 * Shows membership plans and starts a WeChat payment for the chosen plan. onResume paints the
 * header from the locally stored VIP flag, requests the plan list and sets the grid click
 * listener. serviceListSuccess repaints the header from the server's flag, fills the grid and
 * preselects the first plan. The id field carries the selected plan from grid clicks to
 * initWXPayInfo, which requests a signed order. getWXInfo then either opens payment through WXPay
 * or shows the server's message.
 */
package com.velvivo.paomian.pages.mine.menberservice.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.menberservice.adapter.MemberGridviewAdapter;
import com.velvivo.paomian.pages.mine.menberservice.bean.MemberServiceBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;
import com.velvivo.paomian.pages.mine.menberservice.presenter.MemberServicePresenter;
import com.velvivo.paomian.pages.mine.menberservice.presenter.MemberServiceView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * @Title : 会员
 */
public class MemberServiceActivity extends BaseMvpActivity<MemberServicePresenter> implements MemberServiceView {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.ll)
    LinearLayout llVip;
    @BindView(R.id.bt_kaitong_vip)
    Button btKaitongVip;
    private Gson gson = new Gson();
    /**
     * Plan id sent as gid when paying. It is set to the first plan on each list load and replaced
     * on each grid click, so it stays null until the first non-empty list has arrived.
     */
    private String id;
    private MemberGridviewAdapter moneyGridviewAdapter;
    /**
     * Starts empty and is replaced, not filled, by the server's list, so the adapter and the click
     * handler read the same instance.
     */
    private List<MemberServiceBean.ListBean> list = new ArrayList<>();
    /**
     * Holds the last clicked grid position, which is used only to look up the id.
     */
    private int selectorPosition;
    @BindView(R.id.tv_vip)
    TextView tvVip;


    @Override
    protected void initView() {
        Glide.with(this).load(SharedPreferenceHelper.getIvHead()).into(civHead);

    }


    /**
     * Runs on every return to the screen, so the plan list is requested again and the click
     * listener is set again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any value other than "0" counts as VIP here, while serviceListSuccess checks the server
        // field for "1". The server response later overwrites this header.
        if (SharedPreferenceHelper.getIsVip().equals("0")) {
            rl.setBackgroundResource(R.mipmap.huiyuanhui);
            tvName.setText(SharedPreferenceHelper.getNickname() + " (普通用户)");
            tvName.setTextColor(getResources().getColor(R.color.colorNoVipText));
        } else {
            rl.setBackgroundResource(R.mipmap.huiyuanjin);
            tvName.setText(SharedPreferenceHelper.getNickname() + " (VIP会员)");
            tvName.setTextColor(getResources().getColor(R.color.colorVipText));
        }
        initData();
        // The listener reads list and moneyGridviewAdapter only at click time, so it can be set
        // before the response has replaced them.
        initListener();

    }

    private void initListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //把点击到的position传给adapter
                moneyGridviewAdapter.changeState(position);
                // The id is read from the current list. For example, clicking position 2 of three
                // plans makes id the third plan's id.
                selectorPosition = position;
                MemberServiceActivity.this.id = list.get(selectorPosition).getId();

            }
        });
    }

    /**
     * The sign is md5Md5 of the bean's JSON taken while sign is still unset, so uid and timestamp
     * must be filled first. Gson skips the null sign by default, and any field set after setSign
     * would be left out of the hash.
     */
    private void initData() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getMemberService(baseBean);
    }

    @OnClick({R.id.iv_back,  R.id.bt_kaitong_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_kaitong_vip:
                initWXPayInfo();
                break;
        }
    }

    /**
     * Builds the order request with type "2", the selected plan as gid and number "1". It is
     * signed the same way as initData, so every field must be set before setSign.
     */
    private void initWXPayInfo() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setType("2");
        baseBean.setGid(id);
        baseBean.setNumber("1");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getWXPayInfo(baseBean);
    }


    @Override
    protected MemberServicePresenter createPresenter() {
        return new MemberServicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_service;
    }

    @Override
    public void serviceListSuccess(BaseResponse<MemberServiceBean> o) {

        // An empty plan list leaves the previous header, grid and id in place.
        if (o!=null&&o.getData().getList().size()>0){
            Glide.with(this).load(SharedPreferenceHelper.getIvHead()).into(civHead);
            // Only "1" counts as VIP here. The expiry time is shown with 到期 appended.
            if (o.getData().getIs_vip().equals("1")) {
                tvVip.setText(o.getData().getVip_end_time() + "到期");
                tvVip.setTextColor(getResources().getColor(R.color.colorVipText));
                rl.setBackgroundResource(R.mipmap.huiyuanjin);
                tvName.setText(SharedPreferenceHelper.getNickname() + " (VIP会员)");
                tvName.setTextColor(getResources().getColor(R.color.colorVipText));
            } else {
                tvVip.setText("开通会员  尊享特权");
                tvVip.setTextColor(getResources().getColor(R.color.colorNoVipText));
                rl.setBackgroundResource(R.mipmap.huiyuanhui);
                tvName.setText(SharedPreferenceHelper.getNickname() + " (普通用户)");
                tvName.setTextColor(getResources().getColor(R.color.colorNoVipText));
            }

            // The adapter is rebuilt on every response, and id is reset to the first plan even if
            // the user had picked another one before the reload.
            list = o.getData().getList();
            moneyGridviewAdapter = new MemberGridviewAdapter(this, list);
            // The transparent selector hides the GridView's own press highlight, so the chosen
            // plan is shown only through the adapter's changeState.
            gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gv.setAdapter(moneyGridviewAdapter);
            id = (o.getData().getList().get(0).getId());
        }


    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> o) {

    }

    @Override
    public void getWXInfo(BaseResponse<WXPayInfoBean> o) {
        if (o !=null) {

            // Code 1000 starts payment with the returned order data, and codes 1002 to 1004 show
            // the server's message. Any other code is ignored without feedback.
            switch (o.getCode()) {
                case 1000:
                    WXPay(o.getData());
                    break;
                case 1002:
                    ToastUtils.showShortMsg(o.getMsg());
                    break;
                case 1003:
                    ToastUtils.showShortMsg(o.getMsg());
                    break;
                case 1004:
                    ToastUtils.showShortMsg(o.getMsg());
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Fills a PayReq from the server's order data plus a fresh timestamp in seconds (for example,
     * 12345678 ms gives "12345"), signs it and hands it to the installed WeChat app. When the app
     * is not installed, it only shows a toast.
     */
    private void WXPay(WXPayInfoBean data) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        msgApi.registerApp(data.getAppId());
        boolean isSupported = msgApi.isWXAppInstalled();
        //判断是否支持调起支付。
        if (isSupported) {
            PayReq payReq = new PayReq();
            payReq.appId = data.getAppId();
            payReq.partnerId = data.getMch_id();
            payReq.prepayId = data.getPrepay_id();
            //随机字符串
            payReq.nonceStr = data.getNonceStr();
            // 时间戳
            payReq.timeStamp = (System.currentTimeMillis() / 1000) + "";
            //扩展字段
            payReq.packageValue = "Sign=WXPay";
            //把参数进行加排序
            SortedMap<Object, Object> tmpPaySignParams = new TreeMap<>();

            // The TreeMap sorts keys alphabetically, so createSign receives appid, noncestr,
            // package, partnerid, prepayid and timestamp in that order. The keys are the lowercase
            // request names, not the PayReq field names.
            tmpPaySignParams.put("appid", payReq.appId);
            tmpPaySignParams.put("noncestr", payReq.nonceStr);
            tmpPaySignParams.put("package", payReq.packageValue);
            tmpPaySignParams.put("partnerid", payReq.partnerId);
            tmpPaySignParams.put("prepayid", payReq.prepayId);
            tmpPaySignParams.put("timestamp", payReq.timeStamp);
            // The signature covers exactly the six entries above, using the key from the response,
            // so any PayReq field changed after this line would no longer match it.
            payReq.sign = CommonUtil.createSign("UTF-8", tmpPaySignParams, data.getMch_key());
            //发起请求
            msgApi.sendReq(payReq);
        } else {
            ToastUtils.showShortMsg("请先安装微信");
        }

    }


}
