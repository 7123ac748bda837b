// Part of the backend stand-in (see Backend): the paths of the plaza (dynamics, comments, likes, gifts on dynamics).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GroundApi {

    private final Backend backend;
    private final Store store;

    GroundApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        // type "1" recommended (all, newest first), "2" nearby (nearest to the location sent first,
        // dynamics without one left out), "3" following (the followed users' dynamics)
        backend.userRoute("api/circlefriends/getFriendsDynamic", (request, me) -> {
            String type = request.str("type");
            double lat = number(request.str("latitude"), me.latitude);
            double lng = number(request.str("longitude"), me.longitude);
            Set<String> followed = store.followsOf(me.uid);
            List<Store.Dynamic> feed = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics.values()) {
                if ("2".equals(type) ? !Double.isNaN(Json.km(lat, lng, d.latitude, d.longitude))
                        : !"3".equals(type) || followed.contains(d.uid)) {
                    feed.add(0, d);
                }
            }
            if ("2".equals(type)) {
                feed.sort(Comparator.comparingDouble(d -> Json.km(lat, lng, d.latitude, d.longitude)));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Dynamic d : Paging.page(feed, request)) {
                rows.add(CommonApi.dynamic(backend, d, me));
            }
            return Backend.ok(Collections.singletonMap("list", rows));
        });
        // picurl "key,key", atter "@uid@uid": stored as keys and uids
        backend.userRoute("api/dynamic/publishingDynamics", (request, me) -> {
            String[] pictures = request.str("picurl").split(",");
            if (request.str("title").trim().isEmpty() && pictures[0].isEmpty() && request.str("void_url").isEmpty()) {
                return Backend.refuse("动态内容不能为空");
            }
            Store.Dynamic d = new Store.Dynamic();
            d.id = store.newId();
            d.uid = me.uid;
            d.title = request.str("title");
            d.address = request.str("address");
            d.latitude = number(request.str("latitude"), Double.NaN);
            d.longitude = number(request.str("longitude"), Double.NaN);
            for (String key : pictures) {
                if (!key.isEmpty()) {
                    d.picurl.add(key);
                }
            }
            d.voidUrl = request.str("void_url");
            d.voidTime = request.str("void_time");
            for (String uid : request.str("atter").split("@")) {
                if (store.users.containsKey(uid) && !d.atters.contains(uid)) {
                    d.atters.add(uid);
                }
            }
            d.ctime = System.currentTimeMillis();
            store.dynamics.put(d.id, d);
            return Backend.ok("发布成功", null);
        });
        // the dynamic with its author and givers, and one page of first-level comments (newest first),
        // each with the index of the last page of its replies, ten a page (-1: none)
        backend.userRoute("api/dynamic/getDynamicDetail", (request, me) -> {
            Store.Dynamic d = store.dynamics.get(request.str("did"));
            if (d == null) {
                return Backend.reply(1001, "动态不存在", null);
            }
            if (request.num("pageNo", 0) == 0) {
                d.views++;
            }
            Map<String, Object> data = CommonApi.dynamic(backend, d, me);
            List<Store.Comment> first = new ArrayList<>();
            for (Store.Comment c : store.comments.values()) {
                if (c.did.equals(d.id) && c.fid.isEmpty()) {
                    first.add(0, c);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Comment c : Paging.page(first, request)) {
                Map<String, Object> row = comment(c);
                row.put("ctime", Json.time(c.ctime));
                row.put("is_zan", c.likes.contains(me.uid) ? "1" : "0");
                row.put("fabulous", c.likes.size());
                row.put("count", (thread(c).size() + 9) / 10 - 1);
                rows.add(row);
            }
            data.put("comment_list", rows);
            data.put("comment_count", rows.size());
            return Backend.ok(data);
        });
        // a page of the replies under a first-level comment (fid), replies to replies included, oldest first
        backend.userRoute("api/dynamic/getDynamicComment", (request, me) -> {
            Store.Comment c = store.comments.get(request.str("fid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Comment reply : Paging.page(c == null ? new ArrayList<>() : thread(c), request)) {
                rows.add(comment(reply));
            }
            return Backend.ok(Collections.singletonMap("list", rows));
        });
        // type "1" a dynamic, "2" a comment (dc_id); param "1" like, "2" unlike
        backend.userRoute("api/dynamic/releaseFabulous", (request, me) -> {
            boolean like = !"2".equals(request.str("param"));
            Store.Comment c = store.comments.get(request.str("dc_id"));
            Store.Dynamic d = store.dynamics.get(request.str("dc_id"));
            Set<String> likes = "2".equals(request.str("type")) ? (c == null ? null : c.likes) : (d == null ? null : d.likes);
            if (likes == null) {
                return Backend.refuse("内容已删除");
            }
            if (like) {
                likes.add(me.uid);
            } else {
                likes.remove(me.uid);
            }
            if (!"2".equals(request.str("type"))) {
                if (like) {
                    d.likeTimes.put(me.uid, System.currentTimeMillis());
                } else {
                    d.likeTimes.remove(me.uid);
                }
            }
            return Backend.ok(like ? "点赞成功" : "已取消点赞", null);
        });
        // each gift given to the dynamic, newest first; count = the index of the last page
        backend.userRoute("api/dynamic/getDynamicGifts", (request, me) -> {
            List<Map<String, Object>> given = new ArrayList<>();
            for (Store.GiftGiven g : store.giftsGiven) {
                if (g.did.equals(request.str("dy_id"))) {
                    Map<String, Object> row = Json.user(backend, store.users.get(g.from));
                    row.put("numbers", String.valueOf(g.number));
                    row.put("picurl", backend.objectUrl(store.gift(g.gid).picurl));
                    given.add(0, row);
                }
            }
            int size = Math.max(request.num("pageSize", 10), 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", (given.size() + size - 1) / size - 1);
            data.put("list", Paging.page(given, request));
            return Backend.ok(data);
        });
    }

    /** A comment or reply with its author. */
    private Map<String, Object> comment(Store.Comment c) {
        Map<String, Object> m = Json.user(backend, store.users.get(c.uid));
        m.put("id", c.id);
        m.put("comment", c.text);
        return m;
    }

    /** The replies under a first-level comment: answers to it and to its replies, oldest first. */
    private List<Store.Comment> thread(Store.Comment first) {
        Set<String> ids = new LinkedHashSet<>(Collections.singleton(first.id));
        List<Store.Comment> replies = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (ids.contains(c.fid)) {
                ids.add(c.id);
                replies.add(c);
            }
        }
        return replies;
    }

    private static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
