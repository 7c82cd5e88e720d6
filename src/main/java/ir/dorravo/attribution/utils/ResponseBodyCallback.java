/*
 * Retrofit callback that turns a response into body text or a logged failure.
 */
package ir.dorravo.attribution.utils;

import C5.BoundCallback;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful response's body text to the callback and logs every failure under the tags.
 */
public final class ResponseBodyCallback implements Callback<ResponseBody> {
    public final String[] tags;
    public final BoundCallback callback;

    public ResponseBodyCallback(String[] tags, BoundCallback callback) {
        this.tags = tags;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A non-2xx status or a missing body becomes an IOException, so a 404 gives "HTTP 404"
            // and takes the same path as a network failure.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // string() reads and closes the body, and an IOException while reading also goes to
            // onFailure.
            callback.a(response.body().string());
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Tags {"Attribution", "Deeplink"} log under "Attribution,Deeplink"; the callback is never
        // told of a failure.
        logging.Logger.shared.error(String.join(",", tags), "Request failed", t);
    }
}
