/*
 * Groups a user store, a value built lazily by ServiceFactory kind 6, and a change signal.
 */
package ir.dorravo.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.device.ServiceFactory;
import ir.dorravo.analytics.messaging.User;
import ir.dorravo.internal.Signal;

/**
 * Holds the user's attributes. d reads the stored user once; e emits after each change.
 */
public final class UserAttributesHolder {
    public final UserStore c = new UserStore();
    public final Lazy d = LazyKt.lazy(new ServiceFactory(6, this));
    public final Signal e = new Signal();

    public static final class UserStore {
        private final User user = new User();

        public User r() {
            // Returns the same User instance every time, so a change made through one caller is
            // seen by all.
            return user;
        }
    }
}
