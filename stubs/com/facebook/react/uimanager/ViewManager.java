/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** The events JavaScript receives from this manager's views; others are dropped. */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /** The bridge's part of mounting a component: the view, with its tag as id. */
    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    /** The bridge's part of a props update: each prop, in order, to the @ReactProp setter of its name. */
    public void updateProperties(T view, Map<String, Object> props) throws ReflectiveOperationException {
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            for (Method setter : getClass().getMethods()) {
                ReactProp annotation = setter.getAnnotation(ReactProp.class);
                if (annotation != null && annotation.name().equals(prop.getKey())) {
                    // A null value fails here; React Native passes the @ReactProp default instead.
                    setter.invoke(this, view, prop.getValue());
                }
            }
        }
    }
}
