// Stand-in for the Teaworm app server: certification (personal, enterprise) and the tea-house settle-in
// application (one per user, with the step reached and its review status), plus a stand-in for AMap's
// place search web service (StoreMapActivity's address search), which answers AMap's raw JSON.
package com.dordelio.teaworm.server;

import com.amap.api.services.geocoder.GeocodeSearch;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.Base64;

public class SettleEndpoints {

    /** Review status of a certification or a settle-in application: 0/1 filling in, 2 under review, 3 passed, 4 refused. */
    static final String PENDING = "2";

    static void register(AppServer server) {
        // AMap's place search web service stand-in (GET v3/place/text?keywords=&city=): AMap's own JSON
        // (status, pois with "lng,lat" locations) from the positions set on GeocodeSearch. Tests point
        // CommonUtils.amapSearchUrl at server.url() + "v3/place/text".
        server.onRaw("v3/place/text", req -> {
            String keywords = "";
            // Only keywords is read here. Key, city and paging in the query are ignored in this
            // stub, unlike AMap's service, which answers an error status without a valid key and
            // uses city to favour or limit its results.
            for (String pair : req.query == null ? new String[0] : req.query.split("&")) {
                if (pair.startsWith("keywords=")) {
                    keywords = URLDecoder.decode(pair.substring(9), "UTF-8");
                }
            }
            return new AppServer.Raw(200, "application/json; charset=utf-8", GeocodeSearch.search(keywords).toString());
        });

        // 资质认证状态: the user's certification (type 1 personal, 2 enterprise, 3 other) and its status
        server.on("thR/authentStatus.do", req -> {
            JSONObject cert = req.store.find("certifications", "uid", req.user().getString("uid"));
            return cert != null ? cert : new JSONObject().put("authentType", "0").put("authentStatus", "0");
        });

        // 发布我的认证: personal certification, its description and two photos (Base64)
        server.on("user/publishMyCertification.do", req -> {
            String info = req.str("certInfo").trim();
            if (info.isEmpty() || info.length() > 50) {
                throw new AppServer.Fail("认证信息须为1到50个字");
            }
            String idImg = image(server, req, "idInfo");
            String posiImg = image(server, req, "posiInfo");
            return newCertification(req, "1").put("certInfo", info).put("idImg", idImg).put("posiImg", posiImg);
        });

        // 资质认证: enterprise certification, its name, phone and licence photo (Base64)
        server.on("common/enterpriseAuthent.do", req -> {
            if (req.str("companyName").trim().isEmpty() || req.str("tel").trim().isEmpty()) {
                throw new AppServer.Fail("请填写企业全称和电话");
            }
            String companyImg = image(server, req, "companyImg");
            return newCertification(req, "2").put("companyName", req.str("companyName")).put("tel", req.str("tel"))
                    .put("companyImg", companyImg);
        });

        // 手机号绑定状态: "1" when the user has a mobile number bound, else "0"
        server.on("user/bindMobileState.do", req -> req.user().optString("mobile", "").isEmpty() ? "0" : "1");

        // 茶楼注册自动登录: the user's settle-in application, opened at step 0 on the first call
        server.on("thR/teaHouseRegister.do", req -> {
            String uid = req.user().getString("uid");
            JSONObject house = req.store.find("settles", "uid", uid);
            if (house == null) {
                house = new JSONObject().put("uid", uid).put("thId", req.store.nextId("settles"))
                        .put("applyType", req.num("applyType", 2)).put("step", "0").put("authentStatus", "0");
                req.store.table("settles").add(house);
            }
            return house;
        });

        // 上传茶楼注册图片: 1 门脸, 2 环境, 3 营业执照; the same place of the same kind is replaced
        server.on("thR/uploadTHRegisterImg.do", req -> {
            JSONObject house = editable(req);
            String type = req.str("type");
            if (!type.matches("[123]")) {
                throw new AppServer.Fail("图片类型错误");
            }
            String url = image(server, req, "img");
            String thId = house.getString("thId");
            req.store.table("settleImages").removeIf(img -> thId.equals(img.optString("thId"))
                    && type.equals(img.optString("type")) && req.str("index").equals(img.optString("index")));
            req.store.table("settleImages").add(new JSONObject().put("thId", thId).put("type", type)
                    .put("index", req.str("index")).put("url", url));
            return url;
        });

        // 完善茶楼信息-茶楼基本信息 (step 1)
        server.on("thR/addBasicInfo.do", req -> {
            JSONObject house = editable(req);
            if (req.str("thName").trim().isEmpty() || req.str("discription").length() < 50) {
                throw new AppServer.Fail("请填写店铺名称和不少于50字的简介");
            }
            for (String key : new String[]{"pName", "cName", "dName", "pCode", "cCode", "dCode", "thName", "tel",
                    "mobile", "openTime", "discription"}) {
                house.put(key, req.str(key));
            }
            return advance(house, 1);
        });

        // 完善茶楼信息-茶楼拓展信息 (step 2): the address and position, after the photos
        server.on("thR/addthInfo.do", req -> {
            JSONObject house = editable(req);
            if (images(req, house, "1") == 0 || images(req, house, "2") == 0) {
                throw new AppServer.Fail("请先上传门脸和环境照片");
            }
            if (req.str("thAddress").trim().isEmpty() || req.str("lat").isEmpty() || req.str("lng").isEmpty()) {
                throw new AppServer.Fail("请填写门店地址");
            }
            house.put("thAddress", req.str("thAddress")).put("lat", req.str("lat")).put("lng", req.str("lng"));
            return advance(house, 2);
        });

        // 完善茶楼信息-茶楼经营信息 (step 3): the business licence number, after its photo
        server.on("thR/addBusinessInfo.do", req -> {
            JSONObject house = editable(req);
            if (images(req, house, "3") == 0 || req.str("licenseNo").isEmpty()) {
                throw new AppServer.Fail("请上传营业执照并填写注册号");
            }
            house.put("licenseNo", req.str("licenseNo"));
            return advance(house, 3);
        });

        // 完善茶楼信息-茶楼服务 (step 4): main tea kinds and services; the application goes to review
        server.on("thR/addServiceInfo.do", req -> {
            JSONObject house = editable(req);
            if (req.str("teaCatagroy").isEmpty()) {
                throw new AppServer.Fail("请选择主营茶类");
            }
            house.put("teaCatagroy", req.str("teaCatagroy")).put("freeService", req.str("freeService"));
            return advance(house, 4).put("authentStatus", PENDING);
        });
    }

