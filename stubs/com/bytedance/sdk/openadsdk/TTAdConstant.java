/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** Where in the app a full-screen ad is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
