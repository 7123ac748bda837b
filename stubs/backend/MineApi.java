// Part of the backend stand-in (see Backend): the paths of the mine tab (sign-in, profile edits,
// dynamics, credit, membership, gifts centre, cash-out, recommender, web articles).
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi {

    /** The points of the seven days of a sign-in round; the seventh day's are the most. */
    private static final int[] SIGN_JIFEN = {5, 10, 15, 20, 25, 30, 50};
    /** M币 a credit point costs. */
    static final int XY_PRICE = 10;

    MineApi(Backend backend) {
        Store store = backend.store;
        backend.userRoute("api/sigin/getPatter", (request, me) -> {
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < SIGN_JIFEN.length; i++) {
                days.add(map("name", "第" + (i + 1) + "天", "sign_jifen", String.valueOf(SIGN_JIFEN[i])));
            }
            boolean today = me.signDays.contains(day(0));
            int round = today ? (streak(me) - 1) % SIGN_JIFEN.length + 1 : streak(me) % SIGN_JIFEN.length;
            return Backend.ok(map("list", days, "user", map("all", round, "today", today ? 1 : 0)));
        });
        backend.userRoute("api/sigin/makeSign", (request, me) -> {
            if (!me.signDays.add(day(0))) {
                return Backend.refuse("今天已签到过了哦");
            }
            int fen = SIGN_JIFEN[(streak(me) - 1) % SIGN_JIFEN.length];
            me.jifen += fen;
            return Backend.ok("签到成功", map("fen", String.valueOf(fen)));
        });
        backend.userRoute("api/user/getEmotionTags", (request, me) -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map.Entry<String, String> e : store.emotionNames.entrySet()) {
                tags.add(map("id", e.getKey(), "name", e.getValue()));
            }
            return Backend.ok(tags);
        });
        backend.userRoute("api/userinfo/saveUserInfo", (request, me) -> {
            String value = request.str("value").trim();
            if (value.isEmpty()) {
                return Backend.refuse("内容不能为空");
            }
            switch (request.str("field")) {
                case "nickname":
                    if (value.length() > 10) {
                        return Backend.refuse("昵称长度为1-10位");
                    }
                    me.nickname = value;
                    break;
                case "age":
                    if (!within(value, 18, 70)) {
                        return Backend.refuse("年龄应在18-70岁之间");
                    }
                    me.age = value;
                    break;
                case "height":
                    if (!within(value, 140, 299)) {
                        return Backend.refuse("身高应在140-299cm之间");
                    }
                    me.height = value;
                    break;
                case "weight":
                    if (!within(value, 30, 149)) {
                        return Backend.refuse("体重应在30-149kg之间");
                    }
                    me.weight = value;
                    break;
                case "emotion_tag":
                    String id = null;
                    for (Map.Entry<String, String> e : store.emotionNames.entrySet()) {
                        if (e.getValue().equals(value)) {
                            id = e.getKey();
                        }
                    }
                    if (id == null) {
                        return Backend.refuse("请选择情感状况");
                    }
                    me.emotion = id;
                    break;
                case "city":
                    me.city = value;
                    break;
                case "avatarurl":
                    me.avatarurl = value;
                    break;
                default:
                    return Backend.refuse("该项不能修改");
            }
            return Backend.ok("修改成功", null);
        });
        backend.userRoute("api/dynamic/delDynamic", (request, me) -> {
            Store.Dynamic dynamic = store.dynamics.get(request.str("did"));
            if (dynamic == null || !dynamic.uid.equals(me.uid)) {
                return Backend.refuse("动态不存在");
            }
            store.dynamics.remove(dynamic.id);
            store.comments.values().removeIf(c -> c.did.equals(dynamic.id));
            return Backend.ok("删除成功", null);
        });
        backend.userRoute("api/reputation/getMyReputation", (request, me) -> Backend.ok(map(
                "xy_title", me.xy >= 90 ? "信誉极好" : me.xy >= 80 ? "信誉良好" : me.banned() ? "信誉较差" : "信誉一般",
                "xy_value", me.xy, "money", String.valueOf(me.money))));
        backend.userRoute("api/reputation/getMyJiaList", (request, me) ->
                Backend.ok(map("list", Paging.page(credit(store, me, true), request))));
        backend.userRoute("api/reputation/getMyKouList", (request, me) ->
                Backend.ok(map("list", Paging.page(credit(store, me, false), request))));
        backend.userRoute("api/reputation/buyMyXy", (request, me) -> {
            int number = request.num("number", 0);
            if (number < 1 || number > 99) {
                return Backend.reply(1003, "请输入范围在1-100之间的整数", null);
            }
            if (me.xy + number > 100) {
                return Backend.reply(1003, "信誉分最高100分, 最多还能购买" + (100 - me.xy) + "分", null);
            }
            if (me.money < number * XY_PRICE) {
                return Backend.refuse("M币余额不足");
            }
            me.money -= number * XY_PRICE;
            me.xy += number;
            Store.CreditRecord record = new Store.CreditRecord();
            record.uid = me.uid;
            record.type = "购买信誉分";
            record.fen = number;
            record.ctime = System.currentTimeMillis();
            store.creditRecords.add(record);
            return Backend.ok("购买成功", null);
        });
        backend.userRoute("api/members/getVipsLists", (request, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.VipPackage p : store.vipPackages) {
                list.add(map("id", p.id, "name", p.name, "price", String.valueOf(p.price), "is_tj", p.tj ? "1" : "0"));
            }
            return Backend.ok(map("is_vip", me.isVip, "vip_end_time", me.vipEnd, "list", list));
        });
        // type "2" the gifts received, "1" those sent; each row shows the other user
        backend.userRoute("api/gifts/givenOutLifts", (request, me) -> {
            boolean received = "2".equals(request.str("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.GiftGiven given : store.giftsGiven) {
                String mine = received ? given.to : given.from;
                Store.User other = store.users.get(received ? given.from : given.to);
                if (mine.equals(me.uid) && other != null) {
                    String picurl = backend.objectUrl(store.gift(given.gid).picurl);
                    rows.add(0, map("user", Json.user(backend, other), "gift_url", picurl,
                            "numbers", String.valueOf(given.number), "ctime", Json.time(given.ctime)));
                }
            }
            return Backend.ok(map("gifts_count", rows.size(), "gifts_list", Paging.page(rows, request)));
        });
        backend.userRoute("api/tixian/getTixianCash", (request, me) -> Backend.ok(cashInfo(me)));
        backend.userRoute("api/tixian/getTixianLog", (request, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.CashOut cashOut : store.cashOuts) {
                if (cashOut.uid.equals(me.uid)) {
                    list.add(0, map("money", cashOut.money, "state", cashOut.state, "ctime", Json.time(cashOut.ctime)));
                }
            }
            Map<String, Object> data = cashInfo(me);
            data.put("list", list);
            return Backend.ok(data);
        });
        // number: the value cashed out (the gifts' cjValue, see Store.User.money), paid at 80 yuan a 100
        backend.userRoute("api/tixian/addTixian", (request, me) -> {
            int number = request.num("number", 0);
            if (me.cardNo.isEmpty() || !me.uid.equals(request.str("cardID"))) {
                return Backend.refuse("请先绑定提现银行卡哦");
            }
            if (number <= 0) {
                return Backend.refuse("请选择提现数额");
            }
            if (number > me.cjValue) {
                return Backend.refuse("可提现荣耀值不足");
            }
            me.cjValue -= number;
            Store.CashOut cashOut = new Store.CashOut();
            cashOut.uid = me.uid;
            cashOut.money = String.valueOf(number * 4 / 5);
            cashOut.ctime = System.currentTimeMillis();
            store.cashOuts.add(cashOut);
            return Backend.ok("提现申请已提交", null);
        });
        backend.userRoute("api/tixian/addMyKard", (request, me) -> {
            String user = request.str("kard_user").trim();
            String no = request.str("kard_no").trim();
            String name = request.str("kard_name").trim();
            String address = request.str("kard_address").trim();
            if (user.isEmpty() || no.isEmpty() || name.isEmpty() || address.isEmpty()) {
                return Backend.refuse("请完善银行卡信息");
            }
            if (!no.matches("\\d{16,19}")) {
                return Backend.refuse("银行卡号格式不正确");
            }
            me.cardUser = user;
            me.cardNo = no;
            me.cardName = name;
            me.cardAddress = address;
            return Backend.ok("绑定成功", null);
        });
        // fuid: the recommender's user id
        backend.userRoute("api/userinfo/bingProxy", (request, me) -> {
            Store.User proxy = store.users.get(request.str("fuid").trim());
            if (!me.proxyId.isEmpty()) {
                return Backend.refuse("您已经绑定过了哦");
            }
            if (proxy == null || !"1".equals(proxy.isreg)) {
                return Backend.refuse("推荐人不存在");
            }
            if (proxy == me) {
                return Backend.refuse("不能绑定自己");
            }
            me.proxyId = proxy.uid;
            return Backend.ok("绑定成功", null);
        });
        backend.route("api/hfive/getActile", request -> {
            String[] article = store.articles.get(request.str("type"));
            return article == null ? Backend.refuse("文章不存在") : Backend.ok(map("title", article[0], "content", article[1]));
        });
    }

    /** A JSON object of key, value pairs. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** The date `back` days before today, yyyy-MM-dd. */
    private static String day(int back) {
        return LocalDate.now().minusDays(back).toString();
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed yet. */
    private static int streak(Store.User user) {
        int from = user.signDays.contains(day(0)) ? 0 : 1;
        int days = 0;
        while (user.signDays.contains(day(from + days))) {
            days++;
        }
        return days;
    }

    private static boolean within(String value, int min, int max) {
        try {
            int n = Integer.parseInt(value);
            return n >= min && n <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The user's credit records, newest first: the plus ones or the deductions (fen unsigned). */
    private static List<Map<String, Object>> credit(Store store, Store.User me, boolean plus) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.CreditRecord record : store.creditRecords) {
            if (record.uid.equals(me.uid) && record.fen != 0 && record.fen > 0 == plus) {
                rows.add(0, map("ctime", Json.time(record.ctime), "type", record.type, "fen", String.valueOf(Math.abs(record.fen))));
            }
        }
        return rows;
    }

    /** The cash-out screen's CashInfoBean: the cashable value and the card (card_id is the uid). */
    private static Map<String, Object> cashInfo(Store.User me) {
        return map("cash_value", String.valueOf(me.cjValue), "card",
                map("card_id", me.cardNo.isEmpty() ? "" : me.uid, "kard_name", me.cardName, "kard_no", me.cardNo));
    }
}
