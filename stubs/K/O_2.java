// Stand-in for the CameraX CaptureConfig.
package K;

public class O_2 {
    private final int id;

    public O_2(int id) { this.id = id; }

    public int b() { return id; }
}
