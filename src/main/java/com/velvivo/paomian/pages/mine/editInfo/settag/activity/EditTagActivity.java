/*
 * Lets the signed-in user choose personal tags and one emotion entry from lists supplied by the
 * server, then saves them. initView starts two requests through the presenter: one for the full
 * tag and emotion catalogue, and one for the user's profile. The success callbacks for both fill
 * shared fields, and each then calls showMine, which preselects the user's current choices once
 * both answers have arrived. The selection listeners write the chosen tag ids and emotion id into
 * sendTagBean. The save button signs that bean and sends it, and the screen closes when the server
 * confirms.
 */
package com.velvivo.paomian.pages.mine.editInfo.settag.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.SendTagBean;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.settag.presenter.EditTagActivityView;
import com.velvivo.paomian.pages.mine.editInfo.settag.presenter.EditTagPresenter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EditTagActivity extends BaseMvpActivity<EditTagPresenter> implements EditTagActivityView {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayout_tag;
    @BindView(R.id.flowlayout_sex)
    TagFlowLayout flowlayout_sex;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_next)
    Button btNext;

    private List<String> tag = new ArrayList<>();
    private List<String> sex = new ArrayList<>();
    /**
     * Tag catalogue from the server. Positions reported by flowlayout_tag index into this list, so
     * it must stay the same list the adapter was built from.
     */
    private List<TagBean.TagsBean> tagsList = new ArrayList<>();
    /**
     * Emotion catalogue from the server. Positions tapped in flowlayout_sex index into this list.
     */
    private List<TagBean.EmotionBean> emotionList = new ArrayList<>();
    private String tagIds;
    /**
     * Request body that collects the user's choices. It is created in initData before any listener
     * can fire, and reused for every save attempt.
     */
    private SendTagBean sendTagBean;
    private String type;
    private GetTagBean getTagBean;
    private Gson gson = new Gson();
    /**
     * Emotion name from the profile. It stays null until getMineInfoSuccess runs, and showMine
     * treats null as "profile not yet arrived".
     */
    private String emotion;
    /**
     * The user's current tags from the profile, matched by id against tagsList in showMine.
     */
    private List<MineInfoBean.TagsBean> tags=new ArrayList<>();

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        tvTitle.setText("设置个性标签");
        // initData creates sendTagBean, which the listeners registered afterwards write into.
        initData();
        initMineInfo();
        initListener();
    }

    private void initMineInfo() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The sign is computed with CommonUtil.md5Md5 over the bean's JSON after uid and timestamp
        // are set, so it covers both fields. Any field set after this line is left out of the
        // digest.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getMineInfo(baseBean);
    }


    private void initData() {
        sendTagBean = new SendTagBean();

        getTagBean = new GetTagBean();
        getTagBean.setTimestamp(System.currentTimeMillis() + "");
        getTagBean.setUid(SharedPreferenceHelper.getUid());
        // Same order as in initMineInfo: the sign is computed last, over the other fields.
        getTagBean.setSign(CommonUtil.md5Md5(gson.toJson(getTagBean)));
        presenter.getTag(getTagBean);
    }

    private void initListener() {
        flowlayout_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return false;
            }
        });
        flowlayout_tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Joins the selected tag ids with commas, dropping the trailing one
                tagIds = "";
                // An empty selection leaves tagIds as "", which the save check treats as no tags.
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    // Example: selecting positions 0 and 2 in a catalogue with ids 3, 5 and 8
                    // builds "3,8,", and the last pass trims it to "3,8". The order of ids follows
                    // the set's iteration order.
                    tagIds = tagIds + (tagsList.get(iterator.next()).getId() + ",");
                    if (!iterator.hasNext()) {
                        StringBuffer trimmed = new StringBuffer(tagIds);
                        trimmed = trimmed.deleteCharAt(trimmed.length() - 1);
                        tagIds = trimmed.toString();
                    }
                }
                sendTagBean.setTags(tagIds);


            }
        });
        flowlayout_sex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the id, not the name, of the tapped emotion, looked up by position in the
                // current emotionList.
                sendTagBean.setEmotion(emotionList.get(position).getId() + "");
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_tag;
    }

    @Override
    protected EditTagPresenter createPresenter() {
        return new EditTagPresenter(this);
    }

    @Override
    public void getTagSuccess(BaseResponse<TagBean> response) {

        // Replaces the empty starting lists, so from here on the positions used by the listeners
        // refer to these server lists.
        emotionList = response.getData().getEmotion();
        tagsList = response.getData().getTags();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout_sex.setAdapter(new TagAdapter<TagBean.EmotionBean>(emotionList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean.EmotionBean emotionBean) {
                TextView textView = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayout_sex, false);
                textView.setText(emotionList.get(position).getName());

                return textView;
            }
        });
        flowlayout_tag.setAdapter(new TagAdapter<TagBean.TagsBean>(tagsList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean.TagsBean tagsBean) {
                TextView textView = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayout_tag, false);
                textView.setText(tagsBean.getName());
                return textView;

            }
        });
        // Handles the case where the profile arrived first. Otherwise showMine returns at once and
        // waits for getMineInfoSuccess.
        showMine();
    }

    @Override
    public void sendTagSuccess(BaseResponse response) {
        // The screen closes only after the server accepts the save. On error the presenter shows
        // the message and the user stays here.
        finish();


    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> response) {
            tags = response.getData().getTags();
            emotion = response.getData().getEmotion();
            // Handles the case where the catalogue arrived first. If it has not, showMine returns
            // because no adapter is set yet, and getTagSuccess calls it later.
            showMine();
    }

    /**
     * Shows the user's own tags and emotion selected. The catalogue and the profile answer in
     * either order, so this waits for both.
     */
    private void showMine() {
        if (flowlayout_tag.getAdapter() == null || emotion == null) {
            return;
        }
        List<Integer> mine = new ArrayList<>();
        // Example: catalogue ids 3, 5 and 8 with user tags 8 and 3 give positions 0 and 2. Ids are
        // compared with equals, so they match by value.
        for (int i = 0; i < tagsList.size(); i++) {
            for (MineInfoBean.TagsBean tagsBean : tags) {
                if (tagsList.get(i).getId().equals(tagsBean.getId())) {
                    mine.add(i);
                }
            }
        }
        int[] positions = new int[mine.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = mine.get(i);
        }
        flowlayout_tag.getAdapter().setSelectedList(positions);
        for (int i = 0; i < emotionList.size(); i++) {
            // The emotion is matched by name, since the profile supplies the name as a string
            // compared against each catalogue entry's getName.
            if (emotionList.get(i).getName().equals(emotion)) {
                flowlayout_sex.getAdapter().setSelectedList(i);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                // Saving is blocked only when both tags and emotion are empty. Either one on its
                // own is enough to send.
                if ( TextUtils.isEmpty(sendTagBean.getTags())&& TextUtils.isEmpty(sendTagBean.getEmotion())) {
                    ToastUtils.showShortMsg("请完善您的标签哦");
                    return;
                }

                sendTagBean.setUid(SharedPreferenceHelper.getUid());
                sendTagBean.setTimestamp(System.currentTimeMillis() + "");
                // The sign is set after uid and timestamp, so the digest covers them along with
                // the chosen tags and emotion.
                sendTagBean.setSign(CommonUtil.md5Md5(gson.toJson(sendTagBean)));
                presenter.sendTag(sendTagBean);

                break;
        }
    }

}
