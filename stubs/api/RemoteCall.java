// Stand-in for the Play services RemoteCall.
package api;

public interface RemoteCall {
    void accept(Object client, Object source);
}
