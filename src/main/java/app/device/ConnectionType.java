/*
 * Defines the fixed connection type names as shared singleton instances built on
 * ConnectionTypeBase, while the public constructor still lets callers create other names.
 */
package app.device;

public final class ConnectionType extends ConnectionTypeBase {

    public static final ConnectionType ETHERNET = new ConnectionType("ethernet");

    public static final ConnectionType NOT_CONNECTED = new ConnectionType("notConnected");

    public static final ConnectionType UNKNOWN = new ConnectionType("unknown");

    public static final ConnectionType VPN = new ConnectionType("VPN");

    public ConnectionType(String str) {
        super(str);
    }
}
