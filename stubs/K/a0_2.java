// Stand-in for the CameraX EncoderProfilesProxy.
package K;

import java.util.List;

public interface a0_2 {
    int d();

    int a();

    List<?> b();

    List<?> c();
}
