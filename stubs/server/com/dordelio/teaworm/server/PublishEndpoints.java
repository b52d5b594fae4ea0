// Stand-in for the Teaworm app server: publishing (a new talk and its pictures, the topic tags and the people
// to remind it offers, a tea-house review). New talks go into the community's `talks` table, reminders into
// the messages' `msgRefers`, reviews into the tea-houses' `thComments`; pictures are kept by AppServer.storeImage.
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

class PublishEndpoints {

    static void register(AppServer server) {
        // 获取tab标签: the topics a talk can be tagged with
        server.on("tfc/getMark.do", req -> {
            JSONArray tabs = new JSONArray();
            for (JSONObject topic : req.store.table("topics")) {
                String img = topic.optString("img");
                tabs.put(new JSONObject().put("tabId", topic.optString("tagId")).put("tabTxt", topic.optString("title"))
                        .put("tabUrl", img.isEmpty() || img.startsWith("http") ? img : server.url() + img));
            }
            return tabs;
        });

        // 获取我关注的人: the users the logged-in user follows (to remind of a talk)
        server.on("tfc/getMyFocusOn.do", req -> {
            JSONArray users = new JSONArray();
            for (JSONObject follow : req.store.where("follows", "uid", req.user().getString("uid"))) {
                JSONObject user = req.store.find("users", "uid", follow.optString("focusUid"));
                if (user != null) {
                    users.put(new JSONObject().put("uid", user.getString("uid")).put("nickName", user.optString("nickName"))
                            .put("headImg", user.optString("headImg")).put("level", user.optInt("level"))
                            .put("certification", user.optInt("certification")));
                }
            }
            return users;
        });

        // 发表荟言: the talk (its pictures follow one by one), its topics, the reminded users told; returns its id
        server.on("tfc/publishTalk.do", req -> {
            JSONObject user = req.user();
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new AppServer.Fail("请输入说说内容");
            }
            if (req.num("imgCount", 0) <= 0) {
                throw new AppServer.Fail("请选择图片");
            }
            JSONArray marks = new JSONArray();
            String[] markNames = req.str("markNames").split(",");
            String[] markIds = req.str("markIds").split(",");
            for (int i = 0; i < markIds.length; i++) {
                if (!markIds[i].isEmpty()) {
                    marks.put(new JSONObject().put("tagId", markIds[i]).put("tagName", i < markNames.length ? markNames[i] : ""));
                }
            }
            String talkId = req.store.nextId("talks");
            JSONObject talk = new JSONObject().put("talkId", talkId).put("uid", user.getString("uid"))
                    .put("content", content).put("time", now("yyyy-MM-dd HH:mm")).put("createdAt", System.currentTimeMillis())
                    .put("position", req.str("position")).put("lat", req.body.optDouble("lat", 0))
                    .put("lgt", req.body.optDouble("lgt", 0)).put("isTop", 0).put("shareUrl", "share/talk/" + talkId)
                    .put("imgCount", req.num("imgCount", 0)).put("contentImgs", new JSONArray()).put("markList", marks);
            for (String field : new String[]{"nickName", "headImg", "level", "certification", "isTalkable"}) {
                talk.put(field, user.optString(field));
            }
            req.store.table("talks").add(talk);
            for (String uid : req.str("uids").split(",")) {
                if (!uid.isEmpty() && req.store.find("users", "uid", uid) != null) {
                    req.store.table("msgRefers").add(new JSONObject().put("toUid", uid).put("sid", talkId)
                            .put("smsg", content).put("stime", now("yyyy-MM-dd HH:mm")).put("uid", user.getString("uid"))
                            .put("read", "0"));
                }
            }
            return new JSONObject().put("talkId", talkId);
        });

        // 上传图片: one picture of one's new talk, at its place (index) among the talk's pictures
        server.on("tfc/uploadTalkImg.do", req -> {
            JSONObject user = req.user();
            JSONObject talk = req.store.find("talks", "talkId", req.str("talkId"));
            if (talk == null) {
                throw new AppServer.Fail("该荟言已删除");
            }
            if (!user.getString("uid").equals(talk.optString("uid"))) {
                throw new AppServer.Fail("只能给自己的荟言上传图片");
            }
            int index = req.num("index", -1);
            if (index < 0 || index >= talk.optInt("imgCount")) {
                throw new AppServer.Fail("图片序号错误");
            }
            byte[] bytes = picture(req.str("img"));
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            JSONObject picture = new JSONObject().put("image", server.storeImage(bytes))
                    .put("width", image == null ? 0 : image.getWidth()).put("height", image == null ? 0 : image.getHeight());
            JSONArray pictures = talk.getJSONArray("contentImgs");
            synchronized (talk) {
                // a picture sent again (after a lost reply) replaces the one at its place
                JSONArray placed = new JSONArray();
                for (int i = 0; i < pictures.length(); i++) {
                    if (pictures.getJSONObject(i).optInt("index") != index) {
                        placed.put(pictures.getJSONObject(i));
                    }
                }
                placed.put(picture.put("index", index));
                talk.put("contentImgs", sorted(placed));
            }
            return "";
        });

        // 茶楼发表: a review of a tea-house (stars, text, pictures) by the logged-in user
        server.on("th/thPublish.do", req -> {
            JSONObject user = req.user();
            if (req.store.find("teaHouses", "thId", req.str("thId")) == null) {
                throw new AppServer.Fail("茶楼不存在");
            }
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new AppServer.Fail("评论内容不能为空");
            }
            if (content.codePointCount(0, content.length()) > 140) {
                throw new AppServer.Fail("评论不能超过140个字");
            }
            float stars = (float) req.body.optDouble("starNum", 0);
            if (stars < 1 || stars > 5) {
                throw new AppServer.Fail("请评分");
            }
            JSONArray imgs = new JSONArray();
            JSONArray uploaded = req.body.optJSONArray("imgs");
            for (int i = 0; uploaded != null && i < uploaded.length(); i++) {
                imgs.put(new JSONObject().put("image", server.storeImage(picture(uploaded.getJSONObject(i).optString("img")))));
            }
            req.store.table("thComments").add(new JSONObject().put("hId", req.str("thId")).put("uid", user.getString("uid"))
                    .put("nickName", user.optString("nickName")).put("level", user.optString("level")).put("starNum", stars)
                    .put("content", content).put("time", now("yyyy-MM-dd HH:mm")).put("imgs", imgs));
            return "";
        });
    }

    private static byte[] picture(String base64) throws AppServer.Fail {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new AppServer.Fail("图片上传失败");
        }
        return bytes;
    }

    private static JSONArray sorted(JSONArray pictures) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < pictures.length(); i++) {
            list.add(pictures.getJSONObject(i));
        }
        list.sort(Comparator.comparingInt(p -> p.optInt("index")));
        return new JSONArray(list);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
