// Stand-in for the measurement service host: its store, log, app id, worker and trigger backend.
package measurement;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class MeasurementHost {
    public static final class Pref {
        public Bundle value;

        public void save(Bundle b) {
            value = b;
        }
    }

    public static final class Store {
        private final SparseArray<Long> uris = new SparseArray<>();
        public final Pref uriPref = new Pref();

        public SparseArray<Long> triggerUris() {
            return uris;
        }
    }

    public static final class Reporter {
        private final int level;

        Reporter(int level) {
            this.level = level;
        }

        public void report(Object a, String msg) {
            android.util.Log.println(level, "FA", msg + ": " + a);
        }

        public void reportPair(Object a, Object b, String msg) {
            android.util.Log.println(level, "FA", msg + ": " + a + ", " + b);
        }

        public void reportTriple(String msg, Object a, Object b, Object c) {
            android.util.Log.println(level, "FA", msg + ": " + a + ", " + b + ", " + c);
        }
    }

    public static final class Log {
        public final Reporter info = new Reporter(android.util.Log.INFO);
        public final Reporter warn = new Reporter(android.util.Log.WARN);
    }

    public final Store store = new Store();
    public final Log log = new Log();
    public final Handler worker = new Handler(Looper.getMainLooper());
    public final String appId;
    public final List<String> triggers = new ArrayList<>();
    /** Records each trigger URI and accepts a well-formed http(s) one. */
    public Function<String, ListenableFuture<?>> backend = uri -> {
        triggers.add(uri);
        Uri parsed = Uri.parse(uri);
        return parsed.getHost() != null && String.valueOf(parsed.getScheme()).matches("https?")
            ? Futures.immediateFuture(null)
            : Futures.immediateFailedFuture(new IllegalArgumentException("Invalid trigger URI: " + uri));
    };

    public MeasurementHost(String appId) {
        this.appId = appId;
    }

    public static void checkStore(Store s) {
        if (s == null) throw new IllegalStateException("Component not created");
    }

    public static void checkLog(Log l) {
        if (l == null) throw new IllegalStateException("Component not created");
    }

    public MeasurementHost identity() {
        return this;
    }

    public String appId() {
        return appId;
    }
}
