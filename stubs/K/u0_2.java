// Stand-in for the CameraX PreviewConfig.
package K;

public interface u0_2 extends R0_2 {
}
