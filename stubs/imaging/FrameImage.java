// Stand-in for the CameraX ImageProxy.
package imaging;

public interface FrameImage {
    int getWidth();

    int getHeight();

    metadata.ImageInfoWrapper imageInfo();
}
