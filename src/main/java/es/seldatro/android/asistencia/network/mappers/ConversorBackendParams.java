/*
 * Turns the general parameters received from the backend into the module's GeneralParams.
 * convertirDeBackend starts from a fresh GeneralParams and copies each backend field under its key
 * through copiar. copiar skips null fields, so those keep whatever value the fresh object already
 * holds. A null backend object yields the fresh object unchanged.
 */
package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend;

/**
 * Convierte los parámetros generales del backend en los del módulo. Un parámetro que no llega
 * conserva su valor por defecto.
 */
public final class ConversorBackendParams {

    /**
     * Throws, so even a reflective call cannot create an instance.
     */
    private ConversorBackendParams() {
        throw new IllegalStateException("No se puede instanciar");
    }

    public static GeneralParams convertirDeBackend(GeneralParamsBackend backend) {
        GeneralParams params = new GeneralParams();
        // A null input gives the defaults rather than an error, so the caller always gets a
        // non-null object.
        if (backend == null) return params;
        // Each line pairs a key with one backend getter. A new parameter needs both a key and a
        // line here, or its backend value is never copied.
        copiar(params, GeneralParams.GENERAL_PARAM_VERSION, backend.getVersion());
        copiar(params, GeneralParams.GENERAL_PARAM_EXPIRATION_TIME, backend.getExpirationMinutes());
        copiar(params, GeneralParams.GENERAL_PARAM_BEACON_RANGING_TIME, backend.getBeaconRangingSeconds());
        copiar(params, GeneralParams.GENERAL_PARAM_NOTE_VISIBLE, backend.getNoteVisible());
        copiar(params, GeneralParams.GENERAL_PARAM_NOTE_REQUIRED, backend.getNoteRequired());
        copiar(params, GeneralParams.GENERAL_PARAM_REOPENING_MINUTES, backend.getReopeningMinutes());
        copiar(params, GeneralParams.GENERAL_PARAM_REOPENED_MINUTES, backend.getReopenedMinutes());
        copiar(params, GeneralParams.GENERAL_PARAM_QR_ORGANISER_ENABLED, backend.getQrOrganizerEnabled());
        copiar(params, GeneralParams.GENERAL_PARAM_QR_ATTENDEE_ENABLED, backend.getQrAttendeeEnabledEnabled());
        copiar(params, GeneralParams.GENERAL_PARAM_TOPIC_EDITABLE, backend.getTopicEditable());
        copiar(params, GeneralParams.GENERAL_PARAM_MODE_VISIBLE, backend.getModeVisible());
        copiar(params, GeneralParams.GENERAL_PARAM_QR_CAPTURE_ENABLED, backend.getQrCaptureEnabled());
        copiar(params, GeneralParams.GENERAL_PARAM_NOTE_ORGANISER_REQUIRED, backend.getNoteOrganiserRequired());
        copiar(params, GeneralParams.GENERAL_PARAM_NEED_PRIVACY_ACCEPTANCE, backend.getNeedPrivacyAcceptance());
        copiar(params, GeneralParams.GENERAL_PARAM_EVENT_MANUAL_ENABLED, backend.getEventManualEnabled());
        copiar(params, GeneralParams.GENERAL_PARAM_TOPIC_CUSTOM_ENABLED, backend.getTopicCustomEnabled());
        return params;
    }

    /**
     * Only non-null values overwrite. If getNoteVisible returns null, that key keeps its default,
     * while an empty string does replace it.
     */
    private static void copiar(GeneralParams params, String clave, String valor) {
        if (valor != null) params.setClaveValor(clave, valor);
    }
}
