// Stand-in for kotlin.jvm.functions.Function1.
package S5;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
