package ir.dorravo.analytics;

/**
 * Told the session id whenever a session starts.
 */
public interface g_2 {
    void a(String sessionId);
}
