// Stand-in for kotlin.jvm.functions.Function0.
package S5;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
