/*
 * Wraps shared preferences for string writes and a Moshi instance for JSON adapters.
 */
package ir.dorravo.internal;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

/**
 * The SDK's persistent key/value client, with the JSON adapters for its stored values.
 */
public final class PersistentStore {
    public final Adapters a;
    public final SharedPreferences preferences;

    public PersistentStore(SharedPreferences preferences, Moshi moshi) {
        this.preferences = preferences;
        this.a = new Adapters(moshi);
    }

    /**
     * The value comes first and the key second; apply updates memory at once and writes to disk in
     * the background.
     */
    public void b(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }

    public static final class Adapters {
        public final Moshi moshi;

        public Adapters(Moshi moshi) {
            this.moshi = moshi;
        }

        public Object a(Type type) {
            // Returns the adapter untyped, so callers cast it to a JsonAdapter for that type.
            return moshi.adapter(type);
        }
    }
}
