/*
 * Owns one SessionState, created with the Session and never replaced.
 */
package ir.dorravo.session;

/**
 * The session; b is its state.
 */
public final class Session {
    public final SessionState b = new SessionState();
}
