// Stand-in for the success, error and failure callbacks handed to a running task.
package k2;

public final class h_2 {
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onFailure;

    public h_2(kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function0 onFailure) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onFailure = onFailure;
    }
}
