// Stand-in for the ad mediation SDK's network options; nothing reads them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static GMAdOptionUtil getGMAdSlotGDTOption() {
        return new GMAdOptionUtil();
    }

    public static GMAdOptionUtil getGMAdSlotBaiduOption() {
        return new GMAdOptionUtil();
    }

    public GMAdOptionUtil build() {
        return this;
    }
}
