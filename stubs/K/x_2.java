// Stand-in for the CameraX CameraConfig.
package K;

public interface x_2 {
    Object c = "camerax.core.camera.useCaseConfigFactory";

    Object w();
}
