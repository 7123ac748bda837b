/*
 * Both signers go through the private md5, which returns lowercase hex; the click throttle keeps
 * one static timestamp shared by every caller, so it acts across screens.
 */
package com.velvivo.paomian.utils;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * 描述	      通用工具: 签名、防重复点击、列表高度、弹出动画
 */
public class CommonUtil {

    private static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * Starting one delay in the past lets the first click pass even when elapsedRealtime is under
     * 800, e.g. at 500: 500 minus -800 is 1300.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 请求签名: 对json做两次md5 (小写十六进制)
     */
    public static String md5Md5(String json) {
        // The outer digest hashes the 32-character hex text of the inner one, not its raw bytes.
        return md5(md5(json, "UTF-8"), "UTF-8");
    }

    /**
     * 微信支付签名: 参数按字母序 k=v& 拼接(空值、sign、key 除外), 末尾加 key=商户密钥, md5 后转大写
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            String k = String.valueOf(entry.getKey());
            Object v = entry.getValue();
            // Entries come in the SortedMap's key order; for a=1, b empty, c=3 and key K the text
            // is a=1&c=3&key=K.
            if (v != null && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k).append("=").append(v).append("&");
            }
        }
        sb.append("key=").append(key);
        return md5(sb.toString(), characterEncoding).toUpperCase();
    }

    private static String md5(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes to two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * true: 距上次有效点击太近, 这次点击忽略
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Ignored clicks leave the timestamp alone, so with clicks at 0, 500 and 900 only 0 and
        // 900 pass.
        lastClickTime = now;
        return false;
    }

    /**
     * 嵌套在列表里的ListView: 高度设为全部行之和
     */
    public static void setHeight(BaseAdapter adapter, ListView listView) {
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Measuring with (0, 0) is UNSPECIFIED, giving each row its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 100 with divider 2 give 304, and no rows
        // give 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * 弹出菜单自下而上滑入
     */
    public static void showAnimation(View view) {
        // Starts one own height below its place and slides up to it.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
