// Stand-in for the Teaworm app server: the community endpoints (talk lists, hot topics, talk detail,
// comments and the comment messages they make, report / delete / hide, recommended follows, a user's
// homepage talks, relation). The talks' seeded pictures are in the images table that AppServer serves (img/<id>).
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class CommunityEndpoints {

    static void register(AppServer server) {
        // 最新列表: newest first, pinned talks on top
        server.on("tfc/teaFriendCircleList.do", req -> pageOf(server, req, visibleTalks(req, null)));

        // 最热列表: most likes and comments first
        server.on("tfc/hottestList.do", req -> {
            List<JSONObject> talks = visibleTalks(req, null);
            Collections.sort(talks, Comparator.comparingInt((JSONObject t) -> -heat(req.store, t)));
            return pageOf(server, req, talks);
        });

        // 关注列表: the talks of the users the logged-in user follows
        server.on("tfc/focusOnList.do", req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> talks = new ArrayList<>();
            for (JSONObject talk : visibleTalks(req, null)) {
                if (follows(req.store, uid, talk.getString("uid"))) {
                    talks.add(talk);
                }
            }
            return pageOf(server, req, talks);
        });

        // 热门列表: the hot topics (tabs), the most talked about first
        server.on("tfc/hotHomeList.do", req -> {
            List<JSONObject> topics = new ArrayList<>(req.store.table("topics"));
            Collections.sort(topics, Comparator.comparingInt((JSONObject t) -> -topicTalks(req.store, t.optString("tagId")).size()));
            JSONArray page = Store.page(topics, req.num("pageNo", 1), req.num("pageSize", 30));
            for (int i = 0; i < page.length(); i++) {
                JSONObject topic = new JSONObject(page.getJSONObject(i).toString());
                page.put(i, topic.put("img", imageUrl(server, topic.optString("img"))));
            }
            return page;
        });

        // 热搜列表: the talks of one hot topic (tagId)
        server.on("tfc/hotList.do", req -> pageOf(server, req, visibleTalks(req, req.str("tagId"))));

        // 获取修改新荟言数量: "1" when others commented on the user's talks since the last time asked; records the time
        server.on("tfc/getTalkNumber.do", req -> {
            String uid = req.user().getString("uid");
            JSONObject read = req.store.find("talkReads", "uid", uid);
            if (read == null) {
                read = new JSONObject().put("uid", uid).put("time", 0L);
                req.store.table("talkReads").add(read);
            }
            boolean unread = false;
            for (JSONObject comment : req.store.table("comments")) {
                JSONObject talk = req.store.find("talks", "talkId", comment.optString("talkId"));
                unread |= talk != null && uid.equals(talk.optString("uid")) && !uid.equals(comment.optString("uid"))
                        && comment.optLong("createdAt") > read.optLong("time");
            }
            read.put("time", Math.max(read.optLong("time"), req.body.optLong("time", System.currentTimeMillis())));
            return unread ? "1" : "0";
        });

        // 荟言详情
        server.on("tfc/talkDetail.do", req -> shown(server, req, talk(req.store, req.str("talkId"))));

        // 荟言评论列表: newest first
        server.on("tfc/talkCommentList.do", req -> {
            talk(req.store, req.str("talkId"));
            List<JSONObject> comments = new ArrayList<>(req.store.where("comments", "talkId", req.str("talkId")));
            Collections.sort(comments, Comparator.comparingLong((JSONObject c) -> -c.optLong("createdAt")));
            JSONArray page = Store.page(comments, req.num("pageNo", 1), req.num("pageSize", 10));
            for (int i = 0; i < page.length(); i++) {
                JSONObject comment = new JSONObject(page.getJSONObject(i).toString());
                page.put(i, withAuthor(req.store, comment));
            }
            return page;
        });

        // 荟言发表评论: a comment on the talk, or a reply to one of its comments (commId); returns the comment id
        server.on("tfc/talkPublishComment.do", req -> {
            JSONObject user = req.user();
            JSONObject talk = talk(req.store, req.str("talkId"));
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new AppServer.Fail("评论内容不能为空");
            }
            if (content.codePointCount(0, content.length()) > 140) {
                throw new AppServer.Fail("评论不能超过140个字");
            }
            JSONObject comment = new JSONObject().put("cid", req.store.nextId("comments"))
                    .put("talkId", talk.getString("talkId")).put("uid", user.getString("uid")).put("content", content)
                    .put("time", now()).put("createdAt", System.currentTimeMillis())
                    .put("replyedId", "").put("replyedName", "");
            Set<String> toUids = new LinkedHashSet<>(Collections.singletonList(talk.optString("uid")));
            if (!req.str("commId").isEmpty()) {
                JSONObject replied = req.store.find("comments", "cid", req.str("commId"));
                if (replied == null || !replied.optString("talkId").equals(talk.getString("talkId"))) {
                    throw new AppServer.Fail("该评论已删除");
                }
                JSONObject author = req.store.find("users", "uid", replied.optString("uid"));
                comment.put("replyedId", replied.getString("cid")).put("replyedName", author == null ? "" : author.optString("nickName"));
                toUids.add(replied.optString("uid"));
            }
            req.store.table("comments").add(comment);
            // the comment message (评论) of the talk's author and of the user replied to, unread; none for one's own
            for (String toUid : toUids) {
                if (!toUid.equals(user.getString("uid"))) {
                    req.store.table("msgComments").add(new JSONObject().put("toUid", toUid).put("cid", comment.getString("cid"))
                            .put("talkId", talk.getString("talkId")).put("userId", user.getString("uid"))
                            .put("content", talk.optString("content")).put("comment", content).put("time", now()).put("read", "0"));
                }
            }
            return comment.getString("cid");
        });

        // 删除评论: by the comment's author or the talk's author
        server.on("tfc/talkCommentDelete.do", req -> {
            String uid = req.user().getString("uid");
            JSONObject comment = req.store.find("comments", "cid", req.str("commId"));
            if (comment == null) {
                throw new AppServer.Fail("该评论已删除");
            }
            JSONObject talk = req.store.find("talks", "talkId", comment.optString("talkId"));
            if (!uid.equals(comment.optString("uid")) && (talk == null || !uid.equals(talk.optString("uid")))) {
                throw new AppServer.Fail("只能删除自己的评论");
            }
            req.store.table("comments").remove(comment);
            return "";
        });

        // 举报: a report of a content (type 1 = 荟言) by the logged-in user
        server.on("common/report.do", req -> {
            String uid = req.user().getString("uid");
            if ("1".equals(req.str("type"))) {
                talk(req.store, req.str("contentId"));
            }
            req.store.table("reports").add(new JSONObject().put("uid", uid).put("contentId", req.str("contentId"))
                    .put("type", req.str("type")).put("time", now()));
            return "";
        });

        // 荟言删除: one's own talk, with its comments
        server.on("tfc/talkDelete.do", req -> {
            String uid = req.user().getString("uid");
            JSONObject talk = talk(req.store, req.str("talkId"));
            if (!uid.equals(talk.optString("uid"))) {
                throw new AppServer.Fail("只能删除自己的荟言");
            }
            req.store.table("talks").remove(talk);
            req.store.table("comments").removeAll(req.store.where("comments", "talkId", talk.getString("talkId")));
            return "";
        });

        // 屏蔽荟言: the talk no longer shows in the user's lists
        server.on("tfc/talkHidden.do", req -> {
            String uid = req.user().getString("uid");
            String talkId = talk(req.store, req.str("talkId")).getString("talkId");
            if (!hidden(req.store, uid, talkId)) {
                req.store.table("hiddenTalks").add(new JSONObject().put("uid", uid).put("talkId", talkId));
            }
            return "";
        });

        // 推荐关注: the users the logged-in user does not follow yet, those with most fans first
        server.on("common/recommendFoucus.do", req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject user : req.store.table("users")) {
                if (!uid.equals(user.optString("uid")) && !follows(req.store, uid, user.optString("uid"))) {
                    users.add(user);
                }
            }
            Collections.sort(users, Comparator.comparingInt((JSONObject u) -> -req.store.where("follows", "focusUid", u.optString("uid")).size()));
            JSONArray page = Store.page(users, req.num("pageNo", 1), req.num("pageSize", 6));
            for (int i = 0; i < page.length(); i++) {
                JSONObject user = page.getJSONObject(i);
                page.put(i, new JSONObject().put("userId", user.optString("uid")).put("nickName", user.optString("nickName"))
                        .put("headImg", user.optString("headImg")).put("description", user.optString("info"))
                        .put("authentStatus", user.optString("certification")));
            }
            return page;
        });

        // 批量关注: follows each user of the comma-separated uids
        server.on("user/addFocusOnList.do", req -> {
            String uid = req.user().getString("uid");
            int added = 0;
            for (String focusUid : req.str("uids").split(",")) {
                focusUid = focusUid.trim();
                if (focusUid.isEmpty() || focusUid.equals(uid) || follows(req.store, uid, focusUid)) {
                    continue;
                }
                if (req.store.find("users", "uid", focusUid) == null) {
                    throw new AppServer.Fail("用户不存在");
                }
                req.store.table("follows").add(new JSONObject().put("uid", uid).put("focusUid", focusUid)
                        .put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
                added++;
            }
            return String.valueOf(added);
        });

        // 个人主页茶友圈列表: the user's talks, newest first (a plain list)
        server.on("tfc/personIndexList.do", req -> {
            List<JSONObject> talks = new ArrayList<>();
            for (JSONObject talk : visibleTalks(req, null)) {
                if (talk.optString("uid").equals(req.str("uid"))) {
                    talks.add(talk);
                }
            }
            JSONArray page = Store.page(talks, req.num("pageNo", 1), req.num("pageSize", 20));
            for (int i = 0; i < page.length(); i++) {
                page.put(i, shown(server, req, page.getJSONObject(i)));
            }
            return page;
        });

        // 查询当前用户和好友的关系: "1" when the two follow each other (they may chat), else "0"
        server.on("common/queryRelation.do", req -> {
            String uid = req.user().getString("uid");
            String friend = req.str("friendUserId");
            return follows(req.store, uid, friend) && follows(req.store, friend, uid) ? "1" : "0";
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    static JSONObject talk(Store store, String talkId) throws AppServer.Fail {
        JSONObject talk = store.find("talks", "talkId", talkId);
        if (talk == null) {
            throw new AppServer.Fail("该荟言已删除");
        }
        return talk;
    }

    /** The talks (of the topic tagId, or all) the asking user has not hidden: pinned first, then newest first. */
    private static List<JSONObject> visibleTalks(AppServer.Req req, String tagId) {
        String uid = req.store.sessions.get(req.str("token"));
        List<JSONObject> talks = new ArrayList<>();
        for (JSONObject talk : tagId == null ? req.store.table("talks") : topicTalks(req.store, tagId)) {
            if (uid == null || !hidden(req.store, uid, talk.optString("talkId"))) {
                talks.add(talk);
            }
        }
        Collections.sort(talks, Comparator.comparingInt((JSONObject t) -> -t.optInt("isTop"))
                .thenComparingLong(t -> -created(t)));
        return talks;
    }

    /** When the talk was published: its createdAt (ms), else its time "yyyy-MM-dd HH:mm[:ss]". */
    private static long created(JSONObject talk) {
        if (talk.has("createdAt")) {
            return talk.optLong("createdAt");
        }
        String time = talk.optString("time");
        try {
            return new SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static List<JSONObject> topicTalks(Store store, String tagId) {
        List<JSONObject> talks = new ArrayList<>();
        for (JSONObject talk : store.table("talks")) {
            JSONArray marks = talk.optJSONArray("markList");
            for (int i = 0; marks != null && i < marks.length(); i++) {
                if (tagId.equals(marks.optJSONObject(i).optString("tagId"))) {
                    talks.add(talk);
                    break;
                }
            }
        }
        return talks;
    }

    /** {"count": all rows, "list": page pageNo of pageSize, as the asking user sees them} */
    private static JSONObject pageOf(AppServer server, AppServer.Req req, List<JSONObject> talks) throws Exception {
        JSONArray page = Store.page(talks, req.num("pageNo", 1), req.num("pageSize", 20));
        for (int i = 0; i < page.length(); i++) {
            page.put(i, shown(server, req, page.getJSONObject(i)));
        }
        return new JSONObject().put("count", talks.size()).put("list", page);
    }

    /**
     * A talk as the asking user sees it: the record with its author's current user fields, its comment and
     * like counts (likes are the "praises" rows {uid, talkId, type 1}), and whether the user liked it,
     * collected it ("collects" {uid, type 1, contentId}) and follows its author ("follows" {uid, focusUid}).
     */
    static JSONObject shown(AppServer server, AppServer.Req req, JSONObject record) throws Exception {
        Store store = req.store;
        String viewer = store.sessions.get(req.str("token"));
        JSONObject talk = new JSONObject(record.toString());
        String talkId = talk.getString("talkId");
        withAuthor(store, talk);
        int praises = 0;
        boolean praised = false;
        for (JSONObject praise : store.where("praises", "talkId", talkId)) {
            if (!"1".equals(praise.optString("type", "1"))) {
                continue;
            }
            praises++;
            praised |= praise.optString("uid").equals(viewer);
        }
        boolean collected = false;
        for (JSONObject collection : store.where("collects", "contentId", talkId)) {
            collected |= "1".equals(collection.optString("type")) && collection.optString("uid").equals(viewer);
        }
        talk.put("praiseNum", String.valueOf(praises)).put("isPraise", praised ? "1" : "0")
                .put("commentNum", String.valueOf(store.where("comments", "talkId", talkId).size()))
                .put("isCollection", collected ? "1" : "0")
                .put("isFocusOn", viewer != null && follows(store, viewer, talk.optString("uid")) ? 1 : 0);
        JSONArray pictures = talk.optJSONArray("contentImgs");
        for (int i = 0; pictures != null && i < pictures.length(); i++) {
            JSONObject picture = pictures.getJSONObject(i);
            picture.put("image", imageUrl(server, picture.optString("image")));
        }
        return talk;
    }

    /** The record with its author's current nickname, head image, level, certification and chat setting. */
    private static JSONObject withAuthor(Store store, JSONObject record) throws Exception {
        JSONObject author = store.find("users", "uid", record.optString("uid"));
        if (author != null) {
            for (String field : new String[]{"nickName", "headImg", "level", "certification", "isTalkable"}) {
                if (author.has(field)) {
                    record.put(field, author.optString(field));
                }
            }
        }
        return record;
    }

    private static int heat(Store store, JSONObject talk) {
        String talkId = talk.optString("talkId");
        return store.where("praises", "talkId", talkId).size() + store.where("comments", "talkId", talkId).size();
    }

    static boolean follows(Store store, String uid, String focusUid) {
        for (JSONObject follow : store.where("follows", "uid", uid)) {
            if (focusUid.equals(follow.optString("focusUid"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hidden(Store store, String uid, String talkId) {
        for (JSONObject row : store.where("hiddenTalks", "uid", uid)) {
            if (talkId.equals(row.optString("talkId"))) {
                return true;
            }
        }
        return false;
    }

    /** A picture's address: a relative one ("img/<id>") is on this server. */
    static String imageUrl(AppServer server, String image) {
        return image.isEmpty() || image.startsWith("http") ? image : server.url() + image;
    }
}
