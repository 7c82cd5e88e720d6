// Stand-in for androidx.collection's DELETED marker.
package collection;

public final class CollectionMarkers {
    public static final Object DELETED = new Object();
}
