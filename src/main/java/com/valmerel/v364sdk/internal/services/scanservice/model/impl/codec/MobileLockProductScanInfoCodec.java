/*
 * Converts a MobileCredential into an IMobileCredentialScanInfo by copying each field in
 * constructor order and translating the gate type through a GateTypeCodec.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.GateTypeCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.MobileCredentialScanInfo;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;

import org.apache.commons.lang3.NotImplementedException;

public class MobileLockProductScanInfoCodec implements CoreCodec<MobileCredential, IMobileCredentialScanInfo> {

    @Override
    public MobileCredential decode (IMobileCredentialScanInfo imobileCredentialScanInfo) {
        throw new NotImplementedException();
    }

    @Override
    public IMobileCredentialScanInfo encode(MobileCredential mobileCredential) {
        // A null credential gives null rather than an object with empty fields, so callers must
        // handle null.
        if (mobileCredential == null) {
            return null;
        }

        // A new GateTypeCodec is created on each call to turn the credential's gate type into the
        // GateType that the scan info holds.
        return new MobileCredentialScanInfo(
            mobileCredential.getGateUid(),
            mobileCredential.getGateName(),
            new GateTypeCodec().encode (
                    mobileCredential.getGateType()
            ),
            mobileCredential.getGateDescription(),
            mobileCredential.isEmergency(),
            mobileCredential.isAlwaysOpen(),
            mobileCredential.isOpenOnPrivacy(),
            mobileCredential.isTakeOwnership(),
            mobileCredential.isResetOwnership(),
            mobileCredential.getPlantAddress()
        );
    }
}
