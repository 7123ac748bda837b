// Part of the backend stand-in (see Backend): the paths that several parts of the app call.
package backend;

import com.velvivo.paomian.utils.PinYinUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class CommonApi {

    /** The report reasons ReportActivity offers. */
    static final List<String> REPORT_TYPES = Arrays.asList("色情低俗", "广告骚扰", "诈骗", "侮辱谩骂", "违法犯罪", "其他");
    /** Credit a user loses by one report, and how long the black house lasts. */
    static final int REPORT_FEN = 10;
    static final long BAN_MILLIS = 7L * 24 * 3600 * 1000;

    CommonApi(Backend backend) {
        Store store = backend.store;

        // own profile (uid) or another's (fuid); viewing another's counts as a visit
        backend.userRoute("api/user/getUserInfo", (request, me) -> {
            String fuid = request.str("fuid");
            Store.User u = fuid.isEmpty() ? me : store.users.get(fuid);
            if (u == null) {
                return Backend.refuse("用户不存在");
            }
            if (u != me) {
                Store.Visit visit = new Store.Visit();
                visit.visitor = me.uid;
                visit.visited = u.uid;
                visit.ctime = System.currentTimeMillis();
                store.visits.add(visit);
            }
            Map<String, Object> m = Json.user(backend, u);
            // a friend the asker renamed goes by that name, as in the friend list
            m.put("nickname", store.nameFor(me.uid, u));
            m.put("height", u.height);
            m.put("weight", u.weight);
            m.put("distance", u == me ? "" : Json.distance(me, u));
            m.put("phone", u.phone);
            String emotion = store.emotionNames.getOrDefault(u.emotion, u.emotion);
            m.put("emotion", emotion);
            m.put("emotion_tag", emotion);
            m.put("tags", tags(store, u.tags));
            m.put("fans", String.valueOf(store.fansOf(u.uid).size()));
            m.put("atter", String.valueOf(store.followsOf(u.uid).size()));
            m.put("friends", String.valueOf(store.friendsOf(u.uid).size()));
            m.put("proxy_id", u.proxyId);
            m.put("jifen", String.valueOf(u.jifen));
            m.put("money", String.valueOf(u.money));
            m.put("cj_value", String.valueOf(u.cjValue));
            m.put("ry_value", String.valueOf(u.ryValue));
            m.put("xy_value", String.valueOf(u.xy));
            return Backend.ok(m);
        });

        // getMineTag (fuid: that user's tags and emotion) and getTag (no fuid: the catalogues)
        backend.userRoute("api/user/getTagsList", (request, me) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            String fuid = request.str("fuid");
            if (fuid.isEmpty()) {
                data.put("tags", tags(store, store.tagNames.keySet()));
                data.put("emotion", named(store.emotionNames, store.emotionNames.keySet()));
            } else {
                Store.User u = store.users.get(fuid);
                if (u == null) {
                    return Backend.refuse("用户不存在");
                }
                data.put("tags", tags(store, u.tags));
                data.put("emotion", named(store.emotionNames, Collections.singleton(u.emotion)));
            }
            return Backend.ok(data);
        });

        // tags "id1,id2" and emotion id; an empty field keeps what was stored
        backend.userRoute("api/user/prefectTag", (request, me) -> {
            List<String> chosen = new ArrayList<>();
            for (String id : request.str("tags").split(",")) {
                if (store.tagNames.containsKey(id.trim())) {
                    chosen.add(id.trim());
                }
            }
            String emotion = request.str("emotion");
            if (chosen.isEmpty() && !store.emotionNames.containsKey(emotion)) {
                return Backend.refuse("请完善您的标签哦");
            }
            if (!chosen.isEmpty()) {
                me.tags = chosen;
            }
            if (store.emotionNames.containsKey(emotion)) {
                me.emotion = emotion;
            }
            if (!me.nickname.isEmpty() && !me.sex.isEmpty() && !me.age.isEmpty()) {
                me.isreg = "1";
            }
            return Backend.ok("保存成功", null);
        });

        // the message tab's badges: what came in since each list was last opened
        backend.userRoute("api/message/getReadCount", (request, me) -> {
            long comment = store.seen.getOrDefault(me.uid + "/comment", 0L);
            long aite = store.seen.getOrDefault(me.uid + "/aite", 0L);
            long zan = store.seen.getOrDefault(me.uid + "/zan", 0L);
            int requests = 0, comments = 0, atters = 0, likes = 0;
            for (Store.FriendRequest r : store.friendRequests) {
                if (r.to.equals(me.uid) && "0".equals(r.state)) {
                    requests++;
                }
            }
            for (Store.Comment c : store.comments.values()) {
                Store.Dynamic d = store.dynamics.get(c.did);
                if (!c.uid.equals(me.uid) && c.ctime > comment
                        && (me.uid.equals(c.tuid) || d != null && d.uid.equals(me.uid))) {
                    comments++;
                }
            }
            for (Store.Dynamic d : store.dynamics.values()) {
                if (d.atters.contains(me.uid) && !d.uid.equals(me.uid) && d.ctime > aite) {
                    atters++;
                }
                if (d.uid.equals(me.uid)) {
                    for (Map.Entry<String, Long> like : d.likeTimes.entrySet()) {
                        if (!like.getKey().equals(me.uid) && d.likes.contains(like.getKey()) && like.getValue() > zan) {
                            likes++;
                        }
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("friends_count", requests);
            data.put("commen_count", comments);
            data.put("atter_count", atters);
            data.put("zan_count", likes);
            return Backend.ok(data);
        });

        // one room per city: asking for it joins it
        backend.userRoute("api/chatroom/creatChatRoom", (request, me) -> {
            String city = request.str("city");
            String id = "chatroom-" + city;
            store.chatRooms.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(me.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chrmId", id);
            data.put("name", (city.isEmpty() ? "大厅" : city) + "聊天室");
            data.put("total", String.valueOf(store.chatRooms.get(id).size()));
            data.put("icon", "");
            return Backend.ok(data);
        });

        // billing: the order is kept, the payment never completes
        backend.userRoute("api/Wechat/wechatOrder", (request, me) -> {
            if (request.str("gid").isEmpty()) {
                return Backend.refuse("请选择套餐");
            }
            Store.Order order = new Store.Order();
            order.id = store.newId();
            order.uid = me.uid;
            order.kind = request.str("type");
            order.itemId = request.str("gid");
            order.ctime = System.currentTimeMillis();
            store.orders.add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appId", "WECHAT_APP_ID");
            data.put("mch_id", "stand-in");
            data.put("prepay_id", "prepay-" + order.id);
            data.put("nonceStr", Store.newToken());
            data.put("mch_key", "stand-in");
            return Backend.ok(data);
        });

        // a comment on a dynamic, or a reply (fid) to a comment and its author (tuid)
        backend.userRoute("api/dynamic/releaseComments", (request, me) -> {
            String text = request.str("comment");
            if (text.trim().isEmpty()) {
                return Backend.refuse("回复不能为空哦");
            }
            if (!store.dynamics.containsKey(request.str("did"))) {
                return Backend.refuse("动态不存在");
            }
            Store.Comment c = new Store.Comment();
            c.id = store.newId();
            c.did = request.str("did");
            c.uid = me.uid;
            c.fid = request.str("fid");
            Store.Comment answered = store.comments.get(c.fid);
            c.tuid = request.str("tuid").isEmpty() && answered != null ? answered.uid : request.str("tuid");
            c.text = text;
            c.ctime = System.currentTimeMillis();
            store.comments.put(c.id, c);
            return Backend.ok("评论成功", null);
        });

        backend.userRoute("api/gifts/getGiftLists", (request, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Gift g : store.gifts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("name", g.name);
                m.put("picurl", backend.objectUrl(g.picurl));
                m.put("price", String.valueOf(g.price));
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", String.valueOf(me.money));
            data.put("list", Paging.page(list, request));
            return Backend.ok(data);
        });

        // gid x numbers to touid (or fuid), on dynamic dy_id when given; see Store.User.money
        backend.userRoute("api/gifts/sendGifts", (request, me) -> {
            Store.User to = store.users.get(request.str("touid").isEmpty() ? request.str("fuid") : request.str("touid"));
            Store.Gift gift = store.gift(request.num("gid", 0));
            int number = request.num("numbers", 0);
            if (to == null || gift == null || number < 1) {
                return Backend.refuse("礼物或数量不正确");
            }
            if (to == me) {
                return Backend.refuse("不能给自己送礼物");
            }
            String did = store.dynamics.containsKey(request.str("dy_id")) ? request.str("dy_id") : "";
            if (!store.give(me, to, gift, number, did)) {
                return Backend.refuse("余额不足");
            }
            return Backend.ok("赠送成功", null);
        });

        // type "1" follows fuid, "2" stops following
        backend.userRoute("api/fans/setFriendsFans", (request, me) -> {
            Store.User u = store.users.get(request.str("fuid"));
            if (u == null) {
                return Backend.refuse("用户不存在");
            }
            if ("2".equals(request.str("type"))) {
                store.followsOf(me.uid).remove(u.uid);
                return Backend.ok("已取消关注", null);
            }
            if (u == me) {
                return Backend.refuse("不能关注自己");
            }
            store.followsOf(me.uid).add(u.uid);
            return Backend.ok("关注成功", null);
        });

        // pararm "1": friends grouped by initial (search filters); "2": fans; "3": follows (paged)
        backend.userRoute("api/fans/getFriendsList", (request, me) -> {
            String pararm = request.str("pararm");
            if ("1".equals(pararm)) {
                Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
                for (String fuid : store.friendsOf(me.uid)) {
                    Store.User u = store.users.get(fuid);
                    String name = store.nameFor(me.uid, u);
                    if (!name.contains(request.str("search"))) {
                        continue;
                    }
                    String pinyin = PinYinUtil.getPinYin(name).toUpperCase();
                    String initial = !pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z'
                            ? pinyin.substring(0, 1) : "#";
                    Map<String, Object> m = Json.user(backend, u);
                    m.put("nickname", name);
                    groups.computeIfAbsent(initial, k -> new ArrayList<>()).add(m);
                }
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("title", e.getKey());
                    group.put("data", e.getValue());
                    data.add(group);
                }
                if (groups.containsKey("#")) {
                    data.add(data.remove(0)); // "#" sorts before the letters: it goes last
                }
                return Backend.ok(data);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Set<String> follows = store.followsOf(me.uid);
            for (Store.User u : store.users.values()) {
                boolean followsMe = store.followsOf(u.uid).contains(me.uid);
                if ("2".equals(pararm) ? followsMe : follows.contains(u.uid)) {
                    Map<String, Object> m = Json.user(backend, u);
                    m.put("del_type", followsMe && follows.contains(u.uid) ? "1" : "0");
                    list.add(m);
                }
            }
            Collections.reverse(list);
            Map<String, Object> data = new LinkedHashMap<>();
            int size = Math.max(request.num("pageSize", 10), 1);
            data.put("count", (list.size() + size - 1) / size);
            data.put("list", Paging.page(list, request));
            return Backend.ok(data);
        });

        backend.userRoute("api/report/getReportType", (request, me) -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String name : REPORT_TYPES) {
                types.add(Collections.singletonMap("name", name));
            }
            return Backend.ok(types);
        });

        // a report of tuid (option "0" home page, "1" a dynamic's author, "2" a chat); see Store.reports
        backend.userRoute("api/report/sendReportData", (request, me) -> {
            Store.User u = store.users.get(request.str("tuid"));
            if (u == null) {
                return Backend.refuse("用户不存在");
            }
            if (u == me) {
                return Backend.refuse("不能举报自己");
            }
            boolean again = false;
            for (Store.Report r : store.reports) {
                again |= r.from.equals(me.uid) && r.touid.equals(u.uid);
            }
            Store.Report report = new Store.Report();
            report.from = me.uid;
            report.touid = u.uid;
            report.type = request.str("type");
            report.text = request.str("msg");
            report.picurl = request.str("picurl");
            report.ctime = System.currentTimeMillis();
            store.reports.add(report);
            if (!again) {
                boolean wasBanned = u.banned();
                u.xy -= REPORT_FEN;
                Store.CreditRecord record = new Store.CreditRecord();
                record.uid = u.uid;
                record.type = "被举报" + (report.type.isEmpty() ? "" : ":" + report.type);
                record.fen = -REPORT_FEN;
                record.ctime = report.ctime;
                store.creditRecords.add(record);
                if (u.banned() && !wasBanned) {
                    u.banReason = "多次被举报,信用分低于" + Store.BANNED_BELOW;
                    u.banEnd = Json.time(report.ctime + BAN_MILLIS);
                }
            }
            return Backend.ok("举报成功", null);
        });

        // a user's dynamics (fuid, else the asker's own), newest first
        backend.userRoute("api/dynamic/getDynamic", (request, me) -> {
            String uid = request.str("fuid").isEmpty() ? me.uid : request.str("fuid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics.values()) {
                if (d.uid.equals(uid)) {
                    list.add(dynamic(backend, d, me));
                }
            }
            Collections.reverse(list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Paging.page(list, request));
            return Backend.ok(data);
        });

        backend.userRoute("api/userinfo/getPhotosWall", (request, me) -> {
            Store.User u = request.str("fuid").isEmpty() ? me : store.users.get(request.str("fuid"));
            if (u == null) {
                return Backend.refuse("用户不存在");
            }
            List<Map<String, Object>> wall = new ArrayList<>();
            for (String key : u.photos) {
                wall.add(Collections.singletonMap("imgurl", backend.objectUrl(key)));
            }
            return Backend.ok(Collections.singletonMap("photo_wall", wall));
        });
    }

    /**
     * A dynamic as the lists and the details show one (DynamicBean, RecommentDynamicBean and
     * FriendCicrleDetileBean take what they know of it), seen by `me`.
     */
    static Map<String, Object> dynamic(Backend backend, Store.Dynamic d, Store.User me) {
        Store store = backend.store;
        Store.User author = store.users.get(d.uid);
        Map<String, Object> m = Json.user(backend, author);
        m.put("id", d.id);
        m.put("user", Json.user(backend, author));
        m.put("title", d.title);
        m.put("address", d.address);
        m.put("ctime", Json.time(d.ctime));
        int comments = 0;
        for (Store.Comment c : store.comments.values()) {
            comments += c.did.equals(d.id) ? 1 : 0;
        }
        m.put("comment", String.valueOf(comments));
        List<String> pics = new ArrayList<>();
        for (String key : d.picurl) {
            pics.add(backend.objectUrl(key));
        }
        m.put("picurl", pics);
        m.put("void_url", backend.objectUrl(d.voidUrl));
        m.put("void_time", d.voidTime);
        m.put("views", String.valueOf(d.views));
        m.put("is_zan", d.likes.contains(me.uid) ? "1" : "0");
        m.put("fabulous", d.likes.size());
        int gifts = 0;
        Map<String, Map<String, Object>> givers = new LinkedHashMap<>();
        for (Store.GiftGiven g : store.giftsGiven) {
            if (g.did.equals(d.id)) {
                gifts++;
                Store.User giver = store.users.get(g.from);
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("uid", giver.uid);
                u.put("avatarurl", backend.objectUrl(giver.avatarurl));
                u.put("sex", giver.sex);
                givers.put(giver.uid, u);
            }
        }
        m.put("gift_number", gifts);
        m.put("gifts", new ArrayList<>(givers.values()));
        List<Map<String, Object>> atters = new ArrayList<>();
        for (String uid : d.atters) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("uid", uid);
            a.put("nickName", store.users.containsKey(uid) ? store.users.get(uid).nickname : "");
            atters.add(a);
        }
        m.put("atters", atters);
        return m;
    }

    /** Tags by id, with their names, as [{id, name}]. */
    private static List<Map<String, Object>> tags(Store store, Iterable<String> ids) {
        return named(store.tagNames, ids);
    }

    /** [{id, name}] for the ids the catalogue knows. */
    private static List<Map<String, Object>> named(Map<String, String> catalogue, Iterable<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            if (catalogue.containsKey(id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("name", catalogue.get(id));
                list.add(m);
            }
        }
        return list;
    }
}
