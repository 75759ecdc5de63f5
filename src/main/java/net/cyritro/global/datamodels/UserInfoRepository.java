/*
 * Sends user-related requests through the network API from the base repository and reports each
 * outcome through one of the two listener interfaces at the bottom. Every public method builds a
 * request, enqueues it, and returns at once; results arrive later in the Retrofit callbacks. Both
 * disclaimer methods save the access token from any non-null response body into the encrypted
 * preferences before notifying the listener. Errors carry the HTTP status code, or -1 when the
 * call failed or no status applies. One shared instance is reached through getInstance.
 */
package net.cyritro.global.datamodels;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.requests.TokensUnivRequest;
import net.cyritro.network.requests.UserDisclaimerRequest;
import net.cyritro.network.requests.UserUpdateRequest;
import net.cyritro.network.responses.TokensUnivResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository for user sessionInfo requests
 */
public class UserInfoRepository extends BaseRepository {

    /**
     * Created lazily by getInstance and kept for the life of the process; it stays null until the
     * first call.
     */
    @SuppressLint("StaticFieldLeak")
    private static UserInfoRepository mInstance = null;

    /**
     * Get singleton instance
     *
     * @return instance
     */
    public static synchronized UserInfoRepository getInstance() {
        // The method is static synchronized, which already locks on the class object, so this
        // block re-enters the same monitor and two threads can never both see null and build two
        // instances.
        synchronized (UserInfoRepository.class) {
            if (mInstance == null) {
                mInstance = new UserInfoRepository();
            }

            return mInstance;
        }
    }

