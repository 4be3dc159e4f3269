/*
 * Connects JavaScript to the SDK's full-screen video ads through two bridge methods that share one
 * pending ad and a ready flag. loadAd asks the SDK for an ad. Its listener stores the ad when the
 * data arrives, marks it ready and calls back with true once the video is cached, or emits
 * "RewardVideoEvent" with status -1 and calls back with false and a JSON reason on error. palyAd
 * shows the stored ad on the UI thread only when it is ready, and consumes it.
 */
package com.belvono.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏视频
 */
public class TTFullScreenVideoModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext context;
    /**
     * Set only once the video is cached, not when ad data arrives; it is cleared when a later
     * load's ad data arrives, until that new ad is cached.
     */
    private boolean mIsLoaded;
    /**
     * Holds the ad from the latest load whose data arrived; a newer load overwrites it even if it
     * is not yet cached.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    public TTFullScreenVideoModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "TTFullScreenVideoModule";
    }

    @ReactMethod
    private void palyAd(){
        if (null != mttFullVideoAd && mIsLoaded) {
            // The ad is dropped here, before the show is posted, so a second palyAd does nothing
            // until loadAd runs again.
            final TTFullScreenVideoAd ad = mttFullVideoAd;
            mttFullVideoAd = null;
            // The show is posted to the UI thread, and the activity is read when the Runnable
            // runs, not when palyAd was called.
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getCurrentActivity();
                    ad.showFullScreenVideoAd(activity,
                            TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                            null);
                }
            });
        }
    }

    @ReactMethod
    private void  loadAd(String codeId, Callback callBack){

        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        // A new ad-native object is made on every call, bound to the module's application context.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        //全屏视频参数初始化
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Failure goes both to device-event listeners and to this call's callback; a bridge
            // Callback may be invoked only once.
            @Override
            public void onError(int code, String message) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("status", -1);

                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("RewardVideoEvent", writableMap);
                // The JSON built here goes to the callback as the reason, after false.
                JSONObject jsonObject = new JSONObject();
                // If a put throws, the trace is printed and the callback still gets the string of
                // whatever keys were stored.
                try {
                    jsonObject.put("os", "android");
                    jsonObject.put("reason", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBack.invoke(false, jsonObject.toString());

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //广告数据加载成功
                mttFullVideoAd = ad;
                // The ad field changes at the same moment, so a flag left true by the previous
                // load would let palyAd show this uncached ad.
                mIsLoaded = false;

            }

            @Override
            public void onFullScreenVideoCached() {
                //广告视频/图片加载完成

            }


            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A null ad leaves the flag false and never invokes the callback, so the caller
                // gets no answer.
                if(ttFullScreenVideoAd != null){
                    mIsLoaded = true;
                    callBack.invoke(true);
                }

            }
        });
    }


}
