/*
 * Requests the package name information from the platform API at one address and returns the
 * version field of that response. The V364 handle is resolved once in the constructor, where a
 * PlatformException from the factory propagates to the caller.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemGetPackageNameResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class GetSolutionVersionTask implements Callable<String> {
	private V364 v364;
	private String address;

	public GetSolutionVersionTask(V364Factory v364Factory, String address) throws PlatformException {
		this.address = address;
		this.v364 = v364Factory.getV364(address);
	}

	@Override
	public String call() throws Exception {
		try {
			SystemGetPackageNameResponse response = this.v364.getiPlarformApi().systemGetPackageName();

			// A negative result code is a server error and is mapped to an SDK error code, while a
			// PlatformException from the request itself is reported as HTTP_UNREACHABLE.
			if(response.getResCode()<0) {
				throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()),"Error on version request");
			}

			return response.getVersion();
		} catch (PlatformException e) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
		}
	}
}
