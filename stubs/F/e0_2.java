// Stand-in for the CameraX ImageCaptureException.
package F;

public class e0_2 extends Exception {
    /**
     * Keeps only the message and cause; CameraX's ImageCaptureException also takes and reports an
     * error code.
     */
    public e0_2(String message, Throwable cause) { super(message, cause); }
}
