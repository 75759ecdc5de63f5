/*
 * Registers on the current user the V364 mobile UUID reported by the smart-lock service, then
 * polls the backend until that UUID is no longer pending. Every REST call goes through
 * RestRequest, so it runs synchronously and its failures surface as JagoRestException. The sync is
 * skipped when the credentials info has no vega master URL; otherwise the sleeps block the calling
 * thread for at least one second.
 */
package it.evverel.modules.jagosdk.service.user.impl;

import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.service.rest.dto.MobileCredentialInfoResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.MobileV364UUIDStatusResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.UpdateUserMeRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.UserResponseDTO;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;
import it.evverel.modules.jagosdk.service.rest.util.CredentialStatus;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;
import it.evverel.modules.jagosdk.service.smartlock.util.RestRequest;
import it.evverel.modules.jagosdk.service.user.IJagoUserService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class JagoUserService implements IJagoUserService {

  private ISmartLockServiceV364 smartLockServiceV364;
  private RestServiceGenerator restServiceGenerator;

  /**
   * Base polling delay in milliseconds, multiplied by the current backoff step.
   */
  private int BASE_RETRY_MS = 500;
  /**
   * Number of polling attempts that share one delay before it grows.
   */
  private int BACKOFF_THRESHOLD_ITERATIONS = 5;

  public JagoUserService(ISmartLockServiceV364 smartLockServiceV364,
                         RestServiceGenerator restServiceGenerator) {
    this.smartLockServiceV364 = smartLockServiceV364;
    this.restServiceGenerator = restServiceGenerator;
  }

  /**
   * Waits 1000 ms before the first status read, then loops until the UUID appears in the list with
   * a status other than TO_BE_SYNCED. There is no attempt limit: the loop ends only on that
   * condition, a JagoRestException, or an interrupt.
   */
  private void checkV364UUIDStatus(String mobileUuid) throws JagoRestException, InterruptedException {
    TimeUnit.MILLISECONDS.sleep(1000);
    List<MobileV364UUIDStatusResponseDTO> uuidStatusResponseDTOList = getV364UUIDStatus();
    MobileV364UUIDStatusResponseDTO mobileV364UUIDStatusResponseDTO =
        findStatusByUUID(uuidStatusResponseDTOList,
            mobileUuid);

    int attempt = 1;
    // Poll until the UUID is synced; the delay grows by BASE_RETRY_MS every BACKOFF_THRESHOLD_ITERATIONS attempts
    while (mobileV364UUIDStatusResponseDTO == null ||
        mobileV364UUIDStatusResponseDTO.getStatus().equals(CredentialStatus.TO_BE_SYNCED)) {
      // The double cast keeps the division fractional so ceil rounds up: attempts 1 to 5 sleep 500
      // ms, attempts 6 to 10 sleep 1000 ms, and attempt 11 sleeps 1500 ms. Integer division would
      // give 0 ms for attempts 1 to 4.
      TimeUnit.MILLISECONDS.sleep((long) (Math.ceil((double) attempt / BACKOFF_THRESHOLD_ITERATIONS) * BASE_RETRY_MS));
      uuidStatusResponseDTOList = getV364UUIDStatus();
      mobileV364UUIDStatusResponseDTO =
          findStatusByUUID(uuidStatusResponseDTOList, mobileUuid);
      attempt ++;
    }
  }

  /**
   * Linear search that returns the first entry whose UUID equals mobileUuid. It returns null when
   * there is no match or the list is empty, and a null keeps the polling loop running.
   */
  private MobileV364UUIDStatusResponseDTO findStatusByUUID(List<MobileV364UUIDStatusResponseDTO> uuidStatusResponseDTOList,
                                                           String mobileUuid) {
    for (MobileV364UUIDStatusResponseDTO dto : uuidStatusResponseDTOList) {
      if (dto.getUuid().equals(mobileUuid)) {
        return dto;
      }
    }
    return null;
  }

  private MobileCredentialInfoResponseDTO getMobileCredentialsInfo() throws JagoRestException {
    Call<MobileCredentialInfoResponseDTO> getMobileCredentialsInfo = restServiceGenerator.getClient()
        .getMobileCredentialsInfo();
    RestRequest<MobileCredentialInfoResponseDTO> req = new RestRequest<>(getMobileCredentialsInfo);
    return req.execute();
  }

  private List<MobileV364UUIDStatusResponseDTO> getV364UUIDStatus() throws JagoRestException {
    Call<List<MobileV364UUIDStatusResponseDTO>> getMobileV364UUIDStatus = restServiceGenerator.getClient()
        .getMobileV364UuidStatus();
    RestRequest<List<MobileV364UUIDStatusResponseDTO>> req = new RestRequest<>(getMobileV364UUIDStatus);
    return req.execute();
  }

  private UserResponseDTO updateUserV364UUID(String v364MobileUUID) throws JagoRestException {
    UpdateUserMeRequestDTO body = new UpdateUserMeRequestDTO();

    body.setMobileV364Uuid(v364MobileUUID);
    Call<UserResponseDTO> updateMe = restServiceGenerator.getClient().updateMe(body);
    RestRequest<UserResponseDTO> restRequest = new RestRequest<>(updateMe);
    return restRequest.execute();
  }

  @Override
  public void syncUserV364MobileUUID() throws JagoException, InterruptedException {
    String v364MobileUUID = smartLockServiceV364.getV364MobileUUID();

    String vegaMasterUrl = getMobileCredentialsInfo().getVegaMasterUrl();
    // With a null or empty URL the method returns before touching the user, so neither the update
    // nor the polling happens.
    if (vegaMasterUrl == null || vegaMasterUrl.equals("")) {
      return;
    }
    // Polling starts only after the update succeeds; if the update throws, the status is never
    // checked.
    updateUserV364UUID(v364MobileUUID);
    checkV364UUIDStatus(v364MobileUUID);
  }
}
