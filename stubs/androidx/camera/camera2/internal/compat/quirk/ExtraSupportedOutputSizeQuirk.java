// Stand-in for the CameraX ExtraSupportedOutputSizeQuirk device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedOutputSizeQuirk {
}
