/*
 * Shows the current user's profile summary. On view setup it sends a signed info request through
 * MineDataPresenter. The success callback writes height, weight and emotion into tvInfo and hands
 * the returned tags to a DataGridViewAdapter on the grid. The other view callbacks do nothing
 * here.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.fragment;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.DataGridViewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MineDataBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MineDataPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.presenter.MineDataView;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseMvpFragment<MineDataPresenter> implements MineDataView {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.gv)
    GridView gv;
    private List<MineDataBean.TagsBean> tagsBeanList;
    private Gson gson = new Gson();
    private List<MineInfoBean.TagsBean> tags = new ArrayList<>();
    private DataGridViewAdapter dataGridViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected MineDataPresenter createPresenter() {
        return new MineDataPresenter(this);
    }

    @Override
    protected void initView() {
        initData();
    }

    /**
     * The sign is the md5Md5 of the bean's JSON, taken after uid and timestamp are set but before
     * sign is set. Any field added to this request must therefore be set before the sign call to
     * be covered by it.
     */
    private void initData() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis()+"");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineInfo(bean);
    }

    /**
     * Left empty: this fragment only issues getMineInfo, so the tag, gift-sending and gift-list
     * callbacks have nothing to handle.
     */
    @Override
    public void getMineTagSuccess(BaseResponse<MineDataBean> beanBaseResponse) {

    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> beanBaseResponse) {
        tvInfo.setText("身高： "+beanBaseResponse.getData().getHeight()+"cm  体重："+beanBaseResponse.getData().getWeight()+"kg   感情："+beanBaseResponse.getData().getEmotion());
        dataGridViewAdapter = new DataGridViewAdapter(getActivity(), beanBaseResponse.getData().getTags());
        gv.setAdapter(dataGridViewAdapter);
    }

    @Override
    public void sendGiftSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void getGiftListSuccess(BaseResponse<GiftBean> giftBeanBaseResponse) {

    }
}
