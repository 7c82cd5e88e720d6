// Stand-in for a holder of a pending value and the callback that takes it.
package D5;

public final class d_2 {
    public Object f;
    public final Target a;

    public d_2(kotlin.jvm.functions.Function1 callback) {
        this.a = new Target(callback);
    }

    public static final class Target {
        public final kotlin.jvm.functions.Function1 b;

        public Target(kotlin.jvm.functions.Function1 b) {
            this.b = b;
        }
    }
}
