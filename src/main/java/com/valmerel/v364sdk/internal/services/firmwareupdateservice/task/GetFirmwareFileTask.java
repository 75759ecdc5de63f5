/*
 * Downloads the firmware file named by a package info from the platform API and converts it into
 * an IFirmwareFile. A negative platform result code becomes a V364SdkException that carries the
 * mapped SDK error code and the platform message. A PlatformException is reported as
 * HTTP_UNREACHABLE.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.FirmwareFileResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec.FirmwareFileCodec;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;

import java.util.concurrent.Callable;

public class GetFirmwareFileTask implements Callable<IFirmwareFile> {

    private V364 v364;

    private IPackageInfo packageInfo;

    public GetFirmwareFileTask(V364 v364, IPackageInfo packageInfo){
        this.v364 = v364;
        this.packageInfo = packageInfo;
    }

    @Override
    public IFirmwareFile call() throws Exception {
        try {
            FirmwareFileResponse response = v364.getiPlarformApi().getFirmwareFile(packageInfo.getName());
            // Zero and positive result codes count as success; only negative codes are turned into
            // errors.
            if (response.getResCode() < 0) {
                throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()), response.getMessage());
            }
            // The codec's encode turns the platform response model into the SDK's IFirmwareFile
            // type.
            FirmwareFileCodec firmwareFileCodec = new FirmwareFileCodec();
            return firmwareFileCodec.encode(response.getFirmwareFile());
        } catch ( PlatformException e ) {
            // The PlatformException's own message is dropped, so callers only see this fixed text.
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, "V364 unreachable");
        }
    }
}
