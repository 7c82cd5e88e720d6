/*
 * Callback interface with one method that takes the session number as an int.
 */
package ir.dorravo.analytics;

/**
 * Told the session number whenever a session starts.
 */
public interface SessionNumberListener {
    void a(int sessionNumber);
}
