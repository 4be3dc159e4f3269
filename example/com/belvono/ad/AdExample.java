/*
 * Runs TTAdPackage end to end under Robolectric at density 2 and prints whatever reaches the
 * JavaScript side, so a reader can watch the full flow. It first loads and plays a full-screen ad,
 * then loads one with an empty code id. After that it mounts each view manager's component, sets
 * its props and clicks the ad and its dislike mark. The SDK answers by posting to the main looper,
 * so each step is followed by idle() before its result can be read.
 */
package com.belvono.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays an app and its JavaScript: Robolectric's activity is the app, and the JavaScript side prints
 * each event it receives. Run it with: mvn -q test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
        // The module takes this activity as the current one, and the full-screen ad starts its
        // screen on it.
        context.onHostResume(activity);
        // Both JavaScript modules are set before any call; getJSModule gives null for a type that
        // was never set.
        context.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, data) -> System.out.println("JS event " + name + " " + data));
        context.setJSModule(RCTEventEmitter.class,
                (tag, name, event) -> System.out.println("JS view " + tag + " " + name + " " + event));
        TTAdPackage adPackage = new TTAdPackage();

        // createNativeModules returns a one-element list, so index 0 is the full-screen video
        // module.
        NativeModule module = adPackage.createNativeModules(context).get(0);
        System.out.println("loadAd('901'), palyAd()");
        // JavaModuleWrapper finds the @ReactMethod of this name by reflection. The lambda, cast to
        // Callback, plays the JavaScript function. Its output appears only after idle(), when the
        // posted load answer runs.
        JavaModuleWrapper.invoke(module, "loadAd", "901", (Callback) args -> System.out.println("JS callback " + Arrays.toString(args)));
        idle();
        JavaModuleWrapper.invoke(module, "palyAd");
        idle();
        // The tests expect this intent only after idle(). Its extras carry the code id "901" and
        // the scene GAME_GIFT_BONUS.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        System.out.println("activity asked to show " + shown.getAction() + " " + shown.getExtras());
        System.out.println("loadAd('')");
        // The tests expect an empty code id to emit RewardVideoEvent with status -1 and to call
        // back false with the reason.
        JavaModuleWrapper.invoke(module, "loadAd", "", (Callback) args -> System.out.println("JS callback " + Arrays.toString(args)));
        idle();

        // createViewManagers lists banner then feed, so the banner mounts as tag 1 and the feed as
        // tag 2.
        int tag = 1;
        for (ViewManager manager : adPackage.createViewManagers(context)) {
            // updateProperties applies props in map order, and a LinkedHashMap keeps the put
            // order. At density 2, 320 dp of width becomes 640 px.
            Map<String, Object> props = new LinkedHashMap<>();
            props.put("adWidth", 320f);
            props.put("codeId", "code-" + tag);
            props.put("adnetCodeId", "adnet-" + tag);
            System.out.println("<" + manager.getName() + " " + props + "/> as tag " + tag);
            ViewGroup view = (ViewGroup) manager.createView(tag++, new ThemedReactContext(context, activity));
            manager.updateProperties(view, props);
            idle();
            ViewGroup ad = (ViewGroup) view.getChildAt(0);
            System.out.println("holds " + view.getChildCount() + " ad of " + ad.getLayoutParams().width
                    + " x " + ad.getLayoutParams().height + " px; a click, then a dislike");
            // The first click reports onAdClick. Child 0 of the ad is the SDK's close mark, and
            // clicking it opens the dislike dialog. Item 0 then picks the first reason. Per the
            // tests, the banner drops its ad after a dislike and the feed keeps it.
            ad.performClick();
            ad.getChildAt(0).performClick();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            System.out.println("now holds " + view.getChildCount());
        }
    }

    /**
     * Runs the tasks posted to the main looper, which is where the SDK and UiThreadUtil deliver
     * every answer.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
