/*
 * Casts each value to String before passing it on; other types throw ClassCastException, and null
 * passes through.
 */
package ir.dorravo.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each session id to the listener.
 */
public final class SessionIdForwarder extends Lambda implements Function1 {
    public final SessionIdListener listener;

    public SessionIdForwarder(SessionIdListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object sessionId) {
        listener.a((String) sessionId);
        return Unit.INSTANCE;
    }
}