    /** A new certification of the type for the user, under review; refused while one is under review or passed. */
    private static JSONObject newCertification(AppServer.Req req, String type) throws Exception {
        String uid = req.user().getString("uid");
        JSONObject cert = req.store.find("certifications", "uid", uid);
        if (cert != null && (PENDING.equals(cert.optString("authentStatus")) || "3".equals(cert.optString("authentStatus")))) {
            throw new AppServer.Fail(PENDING.equals(cert.optString("authentStatus")) ? "认证审核中" : "已认证");
        }
        if (cert != null) {
            req.store.table("certifications").remove(cert);
        }
        cert = new JSONObject().put("uid", uid).put("authentType", type).put("authentStatus", PENDING);
        req.store.table("certifications").add(cert);
        return cert;
    }

    /** The user's application named by thId, while it may still be filled in. */
    private static JSONObject editable(AppServer.Req req) throws Exception {
        JSONObject house = req.store.find("settles", "thId", req.str("thId"));
        if (house == null || !house.getString("uid").equals(req.user().getString("uid"))) {
            throw new AppServer.Fail("入驻申请不存在");
        }
        if (!house.optString("authentStatus").matches("[01]")) {
            throw new AppServer.Fail("入驻申请已提交审核");
        }
        return house;
    }

    private static JSONObject advance(JSONObject house, int step) throws Exception {
        house.put("authentStatus", "1").put("step", String.valueOf(Math.max(step, house.optInt("step"))));
        return house;
    }

    private static int images(AppServer.Req req, JSONObject house, String type) throws Exception {
        int count = 0;
        for (JSONObject img : req.store.where("settleImages", "thId", house.getString("thId"))) {
            count += type.equals(img.optString("type")) ? 1 : 0;
        }
        return count;
    }

    /** Keeps an uploaded Base64 picture and returns the address it is served at. */
    private static String image(AppServer server, AppServer.Req req, String key) throws Exception {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(req.str(key));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new AppServer.Fail("请上传图片");
        }
        return server.storeImage(bytes);
    }
}
