/*
 * Shared, static reward video slot id; tests swap it to force load failures.
 */
package com.quarotra.thirdParty;

public class GMAdManagerHolder {
    // 激励视频广告位id (placeholder: replace with the app's own slot id)
    public static String mCurRewardId = "102000000";
}
