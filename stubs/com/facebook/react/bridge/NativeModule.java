/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
