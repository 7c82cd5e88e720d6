// Stand-in for kotlin.collections map builders (mapOf, mapCapacity, putAll).
package H5;

import G5.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    public static int a(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static Map b(g_2 pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }

    public static Map c(g_2... pairs) {
        Map map = new LinkedHashMap(a(pairs.length));
        d(map, pairs);
        return map;
    }

    public static void d(Map map, g_2[] pairs) {
        for (g_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
