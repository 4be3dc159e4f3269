/*
 * Drives each job of TTAdPackage the way an app would, under Robolectric at density 2. It checks
 * both what the activity and views end up showing and the exact ordered list of messages
 * JavaScript receives. setUp builds the activity and context and records device events. loadAd and
 * mount create fresh modules or views and run the main looper, so the SDK's posted answers have
 * arrived before the assertions.
 */
package com.belvono.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each job through TTAdPackage, as an app joins it, at density 2; {@code js} is what JavaScript receives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TTAdPackageTest {
    /**
     * Records device events as name+data, callbacks as "callback"+args and view events as
     * tag+name+event. Tests compare the whole list, so order and count both matter.
     */
    private final List<String> js = new ArrayList<>();
    private Activity activity;
    private ReactApplicationContext context;
    /**
     * Set by mount() and reused when a test updates props on the mounted view.
     */
    private ViewManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(activity.getApplication());
        // Makes this the current activity that the full-screen ad is shown on. The view event
        // emitter is set later, in mount(), because its filter depends on the manager.
        context.onHostResume(activity);
        context.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (name, data) -> js.add(name + data));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates a new package and module on each call. It idles before returning so the load
     * callback has already run.
     */
    private NativeModule loadAd(String codeId) throws Exception {
        NativeModule module = new TTAdPackage().createNativeModules(context).get(0);
        JavaModuleWrapper.invoke(module, "loadAd", codeId, (Callback) args -> js.add("callback" + Arrays.toString(args)));
        idle();
        return module;
    }

    /** Mounts the component as tag 7; its JavaScript side takes only the events its manager registers. */
    private FrameLayout mount(String component, Map<String, Object> props) throws Exception {
        // Selects by getName(). If no name matches, manager keeps its previous value.
        for (ViewManager candidate : new TTAdPackage().createViewManagers(context)) {
            if (candidate.getName().equals(component)) {
                manager = candidate;
            }
        }
        Map<String, Object> registered = manager.getExportedCustomDirectEventTypeConstants();
        // Plays the JavaScript side: an event name missing from the manager's exported table is
        // not recorded.
        context.setJSModule(RCTEventEmitter.class, (tag, name, event) -> {
            if (registered.containsKey(name)) {
                js.add(tag + name + event);
            }
        });
        // Tag 7 becomes the view id, which is why every recorded view event starts with "7".
        FrameLayout view = (FrameLayout) manager.createView(7, new ThemedReactContext(context, activity));
        manager.updateProperties(view, props);
        idle();
        return view;
    }

    /**
     * adnetCodeId and scale are fixed. Tests remove a key from this map to leave that prop unset.
     */
    private static Map<String, Object> props(float adWidth, String codeId) {
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("adWidth", adWidth);
        props.put("codeId", codeId);
        props.put("adnetCodeId", "n1");
        props.put("scale", 1f);
        return props;
    }

    /** Picks a reason in the dislike dialog opened by the ad's close mark, and gives it back. */
    private static String dislike(ViewGroup ad) {
        // Child 0 is the close mark. Item 1 is picked and then read back from the list, so tests
        // never spell out reason text.
        ad.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        return (String) dialog.getListView().getItemAtPosition(1);
    }

    @Test
    public void loadedFullScreenAdPlaysOnceOnTheCurrentActivity() throws Exception {
        NativeModule module = loadAd("901");
        // Calling it twice before idle shows nothing starts right away and that only one screen
        // starts afterwards.
        JavaModuleWrapper.invoke(module, "palyAd");
        JavaModuleWrapper.invoke(module, "palyAd");
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals("901", shown.getStringExtra("codeId"));
        assertEquals("GAME_GIFT_BONUS", shown.getStringExtra("scene"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A successful load produces no device event, only the true callback.
        assertEquals(List.of("callback[true]"), js);
    }

    @Test
    public void failedFullScreenLoadSendsStatusMinusOneAndPlaysNothing() throws Exception {
        NativeModule module = loadAd("");
        JavaModuleWrapper.invoke(module, "palyAd");
        idle();
        // The status event is expected before the false callback, and nothing may be started.
        assertEquals(List.of("RewardVideoEvent{status=-1}", "callback[false, {\"os\":\"android\",\"reason\":\"no code id\"}]"), js);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerShowsItsAdInPixelsAndReportsClickAndDislike() throws Exception {
        FrameLayout banner = mount("BannerAdView", props(320f, "b1"));
        assertEquals(1, banner.getChildCount());
        ViewGroup ad = (ViewGroup) banner.getChildAt(0);
        // 320 dp wide; 300 px asked for are 150 dp high.
        assertEquals(640, ad.getLayoutParams().width);
        assertEquals(300, ad.getLayoutParams().height);

        // The order is show on load, then click, then dislike. After the dislike the banner has to
        // be empty.
        ad.performClick();
        String reason = dislike(ad);
        assertEquals(List.of("7onAdShow{height=150.0}", "7onAdClick{}", "7onAdDislike{dislikeWords=" + reason + "}"), js);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void feedShowsItsAdInPixelsAndKeepsItAfterADislike() throws Exception {
        FrameLayout feed = mount("FeedAdView", props(300f, "f1"));
        ViewGroup ad = (ViewGroup) feed.getChildAt(0);
        // Height 0 in the request: the SDK picks 200 dp for 300 dp wide.
        assertEquals(600, ad.getLayoutParams().width);
        assertEquals(400, ad.getLayoutParams().height);

        String reason = dislike(ad);
        assertEquals(List.of("7onAdShow{height=200.0}", "7onAdDislike{dislikeWords=" + reason + "}"), js);
        // Unlike the banner, a feed keeps its ad after a dislike.
        assertEquals(1, feed.getChildCount());
    }

    @Test
    public void viewRequestsNothingUntilWidthAndBothCodeIdsAreSet() throws Exception {
        // Each pass mounts a new banner with one of the three props missing.
        for (String left : new String[]{"adWidth", "codeId", "adnetCodeId"}) {
            Map<String, Object> props = props(320f, "b1");
            props.remove(left);
            assertEquals(0, mount("BannerAdView", props).getChildCount());
        }
        // Nothing must reach JavaScript, not even a render failure.
        assertEquals(List.of(), js);
    }

    @Test
    public void failedViewLoadSendsRenderFailAndClearsTheAdShownBefore() throws Exception {
        FrameLayout feed = mount("FeedAdView", props(300f, "f1"));
        assertEquals(1, feed.getChildCount());
        // Only codeId changes; the width and adnetCodeId stay from the first mount. The empty code
        // id makes the load fail, which must report onAdRenderFail and remove the ad shown before.
        manager.updateProperties(feed, Map.of("codeId", ""));
        idle();
        assertEquals(0, feed.getChildCount());
        assertEquals(List.of("7onAdShow{height=200.0}", "7onAdRenderFail{}"), js);
    }
}
