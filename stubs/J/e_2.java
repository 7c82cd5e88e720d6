// Stand-in for the CameraX capture error (request id and cause).
package J;

public final class e_2 {
    public final int a;
    public final F.e0_2 b;

    public e_2(int requestId, F.e0_2 cause) {
        a = requestId;
        b = cause;
    }
}
