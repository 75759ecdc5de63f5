/*
 * Keeps application settings as a string-to-string map keyed by the public constants. The
 * constructor fills in defaults, so every listed key has a value before any update. Values stay
 * text and callers parse them, for example "15" for the expiration minutes or "false" for note
 * visibility. Updates go through setClaveValor, which overwrites a key but ignores null values.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.HashMap;

public class GeneralParams {

	public static final String GENERAL_PARAM_VERSION = "attendance.version";
	public static final String GENERAL_PARAM_EXPIRATION_TIME = "attendance.expiration.minutes";
	public static final String GENERAL_PARAM_BEACON_RANGING_TIME = "attendance.ble.seconds";
	public static final String GENERAL_PARAM_NOTE_VISIBLE = "attendance.note.visible";
	public static final String GENERAL_PARAM_NOTE_REQUIRED = "attendance.note.required";
	public static final String GENERAL_PARAM_REOPENING_MINUTES = "attendance.reopening.minutes";
	public static final String GENERAL_PARAM_REOPENED_MINUTES = "attendance.reopened.minutes";
	public static final String GENERAL_PARAM_QR_ORGANISER_ENABLED = "attendance.note.qr.organiser.enabled";
	public static final String GENERAL_PARAM_QR_ATTENDEE_ENABLED = "attendance.note.qr.attendee.enabled";
	public static final String GENERAL_PARAM_TOPIC_EDITABLE = "attendance.topic.editable";
	public static final String GENERAL_PARAM_MODE_VISIBLE = "attendance.mode.visible";
	public static final String GENERAL_PARAM_QR_CAPTURE_ENABLED = "attendance.qr.capture.enabled";
	public static final String GENERAL_PARAM_NOTE_ORGANISER_REQUIRED = "attendance.note.organiser.required";
	public static final String GENERAL_PARAM_NEED_PRIVACY_ACCEPTANCE = "needPrivacyAcceptance";
	public static final String GENERAL_PARAM_EVENT_MANUAL_ENABLED = "attendance.event.manual.enabled";
	public static final String GENERAL_PARAM_TOPIC_CUSTOM_ENABLED = "attendance.topic.custom.enabled";

	/**
	 * Per-instance map: defaults are overwritten in place, so one instance holds both the defaults
	 * and any values received later.
	 */
	private final HashMap<String,String> mParametros = new HashMap<>();

	public GeneralParams() {
		establecerValoresDefecto();
	}

	private void establecerValoresDefecto() {
		mParametros.put(GENERAL_PARAM_VERSION, "0");
		mParametros.put(GENERAL_PARAM_EXPIRATION_TIME, "15");
		mParametros.put(GENERAL_PARAM_BEACON_RANGING_TIME, "60");
		mParametros.put(GENERAL_PARAM_NOTE_VISIBLE, "false");
		mParametros.put(GENERAL_PARAM_NOTE_REQUIRED, "false");
		mParametros.put(GENERAL_PARAM_REOPENING_MINUTES, "120");
		mParametros.put(GENERAL_PARAM_REOPENED_MINUTES, "5");
		mParametros.put(GENERAL_PARAM_QR_ORGANISER_ENABLED, "false");
		mParametros.put(GENERAL_PARAM_QR_ATTENDEE_ENABLED, "true");
		mParametros.put(GENERAL_PARAM_TOPIC_EDITABLE, "true");
		mParametros.put(GENERAL_PARAM_MODE_VISIBLE, "true");
		mParametros.put(GENERAL_PARAM_QR_CAPTURE_ENABLED, "true");
		mParametros.put(GENERAL_PARAM_NOTE_ORGANISER_REQUIRED, "false");
		mParametros.put(GENERAL_PARAM_NEED_PRIVACY_ACCEPTANCE, "false");
		mParametros.put(GENERAL_PARAM_EVENT_MANUAL_ENABLED, "true");
		mParametros.put(GENERAL_PARAM_TOPIC_CUSTOM_ENABLED, "true");
	}

	/**
	 * Returns null for a key with no entry, such as a string that is not one of the constants; the
	 * listed keys keep their default until replaced.
	 */
	public String getValor(String clave) {
		return mParametros.get(clave);
	}
	/**
	 * A null value leaves the entry unchanged: after setClaveValor(GENERAL_PARAM_EXPIRATION_TIME,
	 * null), getValor still returns "15" or the last non-null value. Any key is accepted,
	 * including keys with no constant.
	 */
	public void setClaveValor(String clave, String valor){
		if(valor != null)
			mParametros.put(clave, valor);
	}

}
