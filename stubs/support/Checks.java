// Stand-in for the CameraX Preconditions.
package support;

public final class Checks {
    /**
     * The message comes first here, unlike Preconditions.checkState, which takes the boolean
     * first.
     */
    public static void checkState(String msg, boolean ok) {
        if (!ok) throw new IllegalStateException(msg);
    }

    public static void checkArgument(String msg, boolean ok) {
        if (!ok) throw new IllegalArgumentException(msg);
    }
}
