// Stand-in for ShareSDK's ShareSDK (share and third-party sign-in): the platforms answer as on a phone
// without the QQ, WeChat and Weibo apps, unless a test or run signs a user in on a platform (setPlatformUser).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {

    private static Context appContext;
    /** platform name -> the user signed in on that platform's client app (test/run hook) */
    private static final HashMap<String, PlatformDb> clientUsers = new HashMap<>();
    /** platform name -> the authorisation this app holds */
    private static final HashMap<String, PlatformDb> dbs = new HashMap<>();

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return getPlatform(appContext, name);
    }

    public static Platform getPlatform(Context context, String name) {
        switch (name) {
            case QQ.NAME:
                return new QQ(context);
            case Wechat.NAME:
                return new Wechat(context);
            case WechatMoments.NAME:
                return new WechatMoments(context);
            case SinaWeibo.NAME:
                return new SinaWeibo(context);
            default:
                return null;
        }
    }

    /**
     * Stand-in's test/run hook: a user signed in on the client app of this platform (userId null: none, the
     * default). Then authorisation reports this user and sharing completes.
     */
    public static synchronized void setPlatformUser(String platformName, String userId, String userName, String userIcon) {
        if (userId == null) {
            clientUsers.remove(platformName);
        } else {
            clientUsers.put(platformName, new PlatformDb(userId, userName, userIcon));
        }
    }

    static synchronized PlatformDb clientUser(String platformName) {
        return clientUsers.get(platformName);
    }

    static synchronized PlatformDb db(String platformName) {
        PlatformDb db = dbs.get(platformName);
        if (db == null) {
            db = new PlatformDb(null, null, null);
            dbs.put(platformName, db);
        }
        return db;
    }
}
