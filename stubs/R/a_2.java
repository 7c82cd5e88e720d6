// Stand-in for the camera-core DeviceQuirks holder.
package R;

public final class a_2 {
    public static A2.j_2 a = new A2.j_2();
}
