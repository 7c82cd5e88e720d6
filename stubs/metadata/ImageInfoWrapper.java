// Stand-in for the CameraX ImageInfo of an image proxy.
package metadata;

import imageinfo.ImmutableInfo;

public final class ImageInfoWrapper {
    public final ImmutableInfo info;

    public ImageInfoWrapper(ImmutableInfo info) { this.info = info; }

    public long getTimestamp() { return info.timestamp; }
}
