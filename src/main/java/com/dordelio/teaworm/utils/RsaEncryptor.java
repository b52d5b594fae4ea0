/*
 * Encrypts short strings with one fixed RSA public key. The key is decoded once from Base64 X.509
 * bytes when the singleton is first built, and a bad key becomes an IllegalStateException there.
 * Each encrypt call makes its own Cipher, because Cipher objects are not thread-safe, and returns
 * raw ciphertext bytes.
 */
package com.dordelio.teaworm.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密器：用服务器的公钥（X.509，1024 位）加密手机号等敏感参数，RSA/ECB/PKCS1Padding
 */
public class RsaEncryptor {

    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDls0ZFS21R488JkjMIjH5nUKvdUJrF6Rdn3NdaFmkYyR0hC7acj2SSpvoe289IyJAauYgeZeF/oLQIksBuok/obJKo0/9IGKgkp3w5xwGXHrSRT9GbLVjMIyxuHXxdOHR2Ut1k0Z+mzhodmzfdysp9GQKTFepMvZDGYWSlb4i2uQIDAQAB";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static RsaEncryptor instance;
    private final PublicKey publicKey;

    private RsaEncryptor() {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            throw new IllegalStateException("bad RSA public key", e);
        }
    }

    public static synchronized RsaEncryptor getInstance() {
        if (instance == null) {
            instance = new RsaEncryptor();
        }
        return instance;
    }

    /**
     * 加密 UTF-8 明文，返回密文字节（再由 ToastUtils.encode 转成 Base64）
     */
    public byte[] encrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding allows at most key bytes minus 11 of input: 128 - 11 = 117 bytes for
        // a 1024-bit key, about 39 three-byte UTF-8 Chinese characters. Longer input makes doFinal
        // throw.
        return cipher.doFinal(plainText.getBytes("UTF-8"));
    }
}
