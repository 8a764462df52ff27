/*
 * Manages one rewarded-video ad through the mediation SDK, held in a singleton created on first
 * use. init stores the Activity and preloads: it loads at once when the SDK config is ready, or
 * registers a config callback that loads once the config arrives. showAd plays the held ad only
 * after a load callback has marked it loaded; otherwise it starts a new load. The interaction
 * listener turns show failures, video errors and closes into a result of 1 (rewarded) or 2 (not
 * rewarded) for MainActivity, then reloads after failures and closes. init must run before showAd,
 * because loading, showing and toasts all use the stored Activity.
 */
package com.quarotra.thirdParty;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.selvitec.shiftrun.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class GMRewardAdMgr {
    private static final String TAG = "GMRewardAdMgr";
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static GMRewardAdMgr mInstance;
    /**
     * Replaced on every loadAd, so it always refers to the most recent request.
     */
    private GMRewardAd mttRewardAd;
    /**
     * Set to true only by the load or cache callbacks, and reset to false at each new load and on
     * load failure.
     */
    private boolean loadSuccess=false;
    private boolean isVertical =true;//是否竖排(是否布局强制横屏)
    private Activity mAct;
    /**
     * Set by onRewardVerify, then read and cleared in onRewardedAdClosed, so a reward counts for
     * one ad only.
     */
    private boolean isGetReward=false;
    private boolean isVideoError=false;//onVideoError已回调结果
    public static GMRewardAdMgr getInstance() {
        if (mInstance == null) {
            mInstance = new GMRewardAdMgr();
        }
        return mInstance;
    }

    /**
     * The Activity is kept for building ads, showing them and showing toasts.
     */
    public void init(Activity act){
        mAct=act;
        preload();
    }
    public void showAd(){
        if (loadSuccess&& mttRewardAd!=null&& mttRewardAd.isReady()) {
            // Each GMRewardAd created in loadAd gets the listener here, just before it is shown.
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            // Cleared before each show so that a video error from an earlier ad does not suppress
            // the close result of this one.
            isVideoError=false;
            mttRewardAd.showRewardAd(mAct);
            Logger.e(TAG, "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId()+"   "+"adNetworkRitId："+mttRewardAd.getAdNetworkRitId()+"   "+"preEcpm: " + mttRewardAd.getPreEcpm());
        }
        // With no successful load, nothing is shown and no result is reported for this call; a new
        // load starts so that a later call can show.
        if (!loadSuccess){
            Log.d(TAG,"loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd != null && mttRewardAd.isReady()));
            loadAd(GMAdManagerHolder.mCurRewardId,1);
        }
    }
    private void preload(){
        //1、步骤1，个广告位配置下载成功，直接加载广告
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(GMAdManagerHolder.mCurRewardId,1);
        } else {
            //步骤2，如果广告位配置不存在，则先注册config回调
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //请求广告配置，在config回调中加载广告
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd(String codeId, int orientation){
        // Each call replaces (and destroys) the held ad, so showAd always uses the newest request.
        if (mttRewardAd!=null){
            mttRewardAd.destroy();
        }
        mttRewardAd = new GMRewardAd(mAct, codeId);
        // Reset so that showAd cannot show this new ad before its load callback arrives.
        loadSuccess=false;
        // TT_DEV 外部调用参数透传 - 基于广告位（可选，如需传递请在此处设置参数，多方的场景id通过透传参数传递给多方进行区分）
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");
        // Every load uses the same fixed slot settings; callers vary only the orientation.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//远程关闭开始声音配置，这里传true相当于设置favorMute为true，传false无效。最终以远程配置为准
                .setVolume(0.0f)// 全局音量，默认为1.0，范围0-1.0
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 配置优量汇广告位的其他参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 配置百青藤广告位的其他参数
                .setCustomData(customData) // 透传参数（只在bidding和瀑布流里面生效）
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  // 奖励的数量
                .setUserID("user123")// 用户id,必传参数
                .setUseSurfaceView(true) // 使用SurfaceView播放，默认TextureView播放
                .setOrientation(orientation) // 设置期望视频播放的方向，为GMAdConstant#HORIZONTAL 或 GMAdConstant#VERTICAL
                .build();

        // 加载广告
        mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // loadSuccess is set true only by these callbacks, so it stays false until the SDK
                // reports a load or cache result.
                loadSuccess=true;
                Log.e(TAG, "load RewardVideo ad success !"+mttRewardAd.isReady());
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                loadSuccess=true;
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // Staying false makes the next showAd start another load instead of showing.
                loadSuccess=false;
            }
        });
    }
    public void destroy(){
        // Unregistering stops a pending config callback from loading an ad after teardown.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mttRewardAd!=null){
            mttRewardAd.destroy();
        }
    }

    // config加载完成后，在回调中加载广告
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            // Orientation 1 is passed while isVertical is true and 2 otherwise; the same choice is
            // made after show failures and closes.
            if (isVertical){
                loadAd(GMAdManagerHolder.mCurRewardId,1);
            }else {
                loadAd(GMAdManagerHolder.mCurRewardId,2);
            }
        }
    };
    // 广告交互监听
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            isGetReward=true;
        }

        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // These defaults keep the log line working when adError is null.
            int errCode = 0;
            String errMsg = "";
            if (adError != null) {
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            // A fresh ad is loaded before reporting the failure, so the next showAd can try again.
            if (isVertical){
                loadAd(GMAdManagerHolder.mCurRewardId,1);
            }else {
                loadAd(GMAdManagerHolder.mCurRewardId,2);
            }
            rewardCallback(2);
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            // Reports 1 only if onRewardVerify fired for this ad, otherwise 2, unless onVideoError
            // already reported. The flag is cleared so the next ad starts without a reward.
            if (isVideoError){
                // onVideoError已回调结果(2)
            }else if (isGetReward){
                rewardCallback(1);
            }else {
                rewardCallback(2);
            }
            // 奖励只对本次广告有效
            isGetReward=false;
            // Loading again destroys the closed ad (see loadAd). For example, verify then close
            // reports 1; error then close reports 2 once.
            if (isVertical){
                loadAd(GMAdManagerHolder.mCurRewardId,1);
            }else {
                loadAd(GMAdManagerHolder.mCurRewardId,2);
            }
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
            // Reports failure at once; the flag stops onRewardedAdClosed from reporting a second
            // result for the same ad.
            rewardCallback(2);
            isVideoError=true;
        }

        @Override
        public void onSkippedVideo() {
        }
    };

    /**
     * Passes result 1 or 2 to MainActivity.INSTANCE; only 1 also shows a success toast through the
     * stored Activity.
     */
    private void rewardCallback(int result){
        MainActivity.INSTANCE.callResult(result);
        if (result==1){
            Toast.makeText(mAct, "领取成功", Toast.LENGTH_SHORT).show();
        }
    }
}
