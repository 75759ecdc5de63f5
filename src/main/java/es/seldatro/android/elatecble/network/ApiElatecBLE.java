package es.seldatro.android.elatecble.network;

import es.seldatro.android.elatecble.network.objects.ConfigElatecBLENetwork;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * API del backend del módulo Elatec BLE.
 */
public interface ApiElatecBLE {

    @GET("elatecble/config")
    Call<ConfigElatecBLENetwork> getElatecBLEConfig();
}
