// Stand-in for the CameraX SurfaceOutput.
package U;

public interface o_2 {
    void close();
}
