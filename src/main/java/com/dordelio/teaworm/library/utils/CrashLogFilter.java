/*
 * Accepts a file only when its name ends with ".log", compared case-sensitively; the directory
 * argument is ignored.
 */
package com.dordelio.teaworm.library.utils;

import java.io.File;
import java.io.FilenameFilter;

class CrashLogFilter implements FilenameFilter {
    final CrashHandler crashHandler;

    CrashLogFilter(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name.endsWith(".log")) {
            return true;
        } else {
            return false;
        }
    }
}
