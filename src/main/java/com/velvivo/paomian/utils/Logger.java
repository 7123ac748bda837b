/*
 * Static wrappers over android.util.Log at error, debug and info level; String.valueOf turns a
 * null message into the text "null".
 */
package com.velvivo.paomian.utils;

import android.util.Log;

/**
 * 描述	      日志
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
