/*
 * Turns a web response text into a credential's mobile keys and its credential-level maintenance
 * data. setTagState receives an element name and a flag and keeps one boolean per known element.
 * Inside KeyChain/Keys, each item element opens a new CredentialMobileKey and appends it to a list
 * when the item ends. applyTagValue sends the current text to a response field or to the open key,
 * depending on which flags are set. After the superclass constructor returns, the constructor
 * turns absent numeric values into -1, and getRndCredential passes the stored signature to the
 * MobileKeySignature given at construction.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.Utility;
import com.valmerel.soap.model.CredentialMobileKey;
import com.valmerel.soap.model.MobileKeySignature;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CredentialMobileKeyResponse extends WebResponse
{
	/**
	 * The key for the item element now open; null between items. Because of its explicit
	 * initializer, Java assigns it after the superclass constructor returns, unlike the fields
	 * below that have none.
	 */
	private CredentialMobileKey credentialMobileKey = null;
	/**
	 * Created only when the first item is appended, so it stays null when the response contains no
	 * complete item inside KeyChain/Keys.
	 */
	private List<CredentialMobileKey> credentialMobileKeysResponse;
	
	/**
	 * Each flag holds the last argCloseTag passed for its element, so true means the code treats
	 * that element as open. applyTagValue uses these flags to decide where the current text goes.
	 */
	private boolean			keyChainTag;
	private boolean			resultDetailsTag;
	private boolean			credentialIdTag;
	private boolean			validationTimeTag;
	private boolean			validityStartTag;
	private boolean			validityEndTag;
	private boolean			validationEndTag;
	private boolean			keysTag;
	private boolean			itemTag;
	private boolean			gateUidTag;
	private boolean			gateIdTag;
	private boolean			gateNameTag;
	private boolean			gateDescriptionTag;
	private boolean			gateDeviceTypeTag;
	private boolean			gateMacAddressTag;
	private boolean			gateInitializedTag;
	private boolean			emergencyTag;
	private boolean			alwaysOpenTag;
	private boolean			openOnPrivacyTag;
	private boolean			takeOwnershipTag;
	private boolean			resetOwnershipTag;
	private boolean			keyRawDataTag;
	private boolean			openTag;
	private boolean			maintenanceTag;
	
	/**
	 * These gate-level flags feed only the open CredentialMobileKey in applyTagValue, while flags
	 * such as maintDSTIdxTag feed the response's own fields.
	 */
	private boolean			maintGateSignatureRawDataTag;
	private boolean			maintGateInitRawDataTag;
	private boolean			maintGateInitIdxTag;
	private boolean			maintGateSettingsRawDataTag;
	private boolean			maintGateSettingsIdxTag;
	private boolean			maintGateResetRawDataTag;
	private boolean			maintBlackListRawDataTag;
	private boolean			maintTimeProfilesRawDataTag;
	private boolean			maintTimeProfilesIdxTag;
	private boolean			maintGateInitBLERawDataTag;
	private boolean			maintenanceShowLogsTag;
	private boolean			maintenanceClockTag;
	private boolean			maintenanceBlackListTag;
	private boolean			maintenanceUpdateTag;
	private boolean			maintenanceInitTag;
	private boolean			maintenanceResetToFactoryTag;
	private boolean			maintenanceFirmwareUpdateTag;
	
	/**
	 * signatureTag is checked before KeyChain is, so a Signature element is stored wherever it
	 * appears.
	 */
	private boolean			signatureTag;
	private boolean			maintPlantSignatureRawDataTag;
	private boolean			maintClockRawDataTag;
	private boolean			maintDSTRawDataTag;
	private boolean			maintDSTIdxTag;
	private boolean			maintHolidaysRawDataTag;
	private boolean			maintHolidaysIdxTag;
	private boolean			maintCardConfigRawDataTag;
	private boolean			maintCardConfigIdxTag;

	/**
	 * Copied verbatim from the ResultDetails element's text; null when the response has none.
	 */
	private String resultDetails;
	/**
	 * Null until parsed; after construction an index the response did not carry reads as -1.
	 */
	private Integer maintDSTIdx;
	private Integer	maintHolidaysIdx;
	private Integer maintCardConfigIdx;

	private String			signature;

	/**
	 * Boxed so that null can mark an absent CredentialId until the constructor replaces it with
	 * -1.
	 */
	private Integer			credentialId;
	/**
	 * Each date is null when its element is absent or when Utility.DateToString throws
	 * ParseException on its text.
	 */
	private Date			validationTime;
	private Date			validityStart;
	private Date			validityEnd;
	private Date			validationEnd;
	private String			maintPlantSignatureRawData;
	private String			maintClockRawData;
	private String			maintDSTRawData;
	private String			maintHolidaysRawData;
	private String			maintCardConfigRawData;
	/**
	 * These flags keep Java's default false unless their element's text parses as true;
	 * Boolean.parseBoolean returns true only for "true" in any letter case.
	 */
	private boolean			maintenanceShowLogs;
	private boolean			maintenanceClock;
	private boolean			maintenanceBlackList;
	private boolean			maintenanceUpdate;
	private boolean			maintenanceInit;
	private boolean			maintenanceResetToFactory;
	private boolean			maintenanceFirmwareUpdate;

	private List<String> packageFileInfos;
	/**
	 * Used only by getRndCredential, which passes it the stored signature text.
	 */
	private MobileKeySignature mobileKeySignature;

	/**
	 * Java runs the superclass constructor first, so the null checks below see whatever values
	 * were stored by setTagState and applyTagValue calls made during super(...). Adding
	 * initializers to these Integer fields would overwrite such values.
	 */
	public CredentialMobileKeyResponse(String argWebResponseText, MobileKeySignature argMobileKeySignature) {
		super(argWebResponseText);

		// A value the response did not carry is reported as -1. For example, a response without
		// MaintDSTIdx yields getMaintDSTIdx() == -1, and one carrying MaintDSTIdx 0 yields 0.
		if (maintDSTIdx == null) {
			maintDSTIdx = -1;
		}

		if (maintHolidaysIdx == null) {
			maintHolidaysIdx = -1;
		}

		if (maintCardConfigIdx == null) {
			maintCardConfigIdx = -1;
		}

		// The same absent-to-minus-one rule applies to credentialId.
		if (credentialId == null) {
			credentialId = -1;
		}

		this.mobileKeySignature = argMobileKeySignature;
	}

	/**
	 * Tag names are matched case-insensitively and must include the "ns:" prefix. Names that match
	 * none of the branches change only the superclass state.
	 */
	@Override
	public final void setTagState(String argTagName, boolean argCloseTag)
	{
		// The superclass is updated first, so its own handling of the tag happens before this
		// class's flags change.
		super.setTagState(argTagName, argCloseTag);

		if(argTagName.equalsIgnoreCase("ns:KeyChain"))
		{
			this.keyChainTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ResultDetails"))
		{
			this.resultDetailsTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:CredentialId"))
		{
			this.credentialIdTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ValidationTime"))
		{
			this.validationTimeTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ValidityStart"))
		{
			this.validityStartTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ValidityEnd"))
		{
			this.validityEndTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ValidationEnd"))
		{
			this.validationEndTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:Keys"))
		{
			this.keysTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:item"))
		{
			// Items count only when they sit inside both KeyChain and Keys; item elements
			// elsewhere just toggle itemTag.
			if(this.keyChainTag && this.keysTag)
			{
				// A change from not-open to open starts a fresh key. A repeated true while already
				// open creates nothing, so the key being filled is not lost.
				if(!this.itemTag && argCloseTag)
				{
					credentialMobileKey = new CredentialMobileKey();
				}
				else if(this.itemTag && !argCloseTag)
				{
					// A change from open to closed appends the current key. For example, true then
					// false for one item gives a list of size 1, and a second item gives size 2.
					if(credentialMobileKeysResponse == null)
						credentialMobileKeysResponse = new ArrayList<>();

					credentialMobileKeysResponse.add(credentialMobileKey);
					// Clearing the reference makes applyTagValue ignore text that arrives after
					// the item ends and before the next one starts.
					credentialMobileKey = null;
				}
			}
			
			// Updated after the transition checks above, because those checks compare the previous
			// state with the new one.
			this.itemTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateUid"))
		{
			this.gateUidTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateId"))
		{
			this.gateIdTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateName"))
		{
			this.gateNameTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateDescription"))
		{
			this.gateDescriptionTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateDeviceType"))
		{
			this.gateDeviceTypeTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateMacAddress"))
		{
			this.gateMacAddressTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:GateInitialized"))
		{
			this.gateInitializedTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:Emergency"))
		{
			this.emergencyTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:AlwaysOpen"))
		{
			this.alwaysOpenTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:OpenOnPrivacy"))
		{
			this.openOnPrivacyTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:TakeOwnership"))
		{
			this.takeOwnershipTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:ResetOwnership"))
		{
			this.resetOwnershipTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:KeyRawData"))
		{
			this.keyRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:Signature"))
		{
			this.signatureTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintPlantSignatureRawData"))
		{
			this.maintPlantSignatureRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintClockRawData"))
		{
			this.maintClockRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintDSTRawData"))
		{
			this.maintDSTRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintDSTIdx"))
		{
			this.maintDSTIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintHolidaysRawData"))
		{
			this.maintHolidaysRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintHolidaysIdx"))
		{
			this.maintHolidaysIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintTimeProfilesRawData"))
		{
			this.maintTimeProfilesRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintTimeProfilesIdx"))
		{
			this.maintTimeProfilesIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintCardConfigRawData"))
		{
			this.maintCardConfigRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintCardConfigIdx"))
		{
			this.maintCardConfigIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceShowLogs"))
		{
			this.maintenanceShowLogsTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceClock"))
		{
			this.maintenanceClockTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceBlackList"))
		{
			this.maintenanceBlackListTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceUpdate"))
		{
			this.maintenanceUpdateTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceInit"))
		{
			this.maintenanceInitTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceResetToFactory"))
		{
			this.maintenanceResetToFactoryTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintenanceFirmwareUpdate"))
		{
			this.maintenanceFirmwareUpdateTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:Open"))
		{
			this.openTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:Maintenance"))
		{
			this.maintenanceTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateSignatureRawData"))
		{
			this.maintGateSignatureRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateInitRawData"))
		{
			this.maintGateInitRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateInitIdx"))
		{
			this.maintGateInitIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateSettingsRawData"))
		{
			this.maintGateSettingsRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateSettingsIdx"))
		{
			this.maintGateSettingsIdxTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateResetRawData"))
		{
			this.maintGateResetRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintBlackListRawData"))
		{
			this.maintBlackListRawDataTag = argCloseTag;
		}
		else if (argTagName.equalsIgnoreCase("ns:MaintGateInitBLERawData"))
		{
			this.maintGateInitBLERawDataTag = argCloseTag;
		}
	}

	/**
	 * Reads the text held in the superclass field text and stores it by priority. ResultDetails,
	 * Signature and CredentialId are taken first and end the call. Other fields are filled only
	 * inside KeyChain: outside Keys they go to this response, and inside Keys they go to the open
	 * key.
	 */
	@Override
	public final void applyTagValue()
	{
		super.applyTagValue();

		if(resultDetailsTag)
		{
			this.resultDetails = this.text;
			return;
		}

		if(signatureTag)
		{
			this.signature = this.text;
			return;
		}

		if(credentialIdTag)
		{
			// Integer.parseInt throws NumberFormatException on empty or non-numeric text, and that
			// exception leaves this method uncaught.
			credentialId = Integer.parseInt(this.text);
			return;
		}

		// Outside KeyChain, no field below is ever set, even if its flag is true.
		if(this.keyChainTag)
		{
			if(!this.keysTag)
			{
				if(validationTimeTag)
				{
					try
					{
						this.validationTime = Utility.DateToString(this.text);
						return;
					}
					catch (ParseException ex)
					{
						// On a parse failure, the date is set to null and control falls through to
						// the checks below instead of returning. Only a successful date parse ends
						// the call early.
						this.validationTime = null;
					}
				}

				if(validityStartTag)
				{
					try
					{
						this.validityStart = Utility.DateToString(this.text);
						return;
					}
					catch (ParseException ex)
					{
						this.validityStart = null;
					}
				}

				if(validityEndTag)
				{
					try
					{
						this.validityEnd = Utility.DateToString(this.text);
						return;
					}
					catch (ParseException ex)
					{
						this.validityEnd = null;
					}
				}

				if(validationEndTag)
				{
					try
					{
						this.validationEnd = Utility.DateToString(this.text);
						return;
					}
					catch (ParseException ex)
					{
						this.validationEnd = null;
					}
				}

				// From here on no branch returns, so if several flags are true, every matching
				// field receives the same text.
				if (maintPlantSignatureRawDataTag) {
					maintPlantSignatureRawData = this.text;
				}

				if (maintClockRawDataTag) {
					maintClockRawData = this.text;
				}

				if (maintDSTRawDataTag) {
					maintDSTRawData = this.text;
				}

				if (maintDSTIdxTag) {
					// parseInt throws on non-numeric text. A parsed 0 stays 0.
					maintDSTIdx = Integer.parseInt(this.text);
				}

				if (maintHolidaysRawDataTag) {
					maintHolidaysRawData = this.text;
				}

				// Like maintDSTIdx, a missing value keeps the constructor's -1 and non-numeric
				// text throws.
				if (maintHolidaysIdxTag) {
					maintHolidaysIdx = Integer.parseInt(this.text);
				}

				if (maintCardConfigRawDataTag) {
					maintCardConfigRawData = this.text;
				}

				if (maintCardConfigIdxTag) {
					maintCardConfigIdx = Integer.parseInt(this.text);
				}

				// Any text other than true in any letter case, including empty text, sets false.
				if (maintenanceShowLogsTag) {
					maintenanceShowLogs = Boolean.parseBoolean(this.text);
				}

				if (maintenanceClockTag) {
					maintenanceClock = Boolean.parseBoolean(this.text);
				}

				if (maintenanceBlackListTag) {
					maintenanceBlackList = Boolean.parseBoolean(this.text);
				}

				if (maintenanceUpdateTag) {
					maintenanceUpdate = Boolean.parseBoolean(this.text);
				}

				if (maintenanceInitTag) {
					 maintenanceInit = Boolean.parseBoolean(this.text);
				}

				if (maintenanceResetToFactoryTag) {
					maintenanceResetToFactory = Boolean.parseBoolean(this.text);
				}

				if (maintenanceFirmwareUpdateTag) {
					 maintenanceFirmwareUpdate = Boolean.parseBoolean(this.text);
				}
			}
			else
			{
				// Text that arrives inside Keys but outside an open item has no key to receive it
				// and is dropped.
				if(credentialMobileKey == null)
					return;

				if(gateUidTag)
				{
					credentialMobileKey.setGateUid(this.text);
				}

				if(gateIdTag)
				{
					// Non-numeric GateId text throws NumberFormatException out of applyTagValue,
					// and the fields of the open key set so far remain as they are.
					credentialMobileKey.setGateId(Integer.parseInt(this.text));
				}

				if(gateNameTag)
				{
					credentialMobileKey.setGateName(this.text);
				}

				if(gateDescriptionTag)
				{
					credentialMobileKey.setGateDescription(this.text);
				}

				if(gateDeviceTypeTag)
				{
					credentialMobileKey.setGateDeviceType(this.text);
				}

				if(gateMacAddressTag)
				{
					credentialMobileKey.setGateMacAddress(this.text);
				}

				if(gateInitializedTag)
				{
					credentialMobileKey.setGateInitialized(Boolean.parseBoolean(this.text));
				}

				if(emergencyTag)
				{
					credentialMobileKey.setEmergency(Boolean.parseBoolean(this.text));
				}

				if(alwaysOpenTag)
				{
					credentialMobileKey.setAlwaysOpen(Boolean.parseBoolean(this.text));
				}

				if(openOnPrivacyTag)
				{
					credentialMobileKey.setOpenOnPrivacy(Boolean.parseBoolean(this.text));
				}

				if(takeOwnershipTag)
				{
					credentialMobileKey.setTakeOwnership(Boolean.parseBoolean(this.text));
				}

				if(resetOwnershipTag)
				{
					credentialMobileKey.setResetOwnership(Boolean.parseBoolean(this.text));
				}

				if(keyRawDataTag)
				{
					credentialMobileKey.setKeyRawData(this.text);
				}

				if(openTag)
				{
					credentialMobileKey.setOpen(Boolean.parseBoolean(this.text));
				}

				if(maintenanceTag)
				{
					credentialMobileKey.setMaintenance(Boolean.parseBoolean(this.text));
				}

				if (maintGateSignatureRawDataTag) {
					credentialMobileKey.setMaintGateSignatureRawData(this.text);
				}

				if (maintGateInitRawDataTag) {
					credentialMobileKey.setMaintGateInitRawData(this.text);
				}

				if (maintGateInitIdxTag) {
					credentialMobileKey.setMaintGateInitIdx(Integer.parseInt(this.text));
				}

				if (maintGateSettingsRawDataTag) {
					credentialMobileKey.setMaintGateSettingsRawData(this.text);
				}

				if (maintGateSettingsIdxTag) {
					credentialMobileKey.setMaintGateSettingsIdx(Integer.parseInt(this.text));
				}

				if (maintGateResetRawDataTag) {
					credentialMobileKey.setMaintGateResetRawData(this.text);
				}

				if (maintBlackListRawDataTag) {
					credentialMobileKey.setMaintBlackListRawData(this.text);
				}

				// Time-profile data is stored only on keys, never on the response, because only
				// this branch reads maintTimeProfilesRawDataTag.
				if (maintTimeProfilesRawDataTag) {
					credentialMobileKey.setMaintTimeProfilesRawData(this.text);
				}

				if (maintTimeProfilesIdxTag) {
					credentialMobileKey.setMaintTimeProfilesIdx(Integer.parseInt(this.text));
				}

				if (maintGateInitBLERawDataTag) {
					credentialMobileKey.setMaintGateInitBLERawData(this.text);
				}
			}
		}
	}

	/**
	 * Unboxes the stored value; it is -1 when the response carried no CredentialId.
	 */
	public int getCredentialId() {
		return this.credentialId;
	}

	/**
	 * Returns the internal list itself rather than a copy, or null when no item was completed.
	 */
	public List<CredentialMobileKey> getCredentialMobileKeysResponse() {
		return this.credentialMobileKeysResponse;
	}
	
	/**
	 * -1 when the response carried no MaintCardConfigIdx.
	 */
	public int getMaintCardConfigIdx() {
		return this.maintCardConfigIdx;
	}
	public String getMaintCardConfigRawData() {
		return this.maintCardConfigRawData;
	}
	
	public String getMaintClockRawData() {
		return this.maintClockRawData;
	}
	
	public int getMaintDSTIdx() {
		return this.maintDSTIdx;
	}
	public String getMaintDSTRawData() {
		return this.maintDSTRawData;
	}
	
	public int getMaintHolidaysIdx() {
		return this.maintHolidaysIdx;
	}
	public String getMaintHolidaysRawData() {
		return this.maintHolidaysRawData;
	}
	
	public String getMaintPlantSignatureRawData() {
		return this.maintPlantSignatureRawData;
	}

	/**
	 * Returns the resCode field inherited from WebResponse, unchanged.
	 */
	@Override
	public int getResCode() {
		return resCode;
	}
	
	public String getResultDetails() {
		return this.resultDetails;
	}

	/**
	 * Null when no Signature element was seen; otherwise the result comes from mobileKeySignature
	 * applied to the signature text.
	 */
	public String getRndCredential() {
		return this.signature == null ? null : this.mobileKeySignature.getRndCredential(this.signature);
	}
	
	/**
	 * Null when the element was absent or its text failed to parse, so callers cannot tell these
	 * two cases apart.
	 */
	public Date getValidationEnd() {
		return this.validationEnd;
	}
	
	public Date getValidationTime() {
		return this.validationTime;
	}
	
	public Date getValidityEnd() {
		return this.validityEnd;
	}

	public Date getValidityStart() {
		return this.validityStart;
	}

	/**
	 * This getter and the other maintenance flags below return false both for an absent element
	 * and for one whose text is not "true".
	 */
	public boolean isMaintenanceBlackList() {
		return this.maintenanceBlackList;
	}
	
	public boolean isMaintenanceClock() {
		return this.maintenanceClock;
	}
	
	public boolean isMaintenanceFirmwareUpdate() {
		return this.maintenanceFirmwareUpdate;
	}
	
	public boolean isMaintenanceInit() {
		return this.maintenanceInit;
	}
	
	public boolean isMaintenanceResetToFactory() {
		return this.maintenanceResetToFactory;
	}
	
	public boolean isMaintenanceShowLogs() {
		return this.maintenanceShowLogs;
	}
	
	public boolean isMaintenanceUpdate() {
		return this.maintenanceUpdate;
	}
}
