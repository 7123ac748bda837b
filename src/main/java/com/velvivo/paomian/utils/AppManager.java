package com.velvivo.paomian.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述	      按类名缓存Activity
 */
public class AppManager {

    private static final Map<String, Activity> cache = new HashMap<>();

    public static void addActivityToCache(String className, Activity activity) {
        cache.put(className, activity);
    }

    /**
     * Drops the cache entry of a destroyed activity.
     */
    public static void destroyActivity(String className) {
        cache.remove(className);
    }
}
