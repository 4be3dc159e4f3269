package com.belvono.ad;

import com.belvono.ad.activity.BannerAdViewManager;
import com.belvono.ad.activity.FeedAdViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The package an app adds to its React Native packages: the full-screen video module and the two ad views.
 */
public class TTAdPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module on each call; the callers take it as element 0, so it must stay first.
        return Collections.<NativeModule>singletonList(new TTFullScreenVideoModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each manager's getName must equal the component name used in JavaScript.
        return Arrays.<ViewManager>asList(new BannerAdViewManager(), new FeedAdViewManager());
    }
}
