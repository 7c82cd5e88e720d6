package ir.dorravo.session;

/**
 * The session; b is its state.
 */
public final class a_2 {
    public final g_2 b = new g_2();
}
