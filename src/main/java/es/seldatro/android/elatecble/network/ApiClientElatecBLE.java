/*
 * Supplies Retrofit service proxies for the configuration API, with Jackson converting request and
 * response bodies. getClient uses an HTTP client from createHttpClient(true), and getNoAuthClient
 * uses one from createHttpClient(false). On each call, the endpoint is computed from serviceUrl,
 * which is set through the Builder. A new Retrofit is built when none is stored or when the stored
 * one's baseUrl does not equal that endpoint.
 */
package es.seldatro.android.elatecble.network;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClientElatecBLE extends ApiClientBase<ApiElatecBLE> {
    private Retrofit retrofitNoAuth = null;
    private Retrofit retrofit = null;
    private String serviceUrl = null;

    @Override
    public ApiElatecBLE getClient() {
        String endPoint = NetworkUtils.calculateEndPoint(serviceUrl);
        if (this.retrofit == null || !this.retrofit.baseUrl().equals(endPoint)) {
            this.retrofit = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true))
                    .build();
        }
        // create returns a new proxy of the ApiElatecBLE interface on each call.
        return this.retrofit.create(ApiElatecBLE.class);
    }

    @Override
    public ApiElatecBLE getNoAuthClient() {
        String endPoint = NetworkUtils.calculateEndPoint(serviceUrl);
        if (this.retrofitNoAuth == null || !this.retrofitNoAuth.baseUrl().equals(endPoint)) {
            this.retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false))
                    .build();
        }
        return this.retrofitNoAuth.create(ApiElatecBLE.class);
    }

    public static class Builder extends BaseBuilder<ApiClientElatecBLE, Builder> {

        @Override
        public final ApiClientElatecBLE createClient() {
            return new ApiClientElatecBLE();
        }

        /**
         * Returns this, so the inherited fluent setters keep the subclass type and can chain into
         * serviceUrl.
         */
        @Override
        public final Builder createBuilder() {
            return this;
        }

        /**
         * Stores the URL on the client held by BaseBuilder; getClient and getNoAuthClient compute
         * their endpoint from it on each call.
         */
        public Builder serviceUrl(String pServiceUrl) {
            ApiClientElatecBLE.setServiceUrl(client, pServiceUrl);
            return this;
        }
    }

    public static void setServiceUrl(ApiClientElatecBLE apiClient, String serviceUrl) {
        apiClient.serviceUrl = serviceUrl;
    }
}
