/*
 * Narrows any Number to int before passing it on to the listener.
 */
package ir.dorravo.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each session number to the listener.
 */
public final class SessionNumberForwarder extends Lambda implements Function1 {
    public final SessionNumberListener listener;

    public SessionNumberForwarder(SessionNumberListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object sessionNumber) {
        // A Long beyond int range keeps only its low 32 bits: 4294967297 gives 1.
        listener.a(((Number) sessionNumber).intValue());
        return Unit.INSTANCE;
    }
}
