/*
 * One process-wide list, created when the class loads and shared by every caller.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/** Shared list the flag readers touch before reading. */
public final class FlagRegistry {
    public static final List<Object> a = new ArrayList<>();
}
