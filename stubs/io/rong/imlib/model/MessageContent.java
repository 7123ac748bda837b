// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imlib.model;

/**
 * Base of every message body. Messages stay in memory, so a content class needs no encoding:
 * it extends this class and holds its own fields.
 */
public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
