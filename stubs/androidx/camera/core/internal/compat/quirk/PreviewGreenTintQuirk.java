// Stand-in for the CameraX PreviewGreenTintQuirk device quirk.
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}
