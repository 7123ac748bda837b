// Part of the backend stand-in (see Backend): the server's state, kept in memory.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** A user of the app. */
    public static class User {
        public final String uid;
        public final String phone;
        public String token;
        public String ryToken;
        /** "0" until sign-up is complete, then "1". */
        public String isreg = "0";
        public String avatarurl = "";
        public String nickname = "";
        public String sex = "";
        /** 信用分 (credit score); below BANNED_BELOW the user is in the black house. */
        public int xy = 100;
        /** Why and until when the user is in the black house. */
        public String banReason = "";
        public String banEnd = "";

        public boolean banned() {
            return xy < BANNED_BELOW;
        }

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
        }
    }

    public static final int BANNED_BELOW = 60;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    private int nextUid = 10001;

    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String phone) {
        User user = new User(String.valueOf(nextUid++), phone);
        users.put(user.uid, user);
        return user;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
