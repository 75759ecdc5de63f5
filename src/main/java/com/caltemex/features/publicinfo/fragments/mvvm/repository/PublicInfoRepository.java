package com.caltemex.features.publicinfo.fragments.mvvm.repository;

import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.responses.PublicInfoResponse;

import net.cyritro.libuniversiacore.LocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide singleton. The methods act on the shared instance's stored call.
 */
public class PublicInfoRepository extends BaseRepository {

    public static final String TAG = "PublicInfoRepository";
    private static PublicInfoRepository instance;
    private Call<PublicInfoResponse> publicInfoCall;

    // Función para crear o usar instancia existente del repositorio del PublicInfoRepository
    public static PublicInfoRepository newInstance() {
        // Locking on the class stops two threads from creating separate instances.
        synchronized (PublicInfoRepository.class) {
            if (instance == null) {
                instance = new PublicInfoRepository();
            }
        }
        return instance;
    }

    // Listener para recoger la respuesta de la petición de PublicInfo a la API
    public interface PublicInfoListener {

        // Función invocada cuando se obtiene un response Correcto
        void onPublicInfoReceived(PublicInfoResponse publicInfoResponse);

        // Función invocada cuando se obtiene un response Incorrecto
        void onPublicInfoError(Integer code,String error);
    }

    // Función para cancelar la llamada a la api
    public void cancelPublicInfoCall() {
        // This does nothing when no call is stored. Otherwise it cancels the latest call started
        // by getPublicInfo.
        if (instance.publicInfoCall != null) {
            instance.publicInfoCall.cancel();
            instance.publicInfoCall = null;
        }
    }

    public void getPublicInfo(PublicInfoListener listener) {

        // This overwrites the stored call without cancelling the previous one, which still reports
        // to its own listener.
        instance.publicInfoCall = getAPICrueNetwork().getPublicInfoItems("ucomillas", LocaleHelper.getInstance(getContext()).getLanguage());
        instance.publicInfoCall.enqueue(new Callback<PublicInfoResponse>() {
            @Override
            public void onResponse(Call<PublicInfoResponse> call, Response<PublicInfoResponse> response) {
                // Only 200 counts as success. Any other status, including other 2xx codes, goes to
                // onPublicInfoError.
                if (response.code() == 200) {
                    listener.onPublicInfoReceived(response.body());
                } else {
                    if (call == instance.publicInfoCall) {
                        cancelPublicInfoCall();
                    }
                    listener.onPublicInfoError(response.code(), "HttpError: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<PublicInfoResponse> call, Throwable t) {
                // -1 marks a failure with no HTTP status. Retrofit also reports cancelled calls
                // here, and the message may be null.
                listener.onPublicInfoError(-1, t.getMessage());
            }
        });
    }
}
