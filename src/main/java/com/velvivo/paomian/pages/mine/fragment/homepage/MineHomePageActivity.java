/*
 * Shows the user's own profile page: initView titles the bar and builds three tab pages, and every
 * onResume sends a signed info request through MineInfoPresenter, whose reply fills the header.
 * Reloading on resume means changes made on the edit screen, opened from the bar's right button,
 * appear on return.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.adapter.FragmentAdapter;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.EditInfoActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DataFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DynamicFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.MinePhotoWallFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MineInfoPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MineInfoView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.view.TabLayoutCustom;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的主页: header from getMineInfo (reloaded on every resume) and the tabs 资料 / 动态 / 照片墙.
 */
public class MineHomePageActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_sex_background)
    RelativeLayout rlSexBackground;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_chengjiu)
    TextView tvChengjiu;
    @BindView(R.id.tv_rongyu)
    TextView tvRongyu;
    @BindView(R.id.tv_xingyu)
    TextView tvXingyu;
    @BindView(R.id.tablayout)
    TabLayoutCustom tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Serializes the request to compute its sign.
     */
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_home_page;
    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的主页");
        tvSave.setText("编辑");
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, e.g. back from EditInfoActivity.
        initInfo();
    }

    private void initInfo() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // Sign is computed before it is set, so the hashed JSON does not contain it.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineInfo(bean);
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the titles below, since the adapter pairs them by index.
        fragmentList.add(new DataFragment());
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new MinePhotoWallFragment());

        List<String> list = new ArrayList<>();
        list.add("资料");
        list.add("动态");
        list.add("照片墙");

        FragmentAdapter adapter = new FragmentAdapter(fragmentList, list, getSupportFragmentManager());
        vp.setAdapter(adapter);
        tablayout.setupWithViewPager(vp);
        // A limit of 3 exceeds the two neighbours any of three pages can have, so all pages stay
        // created while swiping.
        vp.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The right-hand bar button, labelled 编辑, opens the edit screen instead of saving.
                changeActivity(EditInfoActivity.class);
                break;
        }
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
        MineInfoBean data = response.getData();
        // Header text views take the values unchanged, in the order name, age, fans, city and the
        // three value fields.
        tvName.setText(data.getNickname());
        tvAge.setText(data.getAge());
        // The fans count gets the 粉丝 prefix, e.g. 12 shows as 粉丝12.
        tvFans.setText("粉丝" + data.getFans());
        tvAddress.setText(data.getCity());
        tvChengjiu.setText(data.getCj_value());
        tvRongyu.setText(data.getRy_value());
        tvXingyu.setText(data.getXy_value());
        // Only the exact string "0" hides the VIP badge; "1", null or any other value shows it.
        ivVip.setVisibility("0".equals(data.getIs_vip()) ? View.GONE : View.VISIBLE);
        //男显示女形象, as on the friend's page
        if ("m".equals(data.getSex())) {
            // Only "m" reaches this branch; null, empty or any other value takes the else branch
            // below.
            rlSexBackground.setBackgroundResource(R.drawable.shape_male);
            ivSex.setImageResource(R.mipmap.female);
            // On load failure Glide shows the default head picked to match the branch, morennan
            // here and morennv below.
            Glide.with(this).load(data.getAvatarurl()).apply(new RequestOptions().error(R.mipmap.morennan)).into(civHead);
        } else {
            rlSexBackground.setBackgroundResource(R.drawable.shape_sex);
            ivSex.setImageResource(R.mipmap.men);
            Glide.with(this).load(data.getAvatarurl()).apply(new RequestOptions().error(R.mipmap.morennv)).into(civHead);
        }
    }
}
