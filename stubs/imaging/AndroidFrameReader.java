// Stand-in for the CameraX AndroidImageReaderProxy (and AndroidImageProxy): a FrameReader over an ImageReader.
package imaging;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import capture.ImageAvailableListener;
import imageinfo.ImmutableInfo;
import java.util.concurrent.Executor;
import metadata.ImageInfoWrapper;

public final class AndroidFrameReader implements FrameReader {
    private final ImageReader reader;

    public AndroidFrameReader(ImageReader reader) { this.reader = reader; }

    @Override public int getWidth() { return reader.getWidth(); }

    @Override public int getHeight() { return reader.getHeight(); }

    @Override public Surface getSurface() { return reader.getSurface(); }

    @Override public void addListener(ImageAvailableListener listener, Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)),
                new Handler(Looper.getMainLooper()));
    }

    @Override public int getImageFormat() { return reader.getImageFormat(); }

    @Override public int getMaxImages() { return reader.getMaxImages(); }

    @Override public FrameImage acquireLatestImage() { return wrap(reader.acquireLatestImage()); }

    @Override public FrameImage acquireNextImage() { return wrap(reader.acquireNextImage()); }

    @Override public void clearListener() { reader.setOnImageAvailableListener(null, null); }

    @Override public void close() { reader.close(); }

    /**
     * FrameImage has no close(), unlike the CameraX ImageProxy, whose close() closes the Image.
     * Each Image acquired here therefore stays held, and once maxImages are held, ImageReader's
     * acquire calls throw IllegalStateException.
     */
    private static FrameImage wrap(Image image) {
        if (image == null) return null;
        ImageInfoWrapper info = new ImageInfoWrapper(new ImmutableInfo(null, capture.TagSet.empty, image.getTimestamp()));
        return new FrameImage() {
            @Override public int getWidth() { return image.getWidth(); }

            @Override public int getHeight() { return image.getHeight(); }

            @Override public ImageInfoWrapper imageInfo() { return info; }
        };
    }
}
