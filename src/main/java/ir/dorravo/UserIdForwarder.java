/*
 * Casts each emitted value to String and passes it on; a non-String value throws
 * ClassCastException.
 */
package ir.dorravo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards each user id the provider emits to the listener.
 */
public final class UserIdForwarder extends Lambda implements Function1 {
    public final UserIdListener listener;

    /**
     * The provider and kind are accepted but not stored.
     */
    public UserIdForwarder(UserIdListener listener, UserIdProvider provider, int kind) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object userId) {
        listener.a((String) userId);
        return Unit.INSTANCE;
    }
}
