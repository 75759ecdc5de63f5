package net.cyritro.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.network.api.AppCrueInterface;
import net.cyritro.network.interceptors.ResponseInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's HTTP clients and Retrofit interfaces, built on the login library's clients and base URL.
 */
@Module
public class NetworkModule {

    private final LibConnect.Data mDataInterface;

    public NetworkModule(LibConnect.Data dataInterface) {
        this.mDataInterface = dataInterface;
    }

    /** The pinned client of the login library, with the app's response metrics. */
    @Provides
    @Singleton
    public OkHttpClient okHttpClient() {
        return mDataInterface.getSecuredClient().newBuilder().addInterceptor(new ResponseInterceptor()).build();
    }

    /** The unpinned client of the login library, with the app's response metrics. */
    @Provides
    @Singleton
    @Named("NotSecured")
    public OkHttpClient okHttpClientNotSecured() {
        return mDataInterface.getUnSecuredClient().newBuilder().addInterceptor(new ResponseInterceptor()).build();
    }

    @Provides
    @Singleton
    @Named("ApiServicesNotSecured")
    public static AppCrueInterface retrofitAPI(@Named("NotSecured") OkHttpClient httpClient) {
        return build(httpClient);
    }

    @Provides
    @Singleton
    @Named("ApiServicesSecured")
    public static AppCrueInterface retrofitAPISecured(OkHttpClient httpClient) {
        return build(httpClient);
    }

    private static AppCrueInterface build(OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(LibConnect.instance.getDataInterface().getBaseUrl())
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppCrueInterface.class);
    }
}
