package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.MobileCredentialsInfo;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredential;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

/**
 * This Codec has been implemented to convert the content on the
 * {@link MobileCredential} and {@link Plant} to an
 * {@link IMobileCredentialsInfo} holding a {@link List} of
 * {@link IMobileCredential}.
 *
 * @see GateTypeCodec
 */
public class MobileCredentialInfoCodec implements CoreCodec<MobileCredential, IMobileCredential> {

    /**
     * Use MobileCredentialInfoCodec's aggregation methods.
     */
    @Override
    public MobileCredential decode(IMobileCredential data) {
        throw new NotImplementedException();
    }

    @Override
    public IMobileCredential encode(MobileCredential data) {
        // A null credential maps to null rather than throwing, so lists built with this method can
        // hold null entries.
        if (data == null)
            return null;

        // Fully qualified because the imported keychain MobileCredential shares the simple name.
        // This builds the internal implementation, with isGateInitialized passed before the
        // description.
        return new com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.MobileCredential(
                data.getGateUid(),
                data.getGateId(),
                data.getGateName(),
                new GateTypeCodec().encode(data.getGateType()),
                data.getGateMacAddress(),
                data.isGateInitialized(),
                data.getGateDescription(),
                data.isEmergency(),
                data.isAlwaysOpen(),
                data.isOpenOnPrivacy(),
                data.isTakeOwnership(),
                data.isResetOwnership()
        );
    }

    /**
     * Compose {@link Plant} and a {@link List} of {@link MobileCredential}
     * to {@link IMobileCredentialsInfo}.
     *
     * @param plant             {@link Plant}
     * @param mobileCredentials {@link List<MobileCredential>}
     * @return {@link IMobileCredentialsInfo}
     * @throws V364SdkException See {@link V364SdkException}
     */
    public IMobileCredentialsInfo toMobileCredentialInfoList(Plant plant,
                                                             List<MobileCredential> mobileCredentials)
            throws V364SdkException {
        // Output keeps the input order one to one, including null entries from encode. An empty
        // list gives an info object with an empty list. A null plant or list throws
        // NullPointerException.
        List<IMobileCredential> iMobileCredentials = new ArrayList<>();

        for (MobileCredential mobileCredential : mobileCredentials) {
            iMobileCredentials.add(encode(mobileCredential));
        }

        // Every plant value is passed through unchanged, with no unit conversion of the time
        // fields.
        return new MobileCredentialsInfo(plant.getAddress(),
                plant.getPlantName(),
                plant.getResCode(),
                plant.getResultDetails(),
                plant.getCredentialId(),
                plant.getLastUpdate(),
                plant.getValidityStart(),
                plant.getValidityEnd(),
                plant.getValidationEnd(),
                iMobileCredentials);
    }
}
