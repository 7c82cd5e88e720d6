// Stand-in for the CameraX image-pipeline input edge (k: the capture-error consumer).
package J;

import java.util.function.Consumer;

public class a_2 {
    public final Consumer<Object> k;

    public a_2(Consumer<Object> k) { this.k = k; }
}
