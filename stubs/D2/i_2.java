// Stand-in for the Play services GoogleApi.
package D2;

import android.content.Context;

public class i_2 {
    public final Context context;
    public final Q4.d_2 activity;
    public final V1.e_2 api;
    public final b_2 options;
    public final h_2 settings;

    /**
     * Stores its arguments unchecked, while the Play services GoogleApi rejects a null context,
     * api or settings.
     */
    public i_2(Context context, Q4.d_2 activity, V1.e_2 api, b_2 options, h_2 settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
