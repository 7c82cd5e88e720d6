// Stand-in for an outlined string-concatenation helper.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
