// Stand-in for the Teaworm app server: the older "发现" (find) lists — tea people, tea news and the tea
// classroom — on the seeded table founds {fdId (an article's id), type (1 茶人, 2 茶讯, 3 茶课堂), viewNum},
// with the articles' title, picture and date; collected when the user's collects hold the article (type 3).
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class LegacyEndpoints {

    static void register(AppServer server) {
        // 发现列表: every find item, newest first
        server.on("found/getFdHomeList.do", req -> findItems(req, founds(req, null)));

        // 发现纯文本: the find items of one kind (1 茶人, 3 茶课堂), newest first
        server.on("found/getFdList.do", req -> findItems(req, founds(req, req.str("type"))));

        // 发现新闻列表: the tea news, newest first
        server.on("found/getNewsList.do", req -> {
            JSONArray news = new JSONArray();
            for (JSONObject found : founds(req, "2")) {
                JSONObject article = article(req, found);
                news.put(new JSONObject().put("fdId", found.getString("fdId")).put("title", article.optString("title"))
                        .put("img", article.optString("image")).put("time", article.optString("createTime"))
                        .put("viewNum", found.optString("viewNum")).put("isCollection", collected(req, found)));
            }
            return news;
        });
    }

    private static JSONArray findItems(AppServer.Req req, List<JSONObject> founds) throws Exception {
        JSONArray items = new JSONArray();
        for (JSONObject found : founds) {
            JSONObject article = article(req, found);
            items.put(new JSONObject().put("fdId", found.getString("fdId")).put("fdTitle", article.optString("title"))
                    .put("fdImg", article.optString("image")).put("fdTime", article.optString("createTime"))
                    .put("fdviewnum", found.optString("viewNum")).put("isCollection", collected(req, found)));
        }
        return items;
    }

    /** The find items of the kind (all kinds when null), newest article first. */
    private static List<JSONObject> founds(AppServer.Req req, String type) {
        List<JSONObject> rows = new ArrayList<>(type == null ? req.store.table("founds") : req.store.where("founds", "type", type));
        rows.sort(Comparator.comparing((JSONObject found) -> article(req, found).optString("createTime")).reversed());
        return rows;
    }

    private static JSONObject article(AppServer.Req req, JSONObject found) {
        JSONObject article = req.store.find("articles", "id", found.optString("fdId"));
        return article != null ? article : new JSONObject();
    }

    /** 1 when the user of the token (if any) has collected the article. */
    private static int collected(AppServer.Req req, JSONObject found) {
        JSONObject user = req.store.userByToken(req.str("token"));
        if (user != null) {
            for (JSONObject collect : req.store.where("collects", "uid", user.optString("uid"))) {
                if ("3".equals(collect.optString("type")) && found.optString("fdId").equals(collect.optString("contentId"))) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
