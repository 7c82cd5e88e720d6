// Stand-in for a component that computes its value on request.
package n1;

public final class n_2 {
    private final kotlin.jvm.functions.Function0 factory;

    public n_2(kotlin.jvm.functions.Function0 factory) {
        this.factory = factory;
    }

    public Object c() {
        return factory.invoke();
    }
}
