// Stand-in for the CameraX ImageCaptureFailedForSpecificCombinationQuirk device quirk.
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureFailedForSpecificCombinationQuirk {
}
