// Stand-in for OkGo (com.lzy.okgo, 2.x), which no registry serves: only the members this app calls.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Builds requests that run on one shared OkHttpClient.
 */
public final class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static PostRequest post(String url) {
        return new PostRequest(CLIENT, url);
    }
}
