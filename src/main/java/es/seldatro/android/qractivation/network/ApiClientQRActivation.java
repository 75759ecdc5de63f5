/*
 * Supplies Retrofit proxies of ApiQRActivation for one service URL. The nested Builder creates the
 * client and stores the URL through setServiceUrl. Each getClient or getNoAuthClient call derives
 * the endpoint with NetworkUtils.calculateEndPoint and builds a Retrofit with a Jackson converter
 * when its field is null or its base URL does not equal that endpoint. Two Retrofit fields are
 * kept apart because getClient passes true to createHttpClient and getNoAuthClient passes false.
 */
package es.seldatro.android.qractivation.network;

import androidx.annotation.NonNull;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClientQRActivation extends ApiClientBase<ApiQRActivation> {

    public static class Builder extends BaseBuilder<ApiClientQRActivation, Builder> {

        @Override
        public final ApiClientQRActivation createClient() {
            return new ApiClientQRActivation();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }

        //region API
        public Builder serviceUrl(String qrActivationUrl) {
            // Writes into the client this builder holds.
            ApiClientQRActivation.setServiceUrl(client, qrActivationUrl);
            return this;
        }
        //endregion
    }

    //region Atributos
    private Retrofit retrofitNoAuth = null;
    private Retrofit retrofit = null;

    /**
     * Null until serviceUrl is set on the builder or setServiceUrl is called; it is passed as it
     * is to calculateEndPoint on every client request.
     */
    private String serviceUrl = null;
    //endregion

    //region Set
    public static void setServiceUrl(final ApiClientQRActivation apiClientQRActivation, final String serviceUrl) {
        // Writes the field directly; a later call changes the endpoint that the next getClient or
        // getNoAuthClient computes.
        apiClientQRActivation.serviceUrl = serviceUrl;
    }
    //endregion

    //region Implementación métodos abstractos
    @NonNull
    @Override
    public ApiQRActivation getClient() {
        String endPoint = NetworkUtils.calculateEndPoint(serviceUrl);

        if (this.retrofit == null || !this.retrofit.baseUrl().equals(endPoint)) {
            this.retrofit = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true))
                    .build();
        }

        // Retrofit.create returns a new proxy on each call, so every caller gets its own
        // ApiQRActivation instance.
        return this.retrofit.create(ApiQRActivation.class);
    }

    @NonNull
    @Override
    public ApiQRActivation getNoAuthClient() {
        String endPoint = NetworkUtils.calculateEndPoint(serviceUrl);

        if (this.retrofitNoAuth == null || !this.retrofitNoAuth.baseUrl().equals(endPoint)) {
            this.retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false))
                    .build();
        }

        return this.retrofitNoAuth.create(ApiQRActivation.class);
    }
    //endregion
}
