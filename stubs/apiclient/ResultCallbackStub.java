// Stand-in for a Play services result callback binder.
package apiclient;

public class ResultCallbackStub extends bridge.TaskBinder {
    public final ApiHandle handle;
    public final int kind;

    public ResultCallbackStub(ApiHandle handle, tasks.TaskSource source, int kind) {
        super(source);
        this.handle = handle;
        this.kind = kind;
    }
}
