/*
 * Describes one plant: its address and name, a result code with details, a credential id, four
 * long time values, plant-level maintenance raw-data strings with their int indexes, and the list
 * of MobileCredential objects belonging to it. It is built only through the single 19-argument
 * constructor. Afterwards only the address, name, result fields, time values and credential list
 * can be replaced by setters. IKeyChain stores and finds plants by address.
 */
package com.valmerel.v364sdk.core.keychain;

import java.util.List;

public class Plant {
	private String address;
	private String plantName;
	/**
	 * rndCredential and credentialId have getters but no setters, so they keep the values given to
	 * the constructor.
	 */
	private String rndCredential;
	private int resCode;
	private String resultDetails;
	private int credentialId;
	private long lastUpdate;
	/**
	 * validityStart, validityEnd and validationEnd are stored without any check that a start comes
	 * before an end.
	 */
	private long validityStart;
	private long validityEnd;
	private long validationEnd;
	private String maintPlantSignatureRawData;
	private String maintClockRawData;
	private String maintDSTRawData;
	private int maintDSTIdx;
	private String maintHolidaysRawData;
	private int maintHolidaysIdx;
	private String maintCardConfigRawData;
	private int maintCardConfigIdx;

	/**
	 * Held by reference: the constructor and setMobileCredentials keep the caller's list object
	 * itself, and getMobileCredentials returns that same object, so a change made through any of
	 * these references shows in all the others.
	 */
	private List<MobileCredential> mobileCredentials;

	/**
	 * There is no no-argument constructor, so every Plant needs all 19 values up front;
	 * mobileCredentials may be any list, including null, because it is assigned without checks.
	 */
	public Plant(String address, String plantName, String rndCredential, int resCode, String resultDetails,
			int credentialId, long lastUpdate, long validityStart, long validityEnd, long validationEnd,
			String maintPlantSignatureRawData, String maintClockRawData, String maintDSTRawData, int maintDSTIdx,
			String maintHolidaysRawData, int maintHolidaysIdx, String maintCardConfigRawData, int maintCardConfigIdx,
			List<MobileCredential> mobileCredentials) {
		super();
		this.address = address;
		this.plantName = plantName;
		this.rndCredential = rndCredential;
		this.resCode = resCode;
		this.resultDetails = resultDetails;
		this.credentialId = credentialId;
		this.lastUpdate = lastUpdate;
		this.validityStart = validityStart;
		this.validityEnd = validityEnd;
		this.validationEnd = validationEnd;
		this.maintPlantSignatureRawData = maintPlantSignatureRawData;
		this.maintClockRawData = maintClockRawData;
		this.maintDSTRawData = maintDSTRawData;
		this.maintDSTIdx = maintDSTIdx;
		this.maintHolidaysRawData = maintHolidaysRawData;
		this.maintHolidaysIdx = maintHolidaysIdx;
		this.maintCardConfigRawData = maintCardConfigRawData;
		this.maintCardConfigIdx = maintCardConfigIdx;
		this.mobileCredentials = mobileCredentials;
	}

	public String getAddress() {
		return address;
	}

	public int getCredentialId() {
		return credentialId;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public int getMaintCardConfigIdx() {
		return maintCardConfigIdx;
	}

	public String getMaintCardConfigRawData() {
		return maintCardConfigRawData;
	}

	public String getMaintClockRawData() {
		return maintClockRawData;
	}

	public int getMaintDSTIdx() {
		return maintDSTIdx;
	}

	public String getMaintDSTRawData() {
		return maintDSTRawData;
	}

	public int getMaintHolidaysIdx() {
		return maintHolidaysIdx;
	}

	public String getMaintHolidaysRawData() {
		return maintHolidaysRawData;
	}

	public String getMaintPlantSignatureRawData() {
		return maintPlantSignatureRawData;
	}

	public List<MobileCredential> getMobileCredentials() {
		return mobileCredentials;
	}

	public String getPlantName() {
		return plantName;
	}

	public int getResCode() {
		return resCode;
	}

	public String getResultDetails() {
		return resultDetails;
	}

	public String getRndCredential() {
		return rndCredential;
	}

	public long getValidationEnd() {
		return validationEnd;
	}

	public long getValidityEnd() {
		return validityEnd;
	}

	public long getValidityStart() {
		return validityStart;
	}

	/**
	 * Replacing the address does not change the plantAddress held by the credentials in
	 * mobileCredentials, so the two can drift apart.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setMobileCredentials(List<MobileCredential> mobileCredentials) {
		this.mobileCredentials = mobileCredentials;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setResultDetails(String resultDetails) {
		this.resultDetails = resultDetails;
	}

	public void setValidationEnd(long validationEnd) {
		this.validationEnd = validationEnd;
	}

	public void setValidityEnd(long validityEnd) {
		this.validityEnd = validityEnd;
	}

	public void setValidityStart(long validityStart) {
		this.validityStart = validityStart;
	}
}
