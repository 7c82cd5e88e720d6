// Stand-in for the CameraX Encoder.
package encoder;

public interface MediaEncoder {
}
