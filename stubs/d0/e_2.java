// Stand-in for the CameraX AudioStreamException.
package d0;

public class e_2 extends Exception {
    public e_2(String message) { super(message); }
}
