// Stand-in for kotlin.Lazy (synchronized lazy value).
package G5;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class j_2<T> {
    private final Lazy<Object> lazy;

    public j_2(kotlin.jvm.functions.Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @SuppressWarnings("unchecked")
    public T a() {
        return (T) lazy.getValue();
    }

    public T get() {
        return a();
    }
}
