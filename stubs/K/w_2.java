// Stand-in for a CameraX holder whose first use initialises it.
package K;

public final class w_2 {
    public static final w_2 a = new w_2();
}
