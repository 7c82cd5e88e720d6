/*
 * Callback interface with one method that takes the new user id.
 */
package ir.dorravo;

/**
 * Told the user id whenever it changes.
 */
public interface UserIdListener {
    void a(String userId);
}
