/*
 * Module that builds two singleton LoginApi instances from one base URL with the same converters,
 * differing only in the OkHttpClient each receives. LibConnect's initDependencyInjection supplies
 * the URL and both clients once, when the component is first built.
 */
package net.cyritro.libuniversiaconnect;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
class LibConnectNetworkModule {

    private final String mBaseUrl;

    private OkHttpClient mSecuredClient;

    private OkHttpClient mNotSecuredClient;

    public LibConnectNetworkModule(String mBaseUrl, OkHttpClient mSecuredClient, OkHttpClient mNotSecuredClient) {
        this.mBaseUrl = mBaseUrl;
        this.mSecuredClient = mSecuredClient;
        this.mNotSecuredClient = mNotSecuredClient;
    }

    @Provides
    @Singleton
    @Named("ApiServicesLoginSecured")
    public LoginApi providesRetrofitAPILogin() {
        // Retrofit tries converters in the order they are added, so String bodies go to the
        // scalars converter first and other types fall through to Gson. Retrofit also rejects a
        // base URL whose path does not end in a slash.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());

        builder.client(mSecuredClient);
        Retrofit retrofit = builder.build();
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    @Named("ApiServicesLoginNotSecured")
    public LoginApi providesRetrofitAPILoginNotSecured() {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());

        builder.client(mNotSecuredClient);
        Retrofit retrofit = builder.build();
        return retrofit.create(LoginApi.class);
    }

}
