// Stand-in for the CameraX StreamSpec.
package K;

import android.util.Size;

public class StreamSpec {
    public final Size a;
    public Object c;
    public Object f;

    public StreamSpec(Size resolution) { a = resolution; }
}
