package net.cyritro.features.splash.fragments.mvvm.repository;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.disclaimer.fragments.mvvm.repository.DisclaimersRepository;
import net.cyritro.features.splash.fragments.mvvm.interfaces.SplashInterfaces;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.datamodels.UserInfoRepository;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.logs.AppLog;

/**
 * This class represents the Repository for the Splash Fragment related to Services
 */
public class SplashRepository extends BaseRepository {

    // MARK: - Properties

    /**
     * Instance of the Disclaimer repository, it use the RepositoryFactory.
     */
    private final DisclaimersRepository mDisclaimerRepo;

    /**
     * Instance of data model of the User (from services and information)
     */
    private final UserInfoDataModel mCachedUserDataModel;

    /**
     * Constructor, initializes the data models.
     */
    public SplashRepository() {
        // A shared singleton, so cached user data and tokens are shared with every other user of
        // the data model.
        mCachedUserDataModel = UserInfoDataModel.getInstance();
        // Disclaimers repository
        mDisclaimerRepo = RepositoryFactoryEvolution.getInstance().getRepository(DisclaimersRepository.class);
    }

    /**
     * Retrieves the university token.
     * @param univToken listener with onTokenReceived and onTokenError methods
     */
    public void retrieveUnivToken(SplashInterfaces.SplashUniversityTokenListener univToken) {
        mCachedUserDataModel.getUniversityToken(new UserInfoRepository.UserUnivTokenListener() {
            @Override
            public void onUnivTokenReceived(String tokenId) {
                // A null listener drops the result silently. The same holds for every listener in
                // this class.
                if(univToken != null) {
                    univToken.onTokenReceived(tokenId);
                }
            }

            @Override
            public void onUnivTokenError(Integer resultCode, String message) {
                if(univToken != null) {
                    univToken.onTokenError(resultCode, message);
                }
            }
        });
    }

    /**
     * Retrieves the disclaimers.
     * @param disclaimer listener with onReceived and onError methods
     */
    public void getDisclaimers(SplashInterfaces.SplashDisclaimerListener disclaimer) {
        // Get Disclaimer from repository
        if(mDisclaimerRepo != null) {
            // When the repository is missing, the listener is never called and only an error is
            // logged. Callers get no callback.
            mDisclaimerRepo.getDisclaimer(new DisclaimersRepository.DisclaimerListener() {
                @Override
                public void onDisclaimerReceived(LibConnectDisclaimersInfoResponse disclaimerResponse) {
                    if(disclaimer != null) {
                        disclaimer.onReceived(disclaimerResponse);
                    }
                }

                @Override
                public void onDisclaimerError(Integer resultCode, String message) {
                    if(disclaimer != null) {
                        // The message is dropped and no type is passed, so the listener receives
                        // an empty type array.
                        disclaimer.onError(resultCode);
                    }
                }
            });
        } else {
            AppLog.e("SplashRepository", "getServiceDisclaimers: DisclaimerRepo is NULL!!!!!");
        }

    }

    /**
     * Retrieves the User information.
     * @param tokenId The user token.
     * @param user listener with onReceived and onError methods
     */
    public void retrieveUserInfo(String tokenId, SplashInterfaces.SplashUserInfoListener user) {
        mCachedUserDataModel.getUpdatedUserInfo(tokenId, new UserInfoDataModel.UserInfoListener() {

            @Override
            public void onUserInfoError(String tokenId, Integer tokenErrorCode) {
                if(user != null) {
                    // A null code becomes -1. The first argument of onUserInfoError is forwarded
                    // as the error message.
                    user.onError(tokenErrorCode == null ? -1 : tokenErrorCode, tokenId);
                }
            }

            @Override
            public void onUserInfoReceived(UserInfoResponse userInfoResponse) {
                if(user != null) {
                    if(userInfoResponse != null) {
                        user.onReceived(userInfoResponse);
                    } else {
                        // A null response goes to the error path with -1 and a fixed message, so
                        // onReceived never gets null.
                        onUserInfoError("User Info is Null", -1);
                    }
                }
            }
        });
    }

    /**
     * Updates the disclaimers.
     * @param disclaimerType The type of disclaimer to update
     * @param acceptDisclaimer the boolean if the user accepted(true) or denied(false) the disclaimer.
     * @param disclaimerListener listener with onUpdate and onError methods
     */
    public void updateDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType disclaimerType, boolean acceptDisclaimer, SplashInterfaces.SplashDisclaimerListener disclaimerListener) {

        UserInfoDataModel.UpdateDisclaimerListener listener = new UserInfoDataModel.UpdateDisclaimerListener() {
            @Override
            public void onDisclaimerError(Integer resultCode, LibConnectDisclaimersInfoResponse.DisclaimerType errorDisclaimerType) {
                if (disclaimerListener != null) {
                    disclaimerListener.onError(resultCode, errorDisclaimerType);
                }
            }

            @Override
            public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse accessTokenResponse) {
                if (disclaimerListener != null) {
                    // A null response gives a null token to onUpdate.
                    disclaimerListener.onUpdate(accessTokenResponse != null ? accessTokenResponse.getAccessToken() : null);
                }
            }
        };



        // The update goes through the user data model, not the disclaimers repository used for
        // fetching.
        mCachedUserDataModel.updateDisclaimerByUser(listener, disclaimerType, acceptDisclaimer);
    }
}
