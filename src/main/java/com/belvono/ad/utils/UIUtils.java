package com.belvono.ad.utils;

import android.content.Context;

/**
 * Converts between dp and pixels by the display's density.
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.3 dp at density 2 is 2.6 + 0.5, which gives 3 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
