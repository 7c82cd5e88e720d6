// Stand-in for a component that computes its value on request.
package n1;

public final class n_2 {
    private final S5.Function0 factory;

    public n_2(S5.Function0 factory) {
        this.factory = factory;
    }

    public Object c() {
        return factory.a();
    }
}
