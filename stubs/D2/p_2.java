// Stand-in for an R8 bag of static helpers.
package D2;

public final class p_2 {
    /** The preview stabilization mode of a preview config (0: unspecified). */
    public static int i(K.u0_2 config) { return (Integer) config.g(K.m_2.s, 0); }
}
