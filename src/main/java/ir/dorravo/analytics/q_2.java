package ir.dorravo.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each session number to the listener.
 */
public final class q_2 extends Lambda implements Function1 {
    public final h_2 listener;

    public q_2(h_2 listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object sessionNumber) {
        listener.a(((Number) sessionNumber).intValue());
        return Unit.INSTANCE;
    }
}
