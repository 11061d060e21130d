/*
 * getLogger tags a new logger with the class's simple name. The enabled flag is static and starts
 * false, so nothing logs until init(true), and init also affects loggers that already exist.
 */
package com.utils;

import android.util.Log;

/**
 * A tagged logger over android.util.Log; init(false) silences every logger.
 */
public class Logger {
    private static boolean sEnabled;
    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public void error(String message) {
        if (sEnabled) {
            Log.e(mTag, message);
        }
    }
}
