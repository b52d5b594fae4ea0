// Stand-in for RongCloud IMKit's RongIMClientWrapper: push-notification statistics, accepted and dropped.
package io.rong.imkit;

public class RongIMClientWrapper {

    public static void recordNotificationEvent(String pushId) {
    }
}
