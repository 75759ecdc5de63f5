/*
 * Builds the body of a CredentialGetMobileKeychain request from an app UID, an optional invitation
 * code and an optional credential string. It also keeps the MobileKeySignature that it made along
 * the way. Each constructor sets its fields first and then calls generateXML, so the body is fixed
 * once at construction. Later changes to the fields do not change the body.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.MobileKeySignature;

public class CredentialMobileKeyRequest extends OFLACSRequest {
    private String mAppUid;
    private String invitationCode;
    private String rndCredential;
    /**
     * Set inside generateXML, which every constructor calls, so after construction it is always a
     * signature object; getMobileKeySignature hands it back.
     */
    private MobileKeySignature mobileKeySignature;

    //invitation code = null
    //rndCredential = null
    public CredentialMobileKeyRequest(String appUid) {
        super("CredentialGetMobileKeychain");
        this.mAppUid = appUid;

        this.xmlBody = generateXML();
    }

    //rndCredential = null
    public CredentialMobileKeyRequest(String appUid, String invitationCode) {
        super("CredentialGetMobileKeychain");
        this.mAppUid = appUid;
        this.invitationCode = invitationCode;

        this.xmlBody = generateXML();
    }

    public CredentialMobileKeyRequest(String appUid, String invitationCode, String rndCredential) {
        super("CredentialGetMobileKeychain");
        this.mAppUid = appUid;
        this.invitationCode = invitationCode;
        this.rndCredential = rndCredential;

        this.xmlBody = generateXML();
    }

    /**
     * Elements come in the order appUID, invitationCode, signature; a null UID or code is left
     * out, but signature is always added. With rndCredential null the no-argument
     * MobileKeySignature is used, and getEncryptedSignature still receives mAppUid even when it is
     * null.
     */
    private String generateXML() {
        String requestData = "";
        if (mAppUid != null) {
            requestData = "<urn:appUID>" + mAppUid + "</urn:appUID>";
        }
        if (invitationCode != null) {
            requestData = requestData + "<urn:invitationCode>" + invitationCode + "</urn:invitationCode>";
        }
        if (rndCredential == null) {
            mobileKeySignature = new MobileKeySignature();
        } else {
            mobileKeySignature = new MobileKeySignature(rndCredential);
        }
        requestData = requestData + "<urn:signature>" + mobileKeySignature.getEncryptedSignature(mAppUid) + "</urn:signature>";
        return requestData;
    }

    public MobileKeySignature getMobileKeySignature() {
        return mobileKeySignature;
    }

}
