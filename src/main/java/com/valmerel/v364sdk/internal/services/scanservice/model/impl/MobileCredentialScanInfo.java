/*
 * Holds the gate details that MobileLockProductScanInfoCodec copies from a MobileCredential, with
 * gateType already converted by GateTypeCodec; the values cannot change after construction.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.GateType;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;

public class MobileCredentialScanInfo implements IMobileCredentialScanInfo {

 	private String gateUid;
 	private String gateName;
 	private GateType gateType;
 	private String gateDescription;
 	private boolean emergency;
 	private boolean alwaysOpen;
 	private boolean openOnPrivacy;
 	private boolean takeOwnership;
 	private boolean resetOwnership;
 	private String plantAddress;

 	/**
 	 * Five boolean parameters sit next to each other, so swapping two of them still compiles.
 	 * Their order is emergency, alwaysOpen, openOnPrivacy, takeOwnership, resetOwnership, and the
 	 * codec's call must keep it.
 	 */
 	public  MobileCredentialScanInfo(
 			String gateUid, 
 			String gateName, 
 			GateType gateType,
 			String gateDescription, 
 			boolean emergency,
 			boolean alwaysOpen, 
 			boolean openOnPrivacy, 
 			boolean takeOwnership, 
 			boolean resetOwnership, 
 			String plantAddress
 	) {
 		// Every value is stored as given, nulls included; nothing is checked or normalised here.
 		this.gateUid = gateUid;
 		this.gateName = gateName;
 		this.gateType = gateType;
 		this.gateDescription = gateDescription;
 		this.emergency = emergency;
 		this.alwaysOpen = alwaysOpen;
 		this.openOnPrivacy = openOnPrivacy;
 		this.takeOwnership = takeOwnership;
 		this.resetOwnership = resetOwnership;
 		this.plantAddress = plantAddress;
	}

	@Override
	public String getGateDescription() {
		return gateDescription;
	}

	@Override
	public String getGateName() {
		return gateName;
	}

	@Override
	public GateType getGateType() {
		return gateType;
	}

	@Override
	public String getGateUid() {
		return gateUid;
	}

	@Override
	public String getPlantAddress() {
		return plantAddress;
	}

	@Override
	public boolean isAlwaysOpen() {
		return alwaysOpen;
	}
	
	@Override
	public boolean isEmergency() {
		return emergency;
	}

	@Override
	public boolean isOpenOnPrivacy() {
		return openOnPrivacy;
	}

	@Override
	public boolean isResetOwnership() {
		return resetOwnership;
	}

	@Override
	public boolean isTakeOwnership() {
		return takeOwnership;
	}
}
