// Part of the backend stand-in (see Backend): the shapes that several answers share.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** A user as the lists show one: uid, nickname, avatarurl, sex, age, city, is_vip. */
    static Map<String, Object> user(Backend backend, Store.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", user.uid);
        m.put("nickname", user.nickname);
        m.put("avatarurl", backend.objectUrl(user.avatarurl));
        m.put("sex", user.sex);
        m.put("age", user.age);
        m.put("city", user.city);
        m.put("is_vip", user.isVip);
        return m;
    }

    /** yyyy-MM-dd HH:mm */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Kilometres between two users' last locations, "" when either is unknown. */
    static String distance(Store.User a, Store.User b) {
        double km = km(a.latitude, a.longitude, b.latitude, b.longitude);
        return Double.isNaN(km) ? "" : String.format(Locale.US, "%.2fkm", km);
    }

    /** Great-circle distance in km (NaN when a coordinate is unknown). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
