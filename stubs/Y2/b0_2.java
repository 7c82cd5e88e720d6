// Stand-in for the SDK's referrer and id text helpers.
package Y2;

public final class b0_2 {
    /** The value of key in an a=1&b=2 query, or null. */
    public static String a(String query, String key) {
        for (String part : query.split("&")) {
            int equals = part.indexOf('=');
            if (equals > 0 && part.substring(0, equals).equals(key)) {
                return part.substring(equals + 1);
            }
        }
        return null;
    }

    /** The android id, or null when the setting is absent or empty. */
    public static Object b(String androidId) {
        return androidId == null || androidId.isEmpty() ? null : androidId;
    }
}
