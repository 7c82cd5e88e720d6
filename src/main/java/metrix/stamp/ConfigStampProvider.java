package metrix.stamp;

import G5.g_2;

import H5.v_2;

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
        // Reads the wall-clock time in milliseconds on every call, so each stamp gets a fresh
        // value.
        return v_2.b(new g_2("timestamp", Long.valueOf(System.currentTimeMillis())));
    }
}
