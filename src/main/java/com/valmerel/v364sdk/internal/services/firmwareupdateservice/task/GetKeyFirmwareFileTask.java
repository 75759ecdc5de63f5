/*
 * Fetches the firmware file for a key through a system remote request, using the user's key
 * validation UUID and the given key version, and converts the returned file into an IFirmwareFile.
 * Errors are rewrapped: an SDK exception becomes SDK_CONTEXT_ERROR and a platform exception
 * becomes HTTP_UNREACHABLE, and both keep the original message.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.RemoteRequestResponse;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec.FirmwareFileCodec;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;

import java.util.concurrent.Callable;

public class GetKeyFirmwareFileTask implements Callable<IFirmwareFile> {

    private String keyVersion;
    private IUserIdentity userIdentity;
    private V364 v364;

    public GetKeyFirmwareFileTask(V364 v364, IUserIdentity userIdentity, String keyVersion) {
        this.v364 = v364;
        this.keyVersion = keyVersion;
        this.userIdentity = userIdentity;
    }

    @Override
    public IFirmwareFile call() throws Exception {
        try {
            RemoteRequestResponse response = v364.getiPlarformApi().systemRemoteRequest(userIdentity.getKeyValidationUUID(), "", this.keyVersion);
            FirmwareFileCodec firmwareFileCodec = new FirmwareFileCodec();
            return firmwareFileCodec.encode(response.getFirmwareFile());
        } catch (V364SdkException e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_CONTEXT_ERROR, e.getMessage());
        } catch (PlatformException e) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
        }
    }
}
