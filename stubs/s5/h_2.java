// Stand-in for the SDK's global logger field; it is logging.Logger.shared.
package s5;

public final class h_2 {
    public static final logging.Logger f = logging.Logger.shared;
}
