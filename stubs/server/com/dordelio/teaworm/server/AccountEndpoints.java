// Stand-in for the Teaworm app server: log in and account endpoints (SMS code, login, third-party login,
// push client id, bindings, profile, uploaded head images).
// The SMS gateway is this server: a random code per request, printed and kept in the store.
package com.dordelio.teaworm.server;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

class AccountEndpoints {

    /** The private half of the key pair whose public half the app's RsaEncryptor holds. */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAOWzRkVLbVHjzwmSMwiMfmdQq91QmsXpF2fc11oWaRjJHSELtpyPZJKm+h7bz0jIkBq5iB5l4X+gtAiSwG6iT+hskqjT/0gYqCSnfDnHAZcetJFP0ZstWMwjLG4dfF04dHZS3WTRn6bOGh2bN93Kyn0ZApMV6ky9kMZhZKVviLa5AgMBAAECgYAh2pFBx0MebZ/m/jgtS1+Z5IbgAHA/OQJtGVxX97OXppR3eV15p5ygDKISiDz9simi9rM8H7HjeJDwLojUBXIXPOT3ThOH+Bgrh+L70dr+THVdX3N2j3CqnDJb/PtgOyRa2dDxgxwhOI9hZwURbmfAeQQ9u03aZea4GOIdBT6xMQJBAPWbFaXycp2M4rrSEOh7J007nfkhy3o4dTouDOH+atj01R5rl2qjfHPQIU9c384qJ/I0PhmmRc2ZwinYoWHpzqUCQQDva95Dk1bh26HCuNm7tEH7MsXjt7xT+MSc5vIRBfVheIbhz6uHb2Ulc3cGUtSMgq2Z0D82G6Sq+POHtx0QMv+FAkEAkJ2hkJYCkOxM8I4ScKFbUemhqfkRM8UcmYZWBZfl2BvJhWD6xkq/U/4gLvfTvDQsUzwZuMaj4V0A69znoZynFQJAH3YpSu/9pshZxWDNG+FgGkZdwsLOOKqkC4o9nQcPa7OO5fWIMM/ulrFJnscbryss7N10sQOI6/6y4c6qPwq0kQJBAMqjTqEZiPNVbAp9UanpnUij7g2rHXiVtZ7EhJ9r/25d6YiyHgu6WI80fSJCn+OOrvV9zr2V+dxDR3OhkOvVdHM=";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(AppServer server) {
        // 获取验证码: the mobile number comes RSA-encrypted and Base64-encoded
        server.on("getVerCode.do", req -> {
            String mobile = decrypt(req.str("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw new AppServer.Fail("手机号码不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            req.store.codes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": 验证码 " + code);
            return "";
        });

        // 登录: the right code logs the user in, creating the account on its first login
        server.on("login.do", req -> {
            String mobile = decrypt(req.str("mobile"));
            String code = req.store.codes.get(mobile);
            if (code == null || !code.equals(req.str("verificationCode"))) {
                throw new AppServer.Fail("验证码错误");
            }
            req.store.codes.remove(mobile);
            JSONObject user = req.store.find("users", "mobile", mobile);
            if (user == null) {
                String uid = req.store.nextId("users");
                user = new JSONObject().put("uid", uid).put("mobile", mobile)
                        .put("nickName", "茶友" + mobile.substring(7)).put("level", "1").put("certification", "0");
                req.store.table("users").add(user);
            }
            user.put("device", req.str("device"));
            return new JSONObject(user.toString()).put("token", req.store.login(user.getString("uid")));
        });

        // 上传个推clientId
        server.on("common/postClientId.do", req -> {
            req.user().put("clientId", req.str("clientId"));
            return "";
        });

        // 第三方登录: type 2 微信, 3 QQ, 4 微博; a new account takes the platform's nickname when it may
        server.on("loginForThird.do", req -> {
            String type = req.str("type");
            String openId = req.str("openId");
            if (openId.isEmpty()) {
                throw new AppServer.Fail("授权信息不完整");
            }
            JSONObject user = bindingOwner(req.store, type, openId);
            if (user == null) {
                String nickName = req.str("nickName");
                checkNickname(req.store, nickName, null);
                String uid = req.store.nextId("users");
                user = new JSONObject().put("uid", uid).put("nickName", nickName).put("headImg", req.str("headImg"))
                        .put("sex", "1").put("level", "1").put("certification", "0").put("isTalkable", "1");
                req.store.table("users").add(user);
                req.store.table("bindings").add(new JSONObject().put("uid", uid).put("type", type).put("openId", openId));
            }
            user.put("device", req.str("device"));
            return new JSONObject(user.toString()).put("token", req.store.login(user.getString("uid")));
        });

        // 绑定状态: the bound mobile number and, for QQ / 微信 / 微博, 1 when bound
        server.on("user/bindState.do", req -> {
            JSONObject user = req.user();
            String uid = user.getString("uid");
            return new JSONObject().put("bindMobile", user.optString("mobile"))
                    .put("bindQq", boundType(req.store, uid, "3") ? 1 : 0)
                    .put("bindWeixin", boundType(req.store, uid, "2") ? 1 : 0)
                    .put("bindWeibo", boundType(req.store, uid, "4") ? 1 : 0);
        });

        // 绑定账号: type 1 binds the (encrypted) mobile number with its SMS code; 2, 3, 4 a platform's openId
        server.on("user/bindAccount.do", req -> {
            JSONObject user = req.user();
            String uid = user.getString("uid");
            String type = req.str("type");
            if ("1".equals(type)) {
                String mobile = decrypt(req.str("mobile"));
                String code = req.store.codes.get(mobile);
                if (code == null || !code.equals(req.str("verificationCode"))) {
                    throw new AppServer.Fail("验证码错误");
                }
                JSONObject owner = req.store.find("users", "mobile", mobile);
                if (owner != null && !owner.getString("uid").equals(uid)) {
                    throw new AppServer.Fail("该手机号已绑定其他账号");
                }
                req.store.codes.remove(mobile);
                user.put("mobile", mobile);
                return "";
            }
            String openId = req.str("openId");
            if (openId.isEmpty()) {
                throw new AppServer.Fail("授权信息不完整");
            }
            JSONObject owner = bindingOwner(req.store, type, openId);
            if (owner != null && !owner.getString("uid").equals(uid)) {
                throw new AppServer.Fail("该账号已绑定其他用户");
            }
            if (boundType(req.store, uid, type)) {
                throw new AppServer.Fail("已绑定");
            }
            req.store.table("bindings").add(new JSONObject().put("uid", uid).put("type", type).put("openId", openId));
            return "";
        });

        // 修改用户信息: headImg is a new picture in Base64 (empty: keep the old one); state 0 = 昵称已被使用
        server.on("user/changeUserInfo.do", req -> {
            JSONObject user = req.user();
            String nickName = req.str("nickName");
            checkNickname(req.store, nickName, user.getString("uid"));
            String headImg = req.str("headImg");
            if (!headImg.isEmpty()) {
                user.put("headImg", server.storeImage(Base64.getMimeDecoder().decode(headImg)));
            }
            user.put("nickName", nickName).put("sex", req.str("sex")).put("info", req.str("info"))
                    .put("age", req.str("age")).put("area", req.str("area"));
            return profile(req.store, user, user.getString("uid"));
        });

        // 获取用户信息 / 他人信息: the user of uid (none: the logged-in user) with fans and follow counts, and
        // whether the asking user follows them
        server.on("user/personInfo.do", req -> {
            JSONObject me = req.store.userByToken(req.str("token"));
            JSONObject user = req.str("uid").isEmpty() ? req.user() : req.store.find("users", "uid", req.str("uid"));
            if (user == null) {
                throw new AppServer.Fail("用户不存在");
            }
            return profile(req.store, user, me == null ? null : me.getString("uid"));
        });
    }

