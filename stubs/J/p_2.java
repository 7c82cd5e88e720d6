// Stand-in for the CameraX capture request callback (g: aborted).
package J;

public class p_2 {
    public boolean g;
}
