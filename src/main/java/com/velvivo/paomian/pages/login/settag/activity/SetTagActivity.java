/*
 * Lets a signed-in user pick personal tags and one emotion option, then submits them. On start it
 * sends a signed request for the available options, and getTagSuccess fills the two flow layouts
 * from the reply. The selection listeners write the chosen ids into the shared sendTagBean. The
 * next button checks that something was chosen, stamps uid, timestamp and sign, and hands the bean
 * to the presenter, whose success callback either opens the main screen or just closes this one.
 * The back button overwrites the stored login data and returns to the login screen.
 */
package com.velvivo.paomian.pages.login.settag.activity;

import android.content.Intent;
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
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.SendTagBean;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.login.settag.presenter.SetTagActivityPresenter;
import com.velvivo.paomian.pages.login.settag.presenter.SetTagActivityView;
import com.velvivo.paomian.pages.main.activity.MainActivity;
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

public class SetTagActivity extends BaseMvpActivity<SetTagActivityPresenter> implements SetTagActivityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayout_tag;

    @BindView(R.id.flowlayout_sex)
    TagFlowLayout flowlayout_sex;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Comma-joined ids of the selected tags, rebuilt from scratch on every selection change.
     */
    private String tagIds;
    /**
     * Request body that the listeners fill in piece by piece and the next button completes. It is
     * created in initData, which runs inside initView.
     */
    private SendTagBean sendTagBean;
    private List<String> tag = new ArrayList<>();
    private List<String> sex = new ArrayList<>();
    private GetTagBean getTagBean;


    /**
     * Server lists shown by the two flow layouts; listeners turn a clicked or selected position
     * into an entry of these lists.
     */
    private List<TagBean.TagsBean> tagsList = new ArrayList<>();

    private List<TagBean.EmotionBean> emotionList = new ArrayList<>();
    /**
     * Launch extra read once in initView; only the exact value "1" makes a successful submit
     * continue to MainActivity.
     */
    private String type;


    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");

        tvTitle.setText("设置个性标签");
        initData();
        initListener();
    }

    /**
     * Starts the one request this screen needs before it can show any options; the presenter
     * answers through getTagSuccess.
     */
    private void initData() {
        sendTagBean = new SendTagBean();

        getTagBean = new GetTagBean();
        Gson gson = new Gson();

        getTagBean.setTimestamp(System.currentTimeMillis() + "");

        getTagBean.setUid(SharedPreferenceHelper.getUid());

        // The sign is computed while the sign field is still unset, so it covers only the
        // timestamp and uid in Gson's JSON form, since Gson omits null fields by default.
        getTagBean.setSign(CommonUtil.md5Md5(gson.toJson(getTagBean)));

        presenter.getTag(getTagBean);

    }

    private void initListener() {

        // This click listener does nothing; selection changes for the tag layout are handled by
        // the select listener below.
        flowlayout_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                return false;
            }
        });

        flowlayout_tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Join the selected tag ids with commas
                tagIds = "";
                // Example: selected positions 0 and 2 whose tags have ids 5 and 9 build "5,9," and
                // the last pass trims it to "5,9". An empty set skips the loop and leaves tagIds
                // as the empty string, which the next button treats as no tags.
                for (Iterator iterator = selectPosSet.iterator(); iterator.hasNext(); ) {


                    tagIds += tagsList.get((Integer) iterator.next()).getId() + ",";

                    // The trailing comma is dropped only after the last id has been appended.
                    if (!iterator.hasNext()) {
                        StringBuffer sb = new StringBuffer(tagIds);
                        sb = sb.deleteCharAt(sb.length() - 1);
                        tagIds = sb.toString();
                    }
                }

                sendTagBean.setTags(tagIds);


            }
        });

        flowlayout_sex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // Only the most recently clicked option's id is kept, stored as a string.
                sendTagBean.setEmotion("" + emotionList.get(position).getId());

                return false;
            }
        });
    }


    /**
     * Shared handler for both bound views; the binding class routes clicks on iv_back and bt_next
     * here.
     */
    @OnClick({R.id.iv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Overwrites the stored token, nickname and uid with empty strings before
                // returning to the login screen.
                SharedPreferenceHelper.setToken("");
                SharedPreferenceHelper.setNickname("");
                SharedPreferenceHelper.setUid("");

                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.bt_next:
                Gson gson = new Gson();
                // The check passes when either field is set, so tags alone or an emotion alone can
                // be submitted.
                if (TextUtils.isEmpty(sendTagBean.getTags()) && TextUtils.isEmpty(sendTagBean.getEmotion())) {
                    ToastUtils.showShortMsg("请完善您的标签哦");
                    return;

                }

                sendTagBean.setUid(SharedPreferenceHelper.getUid());
                // Each submit stamps a fresh timestamp. The sign is then recomputed over the JSON
                // holding this uid and timestamp, without the previous submit's sign.
                sendTagBean.setTimestamp(System.currentTimeMillis() + "");


                sendTagBean.setSign(null);
                sendTagBean.setSign(CommonUtil.md5Md5(gson.toJson(sendTagBean)));
                presenter.sendTag(sendTagBean);
                break;
        }
    }

    @Override
    protected SetTagActivityPresenter createPresenter() {
        return new SetTagActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_set_tag;
    }

    @Override
    public void getTagSuccess(BaseResponse<TagBean> response) {


        // Both lists are replaced with the server's before the adapters are built, so the
        // positions the listeners receive index into these same lists.
        emotionList = response.getData().getEmotion();


        tagsList = response.getData().getTags();


        LayoutInflater mInflater = LayoutInflater.from(this);

        flowlayout_sex.setAdapter(new TagAdapter<TagBean.EmotionBean>(emotionList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean.EmotionBean emotionBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayout_sex, false);
                tv.setText(emotionList.get(position).getName());
                return tv;
            }
        });


        flowlayout_tag.setAdapter(new TagAdapter<TagBean.TagsBean>(tagsList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean.TagsBean tagsBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayout_tag, false);
                tv.setText(tagsBean.getName());


                return tv;

            }
        });


    }


    @Override
    public void sendTagSuccess(BaseResponse response) {

        // A missing type is handled by the null check. Any value other than "1" only closes this
        // screen.
        if (type != null && type.equals("1")) {

            changeActivity(MainActivity.class);
            finish();
        } else {
            finish();

        }


    }
}
