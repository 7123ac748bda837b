/*
 * Base for the app's fragments: a subclass names its layout in getLayoutId, and onCreateView
 * inflates it, binds the annotated view fields to it with ButterKnife and only then calls
 * initView, so page setup can use bound fields.
 */
package com.velvivo.paomian.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 描述	      所有Fragment的父类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 布局文件ID
     */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself; true would return the container instead.
        View view = inflater.inflate(getLayoutId(), container, false);
        //绑定ButterKnife (each new view is bound again; results that arrive later still find views)
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 页面逻辑操作
     */
    protected abstract void initView();
}
