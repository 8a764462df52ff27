// Stand-in for the ad mediation SDK's reward item; no member of it is used.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
