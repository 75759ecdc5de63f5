package es.seldatro.android.asistencia;

/**
 * Parámetros del módulo de asistencia que entrega quien lo lanza (AttendanceProvider).
 */
public final class AttendanceCommons {

    /**
     * URL del servidor de asistencia; null hasta que el proveedor la recibe.
     */
    private static String externalServerUrl = null;

    private AttendanceCommons() {
    }

    public static String getExtenalServerUrl() {
        return externalServerUrl;
    }

    public static void setExtenalServerUrl(String url) {
        externalServerUrl = url;
    }
}
