/*
 * Short and long toasts through the application context, needing no activity; call them from a
 * Looper thread, normally the main one.
 */
package com.velvivo.paomian.utils;

import android.widget.Toast;

import com.velvivo.paomian.common.MyApp;

/**
 * 描述	      Toast提示
 */
public class ToastUtils {

    public static void showShortMsg(String msg) {
        Toast.makeText(MyApp.APP_CONTEXT, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongMsg(String msg) {
        Toast.makeText(MyApp.APP_CONTEXT, msg, Toast.LENGTH_LONG).show();
    }
}
