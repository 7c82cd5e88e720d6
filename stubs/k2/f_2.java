// Stand-in for the camera2 device surface manager (X: camera id to supported combination).
package k2;

import java.util.HashMap;

public class f_2 {
    public final HashMap<Object, Object> X = new HashMap<>();
}
