// Part of the backend stand-in (see Backend): the paths of the home tab, sign-up and the main screen.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class MainApi {

    /** The shop's M币 packages: id, M币, price in yuan, the membership it adds, 特价. */
    static final String[][] COIN_PACKAGES = {
            {"c1", "60", "6", "", "0"},
            {"c2", "300", "30", "", "0"},
            {"c3", "980", "98", "送7天会员", "1"},
            {"c4", "1980", "198", "送30天会员", "0"},
    };

    MainApi(Backend backend) {
        Store store = backend.store;

        // the short sign-up step: the sex, answered with the session as login gives it
        backend.userRoute("api/user/saveUserSex", (request, me) -> {
            if (!request.str("sex").matches("[mf]")) {
                return Backend.refuse("请选择性别哦");
            }
            me.sex = request.str("sex");
            return Backend.ok(LoginApi.loginData(backend, me));
        });

        // the profile of sign-up; avatarurl is the storage key of the uploaded head, if any
        backend.userRoute("api/user/perfectInfo", (request, me) -> {
            String nickname = request.str("nickname");
            if (nickname.isEmpty() || nickname.length() > 10) {
                return Backend.refuse("昵称长度为1-10位");
            }
            if (!request.str("sex").matches("[mf]")) {
                return Backend.refuse("请填写性别");
            }
            if (request.num("age", 0) <= 0 || request.num("height", 0) <= 0 || request.num("weight", 0) <= 0) {
                return Backend.refuse("请填写年龄、身高和体重");
            }
            me.nickname = nickname;
            me.sex = request.str("sex");
            me.age = request.str("age");
            me.height = request.str("height");
            me.weight = request.str("weight");
            if (!request.str("avatarurl").isEmpty()) {
                me.avatarurl = request.str("avatarurl");
            }
            return Backend.ok("保存成功", null);
        });

        backend.userRoute("api/user/saveLangLat", (request, me) -> {
            try {
                double lat = Double.parseDouble(request.str("latitude"));
                double lng = Double.parseDouble(request.str("longitude"));
                if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                    return Backend.refuse("定位失败");
                }
                me.latitude = lat;
                me.longitude = lng;
                return Backend.ok(null);
            } catch (NumberFormatException e) {
                return Backend.refuse("定位失败");
            }
        });

        // the app sends no version: the one this stand-in serves is the newest, so 1001 "no data"
        backend.userRoute("api/download/checkVersion", (request, me) -> Backend.reply(1001, "已是最新版本", null));

        // registered users near the location sent, nearest first; count is the number of the last page
        backend.userRoute("api/index/peopleNearby", (request, me) -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(request.str("latitude"));
                lng = Double.parseDouble(request.str("longitude"));
            } catch (NumberFormatException e) {
                return Backend.refuse("请给与定位权限,才能去发现更多有趣的人哦");
            }
            List<Store.User> near = new ArrayList<>();
            for (Store.User u : others(store, me)) {
                if (!Double.isNaN(u.latitude)) {
                    near.add(u);
                }
            }
            near.sort(Comparator.comparingDouble(u -> Json.km(lat, lng, u.latitude, u.longitude)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : near) {
                Map<String, Object> m = Json.user(backend, u);
                m.put("distance", String.format(Locale.US, "%.2fkm", Json.km(lat, lng, u.latitude, u.longitude)));
                list.add(m);
            }
            return Backend.ok(page(list, request, true));
        });

        // pararm "1" the recommend wall: the asker's own slot, then the members (of the city sent,
        // or of none known); "2" the glory ranking: everyone by glory value. count is the rows of
        // this page.
        backend.userRoute("api/index/getRankingList", (request, me) -> {
            boolean wall = !"2".equals(request.str("pararm"));
            String city = request.str("city");
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : wall ? others(store, me) : registered(store)) {
                if (!wall || "1".equals(u.isVip) && (city.isEmpty() || u.city.isEmpty() || city.equals(u.city))) {
                    users.add(u);
                }
            }
            users.sort(Comparator.comparingInt(u -> -u.ryValue));
            if (wall) {
                users.add(0, me);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : users) {
                Map<String, Object> m = Json.user(backend, u);
                m.put("online", "");
                m.put("last_login_time", u.lastLogin > 0 ? Json.time(u.lastLogin) : "");
                m.put("ry_value", String.valueOf(u.ryValue));
                list.add(m);
            }
            return Backend.ok(page(list, request, false));
        });

        // who saw my home page (count: rows of the page) and whose pages I saw (count: last page)
        backend.userRoute("api/usertracks/getSeeMe", (request, me) -> {
            List<Object[]> rows = new ArrayList<>();
            for (int i = store.visits.size() - 1; i >= 0; i--) {
                Store.Visit v = store.visits.get(i);
                if (v.visited.equals(me.uid)) {
                    rows.add(new Object[]{v.visitor, v.ctime});
                }
            }
            return Backend.ok(page(userRows(backend, me, rows), request, false));
        });
        backend.userRoute("api/usertracks/getMyTracks", (request, me) -> {
            List<Object[]> rows = new ArrayList<>();
            for (int i = store.visits.size() - 1; i >= 0; i--) {
                Store.Visit v = store.visits.get(i);
                if (v.visitor.equals(me.uid)) {
                    rows.add(new Object[]{v.visited, v.ctime});
                }
            }
            return Backend.ok(page(userRows(backend, me, rows), request, true));
        });

        // the swipe cards: everyone else, nearest first; count is the number of the last page
        backend.userRoute("api/index/makeFriends", (request, me) -> {
            List<Store.User> users = others(store, me);
            users.sort(Comparator.comparingDouble(u -> {
                double km = Json.km(me.latitude, me.longitude, u.latitude, u.longitude);
                return Double.isNaN(km) ? Double.MAX_VALUE : km;
            }));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : users) {
                Map<String, Object> m = Json.user(backend, u);
                m.put("distance", Json.distance(me, u));
                List<String> photos = new ArrayList<>();
                for (String key : u.photos) {
                    photos.add(backend.objectUrl(key));
                }
                m.put("photo_wall", photos);
                List<String> tags = new ArrayList<>();
                for (String id : u.tags) {
                    tags.add(store.tagNames.get(id));
                }
                m.put("tags", tags);
                list.add(m);
            }
            return Backend.ok(page(list, request, true));
        });

        // like_type "0" unlike, "1" like, "2" super like; the latest choice for a user stands
        backend.userRoute("api/likes/setLikeUser", (request, me) -> {
            Store.User u = store.users.get(request.str("fuid"));
            if (u == null || u == me) {
                return Backend.refuse("用户不存在");
            }
            if (!request.str("like_type").matches("[012]")) {
                return Backend.refuse("操作有误");
            }
            store.userLikes.removeIf(l -> l.from.equals(me.uid) && l.to.equals(u.uid));
            Store.UserLike like = new Store.UserLike();
            like.from = me.uid;
            like.to = u.uid;
            like.type = request.str("like_type");
            like.ctime = System.currentTimeMillis();
            store.userLikes.add(like);
            return Backend.ok(null);
        });

        // type "1" who likes me, "2" whom I like (likes and super likes), newest first
        backend.userRoute("api/likes/getLikeMe", (request, me) -> {
            boolean likesMe = !"2".equals(request.str("type"));
            List<Object[]> rows = new ArrayList<>();
            for (int i = store.userLikes.size() - 1; i >= 0; i--) {
                Store.UserLike l = store.userLikes.get(i);
                if (!"0".equals(l.type) && (likesMe ? l.to : l.from).equals(me.uid)) {
                    rows.add(new Object[]{likesMe ? l.from : l.to, l.ctime});
                }
            }
            return Backend.ok(page(userRows(backend, me, rows), request, false));
        });

        // picurl: the comma-joined storage keys of the pictures uploaded
        backend.userRoute("api/userinfo/releaseMyPhotos", (request, me) -> {
            List<String> keys = new ArrayList<>();
            for (String key : request.str("picurl").split(",")) {
                if (!key.trim().isEmpty()) {
                    keys.add(key.trim());
                }
            }
            if (keys.isEmpty()) {
                return Backend.refuse("请选择照片");
            }
            me.photos.addAll(keys);
            return Backend.ok("上传成功", null);
        });

        // picurl: a picture of the own wall, by its key or the address it is served at
        backend.userRoute("api/userinfo/delAliyunImages", (request, me) -> {
            String picurl = request.str("picurl");
            boolean removed = me.photos.removeIf(key -> key.equals(picurl) || backend.objectUrl(key).equals(picurl));
            return removed ? Backend.ok("删除成功", null) : Backend.refuse("照片不存在");
        });

        // by user number (uid) or a part of the nickname
        backend.userRoute("api/friends/searchUser", (request, me) -> {
            String search = request.str("search").trim();
            if (search.isEmpty()) {
                return Backend.refuse("请输入昵称或用户号");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.User u : others(store, me)) {
                if (u.uid.equals(search) || u.nickname.contains(search)) {
                    found.add(Json.user(backend, u));
                }
            }
            return Backend.ok(found);
        });

        backend.userRoute("api/members/getChongLists", (request, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : COIN_PACKAGES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p[0]);
                m.put("title", p[1] + "M币");
                m.put("price", p[2]);
                m.put("vip_tips", p[3]);
                m.put("is_tj", p[4]);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", String.valueOf(me.money));
            data.put("list", list);
            return Backend.ok(data);
        });
    }

    /** Users who finished sign-up, in the order they joined. */
    private static List<Store.User> registered(Store store) {
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if ("1".equals(u.isreg)) {
                users.add(u);
            }
        }
        return users;
    }

    private static List<Store.User> others(Store store, Store.User me) {
        List<Store.User> users = registered(store);
        users.remove(me);
        return users;
    }

    /**
     * The rows of who saw me, my footprints and the likes: {uid, user, distance, last_time_msg},
     * one per user (its newest), from [uid, time] pairs newest first.
     */
    private static List<Map<String, Object>> userRows(Backend backend, Store.User me, List<Object[]> pairs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Object[] pair : pairs) {
            Store.User u = backend.store.users.get((String) pair[0]);
            if (u != null && seen.add(u.uid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", u.uid);
                row.put("user", Json.user(backend, u));
                row.put("distance", Json.distance(me, u));
                row.put("last_time_msg", Json.time((Long) pair[1]));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * {count, list}: the page the request asks for; count is the number of the last page
     * (lastPage) or the number of rows in this page.
     */
    private static Map<String, Object> page(List<Map<String, Object>> all, Request request, boolean lastPage) {
        List<Map<String, Object>> list = Paging.page(all, request);
        int size = Math.max(request.num("pageSize", 10), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", lastPage ? Math.max((all.size() + size - 1) / size - 1, 0) : list.size());
        data.put("list", list);
        return data;
    }
}
