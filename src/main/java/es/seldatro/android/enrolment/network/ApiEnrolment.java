/*
 * Retrofit declaration of the enrolment endpoints. Every path is relative, so it is appended to
 * the base URL ending in "api/". The photo, phone, birthdate and timeslot steps post a
 * TuiEnrolment and receive the updated one.
 */
package es.seldatro.android.enrolment.network;

import es.seldatro.android.enrolment.network.objects.SynchronizeStatusResponse;
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * API del alta (solicitud) de la tarjeta en el servidor de la TUI.
 */
public interface ApiEnrolment {

    /**
     * Reads the current enrolment status without sending a body.
     */
    @GET("v6/enrolment/")
    Call<TuiEnrolment> doGetEnrolmentStatus();

    @POST("v6/enrolment/photo/")
    Call<TuiEnrolment> doSetDataEnrolment(@Body TuiEnrolment tuiEnrolment);

    @POST("v6/enrolment/phone/")
    Call<TuiEnrolment> doSetUserPhone(@Body TuiEnrolment tuiEnrolment);

    @POST("v6/enrolment/birthdate/")
    Call<TuiEnrolment> doSetBirthdate(@Body TuiEnrolment tuiEnrolment);

    @POST("v6/enrolment/timeslot/")
    Call<TuiEnrolment> doSetTimeslot(@Body TuiEnrolment tuiEnrolment);

    @POST("v6/enrolment/terms/")
    Call<TuiEnrolment> doAcceptTermsAndConditions(@Body TermsConditionsRequest request);

    /**
     * A POST with no body; the response is the updated enrolment.
     */
    @POST("v6/enrolment/contact/")
    Call<TuiEnrolment> doRequestModifyContact();

    /**
     * Sends a LoginRequest and returns the renewed external token together with the enrolment
     * state.
     */
    @POST("v6/enrolment/sync/")
    Call<SynchronizeStatusResponse> doSynchronizeStatus(@Body LoginRequest loginRequest);
}
