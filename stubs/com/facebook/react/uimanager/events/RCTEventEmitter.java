/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

/** The JavaScript side that receives a view's events by its tag. */
public interface RCTEventEmitter {
    /**
     * React Native's interface also declares receiveTouches.
     */
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
