// Stand-in for StringCallback (com.lzy.okgo, 2.x), which no registry serves: only the members this app calls.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hears how a request ended, on the main thread.
 */
public abstract class StringCallback {

    /** A 2xx reply, with its body as text. */
    public abstract void onSuccess(String body, Call call, Response response);

    /** No reply (response is null) or a non-2xx one. Does nothing unless overridden. */
    public void onError(Call call, Response response, Exception e) {
    }
}
