/*
 * Converts a credential DTO into a lock-SDK user: createArgoUserFromCredential picks a PIN or RFID
 * builder by the credential's device type. Each builder starts from a base user made by
 * ArgoUserFactory and attaches a time profile. That profile combines a daily time window, the
 * credential's weekday flags and its validity dates. Any failure while building a user reaches the
 * caller as an IllegalArgumentException. The class also supplies a fixed set of user options and
 * reads a device's open type from its configuration.
 */
package it.evverel.modules.jagosdk.openstrategy.util;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpWeekday;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserSubType;

import it.evverel.modules.argosdk.commons.lockservice.enums.ArgoUserEnum;
import it.evverel.modules.argosdk.commons.lockservice.util.ArgoUserFactory;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialSimpleDTO;

import java.util.Date;

public class Util {

	/*
	 * Crea il timeProfile per l'utente
	 */
	private static ArgoTimeProfile createArgoUserTimeProfiles(ArgoModelMgr modelMgr, CredentialSimpleDTO credential) {
		// A null credential yields a null profile, which is then passed as is to setTimeProfile by
		// the user builders.
		ArgoTimeProfile argoTimeProfile = null;
		// verifichiamo se abbiamo un timeProfile
		if (credential != null) {
			// Only the first time range slot is filled; the validity range further limits it to
			// the credential's date span.
			argoTimeProfile = modelMgr.createTimeProfileBuilder()
					.setTimeRange1(createArgoUserTimeRange(modelMgr, credential))
					.setValidityRange(createArgoUserValidityRange(modelMgr, credential)).build();
		}
		return argoTimeProfile;
	}
	
	public static ArgoDeviceOpenType createArgoOpenType(final ArgoDevice device) {
		// NORMAL is returned for a null device, when parameter 1 reads false, or when the read
		// fails with an I/O error.
		ArgoDeviceOpenType openType = ArgoDeviceOpenType.NORMAL;
		try {
			if (device != null && device.getConfiguration().readParam(1).getCurrentValue().getValueAsBoolean()) {
				openType = ArgoDeviceOpenType.PASSAGE_MODE_ON;
			}
		} catch (ArgoDeviceIoException ioex) {
		} catch (InterruptedException iex) {
			// Restores the interrupt flag so callers higher up can still see the interruption,
			// then falls through to return the default.
			Thread.currentThread().interrupt();
		}
		return openType;
	}

	private static ArgoUser createArgoPinUserFromCredential(ArgoModelMgr modelMgr, CredentialSimpleDTO credential) {
		try {
			// The factory builds the base PIN user for the credential's deviceId with no subtype.
			// The builder seeded with that user then replaces its description and time profile.
			ArgoUser user = ArgoUserFactory.createArgoUserFromEnum(modelMgr, ArgoUserEnum.PIN_USER, credential.deviceId, null);
			ArgoTimeProfile tp = createArgoUserTimeProfiles(modelMgr, credential);
			return modelMgr.createUserBuilder(user).setDescription("PIN").setTimeProfile(tp).build();
		} catch (Exception ex) {
			// Wrapping every checked or unchecked failure here means callers of
			// createArgoUserFromCredential only ever see an unchecked IllegalArgumentException.
			throw new IllegalArgumentException(ex);
		}
	}

	private static ArgoUser createArgoRfidUserFromCredential(ArgoModelMgr modelMgr, CredentialSimpleDTO credential,
															 ArgoUserSubType subType) {
		try {
			final ArgoUser user = ArgoUserFactory.createArgoUserFromEnum(modelMgr, ArgoUserEnum.RFID_USER, credential.deviceId, subType);
			final ArgoTimeProfile tp = createArgoUserTimeProfiles(modelMgr, credential);
			// The description embeds the device id, for example deviceId "123" gives "Card 123".
			return modelMgr.createUserBuilder(user)
					.setDescription("Card " + credential.deviceId)
					.setTimeProfile(tp)
					.build();
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static ArgoUser createArgoUserFromCredential(ArgoModelMgr modelMgr, CredentialSimpleDTO credential) {

		// A null credential or a null deviceType throws NullPointerException here. A device type
		// not listed below throws IllegalArgumentException. Each card type maps to its own RFID
		// subtype.
		switch (credential.deviceType) {
			case ISEO_PIN: {
				return createArgoPinUserFromCredential(modelMgr, credential);
			}
			case GENERIC_CARD: {
				return createArgoRfidUserFromCredential(modelMgr, credential, ArgoUserSubType.RFID_GENERIC);
			}
			case ISEO_CARD: {
				return createArgoRfidUserFromCredential(modelMgr, credential, ArgoUserSubType.RFID_ISEO);
			}
			case ISEO_CARD_DESFIRE: {
				return createArgoRfidUserFromCredential(modelMgr, credential, ArgoUserSubType.RFID_ISEO_DESFIRE);
			}
			default: {
				throw new IllegalArgumentException("Unsupported device type: " + credential.deviceType);
			}
		}
	}

	public static ArgoUserOptions createArgoUserOptions(ArgoModelMgr modelMgr) {
		// The options are constant and do not depend on any credential or device.
		return modelMgr
				.createUserOptionsBuilder()
				.setMasterLoginEnabled(false)
				.setOverwritePrivacyEnabled(true)
				.setPassageModeCapability(true)
				.setTogglePassageModeEnabled(true)
				.setVipEnabled(true)
				.build();
	}

	/*
	 * Crea un timeRange per il timeProfile
	 */
	private static ArgoTpTimeRange createArgoUserTimeRange(ArgoModelMgr modelMgr, CredentialSimpleDTO credential) {
		// Integer division drops leftover seconds, for example 30599 seconds gives 509 minutes,
		// that is 8:29.
		final int startTimeValue = credential.timeInSecondsFrom / 60; // minuti dalla mezzanotte
		final int endTimeValue = credential.timeInSecondsTo / 60; // minuti dalla mezzanotte
		// Turning off all-weekdays means only the days whose flags are set below are enabled. If
		// every flag is false, this method enables no day.
		final ArgoTpTimeRange.Builder timeRangeBuilder = modelMgr.createTpTimeRangeBuilder()
				.setAllWeekdaysEnabled(false)
				.setEnabled(true)
				.setStartTimeValue(startTimeValue)
				.setEndTimeValue(endTimeValue);

		if (credential.mon) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.MONDAY, true);
		}
		if (credential.tue) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.TUESDAY, true);
		}
		if (credential.wed) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.WEDNESDAY, true);
		}
		if (credential.thu) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.THURSDAY, true);
		}
		if (credential.fri) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.FRIDAY, true);
		}
		if (credential.sat) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.SATURDAY, true);
		}
		if (credential.sun) {
			timeRangeBuilder.setWeekdayEnabled(ArgoTpWeekday.SUNDAY, true);
		}

		return timeRangeBuilder.build();
	}

	/*
	 * Crea validityRange per il timeProfile
	 */
	private static ArgoTpValidityRange createArgoUserValidityRange(ArgoModelMgr modelMgr, CredentialSimpleDTO credential) {
		// fromDate and toDate are used as millisecond epoch values through the Date(long)
		// constructor.
		final ArgoTpValidityRange.Builder builder = modelMgr.createTpValidityRangeBuilder()
				.setEnabled(true)
				.setStart(new Date(credential.fromDate))
				.setEnd(new Date(credential.toDate));
		return builder.build();
	}
}
