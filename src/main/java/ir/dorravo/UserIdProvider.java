/*
 * Each provider owns one Store, whose signal c is created with it and never replaced.
 */
package ir.dorravo;

import ir.dorravo.internal.Signal;

/**
 * Holds the user id; f.c emits each new id.
 */
public final class UserIdProvider {
    public final Store f = new Store();

    public static final class Store {
        public final Signal c = new Signal();
    }
}
