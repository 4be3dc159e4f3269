/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