    /**
     * Builds the body for putUpdateUserDisclaimers. The rejection reason is set only when message
     * is neither null nor empty; otherwise it keeps whatever default UserUpdateRequest has.
     */
    private UserUpdateRequest getRequest(boolean userDisclaimers, String message) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.setAcceptCommercialMessage(userDisclaimers);
        if (!StringUtils.isEmptyOrNull(message)) {
            request.setRejectCommercialMessageReason(message);
        }
        return request;
    }

    /**
     * Returns immediately; the token or error is delivered later through the listener. A null
     * listener is allowed, and the result is then dropped.
     */
    public void getUserUniversityToken(String userUniversityId, UserUnivTokenListener listener) {
        // The request object comes from RequestManager, and only its id is set here.
        TokensUnivRequest tokensUnivRequest = RequestManager.getInstance().getTokensUnivRequest();
        tokensUnivRequest.setId(userUniversityId);


        getAPICrueNetwork().getTokenUniversity(tokensUnivRequest).enqueue(new Callback<TokensUnivResponse>() {
            @Override
            public void onResponse(@NonNull Call<TokensUnivResponse> call, @NonNull Response<TokensUnivResponse> response) {
                if (listener != null) {
                    // Only exactly 200 counts as success; for example, 201 or 204 goes to
                    // onUnivTokenError with that code and the HTTP message.
                    if (response.code() != 200) {
                        listener.onUnivTokenError(response.code(), response.message());
                    } else {
                        TokensUnivResponse tokensUnivResponse = response.body();
                        if (tokensUnivResponse != null) {
                            listener.onUnivTokenReceived(tokensUnivResponse.getKey());
                        } else {
                            // A 200 with no parsed body is reported with -1, because there is no
                            // failing status to pass on.
                            listener.onUnivTokenError(-1, "getTokenUniversity Response is null");
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TokensUnivResponse> call, @NonNull Throwable t) {
                if (listener != null) {
                    // The throwable's message may be null, and it is passed on unchanged.
                    listener.onUnivTokenError(-1, t.getMessage());
                }
            }
        });
    }

    /**
     * The listener must be non-null because the callbacks call it without a check. Every error
     * from this method is tagged COMMERCIAL_PUSH_PRIVACY, whatever the request was about.
     */
    public void updateUserDisclaimers(UserRepositoryDisclaimerListener listener, String token,
                                      boolean userDisclaimers, String message) {

        getAPICrueNetwork().putUpdateUserDisclaimers(token, getRequest(userDisclaimers, message))
                .enqueue(new Callback<LibConnectDisclaimersUpdateResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LibConnectDisclaimersUpdateResponse> call,
                                           @NonNull Response<LibConnectDisclaimersUpdateResponse> response) {
                        LibConnectDisclaimersUpdateResponse disclaimersUpdateResponse = response.body();
                        // The token is saved before the status is checked, so a non-200 response
                        // that still carries a body overwrites the stored backend token.
                        if (disclaimersUpdateResponse != null) {
                            // Save new token on preferences
                            AppCrueCryptedPrefs.getInstance().saveBackendToken(disclaimersUpdateResponse.getAccessToken());

                            if (response.code() == 200) {
                                listener.onDisclaimerUpdated(disclaimersUpdateResponse);
                            } else {
                                listener.onDisclaimerError(response.code(), LibConnectDisclaimersInfoResponse.DisclaimerType.COMMERCIAL_PUSH_PRIVACY);
                            }
                        } else {
                            // Retrofit leaves body() null for unsuccessful responses, so most
                            // non-2xx replies end here with their status code.
                            listener.onDisclaimerError(response.code(), LibConnectDisclaimersInfoResponse.DisclaimerType.COMMERCIAL_PUSH_PRIVACY);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LibConnectDisclaimersUpdateResponse> call, @NonNull Throwable t) {
                        // -1 marks a transport-level failure with no HTTP status.
                        listener.onDisclaimerError(-1, LibConnectDisclaimersInfoResponse.DisclaimerType.COMMERCIAL_PUSH_PRIVACY);
                    }
                });
    }

    /**
     * Same flow as updateUserDisclaimers, but the request comes from RequestManager and errors are
     * tagged with the given type. The type must be non-null because its value is read before the
     * call is made.
     */
    public void updatedDisclaimerByUser(UserRepositoryDisclaimerListener listener, LibConnectDisclaimersInfoResponse.DisclaimerType type, boolean isAccepted) {
        UserDisclaimerRequest userDisclaimerRequest = RequestManager.getInstance().getUserDisclaimerRequest();
        userDisclaimerRequest.setAccepted(isAccepted);
        userDisclaimerRequest.setType(type.getValue());

        getAPICrueNetwork().updateUserDisclaimers(userDisclaimerRequest).enqueue(new Callback<LibConnectDisclaimersUpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<LibConnectDisclaimersUpdateResponse> call, @NonNull Response<LibConnectDisclaimersUpdateResponse> response) {
                LibConnectDisclaimersUpdateResponse disclaimersUpdateResponse = response.body();
                if (disclaimersUpdateResponse != null) {
                    //Save new token on preferences
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(disclaimersUpdateResponse.getAccessToken());

                    int code = response.code();
                    // As in the other methods, only 200 reaches onDisclaimerUpdated, even when a
                    // body was parsed and its token was already saved.
                    if (code == 200) {
                        listener.onDisclaimerUpdated(disclaimersUpdateResponse);
                    } else {
                        listener.onDisclaimerError(response.code(), type);
                    }
                } else {
                    listener.onDisclaimerError(response.code(), type);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LibConnectDisclaimersUpdateResponse> call, @NonNull Throwable t) {
                listener.onDisclaimerError(-1, type);
            }
        });
    }

    /**
     * errorCode is either an HTTP status or -1.
     */
    public interface UserUnivTokenListener {
        void onUnivTokenReceived(String universitarianToken);

        void onUnivTokenError(Integer errorCode, String message);
    }

    /**
     * errorCode is either an HTTP status or -1, and type tells which disclaimer the failed update
     * concerned.
     */
    public interface UserRepositoryDisclaimerListener {
        void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse disclaimersUpdateResponse);

        void onDisclaimerError(Integer errorCode, LibConnectDisclaimersInfoResponse.DisclaimerType type);
    }
}
