package ir.dorravo.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each session id to the listener.
 */
public final class o_2 extends Lambda implements Function1 {
    public final g_2 listener;

    public o_2(g_2 listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object sessionId) {
        listener.a((String) sessionId);
        return Unit.INSTANCE;
    }
}
