package com.velvivo.paomian.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog shown by BaseMvpActivity / BaseMvpFragment while a request runs: a small spinner
 * on the window of the given dialog theme.
 */
public class CustomLoadingView extends Dialog {

    public CustomLoadingView(Context context, int themeResId) {
        super(context, themeResId);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
    }
}
