/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
