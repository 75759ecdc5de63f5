/*
 * Refreshes the keychain entry of one site. It gets a random credential, either from the stored
 * site record or by enrolling with the user's UUID or an invitation code, and uses it to fetch the
 * site's mobile keychain from the server. The returned keys become MobileCredential objects, the
 * stored credentials are replaced and a new Plant is stored. The result is the midpoint of the
 * monotonic clock readings taken before and after the server exchange.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreMobileKey;
import com.valmerel.v364sdk.core.platformservice.model.response.CredentialRequestResponse;
import com.valmerel.v364sdk.internal.exception.V364ApiErrorCodeMapper;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The task refresh one mobile credentials in the keychain
 */
public class RefreshCredentialsTask implements Callable<Long> {
	private IKeyChain keyChain;
	private V364 v364;
	private IUserIdentity userIdentity;
	private IMonotonicClock monotonicClock;
	/**
	 * Name written into the new Plant; it is not read from the server response.
	 */
	private String plantName;
	/**
	 * Null means no invitation: a stored random credential is then reused if present, and
	 * otherwise enrollment uses the UUID alone. A non-null code always forces enrollment by
	 * invitation.
	 */
	private String invitationCode;

	public RefreshCredentialsTask(IKeyChain keyChain, V364Factory v364Factory, String address, IUserIdentity userIdentity, String plantName, String invitationCode,
								  IMonotonicClock monotonicClock) throws PlatformException {
		this.keyChain = keyChain;
		// A PlatformException from the factory lookup propagates from the constructor, before call
		// can map it.
		this.v364 = v364Factory.getV364(address);
		this.userIdentity = userIdentity;
		this.plantName = plantName;
		this.invitationCode = invitationCode;
		this.monotonicClock = monotonicClock;
	}

