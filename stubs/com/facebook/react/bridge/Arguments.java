/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
