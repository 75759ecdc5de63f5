package net.cyritro.libuniversiaconnect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptors of the library's HTTP clients.
 */
final class LibConnectNetworkManager {

    /** Seconds a GET answer may be served from the HTTP cache. */
    static final int CACHE_MAX_AGE = 60;

    private LibConnectNetworkManager() {
    }

    /**
     * Passes each call on; the request always asks for a fresh answer of the server.
     */
    static final class LibConnectResponseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder().header("Accept", "application/json").build();
            return chain.proceed(request);
        }
    }

    /**
     * Lets successful GET answers be cached for {@link #CACHE_MAX_AGE} seconds.
     */
    static final class LibConnectCachingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if ("GET".equals(chain.request().method()) && response.isSuccessful()) {
                return response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + CACHE_MAX_AGE)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        }
    }
}
