/*
 * Shows the user's credit score and lets the user buy credit points. On start it asks the
 * presenter for credit info, and getCreditInfoSuccess fills the score ring and labels and caches
 * the money value. The buy button opens a bottom dialog whose plus, minus and text watcher keep
 * the amount to one or two digits. Its send button signs a request and calls presenter.buyScore.
 * buyScoreSuccess then either closes the dialog and reloads the credit info, or opens the
 * dialog_no_money dialog, whose go button leads to ShoppingActivity. Two tabs below host
 * DeductionFragment and PlusScorsFragment.
 */
package com.velvivo.paomian.pages.mine.credit.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.main.shopping.activity.ShoppingActivity;
import com.velvivo.paomian.pages.mine.credit.bean.jiaBean;
import com.velvivo.paomian.pages.mine.credit.bean.jianBean;
import com.velvivo.paomian.pages.mine.credit.fragment.DeductionFragment;
import com.velvivo.paomian.pages.mine.credit.fragment.PlusScorsFragment;
import com.velvivo.paomian.pages.mine.credit.presenter.JiaJianfenPresenter;
import com.velvivo.paomian.pages.mine.credit.presenter.JiaJianfenView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.CircleBarView;
import com.velvivo.paomian.view.MyDialog;
import com.velvivo.paomian.view.TabLayoutCustom;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Serves as the JiaJianfenView for its own presenter, so presenter results come back through the
 * success callbacks below.
 */
public class CreditCenterActivity extends BaseMvpActivity<JiaJianfenPresenter> implements JiaJianfenView {


