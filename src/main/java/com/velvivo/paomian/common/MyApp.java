package com.velvivo.paomian.common;

import android.app.Application;
import android.content.Context;

/**
 * 描述	      Application: 全局Context和第三方库的初始化
 */
public class MyApp extends Application {

    public static Context APP_CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        APP_CONTEXT = getApplicationContext();
    }
}
