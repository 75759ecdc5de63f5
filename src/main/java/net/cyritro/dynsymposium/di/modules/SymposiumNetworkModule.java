/*
 * Supplies, through Dagger, one application-wide SymposiumAPI bound under a name, so injection
 * points must ask for that name. Building it reads the base URL from the shared app config on
 * first provision. It takes the HTTP client from the Symposium singleton created with the held
 * context.
 */
package net.cyritro.dynsymposium.di.modules;

import android.content.Context;

import net.cyritro.global.datamodels.AppInfoDataModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.network.api.SymposiumAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class SymposiumNetworkModule {
    /**
     * Kept only to look up the Symposium instance that owns the HTTP client.
     */
    private Context context;
    public SymposiumNetworkModule(Context context) {
        this.context = context;
    }
    @Provides
    @Singleton @Named("ApiServicesSymposiumSecured")
    SymposiumAPI provideSymposiumApi() {

        // Retrofit tries converters in the order they are added, so the scalars factory gets
        // String and primitive bodies first and Gson handles everything else.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(AppInfoDataModel.getInstance()
                                .getAppConfig()
                                .getThirdPartyServices()
                                .getSymposiumService()
                                .getSymposiumApiUrl())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());

        builder.client(Symposium.getInstance(this.context).getOkHttpRes());

        Retrofit retrofit = builder.build();
        return retrofit.create(SymposiumAPI.class);
    }
}
