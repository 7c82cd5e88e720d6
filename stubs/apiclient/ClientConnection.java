// Stand-in for the Play services client of an API.
package apiclient;

public class ClientConnection extends clientbase.BaseClient {
    public ClientConnection(ServiceProxy service) {
        super(service);
    }
}
