/*
 * Retrofit description of the remote API: each method maps to one HTTP call on a v6/ path resolved
 * against the base URL that ApiClient supplies. Call<Void> methods only report success or failure.
 * @Body arguments are serialized by the Jackson converter, @FormUrlEncoded methods send their
 * @Field values as form parameters, and @Path fills the {form} segment.
 */
package es.seldatro.android.tui.network;

import es.seldatro.android.tui.network.objects.AppConfig;
import es.seldatro.android.tui.network.objects.Code;
import es.seldatro.android.tui.network.objects.Session;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse;
import es.seldatro.android.tui.network.objects.requests.EventRequest;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;
import es.seldatro.android.tui.network.objects.requests.OtpCode;
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;
import es.seldatro.android.tui.network.objects.response.HelpResponse;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiSeldatro {

    @POST("v6/user/ban/")
    Call<Void> doBanUser();

    @POST("v6/logint/")
    Call<Session> doLogin(@Body LoginRequest loginRequest);

    @POST("v6/refreshToken/")
    Call<Session> doRefreshToken(@Body RefreshTokenRequest refreshTokenRequest);
    
    @POST("v6/card/renewal/")
    Call<Validity> doRenewal(@Body RenewalRequest renewalRequest);

    @POST("v6/user/cards/")
    Call<LoadCardsResponse> doGetCards(@Body GetCardsRequest getCardsRequest);

    @FormUrlEncoded
    @POST("v6/card/code/")
    Call<Code> doCreateOtp(@Field("cardid") Integer cardId);

    /**
     * serialNumber fills {form} and is percent-encoded by Retrofit, so a '/' in it does not add a
     * path segment. A null value throws IllegalArgumentException.
     */
    @POST("v6/user/help/{form}")
    Call<HelpResponse> doHelp(@Path("form") String serialNumber,
                              @Body HelpRequest HelpRequest);

    /**
     * Sends no body; the path value is the only input.
     */
    @POST("v6/user/confighelp/{form}")
    Call<ConfigHelpResponse> doConfigHelp(@Path("form") String serialNumber);

    @POST("v6/event/add/")
    Call<Void> doEventAdd(@Body EventRequest eventRequest);

    /**
     * appVersion is sent as the form field "version".
     */
    @FormUrlEncoded
    @POST("v6/app/config/")
    Call<AppConfig> doGetAppConfig(@Field("version") Integer appVersion);

    @GET("v6/esc/config/")
    Call<ESCConfigResponse> doGetConfigESC();

    @POST("v6/esc/terms/accept/")
    Call<Void> doAcceptTermsAndConditions();

    @POST("v6/esc/terms/sign/")
    Call<Void> doSignTermsAndConditions(@Body OtpCode otpCode);

    /**
     * DELETE with no body or parameters.
     */
    @DELETE("v6/esc/")
    Call<Void> doDeleteESC();

}
