/*
 * Maps the JavaScript FeedAdView component to a native FeedAdView, with the same four props as the
 * banner manager. Per the tests, a feed leaves the ad height to the SDK and keeps its ad after a
 * dislike.
 */
package com.belvono.ad.activity;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * Makes FeedAdView for JavaScript's FeedAdView and hands it its props.
 */
public class FeedAdViewManager extends SimpleViewManager<FeedAdView> {

    @Override
    public String getName() {
        // This must match the JavaScript component name. mount() in the tests also selects the
        // manager by it.
        return "FeedAdView";
    }

    @Override
    protected FeedAdView createViewInstance(ThemedReactContext reactContext) {
        return new FeedAdView(reactContext);
    }

    @ReactProp(name = "adWidth")
    public void setAdWidth(FeedAdView view, float width) {
        view.setAdWidth(width);
    }

    @ReactProp(name = "codeId")
    public void setCodeId(FeedAdView view, String codeId) {
        view.setCodeId(codeId);
    }

    @ReactProp(name = "adnetCodeId")
    public void setAdnetCodeId(FeedAdView view, String adnetCodeId) {
        view.setAdnetCodeId(adnetCodeId);
    }

    @ReactProp(name = "scale")
    public void setScale(FeedAdView view, float scale) {
        view.setScale(scale);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Reuses the banner's table, so both views register the same four events.
        return BannerAdViewManager.adEvents();
    }
}
