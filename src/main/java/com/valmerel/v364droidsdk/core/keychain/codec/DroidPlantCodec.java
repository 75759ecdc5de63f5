/*
 * Maps plant data between the SDK Plant and the DroidPlant entity, passing eighteen plant fields
 * positionally in the same order both ways. Credentials are not part of the plant entity: decode
 * drops them, and encode takes them as a separate list that the caller has already fetched. A
 * plant keeps its credentials through a store and read only when the caller handles both, as
 * KeyChainRepository does.
 */
package com.valmerel.v364droidsdk.core.keychain.codec;

import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;

import java.util.List;

public class DroidPlantCodec {

    public static DroidPlant decode(Plant plant) {
        // plant.getMobileCredentials() is not read here; KeyChainRepository.storePlant stores
        // those credentials separately after this entity is inserted.
        return new DroidPlant(plant.getAddress(),
                plant.getPlantName(),
                plant.getRndCredential(),
                plant.getResCode(),
                plant.getResultDetails(),
                plant.getCredentialId(),
                plant.getLastUpdate(),
                plant.getValidityStart(),
                plant.getValidityEnd(),
                plant.getValidationEnd(),
                plant.getMaintPlantSignatureRawData(),
                plant.getMaintClockRawData(),
                plant.getMaintDSTRawData(),
                plant.getMaintDSTIdx(),
                plant.getMaintHolidaysRawData(),
                plant.getMaintHolidaysIdx(),
                plant.getMaintCardConfigRawData(),
                plant.getMaintCardConfigIdx()
        );
    }

    public static Plant encode(DroidPlant droidPlant, List<MobileCredential> mobileCredentials) {
        // The credential list is passed into Plant as given; getPlant and getPlants supply the
        // result of getMobileCredentials for this plant's address.
        return new Plant(droidPlant.getAddress(),
                droidPlant.getPlantName(),
                droidPlant.getRndCredential(),
                droidPlant.getResCode(),
                droidPlant.getResultDetails(),
                droidPlant.getCredentialId(),
                droidPlant.getLastUpdate(),
                droidPlant.getValidityStart(),
                droidPlant.getValidityEnd(),
                droidPlant.getValidationEnd(),
                droidPlant.getMaintPlantSignatureRawData(),
                droidPlant.getMaintClockRawData(),
                droidPlant.getMaintDSTRawData(),
                droidPlant.getMaintDSTIdx(),
                droidPlant.getMaintHolidaysRawData(),
                droidPlant.getMaintHolidaysIdx(),
                droidPlant.getMaintCardConfigRawData(),
                droidPlant.getMaintCardConfigIdx(),
                mobileCredentials);
    }
}
