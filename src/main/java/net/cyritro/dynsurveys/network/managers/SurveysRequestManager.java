/*
 * Hands out survey request objects that already hold the access token last stored in encrypted
 * preferences. It works through one shared instance, created on the first getInstance call.
 * Callers fill in the remaining fields themselves.
 */
package net.cyritro.dynsurveys.network.managers;

import net.cyritro.network.requests.BaseRequest;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.dynsurveys.network.request.PollSearchRequest;
import net.cyritro.dynsurveys.network.request.PollsBaseRequest;
import net.cyritro.dynsurveys.network.request.SurveysCreateRequest;
import net.cyritro.dynsurveys.network.request.SurveysListRequest;

public class SurveysRequestManager {

    private static SurveysRequestManager instance;

    public static SurveysRequestManager getInstance() {
        if (instance == null) {
            instance = new SurveysRequestManager();
        }
        return instance;
    }

    /**
     * Reads the last stored token at each call. The type must match one of the four classes
     * exactly, so subclasses and any other type get null.
     */
    public <T extends BaseRequest> T getRequest(Class<T> type){
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

        if (type == PollSearchRequest.class){
            // The unchecked cast holds because type was first compared with this exact class.
            return (T)new PollSearchRequest(token);
        } else if (type == SurveysCreateRequest.class){
            return (T)new SurveysCreateRequest(token);
        } else if (type == SurveysListRequest.class){
            // The list request starts with no option, and setOption supplies one later.
            return (T)new SurveysListRequest(token, null);
        } else if (type == PollsBaseRequest.class){
            return (T)new PollsBaseRequest(token);
        }
        // PollRespondRequest, PollsPublicRequest and PollRequest also land here, so callers must
        // check for null.
        return null;
    }
}
