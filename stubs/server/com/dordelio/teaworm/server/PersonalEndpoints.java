// Stand-in for the Teaworm app server: the personal centre's endpoints (follows and fans, collections, tea
// tickets, purchase records, level, feedback, log out) and the app update package download.
// Tables: follows {uid, focusUid, date}, collects {cid, uid, type, contentId, time} (type as collect.do gets
// it: 1 talk, 2 tea-house, 3 article), teaTickets and levels (seed), opinions; orders are read as the Pay
// group records them {uid, orderNo, productCode, productName, orderAmount, payAmount, payTypeName, showTime,
// payState}, payState "4" once paid (BuyVideoPayCallback).
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class PersonalEndpoints {

    static void register(AppServer server) {
        // 关注某人: operation 1 follows the user, 0 stops following
        server.on("user/addFocusOn.do", req -> {
            String me = req.user().getString("uid");
            String uid = req.str("uid");
            if (req.store.find("users", "uid", uid) == null) {
                throw new AppServer.Fail("用户不存在");
            }
            if (uid.equals(me)) {
                throw new AppServer.Fail("不能关注自己");
            }
            JSONObject follow = follow(req.store, me, uid);
            if ("1".equals(req.str("operation"))) {
                if (follow == null) {
                    req.store.table("follows").add(new JSONObject().put("uid", me).put("focusUid", uid).put("date", now("yyyy-MM-dd")));
                }
            } else if (follow != null) {
                req.store.table("follows").remove(follow);
            }
            return "";
        });

        // 获取我关注的人: newest first
        server.on("user/getMyFocusOnList.do", req -> {
            String me = req.user().getString("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject follow : newestFirst(req.store.where("follows", "uid", me))) {
                rows.add(focusItem(req.store, me, follow.getString("focusUid"), follow.getString("date")));
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 获取我的粉丝列表: isFocus 1 when I follow the fan back
        server.on("user/getMyFansList.do", req -> {
            String me = req.user().getString("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject follow : newestFirst(req.store.where("follows", "focusUid", me))) {
                rows.add(focusItem(req.store, me, follow.getString("uid"), follow.getString("date")));
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 获取推荐关注: the users I do not follow yet
        server.on("user/recommendAttention.do", req -> {
            String me = req.user().getString("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : req.store.table("users")) {
                String uid = user.getString("uid");
                if (!uid.equals(me) && follow(req.store, me, uid) == null) {
                    rows.add(new JSONObject().put("userId", uid).put("nickName", user.optString("nickName"))
                            .put("headImg", user.optString("headImg")));
                }
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 收藏: operation 1 collects the talk (type 1), tea-house (2) or article (3), 0 takes it back
        server.on("user/collect.do", req -> {
            String me = req.user().getString("uid");
            String type = req.str("type");
            String contentId = req.str("contentId");
            if (!type.matches("[123]") || contentId.isEmpty()) {
                throw new AppServer.Fail("收藏内容不正确");
            }
            JSONObject collect = null;
            for (JSONObject row : req.store.where("collects", "uid", me)) {
                if (type.equals(row.getString("type")) && contentId.equals(row.getString("contentId"))) {
                    collect = row;
                }
            }
            if ("1".equals(req.str("operation"))) {
                if (collect == null) {
                    req.store.table("collects").add(new JSONObject().put("cid", req.store.nextId("collects")).put("uid", me)
                            .put("type", type).put("contentId", contentId).put("time", now("yyyy-MM-dd HH:mm")));
                }
            } else if (collect != null) {
                req.store.table("collects").remove(collect);
            }
            return "";
        });

        // 获取我的收藏列表: newest first, each with what its list row shows (list type 1 talk, 2 tea-house, 5 article)
        server.on("user/myCollectList.do", req -> {
            String me = req.user().getString("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject collect : newestFirst(req.store.where("collects", "uid", me))) {
                rows.add(collectItem(req.store, collect));
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 删除我的收藏: ids are the collections' cids, comma separated
        server.on("user/deleteMyCollect.do", req -> {
            String me = req.user().getString("uid");
            int deleted = 0;
            for (String cid : req.str("ids").split(",")) {
                JSONObject collect = req.store.find("collects", "cid", cid.trim());
                if (collect != null && me.equals(collect.getString("uid"))) {
                    req.store.table("collects").remove(collect);
                    deleted++;
                }
            }
            if (deleted == 0) {
                throw new AppServer.Fail("收藏不存在");
            }
            return "";
        });

        // 获取我的茶券: type 1 the tickets still valid (time = 有效期至), 0 the expired ones
        server.on("user/getMyTeaTicket.do", req -> {
            String me = req.user().getString("uid");
            String today = now("yyyy-MM-dd");
            boolean valid = req.num("type", 1) == 1;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject ticket : req.store.where("teaTickets", "uid", me)) {
                if (ticket.getString("time").compareTo(today) >= 0 == valid) {
                    rows.add(new JSONObject().put("num", ticket.getString("num")).put("time", ticket.getString("time")));
                }
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 购买记录: my paid orders, newest first
        server.on("order/orderRecord.do", req -> {
            String me = req.user().getString("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : req.store.where("orders", "uid", me)) {
                if ("4".equals(order.optString("payState"))) {
                    rows.add(order);
                }
            }
            Collections.reverse(rows);
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 获取我的等级图鉴: my level and the experience still needed for the next one
        server.on("user/getMylevel.do", req -> {
            JSONObject user = req.user();
            int level = user.optInt("level", 1);
            int next = threshold(req.store, level + 1);
            int exper = user.optInt("exper", threshold(req.store, level));
            return new JSONObject().put("level", String.valueOf(level))
                    .put("experValue", String.valueOf(next < 0 ? 0 : Math.max(0, next - exper)));
        });

        // 提交意见反馈
        server.on("user/subOpinion.do", req -> {
            String me = req.user().getString("uid");
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new AppServer.Fail("意见不能为空");
            }
            req.store.table("opinions").add(new JSONObject().put("uid", me).put("content", content).put("time", now("yyyy-MM-dd HH:mm")));
            return "";
        });

        // 退出登录: the token is no longer valid
        server.on("logout.do", req -> {
            req.user();
            req.store.sessions.remove(req.str("token"));
            return "";
        });

        // 新版本安装包 (updateUrl of each published version, relative to the server): the package's bytes
        for (JSONObject version : server.store.table("appVersions")) {
            final String name = version.optString("updateUrl");
            if (!name.isEmpty() && !name.contains("://")) {
                server.on(name, req -> "APK " + name);
            }
        }
    }

    static JSONObject follow(Store store, String uid, String focusUid) {
        for (JSONObject row : store.where("follows", "uid", uid)) {
            if (focusUid.equals(row.optString("focusUid"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject focusItem(Store store, String me, String uid, String date) throws Exception {
        JSONObject user = store.find("users", "uid", uid);
        return new JSONObject().put("uid", uid).put("nickName", user.optString("nickName"))
                .put("headImg", user.optString("headImg")).put("certification", user.optString("certification", "0"))
                .put("info", user.optString("info")).put("date", date)
                .put("isFocus", follow(store, me, uid) != null ? "1" : "0");
    }

    private static JSONObject collectItem(Store store, JSONObject collect) throws Exception {
        String id = collect.getString("contentId");
        JSONObject item = new JSONObject().put("cid", collect.getString("cid")).put("isCollection", 1).put("status", 1);
        switch (collect.getString("type")) {
            case "1": {
                JSONObject talk = record(store.find("talks", "talkId", id));
                JSONObject author = record(store.find("users", "uid", talk.optString("uid")));
                JSONArray imgs = talk.optJSONArray("contentImgs");
                JSONObject img = imgs != null && imgs.length() > 0 ? imgs.optJSONObject(0) : null;
                return item.put("type", 1).put("talkId", id).put("content", talk.optString("content"))
                        .put("nickName", author.optString("nickName")).put("level", author.optString("level"))
                        .put("contentImg", img != null ? img.optString("image") : "");
            }
            case "2": {
                JSONObject house = record(store.find("teaHouses", "thId", id));
                return item.put("type", 2).put("thId", id).put("thTitle", house.optString("thName"))
                        .put("thImg", house.optString("headImg")).put("thAddress", house.optString("address"))
                        .put("thStarNum", house.optString("starNum")).put("teaHouseteaCategory", house.optString("teaCategory"))
                        .put("thIsFreeTea", house.optString("isFreeTea")).put("thIsBusiness", house.optString("isBusiness"));
            }
            default: {
                JSONObject article = record(store.find("articles", "id", id));
                return item.put("type", 5).put("fdId", id).put("fdTitle", article.optString("title"))
                        .put("fdImg", article.optString("image")).put("fdUrl", article.optString("url"))
                        .put("fdTime", article.optString("time", collect.getString("time")))
                        .put("fdviewnum", article.optString("viewNum", "0"));
            }
        }
    }

    private static JSONObject record(JSONObject row) {
        return row != null ? row : new JSONObject();
    }

    /** Experience needed to reach the level (seeded levels table), or -1 past the top level. */
    private static int threshold(Store store, int level) {
        JSONObject row = store.find("levels", "level", String.valueOf(level));
        return row == null ? -1 : row.optInt("exper");
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
