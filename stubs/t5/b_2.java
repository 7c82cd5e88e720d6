// Stand-in for the attribution server's retrofit API.
package t5;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface b_2 {
    @GET("deeplink")
    Call<ResponseBody> a(@Query("token") String token);
}
