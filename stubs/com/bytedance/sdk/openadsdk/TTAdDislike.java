/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    /** Told of the dialog in which a user says why an ad is unwanted. */
    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
