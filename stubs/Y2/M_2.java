// Stand-in for the Firebase encoders field-tag property value.
package Y2;

public final class M_2 implements Q_2 {
    private final int tag;

    public M_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
