package net.cyritro.features.splash.fragments.mvvm.interfaces;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;

/**
 * This interface contains the responses to the splash service calls of the app for the fragments or activities that consume the service.
 */
public interface SplashInterfaces {
    // SERVICES RESPONSES BRIDGES

    /**
     * Interface for the disclaimers information service
     */
    interface SplashDisclaimerListener {
        /**
         * Receives the disclaimers fetched from the repository.
         */
        void onReceived(LibConnectDisclaimersInfoResponse response);
        /**
         * The access token returned by a disclaimer update. It may be null.
         */
        void onUpdate(String accessToken);
        /**
         * The type is empty when fetching fails, and holds one type when an update fails.
         */
        void onError(Integer resultCode, LibConnectDisclaimersInfoResponse.DisclaimerType... type);
    }

    /**
     * Interface for the university token service
     */
    interface SplashUniversityTokenListener {
        void onTokenReceived(String univToken);
        void onTokenError(Integer errorCode, String error);
    }

    /**
     * Interface for the service user info
     */
    interface SplashUserInfoListener {
        void onReceived(UserInfoResponse userInfo);
        /**
         * The error is -1 when no code is known.
         */
        void onError(int error, String errorMessage);
    }
}
