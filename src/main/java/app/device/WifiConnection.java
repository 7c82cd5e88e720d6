package app.device;

public final class WifiConnection extends ConnectionTypeBase {

    public final String bssid;

    /**
     * Type name is fixed to wifi, and the BSSID may be null.
     */
    public WifiConnection(String bssid) {
        super("wifi");
        this.bssid = bssid;
    }
}
