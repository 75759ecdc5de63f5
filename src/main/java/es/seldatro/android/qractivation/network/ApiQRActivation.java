package es.seldatro.android.qractivation.network;

import es.seldatro.android.qractivation.network.objects.QRRequestNetwork;
import es.seldatro.android.qractivation.network.objects.QRResponseNetwork;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * API del backend de activación de servicios por QR.
 */
public interface ApiQRActivation {

    @POST("qractivation/activate")
    Call<QRResponseNetwork> doQRActivateService(@Body QRRequestNetwork request);
}
