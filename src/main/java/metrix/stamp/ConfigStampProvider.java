/*
 * Supplies the "config" stamp, a single-entry map holding the current wall-clock time in
 * milliseconds, read afresh on every collect call.
 */
package metrix.stamp;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import stampdata.SimpleDataProvider;

public final class ConfigStampProvider extends SimpleDataProvider {
    public static final ConfigStampProvider INSTANCE = new ConfigStampProvider();

    @Override
    public final String getName() {
        return "config";
    }

    @Override
    public final Map collect() {
        return MapsKt.mapOf(new Pair("timestamp", Long.valueOf(System.currentTimeMillis())));
    }
}
