/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** An express ad: rendered by the SDK into a view sized in dp from its slot. */
public class TTNativeExpressAd {
    static final String[] DISLIKE_REASONS = {"Not interested", "Seen too often", "Misleading"};

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    /** Releases the ad: it calls its listeners no more. */
    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    /** Answers later, on the main looper, with a view of the slot's size; a height of 0 is 2/3 of the width. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            float height = slot.expressHeight > 0 ? slot.expressHeight : slot.expressWidth * 2 / 3;
            FrameLayout ad = new FrameLayout(context);
            ad.setBackgroundColor(Color.rgb(255, 224, 130));
            ad.setOnClickListener(view -> listener.onAdClicked(view, 0));
            TextView close = new TextView(context);
            close.setText("X");
            close.setTextColor(Color.BLACK);
            close.setOnClickListener(view -> showDislike());
            ad.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            listener.onRenderSuccess(ad, slot.expressWidth, height);
        });
    }

    private void showDislike() {
        dislikeCallback.onShow();
        new AlertDialog.Builder(dislikeActivity)
                .setItems(DISLIKE_REASONS, (dialog, which) -> dislikeCallback.onSelected(which, DISLIKE_REASONS[which], false))
                .setOnCancelListener(dialog -> dislikeCallback.onCancel())
                .show();
    }
}
