// Stand-in for the CameraX/Guava FutureCallback.
package futures;

public interface ResultCallback {
    void onSuccess(Object o);

    void onFailure(Throwable t);
}
