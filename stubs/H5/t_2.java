// Stand-in for kotlin.collections.EmptyMap.
package H5;

import java.util.Map;

public final class t_2 {
    public static final Map X = kotlin.collections.MapsKt.emptyMap();
}
