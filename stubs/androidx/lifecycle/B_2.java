// Stand-in for AndroidX LiveData (synchronous: observers hear each value as it is set).
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class B_2 {
    private Object value;
    public final List<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public Object d() { return value; }

    public void i(Object v) {
        value = v;
        for (Consumer<Object> o : observers) o.accept(v);
    }

    /**
     * This runs at once on the calling thread, unlike LiveData.postValue, which defers to the main
     * thread.
     */
    public void post(Object v) { i(v); }
}
