/*
 * OkHttp interceptor that copies each outgoing request and adds an Authorization header built as
 * "Bearer " plus the stored token, then passes the copy along the chain.
 */
package it.evverel.modules.jagosdk.service.rest.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BearerTokenInterceptor implements Interceptor {

    private String token;
    private String refreshToken;
    private final OkHttpClient httpClient;

    public BearerTokenInterceptor(String token, String refreshToken, OkHttpClient httpClient) {
        this.token = token;
        this.httpClient = httpClient;
        this.refreshToken = refreshToken;
    }

    private void setAuthHeader(Request.Builder builder, String token) {
        // A null token leaves the request without this header. Otherwise header replaces any
        // existing Authorization value rather than adding a second one.
        if (token != null)
            builder.header("Authorization", String.format("Bearer %s", token));
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Requests are immutable, so newBuilder gives a copy that can take the header.
        Request original = chain.request();

        // Request customization: add Bearer Token Authentication
        Request.Builder requestBuilder = original.newBuilder();
        setAuthHeader(requestBuilder, token);

        // do the request
        return chain.proceed(requestBuilder.build());
    }

}
