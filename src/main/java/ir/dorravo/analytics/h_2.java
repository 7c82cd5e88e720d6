package ir.dorravo.analytics;

/**
 * Told the session number whenever a session starts.
 */
public interface h_2 {
    void a(int sessionNumber);
}
