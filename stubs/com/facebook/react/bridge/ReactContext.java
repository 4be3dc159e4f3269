/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, Object> jsModules = new HashMap<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** The host hands in the JavaScript side of a JavaScript module interface. */
    public <T> void setJSModule(Class<T> type, T jsModule) {
        jsModules.put(type, jsModule);
    }

    public <T> T getJSModule(Class<T> type) {
        // Null when unset; React Native returns a proxy.
        return type.cast(jsModules.get(type));
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
