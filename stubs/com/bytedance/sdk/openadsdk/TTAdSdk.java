/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
