/*
 * Shows a game page in a WebView under the title 边玩边聊. initView reads the room value from the
 * intent extra "game" and then builds the WebView. Its URL carries the stored token and uid plus
 * that room as query parameters. Links open inside the same WebView, and the back button destroys
 * the WebView before closing the screen.
 */
package com.velvivo.paomian.pages.main.game;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseActivity;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

public class GameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.wb)
    WebView wb;
    private String game;
    private Uri uri;

    @Override
    protected void initView() {
        tvTitle.setText("边玩边聊");
        // When the extra is missing this is null, and string concatenation then appends the text
        // "null" as the room value.
        game = getIntent().getStringExtra("game");
        initWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so the call is guarded and older devices
        // keep their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Values are joined without URL encoding, so room 12 ends the URL with "&room=12" exactly
        // as stored.
        wb.loadUrl(getString(R.string.game_url) + "?token=" + SharedPreferenceHelper.getToken() + "&uid=" + SharedPreferenceHelper.getUid() + "&room=" + game);
        Logger.e("game",getString(R.string.game_url));
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                view.loadUrl(url);
                //返回true表示由当前WebView自己加载该url
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        wb.setWebChromeClient(new WebChromeClient());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The WebView is destroyed before finish so its page stops when the user leaves; wb must
        // not be used after this call.
        wb.destroy();
        finish();
    }
}
