// Stand-in for androidx.collection LongSparseArray.
package collection;

import java.util.Arrays;

public class ItemList {
    public long[] keys = new long[4];
    public Object[] values = new Object[4];
    public boolean garbage;
    private int count;

    public void put(long key, Object value) {
        gc();
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public int size() {
        gc();
        return count;
    }

    public Object valueAt(int index) {
        gc();
        return values[index];
    }

    private void gc() {
        if (!garbage) return;
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != CollectionMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept++] = values[i];
            }
        }
        Arrays.fill(values, kept, count, null);
        count = kept;
        garbage = false;
    }
}
