/*
 * Robolectric tests send standard-codec calls to the app's own channels through AppStart.call on a
 * freshly set-up MainActivity, then check the replies and side effects. A reply is a one-element
 * list for success, null for an unhandled method, and a list starting with an error code for a
 * failure.
 */
package com.example.sinacare_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import channels.StandardCallCodec;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private List<Object> call(String channel, String method, Object arguments) {
        return AppStart.call(activity, channel, StandardCallCodec.INSTANCE, method, arguments);
    }

    @Test
    public void launchPhoneCallOpensTheDialer() {
        // A success with a null result is a one-element list holding null; Arrays.asList is used
        // because List.of rejects null elements.
        assertEquals(Arrays.asList((Object) null), call("sinacare/phone_call", "launchPhoneCall", Map.of("phoneNumber", "09123456789")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:09123456789", started.getDataString());
    }

    @Test
    public void launchPhoneCallRejectsABlankNumberAndReportsAMissingDialer() {
        assertEquals("invalid_phone_number", call("sinacare/phone_call", "launchPhoneCall", Map.of("phoneNumber", "   ")).get(0));
        // Null arguments are rejected the same way as a blank number, and neither case starts an
        // activity.
        assertEquals("invalid_phone_number", call("sinacare/phone_call", "launchPhoneCall", null).get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With activity checking on, the shadow application refuses to start an intent that
        // nothing resolves, and the handler reports that as dialer_unavailable.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("dialer_unavailable", call("sinacare/phone_call", "launchPhoneCall", Map.of("phoneNumber", "1")).get(0));
    }

    @Test
    public void getAppVersionReadsTheShippedManifest() {
        // The reply joins the manifest's version name 1.0.0 and version code 1 with a plus sign.
        assertEquals(List.of("1.0.0+1"), call("sinacare/app_version", "getAppVersion", null));
    }

    @Test
    public void getNavigationModeReadsTheFrameworkConfig() {
        assertEquals(List.of("buttons"), call("sinacare/navigation_mode", "getNavigationMode", null));
    }

    @Test
    public void otherMethodsAreNotImplementedAndAThrowingHandlerRepliesAnError() {
        // A known method sent on the wrong channel gets null back, meaning not implemented.
        assertNull(call("sinacare/app_version", "launchPhoneCall", null));
        // An Integer where a String is expected makes the handler throw, and the fourth element of
        // the error reply holds text naming ClassCastException.
        List<Object> failure = call("sinacare/phone_call", "launchPhoneCall", Map.of("phoneNumber", 42));
        assertEquals("error", failure.get(0));
        assertTrue(((String) failure.get(3)).contains("ClassCastException"));
    }
}
