// Stand-in for the Play services Api.AbstractClientBuilder, selected by kind.
package H2;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
