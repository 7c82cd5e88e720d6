// Stand-in for the Play services CancellationTokenSource.
package cancel;

public class CancelSource {
    public final CancelToken token = new CancelToken(0, this);

    public void cancel() {
        // This only sets the flag and runs no cancel listeners, unlike the Play services source.
        token.cancelled = true;
    }
}