	@Override
	public Long call() throws Exception {
		try {
			// Refresh of credentials for the specified mobile credential
			Long monotonicTime = refreshCredentials(v364.getiPlatformService().getAddressBase(), plantName, invitationCode);
			return monotonicTime;
		} catch (PlatformException e) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
		}
	}

	private long refreshCredentials(String address, String plantName, String invitationCode) throws PlatformException, V364SdkException {
        // Gets a new mobile credential
        // The user identifier is obtained from userIdentity
        // Returns the estimated monotonic time if ok, otherwise it will throw an exception
        CredentialRequestResponse rpcResponse;
        String rndCredential = null;

        // Try to enroll from the locally-stored random credential
        //   1. If already enrolled, fetch the keychain from the server
        Plant plant = keyChain.getPlant(v364.getiPlatformService().getAddressBase());

        // Get a timestamp
        long now = monotonicClock.getCurrentSecTime();
        long nowAfter;

        // Example: a stored record with a random credential and a null invitationCode takes this
        // branch and makes no enrollment call, while the same record with an invitation code
        // enrolls again.
        if (plant != null &&
                plant.getRndCredential() != null &&
                invitationCode == null) {
            // Use the stored rnd_credential to fetch the keychain
            rndCredential = plant.getRndCredential();
            // Left null because rndCredential is non-null here, so the keychain fetch below always
            // replaces it before its result code is read.
            rpcResponse = null;
        } else {
            //   2. If not enrolled yet and we have got a non null invitation:
            //           Try to enroll from the invitation.
            // OR
            //   3. If not enrolled yet and no invitation is available:
            //           Try to enroll from the UUID
            if (invitationCode == null) {
				rpcResponse = this.v364.getiPlarformApi().enrollUUID(this.userIdentity.getMobileCredentialUUID(), address);
            } else {
				rpcResponse = this.v364.getiPlarformApi().enrollInvitation(this.userIdentity.getMobileCredentialUUID(), address, invitationCode);
            }

            // On a negative enrollment result rndCredential stays null, the fetch is skipped and
            // the enrollment response reaches the result-code check below, which throws with the
            // mapped code.
            if (rpcResponse.getResCode() >= 0) {
                // Ok! Need to fetch the keychain from the server
                // We grab the rnd_credential from the result.
                rndCredential = rpcResponse.getRndCredential();
            }
        }

        // If rndCredential is still null after a successful enrollment, no fetch is made and the
        // enrollment response itself supplies the keys and site data used below.
        if (rndCredential != null) {
            // Fetch the keychain from the server using the random credential
            rpcResponse = this.v364.getiPlarformApi().getMobileCredentialKeychain(
				this.userIdentity.getMobileCredentialUUID(), address, rndCredential);
        }

        if (rpcResponse.getResCode() < 0) {
            throw new V364SdkException(V364ApiErrorCodeMapper.getV364ErrorCode(rpcResponse.getResCode()), "Error on refresh credential");
        }

		nowAfter = this.monotonicClock.getCurrentSecTime();
		// Midpoint of the readings before and after the requests, using integer division: 1000 and
		// 1005 seconds give 1002.
		long monotonicTime = (now + nowAfter) / 2;

        List<MobileCredential> mobileCredentials = new ArrayList<>();
        // All keys are converted before anything is deleted, so an exception during conversion
        // leaves the stored credentials untouched.
        for (CoreMobileKey key : rpcResponse.getMobileKeys()) {
            MobileCredential mobileCredential = toMobileKey(address, key);
            mobileCredentials.add(mobileCredential);
        }

        // Remove the current mobile credentials for this plant
        keyChain.deleteAllMobileCredentials(address);

        // Save the new plant data
        long now_i = System.currentTimeMillis();
        // Null dates from the server are stored as 0 and non-null ones as their getTime() value;
        // the update time now_i is wall-clock milliseconds, unlike the monotonic seconds this
        // method returns.
        long validityStart = (rpcResponse.getValidityStart() == null) ? 0 : rpcResponse.getValidityStart().getTime();
        long validityEnd = (rpcResponse.getValidityEnd() == null) ? 0 : rpcResponse.getValidityEnd().getTime();
        long validationEnd = (rpcResponse.getValidationEnd() == null) ? 0 : rpcResponse.getValidationEnd().getTime();
        String maintPlantSignatureRawData = rpcResponse.getMaintPlantSignatureRawData();
        String maintClockRawData = rpcResponse.getMaintClockRawData();
        String maintDSTRawData = rpcResponse.getMaintDSTRawData();
        int maintDSTIdx = rpcResponse.getMaintDSTIdx();
        String maintHolidaysRawData = rpcResponse.getMaintHolidaysRawData();
        int maintHolidaysIdx = rpcResponse.getMaintHolidaysIdx();
        String maintCardConfigRawData = rpcResponse.getMaintCardConfigRawData();
        int maintCardConfigIdx = rpcResponse.getMaintCardConfigIdx();
        // The random credential, result code, details and credential id stored here come from the
        // final response, which is the keychain fetch when one was made.
        Plant newSBV = new Plant(address,
                this.plantName,
                rpcResponse.getRndCredential(),
                rpcResponse.getResCode(),
                rpcResponse.getResultDetails(),
                rpcResponse.getCredentialId(),
                now_i,
                validityStart,
                validityEnd,
                validationEnd,
                maintPlantSignatureRawData,
                maintClockRawData,
                maintDSTRawData,
                maintDSTIdx,
                maintHolidaysRawData,
                maintHolidaysIdx,
                maintCardConfigRawData,
                maintCardConfigIdx,
                mobileCredentials);
        // A false store result is reported as KEYCHAIN_WRITE_FAILED.
        if (this.keyChain.storePlant(newSBV) == false) {
			throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_WRITE_FAILED,"Error: Fail store data in keychain");
        }

        return monotonicTime;
    }

    /**
     * Copies the key's gate, flag and maintenance fields one to one into a MobileCredential and
     * adds the site address the key belongs to.
     */
    private MobileCredential toMobileKey(String address, CoreMobileKey cx) {
        return new MobileCredential(cx.getGateUid(),
                cx.getGateId(),
                cx.getGateName(),
                cx.getGateDescription(),
                cx.isEmergency(),
                cx.isAlwaysOpen(),
                cx.isOpenOnPrivacy(),
                cx.isTakeOwnership(),
                cx.isResetOwnership(),
                cx.getKeyRawData(),
                cx.getGateType(),
                cx.getGateMacAddress(),
                cx.isGateInitialized(),
                address,
                cx.isOpen(),
                cx.isMaintenance(),
                cx.getMaintGateSignatureRawData(),
                cx.getMaintGateInitRawData(),
                cx.getMaintGateInitIdx(),
                cx.getMaintGateSettingsRawData(),
                cx.getMaintGateSettingsIdx(),
                cx.getMaintGateResetRawData(),
                cx.getMaintBlackListRawData(),
                cx.getMaintTimeProfilesIdx(),
                cx.getMaintTimeProfilesRawData(),
				cx.getMaintGateInitBLERawData());
    }
}
