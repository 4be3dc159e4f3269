/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    /** The JavaScript side that receives events sent from native modules. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
