// Stand-in for the Teaworm app server: the endpoints the app's start uses (RongCloud token, app version,
// login state).
package com.dordelio.teaworm.server;

import org.json.JSONObject;

import java.util.List;

class StartEndpoints {

    static void register(AppServer server) {
        // 获取rctoken: the chat stand-in accepts "rctoken-<uid>" for that user
        server.on("common/getRCToken.do", req -> new JSONObject().put("token", "rctoken-" + req.user().getString("uid")));

        // 获取最新版本: the newest version published for the platform
        server.on("queryAppVersion.do", req -> {
            List<JSONObject> versions = req.store.where("appVersions", "appName", req.str("appName"));
            JSONObject newest = null;
            for (JSONObject version : versions) {
                if (newest == null || version.getInt("versionNum") > newest.getInt("versionNum")) {
                    newest = version;
                }
            }
            if (newest == null) {
                throw new AppServer.Fail("没有版本信息");
            }
            return newest;
        });

        // 获取登录的信息: "1" while the account's last login was on this device, "0" once it signed in elsewhere
        server.on("user/loginState.do", req -> {
            JSONObject user = req.user();
            return req.str("device").equals(user.optString("device")) ? "1" : "0";
        });
    }
}
