// Stand-in for Umeng push (com.umeng.message), which no registry serves: only the members this app
// calls. There is no push service here; it keeps the app-start count the real agent reports.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private int appStarts;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Counts one start of the app's screens (push statistics).
     */
    public void onAppStart() {
        appStarts++;
    }
}
