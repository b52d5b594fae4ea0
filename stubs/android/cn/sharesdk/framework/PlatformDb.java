// Stand-in for ShareSDK's PlatformDb: the user a platform authorised.
package cn.sharesdk.framework;

/**
 * Holds only the user id, name and icon; ShareSDK's PlatformDb also keeps the token.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb(String userId, String userName, String userIcon) {
        set(userId, userName, userIcon);
    }

    final void set(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
