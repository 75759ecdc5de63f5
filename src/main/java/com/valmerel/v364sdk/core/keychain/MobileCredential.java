/*
 * Holds everything stored about one gate credential as a mutable bean: its identity (uid, id,
 * name, type, MAC address), its owning plant address, behaviour flags, and raw-data strings for
 * maintenance, several of them paired with an int index. Objects are created empty or by the
 * 26-argument constructor, then read and changed through getters and setters. IKeyChain stores and
 * finds them by gate uid and plant address. keyRawDataBytes is the only member that interprets a
 * field, turning the key string from hex into bytes.
 */
package com.valmerel.v364sdk.core.keychain;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class MobileCredential {
	private String gateUid;
	private int gateId;
	private String gateName;
	private String gateDescription;
	/**
	 * The boolean flags are stored exactly as given; the class enforces no combination among them,
	 * such as takeOwnership together with resetOwnership.
	 */
	private boolean emergency;
	private boolean alwaysOpen;
	private boolean openOnPrivacy;
	private boolean takeOwnership;
	private boolean resetOwnership;
	/**
	 * Key material as a string; keyRawDataBytes reads it as hexadecimal, so it must hold an even
	 * number of hex digits.
	 */
	private String keyRawData;
	private String gateType;
	private String plantAddress;
	private boolean open;
	private boolean maintenance;
	private String maintGateSignatureRawData;
	private String maintGateInitRawData;
	/**
	 * maintGateInitIdx, maintGateSettingsIdx and maintTimeProfilesIdx sit beside the raw-data
	 * strings of the same prefix; this class stores each half of a pair independently and never
	 * checks one against the other.
	 */
	private int maintGateInitIdx;
	private String maintGateSettingsRawData;
	private int maintGateSettingsIdx;
	private String maintGateResetRawData;
	private String maintBlackListRawData;
	private String gateMacAddress;
	private boolean gateInitialized;
	private int maintTimeProfilesIdx;
	private String maintTimeProfilesRawData;
	private String maintGateInitBLERawData;

	/**
	 * Leaves every String null, every int 0 and every boolean false, so keyRawDataBytes fails with
	 * NullPointerException until setKeyRawData is called.
	 */
	public MobileCredential() {
	}

	/**
	 * Arguments are positional and do not follow field order: gateMacAddress and gateInitialized
	 * come right after gateType and before plantAddress. Each Idx int follows its raw-data string,
	 * except maintTimeProfilesIdx, which comes before maintTimeProfilesRawData. Many neighbouring
	 * parameters share a type, so swapping two of them still compiles.
	 */
	public MobileCredential(String gateUid, int gateId, String gateName, String gateDescription, boolean emergency,
			boolean alwaysOpen, boolean openOnPrivacy, boolean takeOwnership, boolean resetOwnership, String keyRawData,
			String gateType, String gateMacAddress, Boolean gateInitialized, String plantAddress, boolean open,
			boolean maintenance, String maintGateSignatureRawData, String maintGateInitRawData, int maintGateInitIdx,
			String maintGateSettingsRawData, int maintGateSettingsIdx, String maintGateResetRawData,
			String maintBlackListRawData, int maintTimeProfilesIdx, String maintTimeProfilesRawData,
                          String maintGateInitBLERawData) {
		super();
		this.gateUid = gateUid;
		this.gateId = gateId;
		this.gateName = gateName;
		this.gateDescription = gateDescription;
		this.emergency = emergency;
		this.alwaysOpen = alwaysOpen;
		this.openOnPrivacy = openOnPrivacy;
		this.takeOwnership = takeOwnership;
		this.resetOwnership = resetOwnership;
		this.keyRawData = keyRawData;
		this.gateType = gateType;
		this.plantAddress = plantAddress;
		this.open = open;
		this.maintenance = maintenance;
		this.maintGateSignatureRawData = maintGateSignatureRawData;
		this.maintGateInitRawData = maintGateInitRawData;
		this.maintGateInitIdx = maintGateInitIdx;
		this.maintGateSettingsRawData = maintGateSettingsRawData;
		this.maintGateSettingsIdx = maintGateSettingsIdx;
		this.maintGateResetRawData = maintGateResetRawData;
		this.maintBlackListRawData = maintBlackListRawData;
		this.gateMacAddress = gateMacAddress;
		// gateInitialized arrives as a boxed Boolean and is unboxed here into the primitive field,
		// so passing null throws NullPointerException; setGateInitialized takes a primitive and
		// cannot receive null.
		this.gateInitialized = gateInitialized;
		this.maintTimeProfilesIdx = maintTimeProfilesIdx;
		this.maintTimeProfilesRawData = maintTimeProfilesRawData;
		this.maintGateInitBLERawData = maintGateInitBLERawData;
	}

	public String getGateDescription() {
		return gateDescription;
	}

	public int getGateId() {
		return gateId;
	}

	public String getGateMacAddress() {
		return gateMacAddress;
	}

	public String getGateName() {
		return gateName;
	}

	public String getGateType() {
		return gateType;
	}

	public String getGateUid() {
		return gateUid;
	}

	public String getKeyRawData() {
		return keyRawData;
	}

	/**
	 * Decodes keyRawData from hexadecimal with commons-codec, turning each pair of digits into one
	 * byte, so "0aff" yields the two bytes 0x0A and 0xFF, in a new array on every call. An odd
	 * length or a non-hex character raises DecoderException. A null keyRawData raises
	 * NullPointerException from toCharArray before decoding starts.
	 */
	public byte[] keyRawDataBytes() throws DecoderException {
		return Hex.decodeHex(getKeyRawData().toCharArray());
	}

	public String getMaintBlackListRawData() {
		return maintBlackListRawData;
	}

	public String getMaintGateInitBLERawData() {
		return maintGateInitBLERawData;
	}

	public int getMaintGateInitIdx() {
		return maintGateInitIdx;
	}

	public String getMaintGateInitRawData() {
		return maintGateInitRawData;
	}

	public String getMaintGateResetRawData() {
		return maintGateResetRawData;
	}

	public int getMaintGateSettingsIdx() {
		return maintGateSettingsIdx;
	}

	public String getMaintGateSettingsRawData() {
		return maintGateSettingsRawData;
	}

	public String getMaintGateSignatureRawData() {
		return maintGateSignatureRawData;
	}

	public int getMaintTimeProfilesIdx() {
		return maintTimeProfilesIdx;
	}

	public String getMaintTimeProfilesRawData() {
		return maintTimeProfilesRawData;
	}

	public String getPlantAddress() {
		return plantAddress;
	}

	public boolean isAlwaysOpen() {
		return alwaysOpen;
	}

	public boolean isEmergency() {
		return emergency;
	}

	public boolean isGateInitialized() {
		return gateInitialized;
	}

	public boolean isMaintenance() {
		return maintenance;
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isOpenOnPrivacy() {
		return openOnPrivacy;
	}

	public boolean isResetOwnership() {
		return resetOwnership;
	}

	public boolean isTakeOwnership() {
		return takeOwnership;
	}

	public void setAlwaysOpen(boolean alwaysOpen) {
		this.alwaysOpen = alwaysOpen;
	}

	public void setEmergency(boolean emergency) {
		this.emergency = emergency;
	}

	public void setGateDescription(String gateDescription) {
		this.gateDescription = gateDescription;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}

	public void setGateInitialized(boolean gateInitialized) {
		this.gateInitialized = gateInitialized;
	}

	public void setGateMacAddress(String gateMacAddress) {
		this.gateMacAddress = gateMacAddress;
	}

	public void setGateName(String gateName) {
		this.gateName = gateName;
	}

	public void setGateType(String gateType) {
		this.gateType = gateType;
	}

	public void setGateUid(String gateUid) {
		this.gateUid = gateUid;
	}

	/**
	 * Stores the string unchecked; a value that is not even-length hex is rejected only later,
	 * when keyRawDataBytes is called.
	 */
	public void setKeyRawData(String keyRawData) {
		this.keyRawData = keyRawData;
	}

	public void setMaintBlackListRawData(String maintBlackListRawData) {
		this.maintBlackListRawData = maintBlackListRawData;
	}

	public void setMaintGateInitBLERawData(String maintGateInitBLERawData) {
		this.maintGateInitBLERawData = maintGateInitBLERawData;
	}

	public void setMaintGateInitIdx(int maintGateInitIdx) {
		this.maintGateInitIdx = maintGateInitIdx;
	}

	public void setMaintGateInitRawData(String maintGateInitRawData) {
		this.maintGateInitRawData = maintGateInitRawData;
	}

	public void setMaintGateResetRawData(String maintGateResetRawData) {
		this.maintGateResetRawData = maintGateResetRawData;
	}

	public void setMaintGateSettingsIdx(int maintGateSettingsIdx) {
		this.maintGateSettingsIdx = maintGateSettingsIdx;
	}

	public void setMaintGateSettingsRawData(String maintGateSettingsRawData) {
		this.maintGateSettingsRawData = maintGateSettingsRawData;
	}

	public void setMaintGateSignatureRawData(String maintGateSignatureRawData) {
		this.maintGateSignatureRawData = maintGateSignatureRawData;
	}

	public void setMaintTimeProfilesIdx(int maintTimeProfilesIdx) {
		this.maintTimeProfilesIdx = maintTimeProfilesIdx;
	}

	public void setMaintTimeProfilesRawData(String maintTimeProfilesRawData) {
		this.maintTimeProfilesRawData = maintTimeProfilesRawData;
	}

	public void setMaintenance(boolean maintenance) {
		this.maintenance = maintenance;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void setOpenOnPrivacy(boolean openOnPrivacy) {
		this.openOnPrivacy = openOnPrivacy;
	}

	public void setPlantAddress(String plantAddress) {
		this.plantAddress = plantAddress;
	}

	public void setResetOwnership(boolean resetOwnership) {
		this.resetOwnership = resetOwnership;
	}

	public void setTakeOwnership(boolean takeOwnership) {
		this.takeOwnership = takeOwnership;
	}

}
