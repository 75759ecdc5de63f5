/*
 * Retrofit service for the Symposium API. Each method returns a Call that sends nothing until it
 * is executed or enqueued. The relative paths resolve against the base URL set when Retrofit is
 * built.
 */
package net.cyritro.dynsymposium.network.api;

import java.util.List;

import net.cyritro.dynsymposium.network.requests.SymLoginRequest;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymAttendancesResponse;
import net.cyritro.dynsymposium.network.responses.SymEventDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymEventsResponse;
import net.cyritro.dynsymposium.network.responses.SymLoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Symposium REST API (its URL and key come from app_info): every call carries the API key;
 * the user's calls also carry the token the login returns.
 */
public interface SymposiumAPI {

    /**
     * The request body is serialized by Retrofit's configured converter.
     */
    @POST("login")
    Call<SymLoginResponse> login(@Header("apikey") String apiKey, @Body SymLoginRequest request);

    /**
     * A null search, locations or lang is left out of the query, and each list element becomes its
     * own parameter, as in categories=a&categories=b.
     */
    @GET("events")
    Call<SymEventsResponse> getEvents(@Header("apikey") String apiKey,
                                      @Query("page") int page,
                                      @Query("limit") int limit,
                                      @Query("search") String search,
                                      @Query("locations") String locations,
                                      @Query("categories") List<String> categories,
                                      @Query("types") List<String> types,
                                      @Query("lang") String language);

    /**
     * The id is URL-encoded into the path, and a null relations or lang is dropped from the query.
     */
    @GET("events/{id}")
    Call<SymEventDetailsResponse> getEvent(@Path("id") String id,
                                           @Header("apikey") String apiKey,
                                           @Header("authtoken") String authToken,
                                           @Query("relations") String relations,
                                           @Query("lang") String language);

    /**
     * Pages through the logged-in user's attendances with page and limit, as getEvents does for
     * events.
     */
    @GET("attendances")
    Call<SymAttendancesResponse> getAttendances(@Header("apikey") String apiKey,
                                                @Header("authtoken") String authToken,
                                                @Query("page") int page,
                                                @Query("limit") int limit,
                                                @Query("lang") String language);

    /**
     * Fetches a single attendance by its path id, under the same two headers as getEvent.
     */
    @GET("attendances/{id}")
    Call<SymAttendanceDetailsResponse> getAttendance(@Path("id") String id,
                                                     @Header("apikey") String apiKey,
                                                     @Header("authtoken") String authToken,
                                                     @Query("lang") String language);
}
