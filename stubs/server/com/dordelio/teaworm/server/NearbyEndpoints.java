// Stand-in for the Teaworm app server: the Nearby endpoints (open cities, tea-houses of a city by distance,
// tea-house detail and reviews, tea markets), on the seeded tables cities, teaHouses, thComments, teaMarkets.
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class NearbyEndpoints {

    private static final String[] DETAIL_FIELDS = {"thId", "imgs", "headImg", "thName", "starNum", "thInfo", "teaCategory",
            "tel", "isWifi", "isPark", "time", "address", "lat", "lng", "shareUrl", "isBusiness", "isTeaSpecialis",
            "isFreeTea", "noticeId", "noticeTitle", "noticeDetail"};

    static void register(AppServer server) {
        // 判断当前城市是否开通: "1" open, "0" not (or unknown)
        server.on("common/isOpenCity.do", req -> {
            JSONObject city = req.store.find("cities", "cityCode", req.str("cityCode"));
            return city != null && "1".equals(city.optString("open")) ? "1" : "0";
        });

        // 省份城市列表: the open cities and the hot ones among them
        server.on("common/openCityList.do", req -> {
            JSONArray open = new JSONArray();
            JSONArray hot = new JSONArray();
            for (JSONObject city : req.store.where("cities", "open", "1")) {
                JSONObject item = new JSONObject().put("cityCode", city.getString("cityCode")).put("cityName", city.getString("cityName"));
                open.put(item);
                if ("1".equals(city.optString("hot"))) {
                    hot.put(item);
                }
            }
            return new JSONObject().put("openList", open).put("hotList", hot);
        });

        // 茶楼列表: the city's tea-houses, nearest first when the position is known, a page at a time
        server.on("th/teaHouseList.do", req -> {
            double lat = req.body.optDouble("lat", 0);
            double lng = req.body.optDouble("lng", 0);
            boolean located = lat != 0 || lng != 0;
            List<JSONObject> houses = new ArrayList<>(req.store.where("teaHouses", "cityCode", req.str("cityCode")));
            if (located) {
                Collections.sort(houses, Comparator.comparingDouble(h -> distance(lat, lng, h)));
            }
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject house : houses) {
                JSONArray imgs = house.optJSONArray("imgs");
                items.add(new JSONObject().put("thId", house.getString("thId")).put("title", house.getString("thName"))
                        .put("img", imgs != null && imgs.length() > 0 ? imgs.getJSONObject(0).getString("image") : house.optString("headImg"))
                        .put("isBusiness", house.optInt("isBusiness")).put("isFreeTea", house.optString("isFreeTea"))
                        .put("isTeaSpecialis", house.optString("isTeaSpecialis")).put("starNum", house.optString("starNum"))
                        .put("teaCategory", house.optString("teaCategory")).put("address", house.optString("address"))
                        .put("lat", house.optString("lat")).put("lng", house.optString("lng"))
                        .put("noticeTitle", house.optString("noticeTitle"))
                        .put("distance", located ? distanceText(distance(lat, lng, house)) : ""));
            }
            return Store.page(items, req.num("pageNo", 1), req.num("pageSize", 20));
        });

        // 茶楼信息详情: with whether the asking user has collected it
        server.on("th/getTeaHouseDetail.do", req -> {
            JSONObject house = house(req);
            JSONObject detail = new JSONObject();
            for (String field : DETAIL_FIELDS) {
                if (house.has(field)) {
                    detail.put(field, house.get(field));
                }
            }
            return detail.put("isCollection", collected(req, house.getString("thId")) ? "1" : "0");
        });

        // 获取茶楼位置信息 (the article page's "go to the tea-house" opens it on the map)
        server.on("th/getThLocationInfo.do", req -> {
            JSONObject house = house(req);
            return new JSONObject().put("thId", house.getString("thId")).put("thName", house.getString("thName"))
                    .put("headImg", house.optString("headImg")).put("starNum", house.optInt("starNum"))
                    .put("address", house.optString("address")).put("lat", house.getDouble("lat")).put("lng", house.getDouble("lng"));
        });

        // 获取茶楼评论列表: newest first, a page at a time, with the whole count
        server.on("th/getThCommentList.do", req -> {
            house(req);
            List<JSONObject> comments = new ArrayList<>(req.store.where("thComments", "hId", req.str("thId")));
            Collections.sort(comments, Comparator.comparing((JSONObject c) -> c.optString("time")).reversed());
            return new JSONObject().put("commentCount", comments.size())
                    .put("commentList", Store.page(comments, req.num("pageNo", 1), req.num("pageSize", 10)));
        });

        // 茶叶市场列表: the city's markets, nearest first when the position is known
        server.on("tm/teaMarketList.do", req -> {
            double lat = req.body.optDouble("lat", 0);
            double lng = req.body.optDouble("lng", 0);
            boolean located = lat != 0 || lng != 0;
            List<JSONObject> markets = new ArrayList<>(req.store.where("teaMarkets", "cityCode", req.str("cityCode")));
            if (located) {
                Collections.sort(markets, Comparator.comparingDouble(m -> distance(lat, lng, m)));
            }
            JSONArray list = new JSONArray();
            for (JSONObject market : markets) {
                list.put(new JSONObject(market.toString()).put("distance", located ? distanceText(distance(lat, lng, market)) : ""));
            }
            return list;
        });

        // 茶叶市场详情
        server.on("tm/teaMarketDetail.do", req -> {
            JSONObject market = req.store.find("teaMarkets", "tmId", req.str("tmId"));
            if (market == null) {
                throw new AppServer.Fail("茶叶市场不存在");
            }
            return market;
        });
    }

    private static JSONObject house(AppServer.Req req) throws AppServer.Fail {
        JSONObject house = req.store.find("teaHouses", "thId", req.str("thId"));
        if (house == null) {
            throw new AppServer.Fail("茶楼不存在");
        }
        return house;
    }

    /** Whether the token's user has collected the tea-house (collect.do records type 2 = 茶楼 in "collects"). */
    private static boolean collected(AppServer.Req req, String thId) {
        String uid = req.store.sessions.get(req.str("token"));
        for (JSONObject row : req.store.where("collects", "contentId", thId)) {
            if ("2".equals(row.optString("type")) && row.optString("uid").equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres from the position to the record's lat/lng. */
    private static double distance(double lat, double lng, JSONObject place) {
        double lat2 = Math.toRadians(place.optDouble("lat", 0));
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(place.optDouble("lng", 0) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }
}
