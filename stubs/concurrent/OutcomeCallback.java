// Stand-in for Guava's FutureCallback.
package concurrent;

public interface OutcomeCallback {
    void onSuccess(Object o);

    void onFailure(Throwable t);
}
