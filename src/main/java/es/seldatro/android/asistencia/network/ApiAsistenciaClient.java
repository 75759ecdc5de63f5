/*
 * Builds Retrofit proxies of the ApiAsistencia interface against an endpoint derived from a
 * settable service URL, in two flavours: one built with createHttpClient(true) and one with
 * createHttpClient(false). Each flavour caches its own Retrofit and rebuilds it only when the
 * computed base URL differs from the cached one. Both register NullOnEmptyConverterFactory ahead
 * of Jackson, so a zero-length body becomes null instead of going to the JSON parser. The Builder
 * sets the URL while building, and setServiceUrl can change it later for the next get call.
 */
package es.seldatro.android.asistencia.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiAsistenciaClient extends ApiClientBase<ApiAsistencia> {

    /**
     * Both Retrofit fields start null and are built on first use; serviceUrl stays null until the
     * Builder or setServiceUrl assigns it.
     */
    private Retrofit retrofitNoAuth = null;
    private Retrofit retrofit = null;
    private String serviceUrl = null;

    @Override
    public ApiAsistencia getClient() {
        String endPoint = NetworkUtils.calculateEndPointNoSuffix(this.serviceUrl);
        HttpUrl baseUrl = HttpUrl.get(endPoint);
        // Rebuild when nothing is cached or the endpoint moved, e.g. after setServiceUrl points at
        // another host; otherwise the cached Retrofit and its HTTP client are reused. HttpUrl.get
        // throws IllegalArgumentException on a malformed URL, so that error appears here.
        if (this.retrofit == null || !this.retrofit.baseUrl().equals(baseUrl)) {
            this.retrofit = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(NullOnEmptyConverterFactory.create())// Si el cuerpo está vacío devuelve null sin parsearlo
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(this.createHttpClient(true))
                    .build();
        }
        // create runs on every call, so each call returns a new proxy over the same cached
        // Retrofit.
        return this.retrofit.create(ApiAsistencia.class);
    }



    @Override
    public ApiAsistencia getNoAuthClient() {
        String endPoint = NetworkUtils.calculateEndPointNoSuffix(this.serviceUrl);
        HttpUrl baseUrl = HttpUrl.get(endPoint);

        // Same rule as getClient but on its own field, so the two flavours never replace each
        // other's cache.
        if (this.retrofitNoAuth == null || !this.retrofitNoAuth.baseUrl().equals(baseUrl)) {
            this.retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(NullOnEmptyConverterFactory.create())// Si el cuerpo está vacío devuelve null sin parsearlo
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(this.createHttpClient(false))
                    .build();
        }

        return this.retrofitNoAuth.create(ApiAsistencia.class);
    }

    @Override
    public ISessionHelper getSessionHelper() {
        return sessionHelper;
    }

    public static class NullOnEmptyConverterFactory extends Converter.Factory {
        private NullOnEmptyConverterFactory() { }
        public static NullOnEmptyConverterFactory create() { return new NullOnEmptyConverterFactory(); }
        @Nullable
        @Override
        public Converter<ResponseBody,?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, Retrofit retrofit) {
            // nextResponseBodyConverter skips this factory and yields the next one able to handle
            // the type, here the Jackson converter added after it.
            Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                // Only an explicit length of 0 counts as empty; an unknown length reports -1 and
                // still reaches the delegate.
                if (body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            };
        }
    }

    //**********************************************************************************************
    //********** Builder class
    //**********************************************************************************************
    public static class Builder extends ApiClientBase.BaseBuilder<ApiAsistenciaClient, Builder> {

        public Builder serviceUrl(String serviceUrl) {
            ApiAsistenciaClient.setServiceUrl(this.client, serviceUrl);
            return this;
        }

        @Override
        public final ApiAsistenciaClient createClient() {
            return new ApiAsistenciaClient();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }

    }

    public static void setServiceUrl(ApiAsistenciaClient apiAsistenciaClient, String serviceUrl) {

        apiAsistenciaClient.serviceUrl = serviceUrl;
    }



}
