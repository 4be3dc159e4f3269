/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;

public class TTFullScreenVideoAd {
    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    /** Starts the video screen, its intent naming the ad's code id and the scene. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        activity.startActivity(new Intent("com.bytedance.sdk.openadsdk.FULL_SCREEN_VIDEO")
                .putExtra("codeId", codeId)
                .putExtra("scene", scene.name()));
    }
}
