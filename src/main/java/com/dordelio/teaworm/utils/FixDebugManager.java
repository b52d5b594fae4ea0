/*
 * Stores a Context and exposes the preference key name "fixOpen"; init() has an empty body, so
 * calling it does nothing.
 */
package com.dordelio.teaworm.utils;

import android.content.Context;

public class FixDebugManager {

    public static final String FIX_OPEN_KEY = "fixOpen";

    private Context context;

    public FixDebugManager(Context context) {
        this.context = context;
    }

    public void init() {
    }
}