    /** A user as the app shows one: the profile fields, fansNum, focusNum and isFocusOn (viewer follows them). */
    private static JSONObject profile(Store store, JSONObject user, String viewerUid) throws Exception {
        String uid = user.getString("uid");
        JSONObject profile = new JSONObject();
        for (String field : new String[]{"uid", "nickName", "headImg", "sex", "age", "area", "info", "level",
                "certification", "isTalkable"}) {
            profile.put(field, user.optString(field));
        }
        int isFocusOn = 0;
        for (JSONObject follow : store.where("follows", "uid", viewerUid)) {
            if (uid.equals(follow.optString("focusUid"))) {
                isFocusOn = 1;
            }
        }
        return profile.put("fansNum", String.valueOf(store.where("follows", "focusUid", uid).size()))
                .put("focusNum", String.valueOf(store.where("follows", "uid", uid).size()))
                .put("isFocusOn", isFocusOn);
    }

    /** The rules for a nickname: 1 to 8 letters, digits or Chinese characters, not used by another user. */
    private static void checkNickname(Store store, String nickName, String uid) throws Exception {
        if (nickName.isEmpty() || nickName.length() > 8) {
            throw new AppServer.Fail(105, "昵称长度超限");
        }
        if (!nickName.matches("[a-zA-Z0-9\u4e00-\u9fa5]+")) {
            throw new AppServer.Fail(106, "昵称违规");
        }
        JSONObject owner = store.find("users", "nickName", nickName);
        if (owner != null && !owner.getString("uid").equals(uid)) {
            throw new AppServer.Fail(uid == null ? 101 : 0, "此昵称已被使用");
        }
    }

    private static JSONObject bindingOwner(Store store, String type, String openId) {
        for (JSONObject binding : store.where("bindings", "openId", openId)) {
            if (type.equals(binding.optString("type"))) {
                return store.find("users", "uid", binding.optString("uid"));
            }
        }
        return null;
    }

    private static boolean boundType(Store store, String uid, String type) {
        for (JSONObject binding : store.where("bindings", "uid", uid)) {
            if (type.equals(binding.optString("type"))) {
                return true;
            }
        }
        return false;
    }

    static String decrypt(String encoded) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), "UTF-8");
    }
}
