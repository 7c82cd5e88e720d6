// Stand-in for the Play services client of a binder service.
package binder;

public class BinderClient extends clientbase.BaseClient {
    public BinderClient(BinderService service) {
        super(service);
    }
}
