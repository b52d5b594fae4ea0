// Stand-in for the Teaworm app server: the home feed (banners, weather, hot search word, tag menu, home list),
// articles of a tag, daily sign-in and likes of talks, comments and articles.
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class HomeEndpoints {

    /** Experience a daily sign-in gives. */
    static final int SIGN_SCORE = 5;

    static void register(AppServer server) {
        // 获取banner: the ads of one place, by the caller's type (1 热门, 2 茶友圈, 3 关注, 4 首页, 7 文章详情)
        server.on("common/getBanner.do", req -> {
            JSONArray ads = new JSONArray();
            for (JSONObject banner : req.store.where("banners", "position", req.str("type"))) {
                ads.put(new JSONObject(banner.toString()).put("url", link(server, req.store, banner)));
            }
            return ads;
        });

        // 首页天气: the weather of the city the app asks for
        server.on("home/getWeatherInfo.do", req -> {
            String city = cityName(req.str("cityName"));
            for (JSONObject weather : req.store.table("weather")) {
                if (cityName(weather.optString("cityName")).equals(city)) {
                    return new JSONObject().put("temp", weather.optString("temp")).put("imgUrl", weather.optString("imgUrl"));
                }
            }
            throw new AppServer.Fail("暂无" + req.str("cityName") + "的天气");
        });

        // 获取热门搜索: the most searched keyword
        server.on("common/getHotKeyWord.do", req -> {
            JSONObject hottest = null;
            for (JSONObject word : req.store.table("hotKeyWords")) {
                if (hottest == null || word.optInt("searches") > hottest.optInt("searches")) {
                    hottest = word;
                }
            }
            return new JSONObject().put("keyWord", hottest == null ? "" : hottest.optString("keyWord"));
        });

        // 发现页标签列表: the home menu, a page at a time; an article's link is its page
        server.on("found/getTagList.do", req -> {
            JSONArray tags = Store.page(req.store.table("homeTags"), req.num("pageNo", 1), req.num("pageSize", 20));
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = new JSONObject(tags.getJSONObject(i).toString());
                if ("10".equals(tag.optString("skipType")) || "11".equals(tag.optString("skipType"))) {
                    tag.put("skipUrl", link(server, req.store, tag));
                }
                tags.put(i, tag);
            }
            return tags;
        });

        // 首页列表: the home feed, newest first, a page at a time
        server.on("home/getHomePageList.do", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject entry : req.store.table("homePages")) {
                JSONObject item = new JSONObject(entry.toString()).put("createTime", daysAgo(entry.optInt("daysAgo")));
                item.remove("daysAgo");
                if (item.has("url") || "2".equals(item.optString("contentType"))) {
                    item.put("url", link(server, req.store, entry));
                }
                rows.add(item);
            }
            rows.sort(Comparator.comparing((JSONObject item) -> item.optString("createTime")).reversed());
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 标签分类获取帖子: the articles of a tag, newest first, a page at a time
        server.on("found/getFdListByTagId.do", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject article : req.store.where("articles", "tagId", req.str("tagId"))) {
                rows.add(new JSONObject().put("id", article.getString("id")).put("contentId", article.getString("id"))
                        .put("contentType", "2").put("styleType", article.optString("styleType", "1"))
                        .put("title", article.optString("title")).put("subTitle", article.optString("subTitle"))
                        .put("image", article.optString("image")).put("icon", article.optString("icon"))
                        .put("price", article.optString("price")).put("createTime", article.optString("createTime"))
                        .put("url", articleUrl(server, req.store, article.getString("id"))));
            }
            rows.sort(Comparator.comparing((JSONObject item) -> item.optString("createTime")).reversed());
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 签到: once a day; records the day and adds the experience to the user
        server.on("user/signIn.do", req -> {
            JSONObject user = req.user();
            String uid = user.getString("uid");
            String today = daysAgo(0);
            for (JSONObject sign : req.store.where("signIns", "uid", uid)) {
                if (today.equals(sign.optString("date"))) {
                    return new JSONObject().put("signState", 2).put("score", 0);
                }
            }
            req.store.table("signIns").add(new JSONObject().put("uid", uid).put("date", today).put("score", SIGN_SCORE));
            JSONObject level = req.store.find("levels", "level", user.optString("level"));
            int exper = user.optInt("exper", level == null ? 0 : level.optInt("exper"));
            user.put("exper", exper + SIGN_SCORE);
            return new JSONObject().put("signState", 1).put("score", SIGN_SCORE);
        });

        // 荟言点赞: operation 1 likes, 0 takes the like back; type 1 talks and their comments, 2 articles.
        // Who liked what is kept in praises; the reply is the content's like count.
        server.on("tfc/talkPraise.do", req -> {
            String uid = req.user().getString("uid");
            String talkId = req.str("talkId");
            String type = req.str("type");
            if (talkId.isEmpty()) {
                throw new AppServer.Fail("内容不存在");
            }
            JSONObject mine = null;
            int count = 0;
            for (JSONObject praise : req.store.where("praises", "talkId", talkId)) {
                if (type.equals(praise.optString("type"))) {
                    count++;
                    if (uid.equals(praise.optString("uid"))) {
                        mine = praise;
                    }
                }
            }
            if ("1".equals(req.str("operation")) && mine == null) {
                req.store.table("praises").add(new JSONObject().put("uid", uid).put("talkId", talkId).put("type", type));
                count++;
            } else if ("0".equals(req.str("operation")) && mine != null) {
                req.store.table("praises").remove(mine);
                count--;
            }
            return String.valueOf(count);
        });
    }

    /** The record's link: its article's page, or its own address (relative ones are on this server). */
    private static String link(AppServer server, Store store, JSONObject record) {
        String articleId = record.optString("articleId", "2".equals(record.optString("contentType")) ? record.optString("contentId") : "");
        if (!articleId.isEmpty()) {
            return articleUrl(server, store, articleId);
        }
        String url = record.optString("url", record.optString("skipUrl"));
        return url.isEmpty() || url.startsWith("http") ? url : server.url() + url;
    }

    /** An article's page: the address its record has (the article pages' server), else its path on this server. */
    private static String articleUrl(AppServer server, Store store, String articleId) {
        JSONObject article = store.find("articles", "id", articleId);
        String url = article == null ? "" : article.optString("url");
        return url.isEmpty() ? server.url() + "find/fdDetail/" + articleId + ".html" : url;
    }

    private static String cityName(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
