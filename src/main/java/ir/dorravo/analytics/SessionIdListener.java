/*
 * Callback interface with one method that takes the new session id.
 */
package ir.dorravo.analytics;

/**
 * Told the session id whenever a session starts.
 */
public interface SessionIdListener {
    void a(String sessionId);
}
