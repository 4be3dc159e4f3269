/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** A map that the JavaScript side reads as an object. */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
