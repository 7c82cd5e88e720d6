// Stand-in for the CameraX ImageReaderProxy.OnImageAvailableListener.
package capture;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
