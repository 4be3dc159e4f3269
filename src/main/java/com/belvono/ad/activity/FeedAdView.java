/*
 * Shows one feed-style native express ad inside a React Native view and reports what happens to it
 * to JavaScript as view events keyed by this view's React tag. The width prop and both code-id
 * props each store their value and retry loadAdData, which requests an ad only when the width is
 * positive and both ids are non-null. The ad is asked for at the given width with a height of 0,
 * so its real size is learned only when rendering succeeds. At that point the old view and old ad
 * are dropped, the new view is sized and centered, and onAdShow carries the height. Errors, clicks
 * and dislikes are reported as onAdRenderFail, onAdClick and onAdDislike.
 */
package com.belvono.ad.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.belvono.ad.utils.UIUtils;

import java.util.List;

public class FeedAdView extends FrameLayout {

    /**
     * The init cast requires React Native's themed context; constructing with any other Context
     * throws ClassCastException.
     */
    private ThemedReactContext reactContext;
    float adWidth = 0;
    float scale = 0;
    String codeUnicornId = null;
    String codeAdnetId = null;

    private static final String userId = "13374";
    private RCTEventEmitter mEventEmitter;

    /**
     * Holds the latest loaded ad; the ad it replaced is destroyed later, when the new ad renders.
     */
    private TTNativeExpressAd expressAd;

    public FeedAdView(Context context) {
        super(context);
        init(context);
    }

    public FeedAdView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public FeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.reactContext = (ThemedReactContext) context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Every event below passes getId() so JavaScript matches it to this view instance.
        mEventEmitter = this.reactContext.getJSModule(RCTEventEmitter.class);
    }

    public void setAdWidth(float width) {
        this.adWidth = width;
        loadAdData();
    }

    public void setCodeId(String oneSdkCodeUnicornId) {
        this.codeUnicornId = oneSdkCodeUnicornId;
        loadAdData();
    }

    public void setAdnetCodeId(String oneSdkCodeAdnetId) {
        this.codeAdnetId = oneSdkCodeAdnetId;
        loadAdData();
    }


    public void setScale(float scale) {
    }


    /**
     * Because each setter calls this, once all three props are set, any further prop change sends
     * another request and may replace the shown ad.
     */
    private void loadAdData() {
        // A width left at its default of 0 or a null id skips the request silently.
        if(this.adWidth > 0 && this.codeUnicornId != null && this.codeAdnetId != null ) {
            try {
                TTAdManager adManager = TTAdSdk.getAdManager();
                TTAdNative mTTAdNativeUnicorn = adManager.createAdNative(reactContext);

                // The height of 0 leaves the layout height to the size reported in
                // onRenderSuccess; only codeUnicornId reaches the slot.
                AdSlot mAdSlotUnicorn = new AdSlot.Builder()
                        .setCodeId(this.codeUnicornId)
                        //模板广告需要设置期望个性化模板广告的大小,单位dp
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1条
                        .setExpressViewAcceptedSize(this.adWidth, 0)
                        .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求为实时加载
                        .build();
                // The listener is shared across requests, so the last request to finish decides
                // which ad is shown.
                mTTAdNativeUnicorn.loadNativeExpressAd(mAdSlotUnicorn, mTTUnicornAdListener);
            } catch (Exception e) {
                Log.i("FeedAdView", "构建banner出错");
                e.printStackTrace();
            }
        }

    }



    /**
     * Built during field initialization, before init has set mEventEmitter, which it reads only
     * when callbacks run.
     */
    TTAdNative.NativeExpressAdListener mTTUnicornAdListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onError(int code, String message) {
            Log.i("FeedAdView", "onError: " + code + ", message:" + message);
            // The frame is emptied on a load error, so no stale ad remains behind the failure
            // event.
            removeAllViews();
            if (getContext() instanceof ReactContext) {
                WritableMap event = Arguments.createMap();
                mEventEmitter.receiveEvent(getId(), "onAdRenderFail", event);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            Log.i("FeedAdView", "加载成功");
            // A null or empty result returns with no event, keeping the current ad and view.
            if (ads == null || ads.size() == 0){
                Log.i("FeedAdView", "数据空");
                return;
            }
            // Held so the currently shown ad stays visible while the new one renders.
            final TTNativeExpressAd previous = expressAd;
            expressAd = ads.get(0);
            expressAd.render();

            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (getContext() instanceof ReactContext) {
                        WritableMap event = Arguments.createMap();
                        mEventEmitter.receiveEvent(getId(), "onAdClick", event);
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.i("FeedAdView", "onAdShow");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.i("FeedAdView", "onRenderFail: " + msg + ", code:" + code);
                    if (getContext() instanceof ReactContext) {
                        WritableMap event = Arguments.createMap();
                        mEventEmitter.receiveEvent(getId(), "onAdRenderFail", event);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.i("FeedAdView", "onRenderSuccess: " + width + ", height:" + height);
                    //回调onRenderSuccess 时再remove以前的View
                    removeAllViews();
                    // The ad shown before leaves the view here, and is destroyed with it.
                    if (previous != null) {
                        previous.destroy();
                    }
                    //返回view的宽高 单位 dp
                    Log.i("FeedAdView", "onRenderPx2dipSuccess: " + UIUtils.dp2px(getContext(), width) + ", height:" + UIUtils.dp2px(getContext(), height));
                    // For example, a 360 by 250 dp render is converted through UIUtils.dp2px for
                    // both sides before it is laid out and centered.
                    LayoutParams mLayoutParams = new LayoutParams(UIUtils.dp2px(getContext(), width), UIUtils.dp2px(getContext(), height));
                    mLayoutParams.gravity = Gravity.CENTER;
                    view.setLayoutParams(mLayoutParams);
                    addView(view);
                    if (getContext() instanceof ReactContext) {
                            WritableMap event = Arguments.createMap();
                            Log.i("FeedAdView", "height: " + String.valueOf(height));
                            // JavaScript gets the dp height from the callback as a string, not the
                            // pixel height given to the layout.
                            event.putString("height", String.valueOf(height));
                            mEventEmitter.receiveEvent(getId(), "onAdShow", event);
                    }
                }
            });
            // Uses the activity that is current when the ad loads, not when the dislike is chosen.
            expressAd.setDislikeCallback(reactContext.getCurrentActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Only JavaScript is told; the ad view stays in the frame.
                    if (getContext() instanceof ReactContext) {
                        WritableMap event = Arguments.createMap();
                        event.putString("dislikeWords", value);
                        mEventEmitter.receiveEvent(getId(), "onAdDislike", event);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }

    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
