// Stand-in for androidx.collection SimpleArrayMap, over android.util.ArrayMap.
package collection;

import android.util.ArrayMap;

public class ItemMap {
    private final ArrayMap<Object, Object> map;

    public ItemMap(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object removeAt(int index) {
        return map.removeAt(index);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
