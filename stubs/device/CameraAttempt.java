// Stand-in for CameraX CaptureSession (one configure attempt).
package device;

public class CameraAttempt {
}
