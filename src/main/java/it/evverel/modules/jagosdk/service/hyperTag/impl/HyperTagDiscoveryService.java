/*
 * Turns an NFC tag or a link opened in the activity into a smart-lock lookup and reports the
 * result through a single HyperTagReadCallback. The activity's current intent is checked at
 * construction, on ON_RESUME and on readInitialHyperTagSmartLockInfo. handleReceivedIntent sends
 * NDEF-discovered intents to the NFC path and VIEW intents to the link path; both take the
 * hyperTagId query parameter and pass it to readSmartLockInfo. That method enqueues a REST query,
 * and handleSmartlockResponse turns the result into either the first matching lock or a
 * JagoRestException. The callback field is shared by all paths and can be replaced at any time.
 */
package it.evverel.modules.jagosdk.service.hyperTag.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import it.evverel.modules.jagosdk.callback.HyperTagReadCallback;
import it.evverel.modules.jagosdk.dto.RestErrorDTO;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.service.hyperTag.IHyperTagDiscoveryService;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLocksResponseDTO;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HyperTagDiscoveryService implements IHyperTagDiscoveryService {

  /**
   * The activity whose intent is read and then cleared once handled.
   */
  private final Activity activity;
  private String HYPERTAG_DISCOVERY_SERVICE = "HyperTagDiscoveryService";
  private final RestServiceGenerator restServiceGenerator;
  /**
   * May be null; handleReceivedIntent returns early in that case, so no request starts without a
   * callback.
   */
  private HyperTagReadCallback hyperTagReadCallback;

  public HyperTagDiscoveryService(
      Activity activity,
      RestServiceGenerator restServiceGenerator,
      HyperTagReadCallback hyperTagReadCallback) {
    this.restServiceGenerator = restServiceGenerator;
    this.hyperTagReadCallback = hyperTagReadCallback;
    this.activity = activity;

    // Handling the launch intent here means a request can start, and a missing-hyperTagId failure
    // can be reported, before the constructor returns.
    Intent intent = activity.getIntent();
    if (intent != null) {
      handleReceivedIntent(intent);
    }
  }

  /**
   * Runs asynchronously through Retrofit's enqueue: any HTTP response, successful or not, goes to
   * handleSmartlockResponse, while failures with no response go to onFailure.
   */
  private void getSmartLockInfoByHyperTagId(String hyperTagId) {
    restServiceGenerator
        .getClient()
        .getLockByHyperTagId(hyperTagId)
        .enqueue(
            new Callback<SmartLocksResponseDTO>() {
              @Override
              public void onResponse(
                  Call<SmartLocksResponseDTO> call, Response<SmartLocksResponseDTO> response) {
                handleSmartlockResponse(response);
              }

              @Override
              public void onFailure(Call<SmartLocksResponseDTO> call, Throwable t) {
                // Status 0 marks a failure with no HTTP response, which keeps it apart from the
                // HTTP codes set in handleSmartlockResponse.
                RestErrorDTO errorDTO = new RestErrorDTO(0, null);
                hyperTagReadCallback.onFailure(new JagoRestException(errorDTO));
              }
            });
  }

  /**
   * Re-reads activity.getIntent(), which returns a newer intent only if one was passed to
   * setIntent.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    if (activity != null) {
      Intent intent = activity.getIntent();
      if (intent != null) {
        handleReceivedIntent(intent);
      }
    }
  }

  /**
   * Maps the response to one callback call: an empty lock list becomes status 404, a missing body
   * 500, and a non-2xx response keeps its own code and error body; otherwise only the first lock
   * is reported. For example, a 200 response listing three locks yields content.get(0), and the
   * other two are dropped. A 2xx response that arrives while no callback is set is ignored.
   */
  private void handleSmartlockResponse(Response<SmartLocksResponseDTO> response) {
    if (response.isSuccessful()) {
      if (hyperTagReadCallback != null) {
        if (response.body() != null) {
          List<SmartLockResponseDTO> content = response.body().getContent();

          if (content.size() == 0) {
            RestErrorDTO errorDTO = new RestErrorDTO(404, null);
            hyperTagReadCallback.onFailure(new JagoRestException(errorDTO));
          } else {
            hyperTagReadCallback.onResponse(content.get(0));
          }
        } else {
          RestErrorDTO errorDTO = new RestErrorDTO(500, null);
          hyperTagReadCallback.onFailure(new JagoRestException(errorDTO));
        }
      }
    } else {
      RestErrorDTO errorDTO = new RestErrorDTO(response.code(), response.errorBody());
      if (hyperTagReadCallback != null) {
        hyperTagReadCallback.onFailure(new JagoRestException(errorDTO));
      }
    }
  }

  /**
   * Only NDEF-discovered and VIEW actions are handled; any other action leaves the intent
   * untouched.
   */
  private void handleReceivedIntent(Intent intent) {
    String action = intent.getAction();

    if (action == null || hyperTagReadCallback == null) {
      return;
    }

    if (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
      handleNfcIntent(intent);
      // Clearing the intent after handling stops onResume or readInitialHyperTagSmartLockInfo from
      // sending the same lookup again.
      activity.setIntent(null);
    } else if (action.equals(Intent.ACTION_VIEW)) {
      handleQrCodeReadIntent(intent);
      activity.setIntent(null);
    }
  }

  private void handleNfcIntent(Intent intent) {
    // The caller leaves the intent in place while no callback is set, so a callback added later
    // still sees this tag.
    if (hyperTagReadCallback == null) {
      return;
    }

    Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
    String hyperTagQueryParam = null;

    // Only the first NDEF message is used; with no messages hyperTagQueryParam stays null, and
    // readSmartLockInfo reports the missing id.
    if (rawMsgs.length > 0) {
      NdefMessage msg = (NdefMessage) rawMsgs[0];

      // the payload of the first record is read as a URL carrying the hyperTagId
      NdefRecord record = msg.getRecords()[0];
      byte[] bytes = record.getPayload();
      // The bytes are decoded with the platform default charset, and a URI without a hyperTagId
      // parameter yields null here.
      String url = new String(bytes);

      Uri uri = Uri.parse(url);
      hyperTagQueryParam = uri.getQueryParameter("hyperTagId");
    }

    readSmartLockInfo(hyperTagQueryParam);
  }

  private void handleQrCodeReadIntent(Intent intent) {
    if (hyperTagReadCallback == null) {
      return;
    }

    // A VIEW intent carries its link as data, and that URI's hyperTagId query parameter is the id
    // to look up.
    Uri data = intent.getData();

    if (data == null) {
      hyperTagReadCallback.onFailure(new JagoException("No data available"));
      return;
    }

    // getQueryParameter returns null when the parameter is absent, and readSmartLockInfo turns
    // that into a failure.
    readSmartLockInfo(data.getQueryParameter("hyperTagId"));
  }

  /**
   * Callers have already checked that the callback is non-null. The try block only covers building
   * and enqueuing the call; errors after the enqueue arrive through the Retrofit callback instead.
   */
  private void readSmartLockInfo(String hyperTagId) {
    if (hyperTagId == null) {
      hyperTagReadCallback.onFailure(new JagoException("No hyperTagId found"));
      return;
    }

    try {
      getSmartLockInfoByHyperTagId(hyperTagId);
    } catch (Exception e) {
      hyperTagReadCallback.onFailure(new JagoException(e));
    }
  }

  /**
   * Re-checks the activity's current intent on demand; call it after addHyperTagReadCallback to
   * process an intent that arrived earlier.
   */
  @Override
  public void readInitialHyperTagSmartLockInfo() {
    Intent intent = activity.getIntent();
    if (intent != null) {
      handleReceivedIntent(intent);
    }
  }

  /**
   * Replaces the single callback rather than adding one; the previous callback stops getting
   * results, including for requests already in flight.
   */
  @Override
  public void addHyperTagReadCallback(HyperTagReadCallback hyperTagReadCallback) {
    this.hyperTagReadCallback = hyperTagReadCallback;
  }
}
