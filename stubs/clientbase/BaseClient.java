// Stand-in for the Play services BaseGmsClient, created connected to its service proxy.
package clientbase;

public abstract class BaseClient {
    private final Object service;

    protected BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        if (service == null) throw new IllegalStateException("Not connected");
        return service;
    }
}
