/*
 * Asks the platform API of the server at one address for its version string. The V364 handle is
 * resolved once in the constructor, where a PlatformException from the factory propagates to the
 * caller. In call, a negative result code is mapped to an SDK error code, and a PlatformException
 * during the request becomes HTTP_UNREACHABLE.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemGetVersionResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class GetServerVersionTask implements Callable<String> {
	private V364 v364;
	private String address;

	public GetServerVersionTask(V364Factory v364Factory, String address) throws PlatformException {
		this.address = address;
		this.v364 = v364Factory.getV364(address);
	}

	@Override
	public String call() throws Exception {
		try {
			SystemGetVersionResponse response = this.v364.getiPlarformApi().systemGetVersion();

			if(response.getResCode()<0) {
				throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()),"Error on version request");
			}

			return response.getVersion();
		} catch (PlatformException e) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
		}
	}
}
