// Stand-in for the CameraX Observable.Observer.
package K;

public interface r0_2 {
    void a(Object value);
}
