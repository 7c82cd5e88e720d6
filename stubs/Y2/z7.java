// Stand-in for the payload held beside a kind-16 DispatchHandler's source.
package Y2;

public final class z7 {}