    @BindView(R.id.ll_top)
    ImageView llTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    ImageView tvSave;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.bt_buy_score)
    Button btBuyScore;
    @BindView(R.id.tablayout)
    TabLayoutCustom tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.circle_view)
    CircleBarView circleView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    /**
     * The buy dialog's views are reassigned by initDialog each time the dialog opens, so buyScore
     * and the listeners act on the dialog inflated most recently.
     */
    private View view;
    private GridView gv;
    /**
     * Holds whichever dialog was opened last, either the buy dialog from initDialog or the one
     * from initNoMoneyDialog; buyScoreSuccess and the dialog buttons dismiss through this field.
     */
    private Dialog dialog;
    private TextView tvJia;
    private TextView tvJian;
    private EditText etNum;
    private Button btDialogSendGift;
    private TextView tvMoney;
    private int selectorPosition;
    private int gid;
    private String touid;
    /**
     * Money value from the last credit-info response, shown in the buy dialog; it stays null until
     * getCreditInfoSuccess has run.
     */
    private String money;
    private Gson gson = new Gson();
    /**
     * Value restored when typing pushes the amount past two digits; it starts as "1" for an
     * overflow that happens before any two-digit value has been seen.
     */
    private String outStr = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_center;
    }

    @Override
    protected JiaJianfenPresenter createPresenter() {
        return new JiaJianfenPresenter(this);
    }

    /**
     * initInfo only starts the credit-info request, so its result reaches getCreditInfoSuccess
     * after initData has already built the tabs.
     */
    @Override
    protected void initView() {
        tvTitle.setText("信誉中心");
        tvTitle.setTextColor(Color.WHITE);
        initInfo ();
         initData();


    }

    private void initData() {
        // Titles and fragments are matched by index: tab 0 (扣分) shows DeductionFragment and tab 1
        // (加分) shows PlusScorsFragment. A new tab must go into both lists at the same position.
        List<String> titles = new ArrayList<>();
        titles.add("扣分");
        titles.add("加分");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DeductionFragment());
        fragmentList.add(new PlusScorsFragment());
        FragmentAdapter mAdapter = new FragmentAdapter(fragmentList, titles, getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tablayout.setupWithViewPager(vp);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Each tap on bt_buy_score inflates and shows a new buy dialog, and iv_back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.bt_buy_score, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_buy_score:
                initDialog();
                break;
            case R.id.search:
                break;
        }
    }




    @Override
    public void JiaSuccess(BaseResponse<jiaBean> bean) {

    }

    @Override
    public void JianSuccess(BaseResponse<jianBean> bean) {

    }

    /**
     * Branches on the response code. 1000 dismisses the open dialog and calls initInfo so the
     * score and money are reloaded. 1002 opens the dialog_no_money dialog. Every code, these two
     * included, shows the server message as a toast.
     */
    @Override
    public void buyScoreSuccess(BaseResponse bean) {
        switch (bean.getCode()) {


            case 1000:
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                initInfo();
                ToastUtils.showShortMsg(bean.getMsg());
                break;

            case 1002:
                initNoMoneyDialog();
                ToastUtils.showShortMsg(bean.getMsg());
                break;
            default:
                ToastUtils.showShortMsg(bean.getMsg());
                break;

        }
    }

    /**
     * Builds a MyDialog from dialog_no_money. cance only dismisses it, while go opens
     * ShoppingActivity and then dismisses. Because it overwrites the dialog field, the buy dialog
     * is no longer reachable through that field afterwards.
     */
    private void initNoMoneyDialog() {
        dialog = new MyDialog.Builder(CreditCenterActivity.this)
                .view(R.layout.dialog_no_money)
                .heightDimenRes(R.dimen.dp_200)
                .widthDimenRes(R.dimen.dp_283)
                .cancelTouchout(true)
                .addViewOnclick(R.id.cance, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).addViewOnclick(R.id.go, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeActivity(ShoppingActivity.class);
                        dialog.dismiss();

                    }
                })

                .build();
        dialog.show();
    }


    /**
     * Fills the ring from the response: the maximum is 100, and xy_value is passed as progress
     * with 1000 as the second argument. tvScore shows the same value as text.
     */
    @Override
    public void getCreditInfoSuccess(BaseResponse<BaseBean> bean) {


        tvType.setText(bean.getData().getXy_title());

        circleView.setMaxNum(100);

        circleView.setProgressNum(bean.getData().getXy_value(), 1000);
        tvScore.setText(bean.getData().getXy_value()+"");

        // Cached for the label in initDialog; it is read only when the buy dialog is next opened.
        money = bean.getData().getMoney();




      // The listener only logs each animation step and returns null from howToChangeText.
      circleView.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public String howToChangeText(float interpolatedTime, float progress, float maxTime) {
                Logger.e("fff", interpolatedTime+"+"+progress+"+"+maxTime);
                return null;
            }

          @Override
          public void howTiChangeProgressColor(Paint paint, float interpolatedTime, float progress, float maxTime) {

          }
      });
    }





    // Buys the number of credit points entered in the dialog
    private void buyScore() {
        // The sign is computed from the bean's JSON before setSign is called, so it covers uid,
        // timestamp and number but not the sign itself. Setting sign first would change the text
        // that gets signed.
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The number is sent as the field's text as typed; the watcher limits it to one or two
        // digits but still allows an empty field.
        baseBean.setNumber(etNum.getText().toString());
        String sign = CommonUtil.md5Md5(gson.toJson(baseBean));
        baseBean.setSign(sign);
        presenter.buyScore(baseBean);

    }

    /**
     * Uses the same signing order as buyScore but without a number. It is called at start and
     * after a purchase with code 1000.
     */
    private void initInfo() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));

        presenter.getCreditInfo(baseBean);

    }



    private void initDialog() {
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_buy_score, null);
        etNum = view.findViewById(R.id.et_num);
        tvJia = view.findViewById(R.id.tv_jia);
        btDialogSendGift = view.findViewById(R.id.bt_send);
        tvJian = view.findViewById(R.id.tv_jian);
        tvMoney = view.findViewById(R.id.tv_m_money);

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        initDialogListener();
        // requestWindowFeature has to come before show, because a dialog's window features cannot
        // be changed once its content is installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Window attributes are set after show. They make the dialog full width, as tall as its
        // content and anchored at the bottom. The transparent background and zero decor padding
        // let the layout reach the screen edges, and BottomInAndOutStyle is applied as the window
        // animation.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
        // The label is filled once from the cached money and is not updated while the dialog stays
        // open.
        tvMoney.setText("M币: " + money);
    }

    private void initDialogListener() {
        btDialogSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyScore();
            }
        });

        // Plus acts only on a non-empty field and stops at 99: 98 becomes 99, and another tap
        // leaves 99.
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {

                    if (Integer.parseInt(etNum.getText().toString()) < 99) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) + 1 + "");

                    }
                }


            }
        });

        // Minus stops at 1: 2 becomes 1, and 1 stays 1.
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etNum.getText().toString())) {

                    if (Integer.parseInt(etNum.getText().toString()) > 1) {
                        etNum.setText(Integer.parseInt(etNum.getText().toString()) - 1 + "");

                    }
                }
            }


        });


        // Calling setText inside this watcher re-enters all three callbacks. Each check therefore
        // passes the text it writes: a restored two-digit value matches the pattern, and 1 is
        // above zero.
        etNum.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit. When 45 becomes 456, outStr is set to 45 here
                // before the new text reaches onTextChanged.
                String tmpStr = s.toString();

                // Remember the last valid two-digit value to restore on overflow
                if (tmpStr.length() == 2 && (Integer.parseInt(tmpStr) >= 10)) {
                    outStr = tmpStr;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tmpStr = s.toString();
                if(!TextUtils.isEmpty(tmpStr)){
                    // The pattern accepts any one- or two-digit number from 0 to 99. For 456,
                    // which is longer than 2, the text is reset to outStr and the cursor moves to
                    // the end. For 05 only the toast appears, and the text stays.
                    boolean isok = Pattern.compile("^(99|[1-9]\\d|\\d)$").matcher(tmpStr).find();
                    if (!isok && !"".equals(tmpStr)) {
                        if (tmpStr.length() > 2) {
                            etNum.setText(outStr);
                            etNum.setSelection(etNum.length());
                        }
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Catches numbers below 1 that the pattern let through, so 0 or 00 is replaced by
                // 1; 05 parses as 5 and is kept.
                if (!TextUtils.isEmpty(s.toString())) {
                    int num = Integer.parseInt(s.toString());
                    if (num <= 0) {
                        etNum.setText("1");
                        ToastUtils.showShortMsg("请输入范围在1-100之间的整数");
                    }
                }
            }
        });
    }
}
