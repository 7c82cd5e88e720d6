// Stand-in for the CameraX ImmutableImageInfo.
package imageinfo;

import capture.TagSet;

public final class ImmutableInfo {
    public final Object a;
    public final TagSet tags;
    public final long timestamp;

    public ImmutableInfo(Object a, TagSet tags, long timestamp) {
        this.a = a;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
