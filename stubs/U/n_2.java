// Stand-in for the CameraX surface processor OutputConfig (f: targets).
package U;

public class n_2 {
    public final int f;

    public n_2(int targets) { f = targets; }
}
