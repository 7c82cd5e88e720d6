/*
 * Abstract client base that forwards all construction arguments to i_2 unchanged and exposes one
 * static API descriptor, built once at class load under the name "SmsRetriever.API".
 */
package sms.retriever;

import D2.b_2;
import D2.d_2;
import D2.h_2;
import D2.i_2;

import V1.e_2;

import android.content.Context;

public abstract class SmsRetrieverClient extends i_2 {
    public static final e_2 API;

    static {
        d_2 listener = new d_2();
        H2.d_2 limit = new H2.d_2(10);
        API = new e_2("SmsRetriever.API", limit, listener);
    }

    public SmsRetrieverClient(Context context, Q4.d_2 settings, e_2 handler, b_2 callbacks, h_2 options) {
        super(context, settings, handler, callbacks, options);
    }
}
