// Stand-in for the success, error and failure callbacks handed to a running task.
package k2;

public final class h_2 {
    public final S5.Function0 onSuccess;
    public final S5.Function0 onError;
    public final S5.Function0 onFailure;

    public h_2(S5.Function0 onSuccess, S5.Function0 onError, S5.Function0 onFailure) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onFailure = onFailure;
    }
}
