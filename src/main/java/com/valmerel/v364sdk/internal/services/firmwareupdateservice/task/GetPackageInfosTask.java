/*
 * Retrieves the list of available firmware packages from the platform API and converts each entry
 * into an IPackageInfo. A negative result code is turned into a V364SdkException with the mapped
 * error code. A PlatformException becomes HTTP_UNREACHABLE.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.response.PackageInfoResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec.PackageInfoCodec;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;

import java.util.concurrent.Callable;

public class GetPackageInfosTask implements Callable<IPackageInfo[]> {

    private V364 v364;

    public GetPackageInfosTask(V364 v364){
        this.v364 = v364;
    }


    @Override
    public IPackageInfo[] call() throws Exception {
        try {
            PackageInfoResponse response = this.v364.getiPlarformApi().getPackageInfoResponse();
            if (response.getResCode() < 0) {
                throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(response.getResCode()), response.getMessage());
            }
            // The output array has the same length and order as the response array, so an empty
            // response yields an empty array.
            IPackageInfo[] iPackageInfos = new IPackageInfo[response.getPackageInfos().length];
            PackageInfoCodec packageInfoCodec = new PackageInfoCodec();
            // Every element goes through one shared codec instance, whose encode converts the
            // platform model into the SDK type.
            for(int i = 0; i < response.getPackageInfos().length; i++) {
                iPackageInfos[i] = packageInfoCodec.encode(response.getPackageInfos()[i]);
            }
            return iPackageInfos;
        } catch ( PlatformException e ) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, "V364 unreachable");
        }
    }
}
