/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

/** A JavaScript function handed to a native method. */
public interface Callback {
    void invoke(Object... args);
}
