/*
 * Builds one Retrofit instance for the base URL at construction, and b turns any API interface
 * into an implementation backed by it.
 */
package ir.dorravo.internal;

import retrofit2.Retrofit;

/**
 * Creates the server APIs against one base URL.
 */
public final class ServerApiFactory {
    public final Retrofit a;

    public ServerApiFactory(String baseUrl) {
        this.a = new Retrofit.Builder().baseUrl(baseUrl).build();
    }

    public Object b(Class<?> api) {
        return a.create(api);
    }
}
