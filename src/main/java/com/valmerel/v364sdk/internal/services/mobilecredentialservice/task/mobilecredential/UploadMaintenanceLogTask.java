/*
 * Sends one mobile maintenance log entry to the platform API of a site address, wrapping it in a
 * single-element list because the API call takes a list. Nothing is stored or removed locally. A
 * negative result code is mapped to an SDK error code and a PlatformException from the request
 * becomes HTTP_UNREACHABLE; the V364 handle is resolved in the constructor, where its
 * PlatformException propagates.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.WebResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UploadMaintenanceLogTask implements Callable<Void> {
	private V364 v364;
	private LogMobileMaintenance logMobileMaintenance;
	private String address;

	public UploadMaintenanceLogTask(LogMobileMaintenance logMobileMaintenance, V364Factory v364Factory, String address) throws PlatformException {
		this.address = address;
		this.v364 = v364Factory.getV364(address);
		this.logMobileMaintenance = logMobileMaintenance;
	}

	@Override
	public Void call() throws Exception {
		List<LogMobileMaintenance> logsList = new ArrayList<>();
		logsList.add(this.logMobileMaintenance);

		try {
			WebResponse response = this.v364.getiPlarformApi().logAppendMobileMaintenance(logsList);

			// Zero and positive result codes both count as success.
			if(response.getResCode() < 0) {
				throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()),"Upload Maintenance logs failed");
			}

		} catch(PlatformException pe) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, pe.getMessage());
		}

		return null;
	}
}
