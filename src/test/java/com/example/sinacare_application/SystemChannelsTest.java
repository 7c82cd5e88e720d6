/*
 * Robolectric tests send framework system-channel calls to a freshly set-up MainActivity and check
 * their effect on the window, the task description, the input method and package queries. Platform
 * calls use the JSON codec, so their arguments are org.json values; text processing uses the
 * standard codec with plain Java values. Every call goes through AppStart.call, which drains the
 * main looper until the reply arrives.
 */
package com.example.sinacare_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.inputmethod.InputMethodManager;
import app.dispatch.MultiHandler;
import channels.CallCodec;
import channels.JsonCallCodec;
import channels.StandardCallCodec;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private List<Object> call(String channel, CallCodec codec, String method, Object arguments) {
        return AppStart.call(activity, channel, codec, method, arguments);
    }

    /**
     * Shortcut for the flutter/platform channel, which carries JSON-encoded calls.
     */
    private List<Object> platform(String method, Object arguments) {
        return call("flutter/platform", JsonCallCodec.INSTANCE, method, arguments);
    }

    @Test
    public void preferredOrientationsReachTheActivityAndUnknownNamesAreRejected() throws Exception {
        platform("SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.landscapeLeft\",\"DeviceOrientation.portraitUp\"]"));
        assertEquals(0, activity.getRequestedOrientation());
        // An empty list leaves the requested orientation at the same value of 0.
        platform("SystemChrome.setPreferredOrientations", new JSONArray());
        assertEquals(0, activity.getRequestedOrientation());
        // An unknown orientation name gets an error reply and does not change the requested
        // orientation.
        assertEquals("error", platform("SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.sideways\"]")).get(0));
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void systemUiModeOverlaysStyleAndSwitcherDescriptionAreApplied() throws Exception {
        platform("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
        assertEquals(0xF06, activity.getWindow().getDecorView().getSystemUiVisibility());
        platform("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.top\"]"));
        // The immersive mode sets the value 0xF06, and the overlay call then leaves just 2, so it
        // overwrites the whole visibility value instead of adding bits.
        assertEquals(2, activity.getWindow().getDecorView().getSystemUiVisibility());
        // -16777216 is 0xFF000000 as a signed int, so the status bar colour is passed through
        // unchanged.
        platform("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\":-16777216,\"statusBarIconBrightness\":\"Brightness.dark\"}"));
        assertEquals(0xFF000000, activity.getWindow().getStatusBarColor());
        // An unknown brightness name fails the whole style call with an error reply.
        assertEquals("error", platform("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarIconBrightness\":\"Brightness.dim\"}")).get(0));
        // 2201331 is 0x2196F3. The label and colour are read back from the activity's private
        // mTaskDescription field, where the colour carries full alpha as 0xFF2196F3.
        assertEquals(Arrays.asList((Object) null), platform("SystemChrome.setApplicationSwitcherDescription", new JSONObject("{\"primaryColor\":2201331,\"label\":\"Sinacare\"}")));
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("Sinacare", description.getLabel());
        assertEquals(0xFF2196F3, description.getPrimaryColor());
    }

    @Test
    public void processTextListsTheTextActions() {
        // Each fake activity registers for the same text/plain PROCESS_TEXT intent; its package is
        // the first letter of the name and its label is the text after the dot.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        for (String name : new String[] {"a.Translate", "b.Search"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = name.substring(0, 1);
            info.activityInfo.name = name;
            info.nonLocalizedLabel = name.substring(2);
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
        // The single reply value maps each activity class name to its label.
        assertEquals(List.of(Map.of("a.Translate", "Translate", "b.Search", "Search")),
                call("flutter/processtext", StandardCallCodec.INSTANCE, "ProcessText.queryTextActions", null));
    }

    @Test
    public void textInputCallsReachThePluginAndEditingStatesHaveFiveKeys() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show and hide go over the JSON codec and are checked through the shadow input method
        // manager's soft-input flag.
        call("flutter/textinput", JsonCallCodec.INSTANCE, "TextInput.show", null);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        call("flutter/textinput", JsonCallCodec.INSTANCE, "TextInput.hide", null);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // createTextEditingState is static and returns exactly five keys with the given values
        // unchanged, including -1 for no composing range.
        assertEquals(Map.of("text", "abc", "selectionBase", 1, "selectionExtent", 3, "composingBase", -1, "composingExtent", -1),
                MultiHandler.createTextEditingState("abc", 1, 3, -1, -1));
    }

    @Test
    public void localizationLooksUpShippedStrings() throws Exception {
        String channel = "flutter/localization";
        // The key app_name resolves to the string shipped with the app.
        assertEquals(List.of("Sinacare"), call(channel, JsonCallCodec.INSTANCE, "Localization.getStringResource", new JSONObject("{\"key\":\"app_name\"}")));
        // An unknown key gets a success reply holding null, not an error.
        assertEquals(Arrays.asList((Object) null), call(channel, JsonCallCodec.INSTANCE, "Localization.getStringResource", new JSONObject("{\"key\":\"nope\"}")));
    }
}
