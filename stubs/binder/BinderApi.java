// Stand-in for the API object of a binder call.
package binder;

public class BinderApi {
    public final String tag;

    public BinderApi(String tag) {
        this.tag = tag;
    }
}
