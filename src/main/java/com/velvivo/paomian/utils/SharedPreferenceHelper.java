/*
 * Keeps the user's session and profile values and the last location as strings in one private
 * preferences file, opened through MyApp.APP_CONTEXT, which must be set before any call. Every
 * accessor goes through get or put with a fixed key. A key never written reads as the empty
 * string. Writes use apply, so later reads in the process already see the new value while the disk
 * write runs in the background.
 */
package com.velvivo.paomian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvivo.paomian.common.MyApp;

/**
 * 描述	      本地存储(登录信息、位置等); 未写入时读出空字符串
 */
public class SharedPreferenceHelper {

    /**
     * Name of the preferences file; a different name opens a new, empty store.
     */
    private static final String FILE_NAME = "paomian";

    /**
     * Looked up on each call instead of kept in a field; the framework returns the same instance
     * for the same file name within the process.
     */
    private static SharedPreferences sp() {
        return MyApp.APP_CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply returns at once and writes to disk asynchronously; a failed disk write is not
        // reported to the caller.
        sp().edit().putString(key, value).apply();
    }

    public static String getToken() {
        return get("token");
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getUid() {
        return get("uid");
    }

    public static void setUid(String uid) {
        put("uid", uid);
    }

    public static String getRYToken() {
        return get("ry_token");
    }

    public static void setRYToken(String ryToken) {
        put("ry_token", ryToken);
    }

    public static String getIsReg() {
        return get("isreg");
    }

    public static void setIsReg(String isReg) {
        put("isreg", isReg);
    }

    public static String getIvHead() {
        return get("head");
    }

    public static void setIvHead(String head) {
        put("head", head);
    }

    public static String getNickname() {
        return get("nickname");
    }

    public static void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public static String getSex() {
        return get("sex");
    }

    public static void setSex(String sex) {
        put("sex", sex);
    }

    public static void setUsernum(String usernum) {
        put("usernum", usernum);
    }

    /** "0" (not a member) also while the flag is unknown: before the profile answers, after log-out. */
    public static String getIsVip() {
        String isVip = get("isvip");
        return isVip.isEmpty() ? "0" : isVip;
    }

    public static void setIsVip(String isVip) {
        put("isvip", isVip);
    }

    public static String getLatitude() {
        return get("latitude");
    }

    public static void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    /**
     * The stored key is spelled "longtitude"; reading it under any other key finds nothing and
     * returns "".
     */
    public static String getLongtitude() {
        return get("longtitude");
    }

    public static void setLongtitude(String longtitude) {
        put("longtitude", longtitude);
    }

    public static String getCity() {
        return get("city");
    }

    public static void setCity(String city) {
        put("city", city);
    }
}
