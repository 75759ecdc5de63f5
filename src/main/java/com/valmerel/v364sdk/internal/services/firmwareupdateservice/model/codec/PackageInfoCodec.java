/*
 * Converts package information between the public IPackageInfo form and the core CorePackageInfo
 * form. The name is the only field copied in either direction, so a round trip keeps the name and
 * nothing else.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec;

import com.valmerel.v364sdk.core.platformservice.model.CorePackageInfo;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl.PackageInfo;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;

public class PackageInfoCodec implements CoreCodec<CorePackageInfo, IPackageInfo> {
    @Override
    public CorePackageInfo decode(IPackageInfo iPackageInfo) {
        return new CorePackageInfo(iPackageInfo.getName());
    }

    @Override
    public IPackageInfo encode(CorePackageInfo corePackageInfo) {
        return new PackageInfo(corePackageInfo.getName());
    }
}
