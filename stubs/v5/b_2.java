// Stand-in for a component that computes its value on request.
package v5;

public final class b_2 {
    private final S5.Function0 factory;

    public b_2(S5.Function0 factory) {
        this.factory = factory;
    }

    public Object c() {
        return factory.a();
    }
}
