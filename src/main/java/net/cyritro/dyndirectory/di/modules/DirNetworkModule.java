/*
 * Builds the directory's Retrofit API against the app's base URL, decoding JSON with Gson and
 * sending requests through the OkHttpClient stored in Directory.
 */
package net.cyritro.dyndirectory.di.modules;

import android.content.Context;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.AppCrueApplication;
import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.network.api.DirectoryApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The directory API on the app's backend, through the client the app configured the module with.
 */
@Module
public class DirNetworkModule {
    private final Context context;

    public DirNetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    @Named("ApiServicesDirNotSecured")
    DirectoryApi provideRetrofitApiDirectory() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppCrueApplication.Companion.getAppInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());
        // Calling getInstance here also replaces Directory's weak context reference with this
        // module's context. Configure must have run first, because Retrofit's client() rejects
        // null.
        builder.client(Directory.getInstance(context).getOkHttpRes());
        return builder.build().create(DirectoryApi.class);
    }
}
