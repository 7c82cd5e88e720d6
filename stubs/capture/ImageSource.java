// Stand-in for the CameraX ImageReaderProxy.
package capture;

import android.view.Surface;
import imaging.FrameImage;
import java.util.concurrent.Executor;

public interface ImageSource {
    int getWidth();

    int getHeight();

    Surface getSurface();

    void addListener(ImageAvailableListener listener, Executor executor);

    int getImageFormat();

    int getMaxImages();

    FrameImage acquireLatestImage();

    FrameImage acquireNextImage();

    void clearListener();

    void close();
}
