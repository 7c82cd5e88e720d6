// Stand-in for the telemetry logging options.
package clientbase;

public class TelemetryOptions implements D2.b_2 {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
