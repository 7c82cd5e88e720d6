// Stand-in for an init hook run when a kind-16 DispatchHandler is made.
package Z2;

public final class Q4_2 {
    public static void b() {}
}
