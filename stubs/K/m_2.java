// Stand-in for the CameraX option keys read here.
package K;

/**
 * Keys are bare id strings, not CameraX Option objects.
 */
public final class m_2 {
    public static final Object c = "camerax.core.useCase.captureType";
    public static final Object e = "camerax.core.useCase.targetFrameRate";
    public static final Object f = "camerax.core.imageInput.inputFormat";
    public static final Object g = "camerax.core.imageOutput.supportedResolutions";
    public static final Object h = "camerax.core.useCase.isStrictFrameRateRequired";
    public static final Object s = "camerax.core.useCase.previewStabilizationMode";
}
