// Stand-in for a component that computes its value on request.
package v5;

public final class b_2 {
    private final kotlin.jvm.functions.Function0 factory;

    public b_2(kotlin.jvm.functions.Function0 factory) {
        this.factory = factory;
    }

    public Object c() {
        return factory.invoke();
    }
}
