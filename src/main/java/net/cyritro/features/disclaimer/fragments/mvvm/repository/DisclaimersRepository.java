/*
 * Loads the list of disclaimers, either from the backend through Retrofit or from a bundled raw
 * JSON file, and reports it to a DisclaimerListener. getDisclaimer keeps the pending call in a
 * field so that cancelDisclaimersCall can stop it. On success it stores the backend access token
 * in the encrypted preferences before checking the list. Both loaders keep the last parsed
 * response in disclaimerInfo.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.repository;

import com.google.gson.Gson;
import net.cyritro.R;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.requests.DisclaimerRequest;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisclaimersRepository extends BaseRepository {

    private LibConnectDisclaimersInfoResponse disclaimerInfo;
    private Call<LibConnectDisclaimersInfoResponse> disclaimersCall;

    public DisclaimersRepository() {
        // Required empty public constructor
    }

    public static DisclaimersRepository newInstance() {
        return new DisclaimersRepository();
    }

    /**
     * The field is nulled after cancelling, so a second call does nothing.
     */
    public void cancelDisclaimersCall() {
        if (disclaimersCall != null) {
            disclaimersCall.cancel();
            disclaimersCall = null;
        }
    }

    /**
     * Get list of disclaimers from server
     *
     * @param listener Listener with callback actions
     */

    public void getDisclaimer(final DisclaimerListener listener) {
        try {
            // Building and enqueueing the call both sit inside the try, so an exception thrown
            // before the request is sent is reported as error -1.
            disclaimersCall = getAPICrueNetwork().getDisclaimersInfo(
                    RequestManager.getInstance().getDisclaimerRequest());
            disclaimersCall.enqueue(new Callback<LibConnectDisclaimersInfoResponse>() {
                @Override
                public void onResponse(Call<LibConnectDisclaimersInfoResponse> call, Response<LibConnectDisclaimersInfoResponse> response) {
                    // Only 200 counts as success. Any other code, for example 404, cancels the
                    // call and reports (404, "Error, Response NOT SUCCESS 404").
                    if (response.code() == 200) {
                        disclaimerInfo = response.body();

                        // A 200 response with a null body is reported through onDisclaimerError.
                        if (disclaimerInfo != null) {
                            // The token is saved before the list is checked, so it is stored even
                            // when the list turns out null or empty.
                            AppCrueCryptedPrefs.getInstance().saveBackendToken(
                                        disclaimerInfo.getAccessToken());

                            if (disclaimerInfo.getDisclaimers() != null &&
                                    disclaimerInfo.getDisclaimers().size() > 0) {
                                listener.onDisclaimerReceived(disclaimerInfo);
                            } else {
                                listener.onDisclaimerError(-1, "onResponse: Disclaimers ARE NULL or EMPTY");
                            }
                        } else {
                            listener.onDisclaimerError(-1, "onResponse: Body IS NULL");
                        }
                    } else {
                        call.cancel();
                        listener.onDisclaimerError(response.code(), "Error, Response NOT SUCCESS " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<LibConnectDisclaimersInfoResponse> call, Throwable t) {
                    // Network failures report -1 with the throwable's message, which can be null.
                    listener.onDisclaimerError(-1, t.getMessage());
                }
            });

        } catch (Exception ex) {
            listener.onDisclaimerError(-1, ex.getMessage());
        }
    }

    public void getMockDisclaimer(final DisclaimerListener listener) {
        // Reads the raw resource one byte at a time into memory. On an IOException it reports (-1,
        // "Error") and stops without parsing.
        InputStream inputStream = getContext().getResources().openRawResource(R.raw.disclaimers_info_data);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int ctr;
        try {
            ctr = inputStream.read();
            while (ctr != -1) {
                byteArrayOutputStream.write(ctr);
                ctr = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            AppLog.e("PROMO", "getMockDisclaimer: " + e.getMessage());
            listener.onDisclaimerError(-1, "Error");
            return;
        }

        Gson gson = new Gson();
        // toString decodes the bytes with the platform default charset. Unlike getDisclaimer, no
        // token is saved here, and the parsed result goes to onDisclaimerReceived without any list
        // check.
        disclaimerInfo = gson.fromJson(byteArrayOutputStream.toString(), LibConnectDisclaimersInfoResponse.class);
        listener.onDisclaimerReceived(disclaimerInfo);
    }

    /**
     * {@link DisclaimerListener} Shows error or success info
     */
    public interface DisclaimerListener {
        void onDisclaimerReceived(LibConnectDisclaimersInfoResponse disclaimers);

        void onDisclaimerError(Integer errorCode, String message);
    }
}
