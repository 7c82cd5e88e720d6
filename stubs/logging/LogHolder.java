// Stand-in for the holder of the SDK's global logger.
package logging;

public final class LogHolder {
    public static final Logger logger = Logger.shared;
}
