// Stand-in for the runnable that reports a failed font request.
package C0;

public final class a_2 implements Runnable {
    private final e5.i_2 callback;
    private final int reason;

    public a_2(e5.i_2 callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
