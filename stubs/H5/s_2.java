// Stand-in for kotlin.collections.EmptyList.
package H5;

import java.util.List;

public final class s_2 {
    public static final List X = kotlin.collections.CollectionsKt.emptyList();
}
