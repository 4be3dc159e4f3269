/*
 * Maps the JavaScript BannerAdView component to a native BannerAdView.
 * ViewManager.updateProperties sends each prop to the setter whose @ReactProp name matches it, and
 * each setter passes the value straight to the view. The exported event table decides which view
 * events JavaScript receives.
 */
package com.belvono.ad.activity;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes BannerAdView for JavaScript's BannerAdView and hands it its props.
 */
public class BannerAdViewManager extends SimpleViewManager<BannerAdView> {

    /**
     * The events that both ad views send; JavaScript receives only those registered here.
     */
    static Map<String, Object> adEvents() {
        // A new map is built on each call, so the two managers never hold the same map object.
        Map<String, Object> events = new HashMap<>();
        for (String name : new String[]{"onAdShow", "onAdClick", "onAdRenderFail", "onAdDislike"}) {
            // Each event maps to {registrationName: name}, so JavaScript gets it under a prop of
            // the same name. Any event missing here is dropped.
            events.put(name, Collections.singletonMap("registrationName", name));
        }
        return events;
    }

    @Override
    public String getName() {
        // This must equal the component name used in JavaScript. The tests also find the manager
        // by this name.
        return "BannerAdView";
    }

    @Override
    protected BannerAdView createViewInstance(ThemedReactContext reactContext) {
        return new BannerAdView(reactContext);
    }

    @ReactProp(name = "adWidth")
    public void setAdWidth(BannerAdView view, float width) {
        // The width is in dp. The tests expect 320 to give an ad 640 px wide at density 2.
        view.setAdWidth(width);
    }

    @ReactProp(name = "codeId")
    public void setCodeId(BannerAdView view, String codeId) {
        view.setCodeId(codeId);
    }

    @ReactProp(name = "adnetCodeId")
    public void setAdnetCodeId(BannerAdView view, String adnetCodeId) {
        view.setAdnetCodeId(adnetCodeId);
    }

    @ReactProp(name = "scale")
    public void setScale(BannerAdView view, float scale) {
        view.setScale(scale);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return adEvents();
    }
}
