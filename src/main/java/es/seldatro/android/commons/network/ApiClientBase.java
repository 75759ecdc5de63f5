/*
 * Base for service clients that keep their connection settings in instance fields and build OkHttp
 * clients from them. A BaseBuilder subclass creates the client object first, each chained setter
 * writes straight into that object, and build returns it. createHttpClient then reads those
 * settings and returns an OkHttpClient that adds a language header to every request and, for
 * authenticated clients, a bearer token from the session helper. Subclasses supply getClient and
 * getNoAuthClient.
 */
package es.seldatro.android.commons.network;

import android.annotation.SuppressLint;

import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Clase base para crear clientes de servicios
 *
 */
abstract public class ApiClientBase<A> {

    public ISessionHelper sessionHelper;
    public LoggingLevel loggingLevel = LoggingLevel.NONE;
    public boolean allowUntrustedServer = false;
    /**
     * Values are in seconds; both are boxed, so a null passed through the builder throws
     * NullPointerException when createHttpClient unboxes it.
     */
    public Long readTimeout = 60L;
    public Long connectTimeout = 30L;

    public enum LoggingLevel {NONE, BASIC, HEADERS, BODY}

    /**
     * Verificador de nombres de host que acepta cualquier host
     */
    public static boolean trustAllHostnames(String hostname, SSLSession session) {
        return true;
    }

    public abstract A getClient();

    public abstract A getNoAuthClient();

    public ISessionHelper getSessionHelper() {
        return sessionHelper;
    }

    /**
     * Builder base
     *
     * @param <T> Tipo del ApiClient
     * @param <B> Tipo del Builder
     */
    public static abstract class BaseBuilder<T extends ApiClientBase, B extends BaseBuilder<T, B>> {

        public final T client;
        public final B builder;

        /**
         * Both factory methods run before any subclass field initializer, so createClient and
         * createBuilder must not rely on the subclass's own fields.
         */
        public BaseBuilder() {
            client = createClient();
            builder = createBuilder();
        }

        public abstract T createClient();

        public abstract B createBuilder();

        public B sessionHelper(ISessionHelper sessionHelper) {
            client.sessionHelper = sessionHelper;
            return builder;
        }

        public B loggingLevel(LoggingLevel loggingLevel) {
            client.loggingLevel = loggingLevel;
            return builder;
        }

        public B allowUntrustedServer(boolean allowUntrustedServer) {
            client.allowUntrustedServer = allowUntrustedServer;
            return builder;
        }

        public B readTimeout(Long readTimeout) {
            client.readTimeout = readTimeout;
            return builder;
        }

        public B connectTimeout(Long connectTimeout) {
            client.connectTimeout = connectTimeout;
            return builder;
        }

        /**
         * Returns the object the setters changed, so setter calls made after build still change
         * that client.
         */
        public T build() {
            return client;
        }
    }

    /**
     * Construye un cliente para hacer llamadas al servicio
     */
    public final OkHttpClient createHttpClient(boolean authenticated) {
        // The settings are read at this moment, so later changes to this instance do not reach
        // OkHttpClients built earlier.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        // Ponemos el middleware para adjuntar el token
        httpBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("Accept-Language", NetworkUtils.localeToBcp47Language());
            // The interceptor runs once for each request, so each authenticated call asks the
            // session helper for the current token; sessionHelper must be set before the first
            // authenticated request.
            if (authenticated) {
                requestBuilder.addHeader("authorization", "Bearer " + getSessionHelper().getServiceToken());
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        if (allowUntrustedServer) trustAll(httpBuilder);
        // Para loguear lo que manda a consola
        HttpLoggingInterceptor.Level logLevel = getHttpLoggingInterceptorLevel(loggingLevel);
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Added after the header interceptor, so the logged requests already carry the
            // Accept-Language and authorization headers.
            httpBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel));
        }
        return httpBuilder.build();
    }

    /**
     * Maps each level one to one onto OkHttp's levels; with NONE, createHttpClient adds no logging
     * interceptor.
     */
    private HttpLoggingInterceptor.Level getHttpLoggingInterceptorLevel(LoggingLevel loggingLevel) {
        HttpLoggingInterceptor.Level logLevel;
        switch (loggingLevel) {
            case NONE:
                logLevel = HttpLoggingInterceptor.Level.NONE;
                break;
            case BASIC:
                logLevel = HttpLoggingInterceptor.Level.BASIC;
                break;
            case HEADERS:
                logLevel = HttpLoggingInterceptor.Level.HEADERS;
                break;
            case BODY:
                logLevel = HttpLoggingInterceptor.Level.BODY;
                break;
            default:
                logLevel = HttpLoggingInterceptor.Level.NONE;
        }
        return logLevel;
    }

    /**
     * Permite que no chequee certificados SSL
     */
    private OkHttpClient.Builder trustAll(OkHttpClient.Builder client) {
        try {
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) {
                        }

                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[0];
                        }
                    }
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            client.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustAllCerts[0]);
            client.hostnameVerifier((hostname, session) -> true);
            return client;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }
}
