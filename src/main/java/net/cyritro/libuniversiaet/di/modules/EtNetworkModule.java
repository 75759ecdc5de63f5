/*
 * Builds the Retrofit-backed EtApi from the Et singleton's base URL and OkHttp client, looked up
 * through the context kept at construction.
 */
package net.cyritro.libuniversiaet.di.modules;

import android.content.Context;

import dagger.Module;

import net.cyritro.libuniversiaet.Et;
import net.cyritro.libuniversiaet.network.api.EtApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class EtNetworkModule {

    private final Context mContext;

    public EtNetworkModule(Context context) {
        mContext = context;
    }

    public final EtApi createApi() {

        // Converters are tried in the order added, so the scalars converter claims plain String
        // and primitive bodies before Gson handles the rest.
        Retrofit.Builder retrofitResBuilder = new Retrofit.Builder()
                .baseUrl(Et.getInstance(mContext).getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());


        retrofitResBuilder.client(Et.getInstance(mContext).getOkHttpRes());
        // Each call builds a fresh Retrofit instance and service proxy.
        return retrofitResBuilder.build().create(EtApi.class);

    }

}
