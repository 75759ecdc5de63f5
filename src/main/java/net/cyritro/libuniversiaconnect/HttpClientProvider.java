/*
 * Builds two OkHttp clients for baseUrl. The first has a disk cache and uses the platform's
 * default trust store. The second pins certificates for the host of baseUrl and has no cache. Both
 * get 30-second timeouts, a logging interceptor set to logsLevel, the response interceptor and the
 * caching network interceptor. baseUrl and logsLevel are read each time a build method runs, and
 * buildUnpinnedClient also needs contextRef to hold a Context.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider {
    /**
     * Pins in OkHttp's "sha256/" plus base64 form; buildPinnedClient reads the certificatePins
     * list, not this array.
     */
    public static final String[] certificatePinHashes =
            new String[] {
                    "sha256/G9tC0fZf9dZ8l1QTj7Qmm02l4OSmh/aWdFE2dooGhXE=",
                    "sha256/HSPOMdnPRadE0PEvQ7ZuOWUX2vEtrf7/ioCCJej5GPc=",
                    "sha256/kMzdgOC51773W4YxsG5wX60atLmORISg1rvWe7KsyvA=",
                    "sha256/Xx50qSB+gOl0I8JUgZ/gp0Wo13jj/94CAA5nykSq0LU="
            };

    public static HttpClientProvider instance;
    /**
     * Raw list of pin strings that buildPinnedClient binds to the host of baseUrl. It is static,
     * so every provider shares it, and an empty list yields a pinner with no pins.
     */
    public static ArrayList certificatePins = new ArrayList();

    public WeakReference contextRef;
    /**
     * Copied into each new logging interceptor at build time, so changing it later leaves clients
     * already built unchanged; NONE logs nothing.
     */
    public HttpLoggingInterceptor.Level logsLevel = HttpLoggingInterceptor.Level.NONE;
    public OkHttpClient unpinnedClient;
    public OkHttpClient pinnedClient;
    public String baseUrl;

    public OkHttpClient buildUnpinnedClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        String domain = "";
        try {
            URL url = new URL(baseUrl);
            domain = url.getHost();
        } catch (MalformedURLException e) {
            HttpLoggingInterceptor.Level level = instance.logsLevel;
        }

        // The cache lives in the "http" subfolder of the app cache directory and is capped at 10 *
        // 1024 * 1024 = 10,485,760 bytes; a cleared reference in contextRef makes this line throw.
        File cacheDirectory = new File(((Context) contextRef.get()).getCacheDir(), "http");
        Cache httpCacheDirectory = new Cache(cacheDirectory, 10 * 1024 * 1024);

        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] mTrustManagers = trustManagerFactory.getTrustManagers();

            // Create an ssl socket factory with the default trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered. mTrustManagers[0] is cast
            // to X509TrustManager below, so a first manager of any other type throws into the
            // catch.
            sslContext.init(null, mTrustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder
                    .cache(httpCacheDirectory)
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) mTrustManagers[0])
                    .interceptors().clear();

            builder
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(logsLevel);
            builder.addInterceptor(logging);
            // Application interceptors run in the order they were added, so the logger sees each
            // request before the response interceptor and sees the response after that interceptor
            // has handled it.
            builder.addInterceptor(new LibConnectNetworkManager.LibConnectResponseInterceptor());

            // As a network interceptor it runs only for requests that actually reach the network,
            // not for responses served from the cache.
            builder.addNetworkInterceptor(new LibConnectNetworkManager.LibConnectCachingInterceptor());

        } catch (Exception e) {
            // A failure in the try is only printed. The client is then built from whatever was set
            // before the failure, at worst OkHttp defaults with no cache, custom timeouts or
            // interceptors.
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Unlike the cached client, this one keeps OkHttp's default TLS setup and sets cache to null,
     * so no responses are kept on disk.
     */
    public OkHttpClient buildPinnedClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        String domain = "";
        try {
            URL url = new URL(baseUrl);
            domain = url.getHost();
        } catch (MalformedURLException e) {
            HttpLoggingInterceptor.Level level = instance.logsLevel;
        }

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Every pin is bound to the one host parsed from baseUrl; OkHttp accepts a connection when
        // any one of these pins matches a certificate in the chain.
        for (Object pin : certificatePins) {
            pinnerBuilder.add(domain, (String) pin);
        }

        CertificatePinner certificatePinner = pinnerBuilder.build();

        try {

            builder
                    .certificatePinner(certificatePinner)
                    .cache(null)
                    .interceptors().clear();

            builder
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(logsLevel);
            builder.addInterceptor(logging);
            builder.addInterceptor(new LibConnectNetworkManager.
                    LibConnectResponseInterceptor());

            builder.addNetworkInterceptor(new LibConnectNetworkManager.
                    LibConnectCachingInterceptor());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }

}
