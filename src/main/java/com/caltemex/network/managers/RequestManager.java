/*
 * Builds authenticated request objects for the network layer. A single shared RequestManager is
 * created lazily by getInstance, and its constructor asks the application component to inject the
 * Android Context. getRequest reads the current language through LocaleHelper and the last stored
 * token from AppCrueCryptedPrefs. It then matches the requested class against a fixed set of
 * BaseRequest subclasses and constructs a fresh instance seeded with the token, the language, or
 * both. Callers fill in request-specific fields afterwards through the returned object's setters.
 */
package com.caltemex.network.managers;

import android.content.Context;

import com.caltemex.AppCrueApplication;
import com.caltemex.network.requests.BaseRequest;
import com.caltemex.network.requests.ChallengeAnswerRequest;
import com.caltemex.network.requests.ChallengesRequest;
import com.caltemex.network.requests.CoursesRequest;
import com.caltemex.network.requests.DisclaimerRequest;
import com.caltemex.network.requests.EvalosRequest;
import com.caltemex.network.requests.EventsRequest;
import com.caltemex.network.requests.ExamsRequest;
import com.caltemex.network.requests.ExtTokensRequest;
import com.caltemex.network.requests.HomeInfoRequest;
import com.caltemex.network.requests.LessonsInfoRequest;
import com.caltemex.network.requests.MarksRequest;
import com.caltemex.network.requests.NoticeSendRequest;
import com.caltemex.network.requests.PromotionsRequest;
import com.caltemex.network.requests.QRCodeRequest;
import com.caltemex.network.requests.RefreshTokenRequest;
import com.caltemex.network.requests.SynchroTagsRequest;
import com.caltemex.network.requests.TesaLoginRequest;
import com.caltemex.network.requests.TimetableRequest;
import com.caltemex.network.requests.TokensRequest;
import com.caltemex.network.requests.TokensUnivRequest;
import com.caltemex.network.requests.UserDisclaimerRequest;
import com.caltemex.network.requests.UserInfoRequest;
import com.caltemex.network.requests.UserNotificationsRequest;
import com.caltemex.network.requests.UserSubscriptionsRequest;
import com.caltemex.network.requests.UserUpdateSubscriptionRequest;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import javax.inject.Inject;

import net.cyritro.libuniversiacore.LocaleHelper;

public class RequestManager {

    /**
     * Filled in only by injectDeps in the constructor; getRequest passes it to LocaleHelper to
     * read the current language.
     */
    @Inject
    Context context;

    /**
     * Shared instance returned by getInstance; it stays null until the first call.
     */
    private static RequestManager instance;

    /**
     * Injection runs only when both the application instance and its component exist; otherwise
     * the context field is left unset.
     */
    public RequestManager() {


        if (AppCrueApplication.getAppInstance() != null
                && AppCrueApplication.getAppInstance().getAppComponent() != null){

            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);


        }else{
            // Logs whether the application instance itself is missing, which tells that case apart
            // from a missing component.
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : "+
                    (AppCrueApplication.getAppInstance() == null));
            // With an application instance but no component, the app is restarted; with no
            // instance at all, nothing more is done.
            if (AppCrueApplication.getAppInstance() != null)
                AppCrueApplication.getAppInstance().restartApp();
        }


    }

    /**
     * Lazily creates the single instance on the first call and returns the same object on every
     * later call.
     */
    public static RequestManager getInstance(){

        if (instance == null)
            instance = new RequestManager();

        return instance;

    }

    /**
     * Returns a new object of the requested class on every call, or null when the class is not one
     * of the cases below. The cast to T is unchecked, but each branch constructs exactly the class
     * it compared against. Comparison uses ==, so a subclass of a listed type also falls through
     * to null.
     */
    public <T extends BaseRequest> T getRequest(Class<T> type) {

        // Both values are read up front on every call, even for branches that use only one of
        // them.
        String language = LocaleHelper.getInstance(context).getLanguage();
        String storedToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

        // The only branch that takes the language without the token.
        if (type == TokensRequest.class) {

            return (T) new TokensRequest(language);

        } else if (type == ExtTokensRequest.class) {

            return (T) new ExtTokensRequest(storedToken);

        } else if (type == UserDisclaimerRequest.class) {

            return (T) new UserDisclaimerRequest(storedToken);

        } else if (type == LessonsInfoRequest.class) {

            return (T) new LessonsInfoRequest(storedToken);

        } else if (type == UserNotificationsRequest.class) {

            return (T) new UserNotificationsRequest(storedToken);

        } else if (type == HomeInfoRequest.class) {

            return (T) new HomeInfoRequest(storedToken);

        } else if (type == UserInfoRequest.class) {

            // Needs both the token and the language, unlike every other branch.
            return (T) new UserInfoRequest(storedToken, language);

        } else if (type == TimetableRequest.class) {

            return (T) new TimetableRequest(storedToken);

        } else if (type == MarksRequest.class) {

            return (T) new MarksRequest(storedToken);

        } else if (type == CoursesRequest.class) {

            return (T) new CoursesRequest(storedToken);

        } else if (type == ExamsRequest.class) {

            return (T) new ExamsRequest(storedToken);

        } else if (type == ChallengesRequest.class) {

            return (T) new ChallengesRequest(storedToken);

        } else if (type == EventsRequest.class) {

            return (T) new EventsRequest(storedToken);

        } else if (type == ChallengeAnswerRequest.class) {

            return (T) new ChallengeAnswerRequest(storedToken);

        } else if (type == RefreshTokenRequest.class) {

            return (T) new RefreshTokenRequest(storedToken);

        } else if (type == DisclaimerRequest.class) {

            return (T) new DisclaimerRequest(storedToken);

        } else if (type == PromotionsRequest.class) {

            return (T) new PromotionsRequest(storedToken);

        } else if (type == TokensUnivRequest.class) {

            return (T) new TokensUnivRequest(storedToken);

        } else if (type == UserSubscriptionsRequest.class) {

            return (T) new UserSubscriptionsRequest(storedToken);

        } else if (type == UserUpdateSubscriptionRequest.class) {

            return (T) new UserUpdateSubscriptionRequest(storedToken);

        } else if (type == QRCodeRequest.class) {

            return (T) new QRCodeRequest(storedToken);

        } else if (type == SynchroTagsRequest.class) {

            return (T) new SynchroTagsRequest(storedToken);

        } else if (type == NoticeSendRequest.class) {

            return (T) new NoticeSendRequest(storedToken);

        } else if (type == TesaLoginRequest.class) {

            return (T) new TesaLoginRequest(storedToken);

        } else if (type == EvalosRequest.class) {

            return (T) new EvalosRequest(storedToken);

        }

        // Reached for any type not matched above, including BaseRequest itself.
        return null;
    }

}
