/*
 * Shows the profile user's emotion list and tags. On start it reads the user id from the host
 * activity, sends a signed request through the presenter and fills the views in getMineTagSuccess.
 * The emotion names go into one text line, and the tags become a TagFlowLayout whose cells are
 * inflated one by one.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpFragment;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendDataPresenter;
import com.velvivo.paomian.pages.message.newfriend.friendpage.presenter.FriendDataView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MineDataBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 陌生人资料: the emotion and the tags of the home page's user.
 */
public class FriendDataFragment extends BaseMvpFragment<FriendDataPresenter> implements FriendDataView {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayoutTag;
    /**
     * Serializes the request so its JSON can be hashed into the sign.
     */
    private Gson gson = new Gson();

    @Override
    protected FriendDataPresenter createPresenter() {
        return new FriendDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_data;
    }

    @Override
    protected void initView() {
        // Casts the host, so this fragment works only inside FriendHomePageActivity and throws
        // ClassCastException anywhere else.
        initData(((FriendHomePageActivity) getActivity()).getFuid());
    }

    private void initData(String fuid) {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setFuid(fuid);
        // The sign covers the JSON of the bean with sign unset, so it is computed after the other
        // fields.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineTag(bean);
    }

    @Override
    public void getMineTagSuccess(BaseResponse<MineDataBean> response) {
        MineDataBean data = response.getData();
        // Without data the views keep whatever they showed before.
        if (data == null) {
            return;
        }
        // Emotion names joined by spaces, e.g. "感情：单身".
        StringBuilder emotion = new StringBuilder();
        if (data.getEmotion() != null) {
            for (MineDataBean.EmotionBean bean : data.getEmotion()) {
                // A space goes before every name except the first, so names A and B give "A B".
                emotion.append(emotion.length() == 0 ? "" : " ").append(bean.getName());
            }
        }
        // A null or empty emotion list still sets the label, with nothing after the colon.
        tvInfo.setText("感情：" + emotion);
        // With null tags no adapter is set, so the flow layout stays empty.
        if (data.getTags() != null) {
            flowlayoutTag.setAdapter(new TagAdapter<MineDataBean.TagsBean>(data.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, MineDataBean.TagsBean tag) {
                    // Not attached to the parent here, because TagFlowLayout adds the returned
                    // view itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_friend_tag,
                            flowlayoutTag, false);
                    tv.setText(tag.getName());
                    return tv;
                }
            });
        }
    }
}
