package net.cyritro.libuniversiaet.network.api;

import net.cyritro.libuniversiaet.network.requests.EtReservationRequest;
import net.cyritro.libuniversiaet.network.responses.EtResidencesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both paths start with "/", so Retrofit resolves them against the host root and drops any path in
 * the base URL.
 */
public interface EtApi {

    /**
     * Endpoint for get residences information
     *
     * @param residence_type  residence type
     * @return residences response
     */
    @GET("/api/external/et/residences")
    Call<EtResidencesResponse> getResidences(@Query("residence_type") String residence_type);

    /**
     * Endpoint for book residences
     *
     * @param id              residence id
     * @param reservationBody body request
     * @return response string
     */
    @POST("/api/external/et/residences/{id}/reservation")
    Call<String> sendBooking(@Path("id") String id, @Body EtReservationRequest reservationBody);
}
