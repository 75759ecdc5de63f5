/*
 * Hands out ApiSalto proxies built by Retrofit with Jackson conversion, against an endpoint that
 * NetworkUtils derives from serviceUrl. getClient builds its Retrofit over createHttpClient(true)
 * and getNoAuthClient over createHttpClient(false). Each of the two Retrofit instances is kept in
 * its own field, so the two HTTP clients never mix. The Builder's serviceUrl method writes
 * straight into the client being built, so it has to run before either getter computes the
 * endpoint.
 */
package es.seldatro.android.saltolock.data.network;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClientSalto extends ApiClientBase<ApiSalto> {

    // ----- Instance Variables -----

    private Retrofit retrofitNoAuth = null;
    private Retrofit retrofit = null;

    private String serviceUrl = null;

    // ApiClientBase IMPL

    @Override
    public ApiSalto getClient() {
        String endpoint = NetworkUtils.calculateEndPointNoSuffix(serviceUrl);

        // A new Retrofit replaces the stored one when none exists yet or when its base URL does
        // not equal the freshly computed endpoint, so a changed serviceUrl is picked up on the
        // next call.
        if (retrofit == null || !retrofit.baseUrl().equals(endpoint)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(endpoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true)).build();
        }

        return retrofit.create(ApiSalto.class);
    }

    @Override
    public ApiSalto getNoAuthClient() {
        String endpoint = NetworkUtils.calculateEndPointNoSuffix(serviceUrl);

        if (retrofitNoAuth == null || !retrofitNoAuth.baseUrl().equals(endpoint)) {
            retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(endpoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false)).build();
        }

        return retrofitNoAuth.create(ApiSalto.class);
    }

    // ----- Builder -----

    public static class Builder extends BaseBuilder<ApiClientSalto, Builder> {

        @Override
        public final ApiClientSalto createClient() {
            return new ApiClientSalto();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }

        /**
         * @param serviceUrl - Dirección URL del servicio. P.Ej http://127.0.0.1:3000/
         * @return - Builder.
         */
        public Builder serviceUrl(String serviceUrl) {
            // Only stores the value on the client held by BaseBuilder; each getter turns it into
            // an endpoint later, on every call.
            client.serviceUrl = serviceUrl;
            return this;
        }
    }
}
