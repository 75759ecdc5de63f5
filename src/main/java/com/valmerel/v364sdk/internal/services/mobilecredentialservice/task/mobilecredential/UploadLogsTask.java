/*
 * Uploads the stored lock log history of one site address to that site's platform API and clears
 * the local history only after the server accepts it. The V364 handle is resolved in the
 * constructor. Errors surface as V364SdkException: a negative result code is mapped to an SDK
 * code, and a PlatformException during the upload becomes HTTP_UNREACHABLE.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.WebResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The task to upload a lock log history to plant
 */
public class UploadLogsTask implements Callable<Void> {
	private IKeyChain keyChain;
	private V364 v364;
	private String address;

	public UploadLogsTask(IKeyChain keyChain, V364Factory v364Factory, String address) throws PlatformException {
		this.keyChain = keyChain;
		this.address = address;
		this.v364 = v364Factory.getV364(address);
	}

	@Override
	public Void call() throws Exception {
		List<LogLock> logs = this.keyChain.getLogHistory(this.address);
		WebResponse response;

		// Nothing to upload if there are no logs
		if(logs.size()==0) {
			// Returns without any network call, so an empty history counts as success.
			return null;
		}

		try {
			response = this.v364.getiPlarformApi().logAppendMobileAccess(logs);
			// When the upload is rejected or fails, the history is left in the keychain, so the
			// same records are still present for a later upload.
			if ( response.getResCode() >= 0) {
				// Upload is succesful -> remove already uploaded logs
				this.keyChain.deleteLogHistory(this.address);
			} else {
				throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()),"Credential is not valid");
			}
		} catch(PlatformException pe) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, pe.getMessage());
		}

		return null;
	}
}
