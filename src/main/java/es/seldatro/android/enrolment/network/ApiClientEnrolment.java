/*
 * Builds Retrofit clients for ApiEnrolment against the session's service URL plus the API suffix.
 * It caches one Retrofit instance built with createHttpClient(true) and one built with
 * createHttpClient(false). Each call recomputes the endpoint and rebuilds the cached instance only
 * when the base URL differs.
 */
package es.seldatro.android.enrolment.network;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Cliente del API del alta, contra el servidor de la TUI de la sesión. Guarda una instancia de
 * Retrofit por modo (con y sin autenticación) mientras no cambie la URL.
 */
public class ApiClientEnrolment extends ApiClientBase<ApiEnrolment> {
    private Retrofit retrofit = null;
    private Retrofit retrofitNoAuth = null;

    @Override
    public ApiEnrolment getClient() {
        // calculateEndPoint trims the URL and makes sure a slash precedes "api/", so a URL ending
        // in "srv" becomes "srv/api/"; Retrofit requires that trailing slash on the base URL.
        String serviceUrl = NetworkUtils.calculateEndPoint(getSessionHelper().getServiceUrl());
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse; comparing the
        // parsed URLs lets a change of session URL take effect on the next call.
        if (retrofit == null || !retrofit.baseUrl().equals(HttpUrl.get(serviceUrl))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true))
                    .build();
        }
        // A new service proxy is created on every call; only the Retrofit instance is cached.
        return retrofit.create(ApiEnrolment.class);
    }

    @Override
    public ApiEnrolment getNoAuthClient() {
        String serviceUrl = NetworkUtils.calculateEndPoint(getSessionHelper().getServiceUrl());
        if (retrofitNoAuth == null || !retrofitNoAuth.baseUrl().equals(HttpUrl.get(serviceUrl))) {
            retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false))
                    .build();
        }
        return retrofitNoAuth.create(ApiEnrolment.class);
    }

    /**
     * createBuilder returns this, so the base builder's chained methods keep the Builder type.
     */
    public static class Builder extends BaseBuilder<ApiClientEnrolment, Builder> {

        @Override
        public final ApiClientEnrolment createClient() {
            return new ApiClientEnrolment();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }
    }
}
