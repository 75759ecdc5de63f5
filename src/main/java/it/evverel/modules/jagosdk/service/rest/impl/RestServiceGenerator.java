/*
 * Keeps one shared OkHttpClient.Builder and rebuilds the Retrofit RestService, with a Gson
 * converter, every time the base URL or interceptors change. Instances come only from the nested
 * Builder, because the constructor is private. The base URL must be set before any bearer token
 * change, because each change rebuilds the client from apiBaseUrl, and Retrofit's builder rejects
 * a null base URL. Each rebuild replaces the client field. A RestService fetched earlier through
 * getClient keeps its old settings.
 */
package it.evverel.modules.jagosdk.service.rest.impl;

import it.evverel.modules.jagosdk.service.rest.RestService;
import it.evverel.modules.jagosdk.service.rest.interceptor.BearerTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceGenerator {

    private String apiBaseUrl;
    private RestService client;
    private OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private BearerTokenInterceptor bearerTokenInterceptor;

    private RestServiceGenerator() {
        // Set on the builder once, so every client built later carries the 30-second connect
        // timeout.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Builds a fresh OkHttpClient snapshot from the shared builder and creates a new RestService
     * proxy from it.
     */
    private void replaceJagoRestService(OkHttpClient okClient) {
        client = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build()
                .create(RestService.class);
    }

    private void setClient(RestService client) {
        this.client = client;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public RestService getClient() {
        return client;
    }

    /**
     * Returns the shared builder itself, so changes made through it apply only when a later call
     * rebuilds the client.
     */
    public OkHttpClient.Builder getHttpClient() {
        return httpClient;
    }

    /**
     * Removes a previously set BearerToken interceptor
     *
     * @return the success of the operation
     */
    public boolean removeBearerTokenInterceptor() {
        // With no interceptor set, it returns false and leaves the current client as it is.
        if (bearerTokenInterceptor != null) {
            // removes the specified bearerTokenInterceptor from the httpClient
            httpClient.interceptors().remove(bearerTokenInterceptor);
            bearerTokenInterceptor = null;
            replaceJagoRestService(httpClient.build());
            return true;
        }
        return false;
    }

    /**
     * Removes all the interceptors from the httpClient
     */
    public void removeInterceptors(String baseUrl) {
        // Clears every application interceptor, the bearer one included, then rebuilds.
        httpClient.interceptors().clear();
        replaceJagoRestService(httpClient.build());
    }

    /**
     * Set the Base URL of the server
     *
     * @param baseUrl the baseUrl of the server
     */
    public void setApiBaseUrl(String baseUrl) {
        apiBaseUrl = baseUrl;
        replaceJagoRestService(httpClient.build());
    }

    /**
     * Set a bearer token interceptor for RestClient
     */
    public void setBearerTokenInterceptor(String refreshToken, String accessToken) {
        if (bearerTokenInterceptor != null) {
            httpClient.interceptors().remove(bearerTokenInterceptor);
        }
        // By this point any old bearer interceptor has been removed. The client passed in is built
        // before the new one is added, so it carries no bearer interceptor of its own.
        bearerTokenInterceptor = new BearerTokenInterceptor(refreshToken, accessToken, httpClient.build());
        // Each call replaces the previous bearer token interceptor, so only one is ever
        // present and removeBearerTokenInterceptor removes it.
        httpClient.addInterceptor(bearerTokenInterceptor);
        replaceJagoRestService(httpClient.build());
    }

    /**
     * Wraps a single RestServiceGenerator. Every setter applies at once, and build returns that
     * same instance each time.
     */
    public static class Builder {
        private RestServiceGenerator restServiceGenerator;

        public Builder() {
            restServiceGenerator = new RestServiceGenerator();
        }

        public RestServiceGenerator build() {
            return restServiceGenerator;
        }

        public Builder setApiBaseUrl(String baseUrl) {
            restServiceGenerator.setApiBaseUrl(baseUrl);
            return this;
        }

        public Builder setBearerTokenInterceptor(String refreshToken, String accessToken) {
            restServiceGenerator.setBearerTokenInterceptor(refreshToken, accessToken);
            return this;
        }
    }
}
