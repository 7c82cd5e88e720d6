// Stand-in for the Play services telemetry logging client.
package telemetry;

import android.content.Context;

public class TelemetryClient extends D2.i_2 {
    public static final V1.e_2 API = new V1.e_2("ClientTelemetry.API", new H2.d_2(0), new D2.d_2());

    public TelemetryClient(Context context, Q4.d_2 activity, V1.e_2 api, clientbase.TelemetryOptions options, common.ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
