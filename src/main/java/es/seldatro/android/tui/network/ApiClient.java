/*
 * Builds Retrofit proxies for ApiSeldatro against the endpoint computed from the session helper's
 * service URL. Two Retrofit instances are cached: one built with createHttpClient(true) for
 * getClient and one with createHttpClient(false) for getNoAuthClient. Each is rebuilt only when
 * the computed base URL changes, so a new endpoint takes effect on the next get call. Responses
 * pass through NullOnEmptyConverterFactory first and then Jackson.
 */
package es.seldatro.android.tui.network;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClient extends ApiClientBase<ApiSeldatro> {
    private Retrofit retrofit = null;
    private Retrofit retrofitNoAuth = null;

    @Override
    public ApiSeldatro getClient() {
        String serviceUrl = NetworkUtils.calculateEndPoint(
                getSessionHelper().getServiceUrl());
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. The parsed form is what
        // gets compared with the cached base URL.
        HttpUrl httpUrl = HttpUrl.get(serviceUrl);
        // Rebuilds only when nothing is cached or the endpoint differs. A fresh proxy is still
        // created on every call.
        if (retrofit == null || !retrofit.baseUrl().equals(httpUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(NullOnEmptyConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(true))
                    .build();
        }

        return retrofit.create(ApiSeldatro.class);
    }

    @Override
    public ApiSeldatro getNoAuthClient() {
        String serviceUrl = NetworkUtils.calculateEndPoint(
                getSessionHelper().getServiceUrl());
        HttpUrl httpUrl = HttpUrl.get(serviceUrl);
        if (retrofitNoAuth == null || !retrofitNoAuth.baseUrl().equals(httpUrl)) {
            retrofitNoAuth = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(NullOnEmptyConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(createHttpClient(false))
                    .build();
        }

        return retrofitNoAuth.create(ApiSeldatro.class);
    }


    public static class Builder extends BaseBuilder<ApiClient, Builder> {

        @Override
        public final ApiClient createClient() {
            return new ApiClient();
        }

        @Override
        public final Builder createBuilder() {
            return this;
        }
    }


    /**
     * Converter factory that returns null for empty response bodies
     */
    public static class NullOnEmptyConverterFactory extends Converter.Factory {
        private NullOnEmptyConverterFactory() {
        }

        public static NullOnEmptyConverterFactory create() {
            return new NullOnEmptyConverterFactory();
        }

        @Override
        public @Nullable
        Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Finds the converter registered after this factory (Jackson here) for the same type.
            final Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public @Nullable
                Object convert(ResponseBody body) throws IOException {
                    // A body with length 0, such as an empty 200 or a 204, yields null instead of
                    // reaching Jackson. An unknown length (-1) is still passed to Jackson.
                    return body.contentLength() == 0 ? null : converter.convert(body);
                }
            };
        }
    }

}
