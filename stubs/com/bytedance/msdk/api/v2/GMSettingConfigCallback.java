// Stand-in for the ad mediation SDK: told when the ad-slot configuration has arrived.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
