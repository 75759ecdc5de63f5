/*
 * Supplies Retrofit proxies of ApiIseo built against an endpoint derived from serviceUrl, with
 * Jackson handling conversion. Two Retrofit instances are cached separately, one on an HTTP client
 * from createHttpClient(true) and one from createHttpClient(false), and each is rebuilt only when
 * the derived endpoint stops matching its base URL. serviceUrl is set through the Builder or
 * setServiceUrl and is read again on every getter call.
 */
package es.seldatro.android.iseolock.data.network;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClientIseo extends ApiClientBase<ApiIseo> {
    private String serviceUrl = null;
    private Retrofit retrofit = null;
    private Retrofit retrofitNoAuth = null;

    @Override
    public ApiIseo getClient() {
        String endPoint = NetworkUtils.calculateEndPointNoSuffix(serviceUrl);

        // The cached base URL, in string form, is compared with the newly derived endpoint, so a
        // changed serviceUrl discards the old instance on the next call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(endPoint)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true))
                    .build();
        }

        // Retrofit.create returns a fresh proxy on each call, but it shares the cached Retrofit
        // and its HTTP client.
        return retrofit.create(ApiIseo.class);
    }

    @Override
    public ApiIseo getNoAuthClient() {
        String endPoint = NetworkUtils.calculateEndPointNoSuffix(serviceUrl);

        // Same rebuild rule as getClient, applied to the instance whose client comes from
        // createHttpClient(false).
        if (retrofitNoAuth == null || !retrofitNoAuth.baseUrl().toString().equals(endPoint)) {
            retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false))
                    .build();
        }

        return retrofitNoAuth.create(ApiIseo.class);
    }

    public static void setServiceUrl(ApiClientIseo client, String serviceUrl) {
        client.serviceUrl = serviceUrl;
    }

    public static class Builder extends BaseBuilder<ApiClientIseo, Builder> {
        @Override
        public final ApiClientIseo createClient() {
            return new ApiClientIseo();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }

        public Builder serviceUrl(String serviceUrl) {
            setServiceUrl(client, serviceUrl);
            return this;
        }
    }
}
