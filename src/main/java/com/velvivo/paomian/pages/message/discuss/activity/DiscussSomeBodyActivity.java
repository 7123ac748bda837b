/*
 * Lets the user write a reply to a comment and sends it through MineDiscussBackPresenter, closing
 * the screen on success. initView reads the target ids from the launching intent. The send button
 * builds a signed DiscussMyCommenBean from those ids and the typed text. discussMyCommentSuccess
 * then uses the reply code to decide whether to finish or show the server's message.
 */
package com.velvivo.paomian.pages.message.discuss.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.bean.DiscussMyCommenBean;
import com.velvivo.paomian.pages.message.discuss.prestener.MineDiscussBackPresenter;
import com.velvivo.paomian.pages.message.discuss.prestener.MineDiscussBackView;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

/**
 * 回复评论: answers comment "fid" by "tuid" on dynamic "did" (String extras).
 */
public class DiscussSomeBodyActivity extends BaseMvpActivity<MineDiscussBackPresenter> implements MineDiscussBackView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * These are read once in initView. An extra that was not supplied stays null and is left out
     * of the request JSON, since Gson skips nulls by default.
     */
    private String did;
    private String tuid;
    private String fid;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_some_body;
    }

    @Override
    protected void initView() {
        tvTitle.setText("回复");
        tvSave.setText("发送");
        // Reuses the title bar's save button as the send button.
        tvSave.setVisibility(View.VISIBLE);
        did = getIntent().getStringExtra("did");
        tuid = getIntent().getStringExtra("tuid");
        fid = getIntent().getStringExtra("fid");
    }

    @Override
    protected MineDiscussBackPresenter createPresenter() {
        return new MineDiscussBackPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The check trims the text, so whitespace-only input is refused with a toast and
                // no request is sent.
                if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
                    ToastUtils.showShortMsg("回复不能为空哦");
                    return;
                }
                sendDiscuss();
                break;
        }
    }

    /**
     * param "1" as in the dynamic's own comment box; the sign is set last.
     */
    private void sendDiscuss() {
        DiscussMyCommenBean bean = new DiscussMyCommenBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setDid(did);
        bean.setTuid(tuid);
        bean.setFid(fid);
        bean.setParam("1");
        // Sends the untrimmed text, keeping any leading and trailing spaces that the emptiness
        // check ignored.
        bean.setComment(etMsg.getText().toString());
        // Signs last, over JSON that does not yet contain the null sign field.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.discussMyComment(bean);
    }

    @Override
    public void discussMyCommentSuccess(BaseResponse response) {
        // 1000 is the only code treated as success. Any other code shows the server's message and
        // keeps the screen open with the typed text, so the user can send again.
        if (response.getCode() == 1000) {
            ToastUtils.showShortMsg("回复成功");
            finish();
        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }
    }
}
