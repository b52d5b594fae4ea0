// Stand-in for the Teaworm app server: articles (发现帖子), their comments, the paid-video right, and search
// over articles, talks, users and tea-houses. Each article's web page is served by a small page server
// (the app's X5 view loads it; its script calls the app's JS bridge `tea`).
package com.dordelio.teaworm.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

class ArticleEndpoints {

    static final String ARTICLES = "articles";
    static final String COMMENTS = "articleComments";
    /** The other groups' tables searched or read here. */
    static final String TALKS = "talks";
    static final String TEA_HOUSES = "teaHouses";
    static final String COLLECTS = "collects";
    static final String PRAISES = "praises";
    static final String ORDERS = "orders";
    /** An article's type in the collections (user/collect.do: 1 talk, 2 tea-house, 3 article) and in the likes
     *  (tfc/talkPraise.do: 1 talk, 2 article). */
    static final String COLLECT_TYPE = "3";
    static final String PRAISE_TYPE = "2";

    /** The page server (one per run); each AppServer's store gets its own path prefix on it. */
    private static HttpServer pages;
    private static final AtomicInteger SITES = new AtomicInteger();

    static void register(AppServer server) throws IOException {
        String site = pageSite(server.store);
        for (JSONObject article : server.store.table(ARTICLES)) {
            setQuietly(article, "url", site + article.optString("id") + ".html");
        }

        // 帖子新闻详情: the article, its page address and the user's collect / like state
        server.on("found/getFdContentDetail.do", req -> {
            JSONObject article = article(req.store, req.str("fdId"));
            String token = req.str("token");
            JSONObject user = req.store.userByToken(token);
            return new JSONObject().put("id", article.getString("id")).put("contentId", article.getString("id"))
                    .put("title", article.optString("title")).put("subTitle", article.optString("subTitle"))
                    .put("image", article.optString("image")).put("icon", article.optString("icon"))
                    .put("price", article.optString("price", "0")).put("createTime", article.optString("createTime"))
                    .put("url", article.getString("url") + (user == null ? "" : "?token=" + token))
                    .put("isCollection", flag(collected(req.store, user, article)))
                    .put("isPraise", flag(praised(req.store, user, article)));
        });

        // 发现购买权限: whether the user has paid for the article's video (an order of it, productCode = the
        // article id, with payState 4 as BuyVideoActivity reports a paid order), and the link to share it
        server.on("found/findBuy.do", req -> {
            JSONObject article = article(req.store, req.str("findId"));
            JSONObject user = req.store.userByToken(req.str("token"));
            boolean bought = false;
            if (user != null) {
                for (JSONObject order : req.store.where(ORDERS, "productCode", article.getString("id"))) {
                    bought |= user.optString("uid").equals(order.optString("uid")) && "4".equals(order.optString("payState"));
                }
            }
            return new JSONObject().put("isBuy", flag(bought))
                    .put("shareUrl", article.getString("url") + (bought ? "?from=" + user.optString("uid") : ""));
        });

        // 帖子评论列表: newest first, a page at a time, with the commenter's name and picture
        server.on("found/getFdCommentList.do", req -> {
            article(req.store, req.str("findId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : req.store.where(COMMENTS, "findId", req.str("findId"))) {
                JSONObject user = req.store.find("users", "uid", comment.optString("userId"));
                JSONObject shown = new JSONObject(comment.toString());
                if (user != null) {
                    shown.put("nickName", user.optString("nickName")).put("headImg", user.optString("headImg"))
                            .put("certification", user.optString("certification"));
                }
                rows.add(0, shown);
            }
            return Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 发表帖子评论: a comment on the article, or a reply to one of its comments (commId)
        server.on("found/fdPublish.do", req -> {
            JSONObject user = req.user();
            JSONObject article = article(req.store, req.str("findId"));
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new AppServer.Fail("评论内容不能为空");
            }
            if (content.codePointCount(0, content.length()) > 140) {
                throw new AppServer.Fail("文字长度超过140个字");
            }
            JSONObject comment = new JSONObject().put("id", req.store.nextId(COMMENTS))
                    .put("findId", article.getString("id")).put("userId", user.getString("uid"))
                    .put("comment", content).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            if (!req.str("commId").isEmpty()) {
                JSONObject replied = req.store.find(COMMENTS, "id", req.str("commId"));
                JSONObject repliedUser = replied == null ? null : req.store.find("users", "uid", replied.optString("userId"));
                if (repliedUser == null) {
                    throw new AppServer.Fail("评论不存在");
                }
                comment.put("replayUserId", repliedUser.getString("uid")).put("replayUserName", repliedUser.optString("nickName"));
            }
            req.store.table(COMMENTS).add(comment);
            return comment;
        });

        // 帖子评论删除: only one's own comment
        server.on("found/findCommentDelete.do", req -> {
            JSONObject user = req.user();
            JSONObject comment = req.store.find(COMMENTS, "id", req.str("commId"));
            if (comment == null) {
                throw new AppServer.Fail("评论不存在");
            }
            if (!user.getString("uid").equals(comment.optString("userId"))) {
                throw new AppServer.Fail("只能删除自己的评论");
            }
            req.store.table(COMMENTS).remove(comment);
            return "";
        });

        // 根据关键字搜索: the first three of each kind (内容, 社区, 用户, 茶馆) with the number found
        server.on("common/search.do", req -> {
            String key = keyword(req);
            JSONObject found = new JSONObject();
            for (int type = 1; type <= 4; type++) {
                List<JSONObject> rows = search(req.store, type, key);
                found.put(SECTIONS[type], new JSONObject().put("recordCount", rows.size()).put(LISTS[type], Store.page(rows, 1, 3)));
            }
            return found;
        });

        // 搜索更多: one kind (1 用户, 2 社区, 3 茶馆, 4 内容), a page at a time
        server.on("common/searchByType.do", req -> {
            String key = keyword(req);
            int type = req.num("type", 0);
            if (type < 1 || type > 4) {
                throw new AppServer.Fail("搜索类型不正确");
            }
            List<JSONObject> rows = search(req.store, type, key);
            return new JSONObject().put(SECTIONS[type], new JSONObject().put("recordCount", rows.size())
                    .put(LISTS[type], Store.page(rows, req.num("pageNo", 1), req.num("pageSize", 20))));
        });
    }

    /** Section and list names of the search reply, by type (1 用户, 2 社区, 3 茶馆, 4 内容). */
    private static final String[] SECTIONS = {null, "userInfo", "talkInfo", "thInfo", "findInfo"};
    private static final String[] LISTS = {null, "userList", "talkList", "thList", "findList"};

    private static String keyword(AppServer.Req req) throws AppServer.Fail {
        String key = req.str("keyWord").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            throw new AppServer.Fail("请输入关键字");
        }
        return key;
    }

    /** The records of one kind whose text holds the keyword, as search results. */
    private static List<JSONObject> search(Store store, int type, String key) throws Exception {
        List<JSONObject> results = new ArrayList<>();
        switch (type) {
            case 1:
                for (JSONObject u : store.table("users")) {
                    if (holds(key, u, "nickName", "info")) {
                        results.add(new JSONObject().put("contentId", u.optString("uid")).put("nickName", u.optString("nickName"))
                                .put("description", u.optString("info")).put("headImg", u.optString("headImg"))
                                .put("certification", u.optString("certification")));
                    }
                }
                break;
            case 2:
                for (JSONObject t : store.table(TALKS)) {
                    if (holds(key, t, "content")) {
                        JSONObject u = store.find("users", "uid", t.optString("uid"));
                        results.add(new JSONObject().put("contentId", t.optString("talkId")).put("content", t.optString("content"))
                                .put("time", t.optString("time")).put("nickName", u == null ? "" : u.optString("nickName"))
                                .put("headImg", u == null ? "" : u.optString("headImg"))
                                .put("certification", u == null ? "" : u.optString("certification")));
                    }
                }
                break;
            case 3:
                for (JSONObject h : store.table(TEA_HOUSES)) {
                    if (holds(key, h, "thName", "thInfo", "address")) {
                        JSONObject city = store.find("cities", "cityCode", h.optString("cityCode"));
                        results.add(new JSONObject().put("contentId", h.optString("thId")).put("name", h.optString("thName"))
                                .put("description", h.optString("thInfo")).put("cityName", city == null ? "" : city.optString("cityName"))
                                .put("headImg", h.optString("headImg")));
                    }
                }
                break;
            default:
                for (JSONObject a : store.table(ARTICLES)) {
                    if (holds(key, a, "title", "subTitle", "content")) {
                        results.add(new JSONObject().put("contentId", a.optString("id")).put("title", a.optString("title"))
                                .put("content", a.optString("subTitle")).put("time", a.optString("createTime"))
                                .put("headImg", a.optString("image")).put("url", a.optString("url")));
                    }
                }
        }
        return results;
    }

    private static boolean holds(String key, JSONObject record, String... fields) {
        for (String field : fields) {
            if (record.optString(field).toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject article(Store store, String id) throws AppServer.Fail {
        JSONObject article = store.find(ARTICLES, "id", id);
        if (article == null) {
            throw new AppServer.Fail("文章不存在");
        }
        return article;
    }

    private static boolean collected(Store store, JSONObject user, JSONObject article) {
        return user != null && mine(of(store, COLLECTS, "contentId", article, COLLECT_TYPE), user);
    }

    private static boolean praised(Store store, JSONObject user, JSONObject article) {
        return user != null && mine(of(store, PRAISES, "talkId", article, PRAISE_TYPE), user);
    }

    /** The collections or likes of the article (its id in the field, with the type articles have there). */
    private static List<JSONObject> of(Store store, String table, String field, JSONObject article, String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where(table, field, article.optString("id"))) {
            if (type.equals(row.optString("type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean mine(List<JSONObject> rows, JSONObject user) {
        for (JSONObject row : rows) {
            if (user.optString("uid").equals(row.optString("uid"))) {
                return true;
            }
        }
        return false;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static void setQuietly(JSONObject record, String field, String value) {
        try {
            record.put(field, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the page server once, and serves this store's article pages under a prefix of its own. */
    private static synchronized String pageSite(Store store) throws IOException {
        if (pages == null) {
            pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            pages.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "article-pages");
                thread.setDaemon(true);
                return thread;
            }));
            pages.start();
        }
        String prefix = "/" + SITES.incrementAndGet() + "/find/fdDetail/";
        pages.createContext(prefix, exchange -> servePage(exchange, store, prefix));
        return "http://127.0.0.1:" + pages.getAddress().getPort() + prefix;
    }

    /** The article's page: its text, and the script the app talks to (transmitBaseInfo, the bridge calls). */
    private static void servePage(HttpExchange exchange, Store store, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String token = query != null && query.startsWith("token=") ? URLDecoder.decode(query.substring(6), "UTF-8") : null;
        String html;
        int code = 200;
        synchronized (store) {
            JSONObject article = store.find(ARTICLES, "id", path.substring(prefix.length()).replace(".html", ""));
            if (article == null) {
                code = 404;
                html = "<html><body>文章不存在</body></html>";
            } else {
                html = page(store, article, store.userByToken(token));
            }
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String page(Store store, JSONObject article, JSONObject user) {
        try {
            JSONObject info = new JSONObject().put("id", article.optString("id")).put("title", article.optString("title"))
                    .put("content", article.optString("subTitle")).put("image", article.optString("image"))
                    .put("url", article.optString("url")).put("time", article.optString("createTime"))
                    .put("teaId", article.optString("teaId")).put("mobile", article.optString("mobile"))
                    .put("attentionedUserId", article.optString("authorId"))
                    .put("collectionStatus", flag(collected(store, user, article)))
                    .put("zambiaStatus", flag(praised(store, user, article)))
                    .put("zambiaCount", String.valueOf(of(store, PRAISES, "talkId", article, PRAISE_TYPE).size()));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(article.optString("title"))).append("</title>\n<script>\nvar info = ").append(info)
                    .append(";\nfunction transmitBaseInfo() { tea.transmitBaseInfo(JSON.stringify(info)); }\n")
                    .append("function buyVideoState(state) { document.getElementById('video').className = state == 1 ? 'bought' : 'locked'; }\n")
                    .append("</script></head><body>\n<h1>").append(escape(article.optString("title"))).append("</h1>\n<p>")
                    .append(escape(article.optString("createTime"))).append("</p>\n<div>")
                    .append(escape(article.optString("content"))).append("</div>\n");
            if (!"0".equals(article.optString("price", "0"))) {
                html.append("<div id=\"video\" class=\"locked\"><button onclick=\"tea.payVideo(JSON.stringify(info))\">购买观看 ￥")
                        .append(escape(article.optString("price"))).append("</button></div>\n");
            }
            if (!article.optString("authorId").isEmpty()) {
                html.append("<button onclick=\"tea.focusUser(JSON.stringify(info))\">关注作者</button>\n");
            }
            if (!article.optString("teaId").isEmpty()) {
                html.append("<button onclick=\"tea.jumpToMap(JSON.stringify(info))\">茶馆位置</button>\n");
            }
            if (!article.optString("mobile").isEmpty()) {
                html.append("<button onclick=\"tea.callPhone(JSON.stringify(info))\">电话 ")
                        .append(escape(article.optString("mobile"))).append("</button>\n");
            }
            return html.append("</body></html>").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
