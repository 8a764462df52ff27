// Stand-in for the ad mediation SDK's logger: writes to the Android log.
package com.bytedance.msdk.adapter.util;

public class Logger {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
