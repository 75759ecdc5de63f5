/*
 * Converts mobile credentials between the SDK MobileCredential and the DroidMobileCredential
 * entity by passing all 26 values positionally to the other type's constructor. Both directions
 * list the getters in the same order, so adding or reordering a field means changing both methods
 * and both constructors together. Many arguments share a type, such as the String raw-data fields
 * and the booleans, so a mismatch in order would still compile while silently moving values into
 * the wrong fields.
 */
package com.valmerel.v364droidsdk.core.keychain.codec;

import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364sdk.core.keychain.MobileCredential;

public class DroidMobileCredentialCodec {

    public static DroidMobileCredential decode(MobileCredential mobileCredential) {
        // The entity constructor also copies gateUid into its second gateUid column, so the
        // decoded entity holds the key in both columns; plantAddress must match a stored plant for
        // the insert to satisfy the foreign key.
        return new DroidMobileCredential(
                mobileCredential.getGateUid(),
                mobileCredential.getGateId(),
                mobileCredential.getGateName(),
                mobileCredential.getGateDescription(),
                mobileCredential.isEmergency(),
                mobileCredential.isAlwaysOpen(),
                mobileCredential.isOpenOnPrivacy(),
                mobileCredential.isTakeOwnership(),
                mobileCredential.isResetOwnership(),
                mobileCredential.getKeyRawData(),
                mobileCredential.getGateType(),
                mobileCredential.getGateMacAddress(),
                mobileCredential.isGateInitialized(),
                mobileCredential.getPlantAddress(),
                mobileCredential.isOpen(),
                mobileCredential.isMaintenance(),
                mobileCredential.getMaintGateSignatureRawData(),
                mobileCredential.getMaintGateInitRawData(),
                mobileCredential.getMaintGateInitIdx(),
                mobileCredential.getMaintGateSettingsRawData(),
                mobileCredential.getMaintGateSettingsIdx(),
                mobileCredential.getMaintGateResetRawData(),
                mobileCredential.getMaintBlackListRawData(),
                mobileCredential.getMaintTimeProfilesIdx(),
                mobileCredential.getMaintTimeProfilesRawData(),
                mobileCredential.getMaintGateInitBLERawData()
        );
    }

    public static MobileCredential encode(DroidMobileCredential droidMobileCredential) {
        // Only the primary-key gateUid is read back; the mirrored value from getGateUidUnused does
        // not reach MobileCredential.
        return new MobileCredential(
                droidMobileCredential.getGateUid(),
                droidMobileCredential.getGateId(),
                droidMobileCredential.getGateName(),
                droidMobileCredential.getGateDescription(),
                droidMobileCredential.isEmergency(),
                droidMobileCredential.isAlwaysOpen(),
                droidMobileCredential.isOpenOnPrivacy(),
                droidMobileCredential.isTakeOwnership(),
                droidMobileCredential.isResetOwnership(),
                droidMobileCredential.getKeyRawData(),
                droidMobileCredential.getGateType(),
                droidMobileCredential.getGateMacAddress(),
                droidMobileCredential.isGateInitialized(),
                droidMobileCredential.getPlantAddress(),
                droidMobileCredential.isOpen(),
                droidMobileCredential.isMaintenance(),
                droidMobileCredential.getMaintGateSignatureRawData(),
                droidMobileCredential.getMaintGateInitRawData(),
                droidMobileCredential.getMaintGateInitIdx(),
                droidMobileCredential.getMaintGateSettingsRawData(),
                droidMobileCredential.getMaintGateSettingsIdx(),
                droidMobileCredential.getMaintGateResetRawData(),
                droidMobileCredential.getMaintBlackListRawData(),
                droidMobileCredential.getMaintTimeProfilesIdx(),
                droidMobileCredential.getMaintTimeProfilesRawData(),
                droidMobileCredential.getMaintGateInitBLERawData()
        );
    }
}
