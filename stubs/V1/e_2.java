// Stand-in for the Play services Api descriptor.
package V1;

public class e_2 {
    public final String name;
    public final H2.d_2 builder;
    public final D2.d_2 key;

    public e_2(String name, H2.d_2 builder, D2.d_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
