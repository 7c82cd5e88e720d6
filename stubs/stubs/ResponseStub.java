// Stand-in for the Cloud Messaging response binder.
package stubs;

public class ResponseStub extends bridge.TaskBinder {
    public final cloudmessaging.CloudApi api;

    public ResponseStub(cloudmessaging.CloudApi api, tasks.TaskSource source) {
        super(source);
        this.api = api;
    }
}
