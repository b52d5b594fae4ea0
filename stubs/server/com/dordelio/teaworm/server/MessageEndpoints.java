// Stand-in for the Teaworm app server: messages (new fans, comments, mentions, system messages and their
// unread counts), chat remark names and contacts. Friends are users who follow each other (the `follows`
// table {uid, focusUid}, when present) plus the seeded `friends` pairs; remark names live in `remarks`.
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class MessageEndpoints {

    static void register(AppServer server) {
        // 系统消息: the latest text and the unread count of each kind of message
        server.on("userMsg/queryMsgInfo.do", req -> {
            String uid = req.user().getString("uid");
            syncFans(req.store, uid);
            JSONObject info = new JSONObject();
            List<JSONObject> fans = mine(req.store, "fansMsgs", uid, "date");
            info.put("fansMsgCount", unread(fans));
            info.put("fansMsg", fans.isEmpty() ? "" : name(req.store, fans.get(0).getString("uid")) + " 关注了你");
            List<JSONObject> comments = mine(req.store, "msgComments", uid, "time");
            info.put("commentMsgCount", unread(comments));
            info.put("commentMsg", comments.isEmpty() ? ""
                    : name(req.store, comments.get(0).getString("userId")) + ": " + comments.get(0).getString("comment"));
            List<JSONObject> refers = mine(req.store, "msgRefers", uid, "stime");
            info.put("atMsgCount", unread(refers));
            info.put("atMsg", refers.isEmpty() ? ""
                    : name(req.store, refers.get(0).getString("uid")) + ": " + refers.get(0).getString("smsg"));
            List<JSONObject> sys = mine(req.store, "sysMsgs", uid, "time");
            info.put("sysMsgCount", unread(sys));
            info.put("sysMsg", sys.isEmpty() ? "" : sys.get(0).getString("content"));
            return info;
        });

        // 获取评论互动: comments on my talks, latest first; reading them marks them read
        server.on("tfc/getCommentMsg.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray page = new JSONArray();
            for (JSONObject row : read(mine(req.store, "msgComments", uid, "time"), req)) {
                JSONObject user = req.store.find("users", "uid", row.getString("userId"));
                page.put(copy(row, "cid", "talkId", "userId", "content", "comment", "time")
                        .put("nickName", user.optString("nickName")).put("headImg", user.optString("headImg"))
                        .put("certification", user.optString("certification")));
            }
            return page;
        });

        // 获取未读消息提示: talks that mention me (@我), latest first
        server.on("tfc/getNotimeMsg.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray page = new JSONArray();
            for (JSONObject row : read(mine(req.store, "msgRefers", uid, "stime"), req)) {
                JSONObject user = req.store.find("users", "uid", row.getString("uid"));
                page.put(copy(row, "sid", "smsg", "stime", "uid").put("uname", user.optString("nickName"))
                        .put("uicon", user.optString("headImg")).put("isTeaman", user.optString("certification")));
            }
            return page;
        });

        // 粉丝消息列表: users who started following me, latest first
        server.on("userMsg/queryFansMsgList.do", req -> {
            String uid = req.user().getString("uid");
            syncFans(req.store, uid);
            JSONArray page = new JSONArray();
            for (JSONObject row : read(mine(req.store, "fansMsgs", uid, "date"), req)) {
                JSONObject user = req.store.find("users", "uid", row.getString("uid"));
                page.put(new JSONObject().put("uid", row.getString("uid")).put("date", row.getString("date"))
                        .put("nickName", user.optString("nickName")).put("headImg", user.optString("headImg"))
                        .put("certification", user.optString("certification")).put("info", user.optString("info"))
                        .put("isFocus", follows(req.store, uid, row.getString("uid")) ? "1" : "0"));
            }
            return page;
        });

        // 系统消息列表
        server.on("userMsg/querySysMsgList.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray page = new JSONArray();
            for (JSONObject row : read(mine(req.store, "sysMsgs", uid, "time"), req)) {
                page.put(copy(row, "content", "talkDetail", "time"));
            }
            return page;
        });

        // 查询用户备注列表: the chat partners given as "id,id,..."
        server.on("common/queryChatRemarkList.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray list = new JSONArray();
            for (String friendUid : req.str("friendUserIds").split(",")) {
                if (req.store.find("users", "uid", friendUid.trim()) != null) {
                    list.put(remark(req.store, uid, friendUid.trim()));
                }
            }
            return list;
        });

        // 查询用户备注: one chat partner
        server.on("common/queryChatRemark.do", req -> {
            String uid = req.user().getString("uid");
            if (req.store.find("users", "uid", req.str("friendUserId")) == null) {
                throw new AppServer.Fail("用户不存在");
            }
            return remark(req.store, uid, req.str("friendUserId"));
        });

        // 我的通信录: my friends, named by my remark for them when I set one
        server.on("user/getMyContactsList.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray list = new JSONArray();
            for (JSONObject user : req.store.table("users")) {
                String friendUid = user.getString("uid");
                if (!friendUid.equals(uid) && friends(req.store, uid, friendUid)) {
                    list.put(new JSONObject().put("uid", friendUid).put("nickName", displayName(req.store, uid, friendUid))
                            .put("headImg", user.optString("headImg")));
                }
            }
            return list;
        });

        // 上传通信录比对: which of the numbers ("m1,m2,...") belong to users, and whether I follow them
        server.on("common/checkContacts.do", req -> {
            String uid = req.user().getString("uid");
            JSONArray list = new JSONArray();
            for (String mobile : req.str("mobiles").split(",")) {
                JSONObject user = req.store.find("users", "mobile", mobile.trim());
                if (user != null) {
                    list.put(new JSONObject().put("userId", user.getString("uid")).put("mobile", mobile.trim())
                            .put("isFocusOn", follows(req.store, uid, user.getString("uid")) ? 1 : 0));
                }
            }
            return list;
        });

        // 通讯录设置内备注名: my remark name for a user, 8 characters at most
        server.on("user/setRemarkName.do", req -> {
            String uid = req.user().getString("uid");
            String friendUid = req.str("focusOnUserId");
            String name = req.str("remarkName").trim();
            if (req.store.find("users", "uid", friendUid) == null) {
                throw new AppServer.Fail("用户不存在");
            }
            if (name.isEmpty()) {
                throw new AppServer.Fail("备注名不能为空!");
            }
            if (name.length() > 8) {
                throw new AppServer.Fail("备注名称最长为8位");
            }
            JSONObject remark = remarkRow(req.store, uid, friendUid);
            if (remark == null) {
                remark = new JSONObject().put("uid", uid).put("friendUid", friendUid);
                req.store.table("remarks").add(remark);
            }
            remark.put("remarkName", name);
            return "";
        });
    }

    /** The user's rows of a message table, latest first. */
    private static List<JSONObject> mine(Store store, String table, String uid, String timeField) {
        List<JSONObject> rows = new ArrayList<>(store.where(table, "toUid", uid));
        Collections.sort(rows, (a, b) -> b.optString(timeField).compareTo(a.optString(timeField)));
        return rows;
    }

    private static int unread(List<JSONObject> rows) {
        int count = 0;
        for (JSONObject row : rows) {
            if (!"1".equals(row.optString("read"))) {
                count++;
            }
        }
        return count;
    }

    /** The requested page of the rows, marked read. */
    private static List<JSONObject> read(List<JSONObject> rows, AppServer.Req req) throws Exception {
        JSONArray page = Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < page.length(); i++) {
            list.add(page.getJSONObject(i).put("read", "1"));
        }
        return list;
    }

    /** Everyone who follows the user and has no fans message yet gets one. */
    private static void syncFans(Store store, String uid) throws Exception {
        for (JSONObject follow : store.where("follows", "focusUid", uid)) {
            String fan = follow.optString("uid");
            boolean known = false;
            for (JSONObject row : store.where("fansMsgs", "toUid", uid)) {
                known |= fan.equals(row.optString("uid"));
            }
            if (!known && store.find("users", "uid", fan) != null) {
                store.table("fansMsgs").add(new JSONObject().put("toUid", uid).put("uid", fan).put("read", "0")
                        .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
            }
        }
    }

    private static JSONObject copy(JSONObject row, String... fields) throws Exception {
        JSONObject copy = new JSONObject();
        for (String field : fields) {
            copy.put(field, row.opt(field));
        }
        return copy;
    }

    private static String name(Store store, String uid) {
        JSONObject user = store.find("users", "uid", uid);
        return user == null ? "" : user.optString("nickName");
    }

    private static boolean seededPair(Store store, String a, String b) {
        for (JSONObject row : store.where("friends", "uid", a)) {
            if (b.equals(row.optString("friendUid"))) {
                return true;
            }
        }
        for (JSONObject row : store.where("friends", "uid", b)) {
            if (a.equals(row.optString("friendUid"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean followRow(Store store, String uid, String focusUid) {
        for (JSONObject row : store.where("follows", "uid", uid)) {
            if (focusUid.equals(row.optString("focusUid"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether uid follows focusUid (friends follow each other). */
    private static boolean follows(Store store, String uid, String focusUid) {
        return followRow(store, uid, focusUid) || seededPair(store, uid, focusUid);
    }

    private static boolean friends(Store store, String a, String b) {
        return seededPair(store, a, b) || (followRow(store, a, b) && followRow(store, b, a));
    }

    private static JSONObject remarkRow(Store store, String uid, String friendUid) {
        for (JSONObject row : store.where("remarks", "uid", uid)) {
            if (friendUid.equals(row.optString("friendUid"))) {
                return row;
            }
        }
        return null;
    }

    /** uid's remark name for the other user, else that user's nick name. */
    private static String displayName(Store store, String uid, String otherUid) {
        JSONObject remark = remarkRow(store, uid, otherUid);
        return remark != null ? remark.optString("remarkName") : name(store, otherUid);
    }

    private static JSONObject remark(Store store, String uid, String friendUid) throws Exception {
        JSONObject friend = store.find("users", "uid", friendUid);
        return new JSONObject().put("friendUserId", friendUid).put("friendHeadImg", friend.optString("headImg"))
                .put("friendLevel", friend.optString("level")).put("certification", friend.optString("certification"))
                .put("friendRemarkName", displayName(store, uid, friendUid))
                .put("myRemarkName", displayName(store, friendUid, uid))
                .put("isFocusOn", follows(store, uid, friendUid) ? "1" : "0");
    }
}
