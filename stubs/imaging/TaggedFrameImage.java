// Stand-in for the CameraX SettableImageProxy.
package imaging;

import android.util.Size;
import metadata.ImageInfoWrapper;

public final class TaggedFrameImage implements FrameImage {
    public final FrameImage image;
    private final Size size;
    private final ImageInfoWrapper info;

    public TaggedFrameImage(FrameImage image, Size size, ImageInfoWrapper info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    /**
     * A null size throws here in this stub, unlike the CameraX SettableImageProxy, which falls
     * back to the wrapped image's own width and height.
     */
    @Override public int getWidth() { return size.getWidth(); }

    @Override public int getHeight() { return size.getHeight(); }

    @Override public ImageInfoWrapper imageInfo() { return info; }
}
