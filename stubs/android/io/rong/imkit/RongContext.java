// Stand-in for RongCloud IMKit's RongContext: exists once the kit is initialised (RongIM.init).
package io.rong.imkit;

public class RongContext {

    static RongContext instance;

    public static RongContext getInstance() {
        return instance;
    }
}
