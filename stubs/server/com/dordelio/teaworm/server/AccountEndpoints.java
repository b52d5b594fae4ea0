// Stand-in for the Teaworm app server: log in and account endpoints (SMS code, login, push client id).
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
    }

    static String decrypt(String encoded) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), "UTF-8");
    }
}
