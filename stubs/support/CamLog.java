// Stand-in for the CameraX Logger.
package support;

import android.util.Log;

/**
 * Logs every call, without CameraX's level check or tag truncation.
 */
public final class CamLog {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void errorWithCause(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
