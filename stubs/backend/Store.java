// Part of the backend stand-in (see Backend): the server's state, kept in memory. The API classes
// (LoginApi, BlackHouseApi, ...) read and change it; Backend serialises the requests on it.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static final int BANNED_BELOW = 60;

    /** A user of the app and the profile it keeps. */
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
        public String age = "";
        public String height = "";
        public String weight = "";
        public String city = "";
        /** The last location sent, NaN until then. */
        public double latitude = Double.NaN;
        public double longitude = Double.NaN;
        /** The emotion tag's id and the personal tags' ids. */
        public String emotion = "";
        public List<String> tags = new ArrayList<>();
        /** Membership is billing: it is never paid here, so "0" unless set otherwise. */
        public String isVip = "0";
        public String vipEnd = "";
        /**
         * M币 balance (diamonds), 积分 (points from sign-ins), 魅力/荣誉 values from gifts: a gift
         * costs the giver price x number M币 (refused when the balance is short), and the same
         * amount is added to the giver's ryValue (荣誉, the glory ranking) and to the receiver's
         * cjValue (魅力, cashable in the gifts centre). No gifts to oneself.
         */
        public int money;
        public int jifen;
        public int cjValue;
        public int ryValue;
        /**
         * 信用分 (credit score); below BANNED_BELOW the user is in the black house. A report takes
         * 10 (with a CreditRecord), once per reporter and reported user; falling below
         * BANNED_BELOW sets banReason and banEnd (7 days on).
         */
        public int xy = 100;
        /** Why and until when the user is in the black house. */
        public String banReason = "";
        public String banEnd = "";
        /** The uid of the recommender this user bound. */
        public String proxyId = "";
        public long lastLogin;
        /** Object-storage keys of the photo wall. */
        public List<String> photos = new ArrayList<>();
        /** The bank card for cash-out. */
        public String cardName = "";
        public String cardNo = "";
        public String cardUser = "";
        public String cardAddress = "";
        /** Days signed in, as yyyy-MM-dd. */
        public Set<String> signDays = new LinkedHashSet<>();

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
        }

        public boolean banned() {
            return xy < BANNED_BELOW;
        }
    }

    /** A dynamic (a post of the plaza). */
    public static class Dynamic {
        public String id;
        public String uid;
        public String title = "";
        public String address = "";
        public double latitude = Double.NaN;
        public double longitude = Double.NaN;
        /** Object-storage keys of the pictures and of the voice. */
        public List<String> picurl = new ArrayList<>();
        public String voidUrl = "";
        public String voidTime = "";
        /** The uids @-ed. */
        public List<String> atters = new ArrayList<>();
        public long ctime;
        public int views;
        public Set<String> likes = new LinkedHashSet<>();
        /** When each like was given, by uid. */
        public Map<String, Long> likeTimes = new HashMap<>();
    }

    /** A comment on a dynamic, or a reply (fid = the comment answered, tuid = its author). */
    public static class Comment {
        public String id;
        public String did;
        public String uid;
        public String tuid = "";
        public String fid = "";
        public String text;
        public long ctime;
        public Set<String> likes = new LinkedHashSet<>();
    }

    /** A gift of the catalogue. */
    public static class Gift {
        public final int id;
        public final String name;
        public final String picurl;
        public final int price;

        Gift(int id, String name, String picurl, int price) {
            this.id = id;
            this.name = name;
            this.picurl = picurl;
            this.price = price;
        }
    }

    /** A gift given: to a user, on a dynamic (did) or not. */
    public static class GiftGiven {
        public String from;
        public String to;
        public int gid;
        public int number;
        public String did = "";
        public long ctime;
    }

    /** A friend request; state "0" waiting, "1" accepted, "2" refused. */
    public static class FriendRequest {
        public String from;
        public String to;
        public String message = "";
        public int gid;
        public int number;
        public String state = "0";
        public long ctime;
    }

    /** A like of a user on the swipe cards; type "1" like, "2" super like, "0" unlike. */
    public static class UserLike {
        public String from;
        public String to;
        public String type;
        public long ctime;
    }

    /** A visit of a user's home page. */
    public static class Visit {
        public String visitor;
        public String visited;
        public long ctime;
    }

    /** A report of a user or of a dynamic. */
    public static class Report {
        public String from;
        public String touid = "";
        public String did = "";
        public String type = "";
        public String text = "";
        public String picurl = "";
        public long ctime;
    }

    /** A change of a user's credit score (+ plus, - deduction). */
    public static class CreditRecord {
        public String uid;
        public String type;
        public int fen;
        public long ctime;
    }

    /** A cash-out request. */
    public static class CashOut {
        public String uid;
        public String money;
        public String state = "审核中";
        public long ctime;
    }

    /** A membership package of the catalogue: its price in yuan; tj marks the recommended one. */
    public static class VipPackage {
        public final String id;
        public final String name;
        public final int price;
        public final boolean tj;

        VipPackage(String id, String name, int price, boolean tj) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.tj = tj;
        }
    }

    /** An order for billing (membership or M币): created, never paid here. */
    public static class Order {
        public String id;
        public String uid;
        public String kind;
        public String itemId;
        public boolean paid;
        public long ctime;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<GiftGiven> giftsGiven = new ArrayList<>();
    /** Who follows whom: uid → the uids it follows. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** Friends, both ways: uid → its friends' uids. */
    public final Map<String, Set<String>> friends = new HashMap<>();
    /** The names users gave their friends: "uid/fuid" → name. */
    public final Map<String, String> friendNames = new HashMap<>();
    /** Who blocked whom: "uid/fuid"; fuid's friend requests to uid are refused. */
    public final Set<String> blocked = new HashSet<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final List<UserLike> userLikes = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<CreditRecord> creditRecords = new ArrayList<>();
    public final List<CashOut> cashOuts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Chat rooms (one per city, "chatroom-<city>") → the uids that joined. */
    public final Map<String, Set<String>> chatRooms = new HashMap<>();
    /** When each user last opened each of its message lists ("zan", "comment", "aite"). */
    public final Map<String, Long> seen = new HashMap<>();

    /** The catalogues. */
    public final List<Gift> gifts = new ArrayList<>();
    public final Map<String, String> tagNames = new LinkedHashMap<>();
    public final Map<String, String> emotionNames = new LinkedHashMap<>();
    public final List<VipPackage> vipPackages = new ArrayList<>();
    /** The articles of the web pages by type ("1" contact us, "2" unblock rules): title, HTML. */
    public final Map<String, String[]> articles = new LinkedHashMap<>();

    /** A uid is never handed out twice in this process, not even by a store started again. */
    private static int nextUid = 10001;
    private int nextId = 1;

    Store() {
        String[] tags = {"运动", "旅行", "美食", "电影", "音乐", "摄影", "读书", "游戏", "宠物", "健身"};
        for (int i = 0; i < tags.length; i++) {
            tagNames.put(String.valueOf(i + 1), tags[i]);
        }
        String[] emotions = {"单身", "恋爱中", "已婚", "保密"};
        for (int i = 0; i < emotions.length; i++) {
            emotionNames.put(String.valueOf(i + 1), emotions[i]);
        }
        gifts.add(new Gift(1, "玫瑰", "gift/1.png", 1));
        gifts.add(new Gift(2, "棒棒糖", "gift/2.png", 5));
        gifts.add(new Gift(3, "香水", "gift/3.png", 20));
        gifts.add(new Gift(4, "跑车", "gift/4.png", 100));
        vipPackages.add(new VipPackage("1", "1个月", 30, false));
        vipPackages.add(new VipPackage("2", "3个月", 78, true));
        vipPackages.add(new VipPackage("3", "12个月", 258, false));
        articles.put("1", new String[]{"联系我们", "<p>客服邮箱: service@paomian.example</p>"});
        articles.put("2", new String[]{"解封规则", "<p>信誉分低于" + BANNED_BELOW + "分将被关进小黑屋, "
                + "在信誉中心购买信誉分到" + BANNED_BELOW + "分以上即可解封。</p>"});
    }

    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User newUser(String phone) {
        User user = new User(String.valueOf(nextUid++), phone);
        users.put(user.uid, user);
        return user;
    }

    /** A new id for a dynamic, comment, order, ... */
    String newId() {
        return String.valueOf(nextId++);
    }

    /** The catalogue's gift of that id, or null. */
    Gift gift(int gid) {
        for (Gift gift : gifts) {
            if (gift.id == gid) {
                return gift;
            }
        }
        return null;
    }

    /**
     * number x gift from one user to another (on dynamic did, or ""): the giver pays price x
     * number in M币, which raises its ry_value and the receiver's cj_value by as much. False, and
     * nothing changes, when the giver has too few M币.
     */
    boolean give(User from, User to, Gift gift, int number, String did) {
        int cost = gift.price * number;
        if (from.money < cost) {
            return false;
        }
        from.money -= cost;
        from.ryValue += cost;
        to.cjValue += cost;
        GiftGiven given = new GiftGiven();
        given.from = from.uid;
        given.to = to.uid;
        given.gid = gift.id;
        given.number = number;
        given.did = did;
        given.ctime = System.currentTimeMillis();
        giftsGiven.add(given);
        return true;
    }

    /** The name user `uid` sees for `other`: the name it gave that friend, else the nickname. */
    public String nameFor(String uid, User other) {
        return friendNames.getOrDefault(uid + "/" + other.uid, other.nickname);
    }

    public Set<String> followsOf(String uid) {
        Set<String> set = follows.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            follows.put(uid, set);
        }
        return set;
    }

    public Set<String> friendsOf(String uid) {
        Set<String> set = friends.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(uid, set);
        }
        return set;
    }

    Set<String> fansOf(String uid) {
        Set<String> fans = new HashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
