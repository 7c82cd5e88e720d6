/*
 * Captures one number at construction and passes that same number on every invoke, so repeated
 * calls repeat the notice on whichever thread invokes it.
 */
package ir.dorravo.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands one session number to the listener.
 */
public final class SessionNumberNotice extends Lambda implements Function0 {
    public final SessionNumberListener listener;
    public final int sessionNumber;

    public SessionNumberNotice(SessionNumberListener listener, int sessionNumber) {
        super(0);
        this.listener = listener;
        this.sessionNumber = sessionNumber;
    }

    @Override
    public Object invoke() {
        listener.a(sessionNumber);
        return Unit.INSTANCE;
    }
}
