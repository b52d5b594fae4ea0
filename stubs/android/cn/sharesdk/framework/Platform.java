// Stand-in for ShareSDK's Platform: user info (authorisation) and sharing; the answer comes on the main thread
// to the listener set at that time. Without a user on the platform's client app (ShareSDK.setPlatformUser)
// both fail as on a phone without that app.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Unlike ShareSDK, share() sends nothing to the platform, and the ShareParams it is given are
 * never read. The result depends only on whether ShareSDK.clientUser returns a user. SSOSetting
 * only stores its flag, which nothing reads, so it cannot switch authorisation to a web page.
 */
public abstract class Platform {

    public static final int ACTION_USER_INFOR = 1;
    public static final int ACTION_SHARE = 2;
    public static final int SHARE_WEBPAGE = 4;

    protected final Context context;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return ShareSDK.db(getName());
    }

    public boolean isValid() {
        return getDb().getUserId() != null;
    }

    public void removeAccount() {
        getDb().set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /** Authorises the user signed in on the client app and reports their info. */
    public void showUser(String account) {
        PlatformDb user = ShareSDK.clientUser(getName());
        HashMap<String, Object> info = new HashMap<>();
        if (user != null) {
            getDb().set(user.getUserId(), user.getUserName(), user.getUserIcon());
            info.put("id", user.getUserId());
            info.put("nickname", user.getUserName());
            info.put("icon", user.getUserIcon());
        }
        answer(ACTION_USER_INFOR, user != null, info);
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE, ShareSDK.clientUser(getName()) != null, new HashMap<String, Object>());
    }

    private void answer(final int action, final boolean done, final HashMap<String, Object> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (done) {
                    listener.onComplete(Platform.this, action, result);
                } else {
                    listener.onError(Platform.this, action, new IllegalStateException(getName() + " client is not installed"));
                }
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
