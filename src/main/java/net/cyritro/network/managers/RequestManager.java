/*
 * Builds request objects for the network layer, each already carrying the access token most
 * recently stored in the encrypted preferences. getInstance lazily creates one shared instance,
 * and its constructor runs member injection through the application component first. Each factory
 * method reads the token at call time and passes it to a new request's constructor. A token stored
 * later is therefore picked up by the next request built, while requests built earlier keep the
 * value they were given.
 */
package net.cyritro.network.managers;

import net.cyritro.AppCrueApplication;
import net.cyritro.network.requests.CashbackStartRequest;
import net.cyritro.network.requests.ChallengeAnswerRequest;
import net.cyritro.network.requests.ChallengesRequest;
import net.cyritro.network.requests.CoursesRequest;
import net.cyritro.network.requests.DigitekRequest;
import net.cyritro.network.requests.DisclaimerRequest;
import net.cyritro.network.requests.EventsRequest;
import net.cyritro.network.requests.ExamsRequest;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.network.requests.LessonsInfoRequest;
import net.cyritro.network.requests.MarksRequest;
import net.cyritro.network.requests.NoticeSendRequest;
import net.cyritro.network.requests.PromotionsRequest;
import net.cyritro.network.requests.QRCodeRequest;
import net.cyritro.network.requests.RefreshTokenRequest;
import net.cyritro.network.requests.SynchroTagsRequest;
import net.cyritro.network.requests.TesaLoginRequest;
import net.cyritro.network.requests.TimetableRequest;
import net.cyritro.network.requests.TokensUnivRequest;
import net.cyritro.network.requests.TutorialsRequest;
import net.cyritro.network.requests.UserDisclaimerRequest;
import net.cyritro.network.requests.UserNotificationsRequest;
import net.cyritro.network.requests.UserSubscriptionsRequest;
import net.cyritro.network.requests.UserUpdateSubscriptionRequest;
import net.cyritro.network.requests.UxxiIdentityRequest;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

public class RequestManager {
    /**
     * Created by the first getInstance call; the constructor is public, so separate instances can
     * still be created directly.
     */
    private static RequestManager mInstance;

    /**
     * Every call after the first returns the same object; only the first call goes through the
     * constructor and so through injectDeps.
     */
    public static RequestManager getInstance() {
        if(mInstance == null)
            mInstance = new RequestManager();

        return mInstance;
    }

    public RequestManager() {
        injectDeps();
    }

    /**
     * The token is read on every call rather than cached, so each factory method passes on
     * whatever the store holds at that moment.
     */
    private String getLastStoredToken() {
        return AppCrueCryptedPrefs.getInstance().getLastStoredToken();
    }

    /**
     * Each call returns a new object, so a caller can fill in its request-specific fields without
     * touching requests held by other callers.
     */
    public CashbackStartRequest getCashbackStartRequest() {
        return new CashbackStartRequest(getLastStoredToken());
    }

    public ChallengeAnswerRequest getChallengeAnswerRequest() {
        return new ChallengeAnswerRequest(getLastStoredToken());
    }

    public ChallengesRequest getChallengesRequest() {
        return new ChallengesRequest(getLastStoredToken());
    }

    public CoursesRequest getCoursesRequest() {
        return new CoursesRequest(getLastStoredToken());
    }

    public DigitekRequest getDigitekRequest() {
        return new DigitekRequest(getLastStoredToken());
    }

    public DisclaimerRequest getDisclaimerRequest() {
        return new DisclaimerRequest(getLastStoredToken());
    }

    public EventsRequest getEventsRequest() {
        return new EventsRequest(getLastStoredToken());
    }

    public ExamsRequest getExamsRequest() {
        return new ExamsRequest(getLastStoredToken());
    }

    /**
     * The locale is left unset here; callers set it with setLocale when they need one.
     */
    public HomeInfoRequest getHomeInfoRequest() {
        return new HomeInfoRequest(getLastStoredToken());
    }

    public LessonsInfoRequest getLessonsInfoRequest() {
        return new LessonsInfoRequest(getLastStoredToken());
    }

    public MarksRequest getMarksRequest() {
        return new MarksRequest(getLastStoredToken());
    }

    /**
     * The method name says notices, but it returns a NoticeSendRequest.
     */
    public NoticeSendRequest getNoticesRequest() {
        return new NoticeSendRequest(getLastStoredToken());
    }

    public PromotionsRequest getPromotionsRequest() {
        return new PromotionsRequest(getLastStoredToken());
    }

    /**
     * Only the token is set; the user fields, code and widget id are filled later by
     * FullFillRequest or by the setters.
     */
    public QRCodeRequest getQRCodeRequest() {
        return new QRCodeRequest(getLastStoredToken());
    }

    /**
     * Uses the same last stored token as every other factory method, passing it as the request's
     * access token.
     */
    public RefreshTokenRequest getRefreshTokenRequest() {
        return new RefreshTokenRequest(getLastStoredToken());
    }

    public SynchroTagsRequest getSynchroTagsRequest() {
        return new SynchroTagsRequest(getLastStoredToken());
    }

    public TesaLoginRequest getTesaLoginRequest() {
        return new TesaLoginRequest(getLastStoredToken());
    }

    public TimetableRequest getTimetableRequest() {
        return new TimetableRequest(getLastStoredToken());
    }

    /**
     * Uses the one-argument constructor, so the id stays null until setId is called.
     */
    public TokensUnivRequest getTokensUnivRequest() {
        return new TokensUnivRequest(getLastStoredToken());
    }

    public TutorialsRequest getTutorialsRequest() {
        return new TutorialsRequest(getLastStoredToken());
    }

    /**
     * The returned request holds no subscription until setUserSubscription is called.
     */
    public UserUpdateSubscriptionRequest getUpdateSubscriptionRequest() {
        return new UserUpdateSubscriptionRequest(getLastStoredToken());
    }

    /**
     * That constructor also stamps the time and device details at the moment of this call, not
     * when the request is sent.
     */
    public UserDisclaimerRequest getUserDisclaimerRequest() {
        return new UserDisclaimerRequest(getLastStoredToken());
    }

    public UserNotificationsRequest getUserNotificationsRequest() {
        return new UserNotificationsRequest(getLastStoredToken());
    }

    public UserSubscriptionsRequest getUserSubscriptionsRequest() {
        return new UserSubscriptionsRequest(getLastStoredToken());
    }

    public UxxiIdentityRequest getUxxiRequest() {
        return new UxxiIdentityRequest(getLastStoredToken());
    }

    /**
     * Follows the interceptor's pattern: it injects through the application component when both
     * the instance and its component exist, and otherwise logs and calls restartApp.
     */
    private void injectDeps() {
        if (AppCrueApplication.Companion.getAppInstance() != null
                && AppCrueApplication.Companion.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            AppLog.e("DisclaimersViewModel","Error Appinstance is null? : "+(AppCrueApplication.Companion.getAppInstance() == null));
            AppCrueApplication.Companion.getAppInstance().restartApp();
        }
    }
}
