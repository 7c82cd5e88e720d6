/*
 * Passes values to Kotlin function listeners. b subscribes, and c delivers a value synchronously
 * on the caller's thread, in subscription order.
 */
package ir.dorravo.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every emitted value to the listeners subscribed so far.
 */
public final class Signal {
    private final List<kotlin.jvm.functions.Function1> listeners = new CopyOnWriteArrayList<>();

    public void b(Object listener) {
        // An argument that is not a Function1 fails here with a ClassCastException, before any
        // value is emitted.
        listeners.add((kotlin.jvm.functions.Function1) listener);
    }

    public void c(Object value) {
        for (kotlin.jvm.functions.Function1 listener : listeners) {
            listener.invoke(value);
        }
    }
}
