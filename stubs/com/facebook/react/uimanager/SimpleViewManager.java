/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
