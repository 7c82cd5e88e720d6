package app.device;

public final class WifiConnection extends ConnectionTypeBase {

    public final String ssid;

    /**
     * Type name is fixed to wifi, and the SSID may be null.
     */
    public WifiConnection(String ssid) {
        super("wifi");
        this.ssid = ssid;
    }
}
