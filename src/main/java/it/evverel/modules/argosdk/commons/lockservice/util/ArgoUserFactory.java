/*
 * Builds an ArgoUser from a user kind, an identifier string and a subtype. It picks the matching
 * ArgoUserId factory method and hands the id to the model manager's user builder. The kind chooses
 * the Bluetooth, PIN or RFID branch. For Bluetooth and RFID the subtype then chooses the exact id
 * form, while PIN ignores it. Any unsupported combination throws a plain Exception rather than
 * returning null.
 */
package it.evverel.modules.argosdk.commons.lockservice.util;

import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserSubType;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import it.evverel.modules.argosdk.commons.lockservice.enums.ArgoUserEnum;

public class ArgoUserFactory {

    public static ArgoUser createArgoUserFromEnum(ArgoModelMgr argoModelMgr, ArgoUserEnum argoUserEnum, String argoUserId, ArgoUserSubType argoUserSubType) throws Exception {
        return argoModelMgr.createUserBuilder(createArgoUserId(argoModelMgr, argoUserEnum, argoUserId, argoUserSubType)).build();
    }

    private static ArgoUserId createArgoUserId(ArgoModelMgr argoModelMgr, ArgoUserEnum argoUserEnum, String argoUserId, ArgoUserSubType argoUserSubType) throws Exception {

        // A null argoUserEnum makes this switch throw NullPointerException before any factory is
        // called. A null subtype does the same in the Bluetooth and RFID helpers, but not on the
        // PIN path.
        switch (argoUserEnum) {
            //region BLUETOOTH
            case BT_USER:
                return createBtUserId(argoModelMgr, argoUserId, argoUserSubType);
            //endregion
            //region PIN
            case PIN_USER:
                return argoModelMgr.getUserIdFactory().createPinUserId(argoUserId);
            //endregion
            //region RFID
            case RFID_USER:
                return createRfidUserId(argoModelMgr, argoUserId, argoUserSubType);
            //endregion
            default:
                throw new Exception("Unsupported ArgoUserEnum type: " + argoUserEnum);
        }
    }

    private static ArgoUserId createBtUserId(ArgoModelMgr argoModelMgr, String argoUserId, ArgoUserSubType argoUserSubType) throws Exception {
        switch(argoUserSubType) {
            case BT_SMARTPHONE:
                return argoModelMgr.getUserIdFactory().createBtUserId(argoUserId);
            case BT_GATEWAY:
                // Gateway is a recognised subtype that is rejected on purpose, with a clearer
                // message than the default branch gives.
                throw new Exception("BT Gateway not supported");
            default:
                throw new Exception("Unsupported BT type: " + argoUserSubType);
        }
    }

    private static ArgoUserId createRfidUserId(ArgoModelMgr argoModelMgr, String argoUserId, ArgoUserSubType argoUserSubType) throws Exception {
        switch(argoUserSubType) {
            case RFID_ISEO:
                return argoModelMgr.getUserIdFactory().createRfidIseoUserId(argoUserId);
            case RFID_GENERIC:
                // The requested byte length is half the character count: "0A1B2C3D" has 8
                // characters, so 4 bytes are asked for. With an odd count such as 7, integer
                // division asks for 3. A null id fails here on length().
                byte[] argoUserIdByteArr = HexStringUtils.hexStringToByteArr(argoUserId, argoUserId.length()/2);
                return argoModelMgr.getUserIdFactory().createRfidGenericUserId(argoUserIdByteArr);
            case RFID_ISEO_DESFIRE:
                return argoModelMgr.getUserIdFactory().createRfidIseoDesfireUserId(argoUserId);
            default:
                throw new Exception("Unsupported RFID type: " + argoUserSubType);
        }
    }

}
