/*
 * Declares the backend HTTP API as a Retrofit interface; each method returns a Call that does
 * nothing until execute or enqueue is called. HyperTagDiscoveryService uses getLockByHyperTagId
 * through RestServiceGenerator's client, and the dto classes are the request and response bodies.
 */
package it.evverel.modules.jagosdk.service.rest;

import it.evverel.modules.jagosdk.service.rest.dto.AcsOpenRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.AcsOpenResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialsResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.MobileCredentialInfoResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.MobileV364UUIDStatusResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockAdditionalInfoRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLocksResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SyncCredentialRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SyncCredentialResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.UpdateUserMeRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.UserResponseDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestService {

  /**
   * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
   * any path the base URL has.
   */
  @GET("/api/v2/vega/mobileCredentials/info")
  Call<MobileCredentialInfoResponseDTO> getMobileCredentialsInfo();

  /**
   * Retrofit leaves out a query parameter whose value is null, so type or validInDate can be
   * skipped by passing null; page and pageSize are primitives and are always sent.
   */
  @GET("/api/v2/credentials")
  Call<CredentialsResponseDTO> getCredentials(
      @Query("page") int page,
      @Query("pageSize") int pageSize,
      @Query("type") String type,
      @Query("validInDate") String validInDate);

  /**
   * Returns a page of locks even though only one hyperTagId is given; callers pick from the list.
   */
  @GET("/api/v2/ACS/smartLocks")
  Call<SmartLocksResponseDTO> getLockByHyperTagId(@Query("hyperTagId") String hyperTagId);

  @GET("/api/v2/users/me")
  Call<UserResponseDTO> getMe();

  @PUT("/api/v2/users/me")
  Call<UserResponseDTO> updateMe(@Body UpdateUserMeRequestDTO userAppDTO);

  @GET("/api/v2/ACS/sync")
  Call<SyncCredentialResponseDTO> getCredentialsToSync(
      @Query("serialNumber") String gatewaySerialNumber);

  /**
   * smartLockId fills the path segment; a null id makes Retrofit throw when the request is built.
   */
  @PUT("/api/v2/smartLocks/{smartLockId}/additionalInfo")
  Call<SmartLockResponseDTO> updateSmartLockAdditionalInfo(
      @Path("smartLockId") Long smartLockId, @Body SmartLockAdditionalInfoRequestDTO userAppDTO);

  @GET("/api/v2/users/me/mobileV364Uuid/status")
  Call<List<MobileV364UUIDStatusResponseDTO>> getMobileV364UuidStatus();

  /**
   * The Void response means only the status of the call carries information.
   */
  @PUT("/api/v2/ACS/sync")
  Call<Void> updateCredentialsSyncedStatus(@Body SyncCredentialRequestDTO syncCredentialRequestDTO);

  @POST("/api/v2/ACS/open")
  Call<AcsOpenResponseDTO> open(@Body AcsOpenRequestDTO acsOpenRequestDTO);
}
