/*
 * Boots MainActivity under Robolectric, turns system properties into one method call on a named
 * channel, and prints how the call came back. call() is shared by the other activity tests: it
 * asks the activity's engine to invoke the method, then drains the main looper until the future
 * completes or ten seconds pass. plain() turns org.json values into maps and lists for the
 * standard codec, while the JSON codec gets the parsed values unchanged.
 */
package com.example.sinacare_application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import channels.CallCodec;
import channels.JsonCallCodec;
import channels.StandardCallCodec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and, as the Dart side, sends one method call given with
 * -Dchannel, -Dmethod, -Dargs (JSON) and -Dcodec (standard or json), then prints the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws JSONException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any codec value other than exactly json, including no value at all, selects the standard
        // codec.
        boolean json = "json".equals(System.getProperty("codec"));
        String args = System.getProperty("args");
        // nextValue returns whatever the text holds: an object, array, string, number, boolean, or
        // JSONObject.NULL.
        Object arguments = args == null ? null : new JSONTokener(args).nextValue();
        List<Object> reply = call(activity, System.getProperty("channel", "sinacare/app_version"),
                json ? JsonCallCodec.INSTANCE : StandardCallCodec.INSTANCE,
                System.getProperty("method", "getAppVersion"), json ? arguments : plain(arguments));
        // The reply list decides the outcome: null means no handler took the method, one element
        // is a success value, and anything longer is printed whole as an error.
        System.out.println(reply == null ? "notImplemented" : reply.size() == 1 ? "success: " + reply.get(0) : "error: " + reply);
    }

    /** Sends the call through the engine stand-in and waits, running the main looper, for its reply. */
    public static List<Object> call(MainActivity activity, String channel, CallCodec codec, String method, Object arguments) {
        CompletableFuture<List<Object>> reply = activity.engine.invokeMethod(channel, codec, method, arguments);
        // The handler may post work to the main looper, so the loop keeps idling it; yielding
        // gives other threads a turn between passes.
        for (long end = System.currentTimeMillis() + 10000; !reply.isDone() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // If the deadline passes first, this returns a one-element list holding timeout instead of
        // blocking.
        return reply.getNow(List.of("timeout"));
    }

    /**
     * Recursively converts nested JSON values: for example, {"a":[1,null]} becomes a HashMap whose
     * a entry is a list holding 1 and null. Keys come out in HashMap order.
     */
    static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        // JSONObject.NULL is a sentinel object, not null, so it is mapped to a real null; every
        // other leaf passes through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
