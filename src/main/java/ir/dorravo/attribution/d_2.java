package ir.dorravo.attribution;

/**
 * Holds the attribution server's API.
 */
public final class d_2 {
    public final t5.b_2 b;

    public d_2(t5.b_2 api) {
        this.b = api;
    }
}
