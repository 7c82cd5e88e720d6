// Stand-in for the Cloud Messaging client.
package cloudmessaging;

public class CloudClient extends clientbase.BaseClient {
    public CloudClient(CloudService service) {
        super(service);
    }
}
