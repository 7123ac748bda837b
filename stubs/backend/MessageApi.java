// Part of the backend stand-in (see Backend): the paths of the message tab (friend requests, likes, @-me, comments received, friends).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageApi {

    MessageApi(Backend backend) {
        Store store = backend.store;

        // requests to me, newest first; the app's states are "1" waiting, "2" accepted, "3" refused
        backend.userRoute("api/friends/getFriendsApply", (request, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.friendRequests.size() - 1; i >= 0; i--) {
                Store.FriendRequest r = store.friendRequests.get(i);
                if (r.to.equals(me.uid)) {
                    Store.Gift gift = store.gift(r.gid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", r.from);
                    row.put("user", Json.user(backend, store.users.get(r.from)));
                    row.put("message", r.message);
                    row.put("is_gift", gift == null ? "0" : "1");
                    row.put("gift_picurl", gift == null ? "" : backend.objectUrl(gift.picurl));
                    row.put("gift_number", String.valueOf(r.number));
                    row.put("state", String.valueOf(Integer.parseInt(r.state) + 1));
                    row.put("ctime", r.ctime / 1000);
                    rows.add(row);
                }
            }
            return page(rows, request);
        });

        // state "2" accepts (both become friends), "3" refuses the waiting request of tid
        backend.userRoute("api/friends/dealFriends", (request, me) -> {
            Store.FriendRequest waiting = null;
            for (Store.FriendRequest r : store.friendRequests) {
                if (r.from.equals(request.str("tid")) && r.to.equals(me.uid) && r.state.equals("0")) {
                    waiting = r;
                }
            }
            if (waiting == null) {
                return Backend.refuse("该申请已处理");
            }
            switch (request.str("state")) {
                case "2":
                    waiting.state = "1";
                    store.friendsOf(me.uid).add(waiting.from);
                    store.friendsOf(waiting.from).add(me.uid);
                    return Backend.ok("已添加好友", null);
                case "3":
                    waiting.state = "2";
                    return Backend.ok("已拒绝", null);
                default:
                    return Backend.refuse("参数错误");
            }
        });

        // a request to fuid with a message and, with is_gift "1", numbers of gift gid given now (as
        // sendGifts gives one, see Store.User.money)
        backend.userRoute("api/friends/sendFriendsApply", (request, me) -> {
            Store.User to = store.users.get(request.str("fuid"));
            if (to == null || to == me) {
                return Backend.refuse("不能添加该用户");
            }
            if (store.friendsOf(me.uid).contains(to.uid)) {
                return Backend.refuse("你们已经是好友了");
            }
            if (store.blocked.contains(to.uid + "/" + me.uid)) {
                return Backend.refuse("对方拒绝添加你为好友");
            }
            for (Store.FriendRequest r : store.friendRequests) {
                if (r.from.equals(me.uid) && r.to.equals(to.uid) && r.state.equals("0")) {
                    return Backend.refuse("已发送过好友申请,请等待对方验证");
                }
            }
            Store.FriendRequest r = new Store.FriendRequest();
            if (request.str("is_gift").equals("1")) {
                Store.Gift gift = store.gift(request.num("gid", 0));
                int number = request.num("numbers", 0);
                if (gift == null || number < 1) {
                    return Backend.refuse("请选择礼物");
                }
                if (!store.give(me, to, gift, number, "")) {
                    return Backend.refuse("余额不足");
                }
                r.gid = gift.id;
                r.number = number;
            }
            r.from = me.uid;
            r.to = to.uid;
            r.message = request.str("message").trim();
            r.ctime = System.currentTimeMillis();
            store.friendRequests.add(r);
            return Backend.ok("好友申请已发送", null);
        });

        backend.userRoute("api/friends/getFriendsRelation", (request, me) ->
                store.friendsOf(me.uid).contains(request.str("touid")) ? Backend.ok("是好友", null) : Backend.refuse("不是好友"));

        backend.userRoute("api/fans/getUserFans", (request, me) ->
                store.followsOf(me.uid).contains(request.str("fuid")) ? Backend.ok("已关注", null) : Backend.refuse("未关注"));

        // type "1" blocks fuid (no more requests from it), any other deletes the friend; both end the friendship
        backend.userRoute("api/friends/setFriendstatus", (request, me) -> {
            String fuid = request.str("fuid");
            boolean block = request.str("type").equals("1");
            if (!block && !store.friendsOf(me.uid).contains(fuid)) {
                return Backend.refuse("你们还不是好友");
            }
            if (block) {
                store.blocked.add(me.uid + "/" + fuid);
            }
            store.friendsOf(me.uid).remove(fuid);
            store.friendsOf(fuid).remove(me.uid);
            store.friendNames.remove(me.uid + "/" + fuid);
            return Backend.ok(block ? "已加入黑名单" : "删除成功", null);
        });

        // the name (msg) this user gives its friend fuid
        backend.userRoute("api/friends/setFriendNickname", (request, me) -> {
            String name = request.str("msg").trim();
            if (name.isEmpty()) {
                return Backend.refuse("备注不能为空");
            }
            if (!store.friendsOf(me.uid).contains(request.str("fuid"))) {
                return Backend.refuse("你们还不是好友");
            }
            store.friendNames.put(me.uid + "/" + request.str("fuid"), name);
            return Backend.ok("设置成功", null);
        });

        // others' likes of my dynamics, latest first
        backend.userRoute("api/dynamic/getMyZan", (request, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics.values()) {
                for (String liker : d.likes) {
                    if (d.uid.equals(me.uid) && !liker.equals(me.uid)) {
                        Map<String, Object> row = Json.user(backend, store.users.get(liker));
                        row.put("ctime", d.likeTimes.getOrDefault(liker, d.ctime));
                        rows.add(dynamic(backend, row, d));
                    }
                }
            }
            return seen(store, me, "/zan", rows, request);
        });

        // others' dynamics that @ me, latest first
        backend.userRoute("api/dynamic/getMyAtter", (request, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics.values()) {
                if (d.atters.contains(me.uid) && !d.uid.equals(me.uid)) {
                    Map<String, Object> row = Json.user(backend, store.users.get(d.uid));
                    row.put("ctime", d.ctime);
                    rows.add(dynamic(backend, row, d));
                }
            }
            return seen(store, me, "/aite", rows, request);
        });

        // others' comments on my dynamics and replies to me, latest first; tuid and fid are what a
        // reply to the row sends: its author and the comment that opens its thread
        backend.userRoute("api/dynamic/getMyComment", (request, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Comment c : store.comments.values()) {
                Store.Dynamic d = store.dynamics.get(c.did);
                if (d != null && !c.uid.equals(me.uid) && (d.uid.equals(me.uid) || c.tuid.equals(me.uid))) {
                    Map<String, Object> row = Json.user(backend, store.users.get(c.uid));
                    row.put("comment", c.text);
                    row.put("ctime", c.ctime);
                    row.put("tuid", c.uid);
                    row.put("fid", c.fid.isEmpty() ? c.id : c.fid);
                    rows.add(dynamic(backend, row, d));
                }
            }
            return seen(store, me, "/comment", rows, request);
        });
    }

    /** The row's dynamic and its author, as dynamic_* fields. */
    private static Map<String, Object> dynamic(Backend backend, Map<String, Object> row, Store.Dynamic d) {
        Store.User author = backend.store.users.get(d.uid);
        row.put("dynamic_did", d.id);
        row.put("dynamic_nickname", author.nickname);
        row.put("dynamic_avatarurl", backend.objectUrl(author.avatarurl));
        row.put("dynamic_is_vip", author.isVip);
        row.put("dynamic_title", d.title);
        row.put("dynamic_ctime", Json.time(d.ctime));
        return row;
    }

    /** Latest first (by ctime in ms, then shown as time), one page; the list counts as read now. */
    private static Map<String, Object> seen(Store store, Store.User me, String list, List<Map<String, Object>> rows, Request request) {
        rows.sort((a, b) -> Long.compare((long) b.get("ctime"), (long) a.get("ctime")));
        for (Map<String, Object> row : rows) {
            row.put("ctime", Json.time((long) row.get("ctime")));
        }
        store.seen.put(me.uid + list, System.currentTimeMillis());
        return page(rows, request);
    }

    /** {count: the rows of this page, list} */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Request request) {
        List<Map<String, Object>> list = Paging.page(rows, request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", list.size());
        data.put("list", list);
        return Backend.ok(data);
    }
}
