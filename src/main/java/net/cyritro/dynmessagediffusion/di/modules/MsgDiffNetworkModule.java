/*
 * Builds the message diffusion API once per component. It uses a Retrofit instance on the host
 * application's base URL, with Gson for request and response bodies and the module's OkHttp
 * client.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.cyritro.AppCrueApplication;
import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.network.api.MessageDiffusionAPI;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module's API on the app's backend, through the client the host configured.
 */
@Module
public class MsgDiffNetworkModule {
    /**
     * Kept so the module's shared instance can be reached when the API is built.
     */
    private final Context context;

    public MsgDiffNetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    MessageDiffusionAPI providesRetrofitAPIMsgDiff() {
        // The base URL and the client are read when the API is first provided, so both must be set
        // by then. Later changes do not reach this singleton.
        return new Retrofit.Builder()
                .baseUrl(AppCrueApplication.Companion.getAppInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(MessageDiffusion.getInstance(context).getOkHttpRes())
                .build()
                .create(MessageDiffusionAPI.class);
    }
}
