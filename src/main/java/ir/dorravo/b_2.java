package ir.dorravo;

/**
 * Told the user id whenever it changes.
 */
public interface b_2 {
    void a(String userId);
}
