// Stand-in for the CameraX ExtraSupportedQualityQuirk device quirk.
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
