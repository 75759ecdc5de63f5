/*
 * Declares credential access: reading the locally saved list, and refreshing it remotely, which
 * can fail with lock or REST errors.
 */
package it.evverel.modules.jagosdk.service.credentials;

import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.util.List;

public interface IJagoCredentialService {

	List<CredentialResponseDTO> getSavedCredentials();
	List<CredentialResponseDTO> refreshCredentials() throws JagoLockException, JagoRestException;

}
