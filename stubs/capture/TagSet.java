// Stand-in for the CameraX TagBundle.
package capture;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TagSet {
    public static final TagSet empty = new TagSet(Collections.emptyMap());
    private final Map<String, Object> tags;

    public TagSet(Map<String, Object> tags) { this.tags = new HashMap<>(tags); }

    public Object get(String key) { return tags.get(key); }
}
