// Stand-in for the CameraX EncoderProfilesProvider.
package K;

public interface Z_2 {
    a0_2 g(int quality);

    boolean j(int quality);
}
