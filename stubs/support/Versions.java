// Stand-in for the ML Kit library-version lookup (reads /<name>.properties).
package support;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Versions {
    public static String libraryVersion(String name) {
        Properties p = new Properties();
        try (InputStream in = Versions.class.getResourceAsStream("/" + name + ".properties")) {
            if (in != null) p.load(in);
        } catch (IOException e) {
            Log.w("LibraryVersion", "Failed to get app version for libraryName: " + name, e);
        }
        return p.getProperty("version", "UNKNOWN");
    }
}
