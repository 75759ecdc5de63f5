/*
 * Refreshes the user's credentials and caches them locally. refreshCredentials first asks the REST
 * client for mobile credential info. If that yields a non-empty URL, it sets the URL as the lock
 * service domain, trims it to a code and waits for the lock-side refresh. It then pages through
 * the REST credential list and saves the whole list under a fixed key, which getSavedCredentials
 * reads back. Lock calls report through a FutureJagoCallback that each wrapper blocks on, turning
 * failures into JagoLockException.
 */
package it.evverel.modules.jagosdk.service.credentials.impl;

import com.google.gson.reflect.TypeToken;

import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.service.credentials.IJagoCredentialService;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialsResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.MobileCredentialInfoResponseDTO;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;
import it.evverel.modules.jagosdk.service.smartlock.util.FutureJagoCallback;
import it.evverel.modules.jagosdk.service.smartlock.util.RestRequest;
import it.evverel.modules.jagosdk.service.storage.ISharedPreferecesService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;

public class JagoCredentialService implements IJagoCredentialService {

	/**
	 * Writes in refreshCredentials and reads in getSavedCredentials must both use this key to see
	 * the same list.
	 */
	private final String SHARED_PREFERENCES_CREDENTIAL_KEY = "it.evverel.modules.jagosdk.credentials";

	private final ISmartLockServiceV364 smartLockServiceV364;
	private final RestServiceGenerator restServiceGenerator;
	private final ISharedPreferecesService sharedPreferecesService;

	public JagoCredentialService(ISmartLockServiceV364 smartLockServiceV364, RestServiceGenerator restServiceGenerator,
                                 ISharedPreferecesService sharedPreferecesService) {
		this.smartLockServiceV364 = smartLockServiceV364;
		this.restServiceGenerator = restServiceGenerator;
		this.sharedPreferecesService = sharedPreferecesService;
	}

	private void deleteCredentials() throws JagoLockException {
		try {
			final FutureJagoCallback<Void> deleteLockCredential = new FutureJagoCallback<>();
			smartLockServiceV364.deleteCredentials(deleteLockCredential);
			// Blocks the calling thread until the lock service completes the callback.
			deleteLockCredential.get();
		} catch (ExecutionException execEx) {
			// Unwraps the cause so an original JagoLockException propagates unchanged, while any
			// other cause is wrapped.
			if (execEx.getCause() instanceof JagoLockException) {
				throw (JagoLockException) execEx.getCause();
			} else {
				throw new JagoLockException(execEx.getCause());
			}
		} catch (Exception ex) {
			// Other failures, such as interruption while waiting, also become a JagoLockException.
			throw new JagoLockException(ex);
		}
	}

	private void deleteCredentialsAndRefreshAgain(String vegaCode) throws JagoLockException {
		deleteCredentials();
		refreshCredentials(vegaCode, new FutureJagoCallback<Void>());
	}

	private List<CredentialResponseDTO> getAllCredentials() throws JagoRestException {
		// The timestamp is computed once, so every page request sends the same value.
		final String vegaMasterCode = String.valueOf(System.currentTimeMillis());
		final List<CredentialResponseDTO> allCredentials = new ArrayList<>();
		// Pages hold up to 500 entries of type "SMART", starting at page 0.
		CredentialsResponseDTO response = getCredentials(0, 500, "SMART", vegaMasterCode);
		allCredentials.addAll(response.getContent());

		// The next page number comes from the response's own number. For example, 1200 credentials
		// are fetched as pages 0, 1 and 2, holding 500, 500 and 200 entries.
		while (!response.isLast()) {
			response = getCredentials(response.getNumber() + 1, 500, "SMART",  vegaMasterCode);
			allCredentials.addAll(response.getContent());
		}

		return allCredentials;
	}

	private CredentialsResponseDTO getCredentials(int page, int size, String type, String vegaCode) throws JagoRestException {
		Call<CredentialsResponseDTO> call = restServiceGenerator.getClient().getCredentials(page, size, type, vegaCode);
		RestRequest<CredentialsResponseDTO> req = new RestRequest<>(call);
		return req.execute();
	}

	@Override
	public List<CredentialResponseDTO> getSavedCredentials() {
		// The TypeToken keeps the generic element type, so stored data comes back as
		// CredentialResponseDTO objects. If nothing is stored yet, the result is an empty list.
		final Type listType = new TypeToken<List<CredentialResponseDTO>>(){}.getType();
		return sharedPreferecesService.getDataOrDefault(SHARED_PREFERENCES_CREDENTIAL_KEY, listType,
				new ArrayList<CredentialResponseDTO>());
	}

	private MobileCredentialInfoResponseDTO getMobileCredentialsInfo() throws JagoRestException {
		Call<MobileCredentialInfoResponseDTO> call = restServiceGenerator.getClient().getMobileCredentialsInfo();
		RestRequest<MobileCredentialInfoResponseDTO> req = new RestRequest<>(call);
		return req.execute();
	}

	private void refreshCredentials(String vegaCode, FutureJagoCallback<Void> future) throws JagoLockException {
		try {
			smartLockServiceV364.refreshCredentials(vegaCode, future);
			// Waits for the lock-side refresh to finish; the result value itself is discarded.
			future.get();

		} catch (ExecutionException ex) {
			if (ex.getCause() instanceof JagoLockException) {
				throw (JagoLockException) ex.getCause();
			} else {
				throw new JagoLockException(ex.getCause());
			}
		} catch (Exception ex) {
			throw new JagoLockException(ex);
		}
	}

	private void refreshLockCredentials(final String vegaCode) throws JagoLockException {
		final FutureJagoCallback<Void> callback = new FutureJagoCallback<>();
		try {
			refreshCredentials(vegaCode, callback);
		} catch (Exception e) {
			// Prefers the exception recorded on the callback when it is a JagoLockException;
			// otherwise the wrapped exception is rethrown.
			if (callback.getException() instanceof JagoLockException) {
				throw (JagoLockException) callback.getException();
			}
			else {
				throw e;
			}
		}
	}

	@Override
	public List<CredentialResponseDTO> refreshCredentials() throws JagoLockException, JagoRestException {
		String vegaCode = null;
		try {
			// Any failure of the info call is swallowed. vegaCode then stays null, the lock
			// refresh is skipped, and the credential fetch below still runs.
			final MobileCredentialInfoResponseDTO infoResponseDTO = getMobileCredentialsInfo();
			vegaCode = infoResponseDTO.getVegaMasterUrl();
		} catch (Exception e) {
			// la chiamata potrebbe fallire
		}

		if (vegaCode != null && !vegaCode.equals("")) {
			// The domain is set from the full URL before it is trimmed.
			smartLockServiceV364.setV364DomainUrl(vegaCode);
			// Removes the fixed prefix, the fixed domain suffix and every slash, leaving only the
			// segment between them as the code.
			vegaCode = vegaCode.replace(".jagoplus.cloud", "").replace("https://vegamaster.", "").replace("/", "");
			refreshLockCredentials(vegaCode);
		}

		// A lock refresh error propagates before this line, so nothing is fetched or saved. A REST
		// failure here also leaves the previously saved list untouched, since the save only
		// follows a complete fetch.
		final List<CredentialResponseDTO> credentials = getAllCredentials();
		sharedPreferecesService.setData(SHARED_PREFERENCES_CREDENTIAL_KEY, credentials);
		return credentials;
	}
}
