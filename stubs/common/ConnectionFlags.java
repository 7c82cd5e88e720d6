// Stand-in for a Play services connection-flag tuple.
package common;

public class ConnectionFlags {
    public final int a, b, c;
    public final boolean d;

    public ConnectionFlags(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
