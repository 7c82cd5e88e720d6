// Stand-in for the image reader that a tagging reader wraps (the ImageReaderProxy itself).
package imaging;

public interface FrameReader extends capture.ImageSource {
}
