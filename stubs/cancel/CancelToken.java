// Stand-in for the Play services CancellationToken.
package cancel;

public class CancelToken {
    public final int kind;
    public final Object owner;
    public volatile boolean cancelled;

    public CancelToken(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
