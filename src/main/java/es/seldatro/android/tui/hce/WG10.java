package es.seldatro.android.tui.hce;

import es.seldatro.android.commons.utils.log.CrashLogger;

/**
 * Wraps one native WG10 object for the whole lifetime of this instance. The library is loaded in
 * the static block, so the native methods resolve before the constructor calls crearObjWG10.
 */
public class WG10 {
    public static final String TUI_SERVICE_TAG = "TUIService";
    static {
        System.loadLibrary("emuwg10");
    }

    private final long mPtrWG10;
    private String   mFuenteDatos;
    private String   mIdTarjeta;
    private String   mIdTerminal;

    public WG10() {
        mPtrWG10 = crearObjWG10();
    }

    private static native boolean actualizaDatosTarjeta(long ptrWg10, String rutaArchivoConfig, String idTarjeta, String idTerminal);
    private static native long crearObjWG10();
    private static native boolean datosFueronModificados(long ptrWg10);
    private static native void destruirObjWG10(long ptrWg10);
    private static native boolean inicializarWG10(long ptrWg10, String rutaArchivoConfig, String idTarjeta, String idTerminal);
    private static native byte[] procesarAPDU(long ptrWg10, byte[] commandApdu);

    /**
     * Verifica si los datos de la tarjeta fueron modificados
     *
     * @return El resultado de la operación
     */
    private boolean datosTarjetaFueronModificados() {
        return datosFueronModificados(mPtrWG10);
    }

    /**
     * Libera la memoria del puntero nativo de la clase
     */
    public void destruirWG10() {
        // The final pointer is not cleared, so no other method may be called after this.
        destruirObjWG10(mPtrWG10);
    }

    /**
     * Guarda los datos de la tarjeta en el archivo de configuración del WG10
     *
     * @return El resultado de la operación
     */
    private boolean guardaDatosTarjeta() {
        return actualizaDatosTarjeta(mPtrWG10, mFuenteDatos, mIdTarjeta, mIdTerminal);
    }

    /**
     * Almacena los cambios que se hubieran producido en la tarjeta
     *
     */
    public void finalizar() {
        // Writes only when native code reports changes. A failed save is logged.
        if (datosTarjetaFueronModificados()) {
            if (!guardaDatosTarjeta()) {
                CrashLogger.getInstance().exception(TUI_SERVICE_TAG,
                        "Se ha producido un error al guardar los datos de la tarjeta");
            }
        }
    }

    /**
     * Realiza la inicialización de la clase
     *
     * @param config La configuración necesaria para el WG10
     */
    public void inicializar(ConfigWG10 config) {
        // These fields are kept because guardaDatosTarjeta reuses them later at save time.
        mFuenteDatos = config.getRutaArchivoConfig();
        mIdTarjeta = config.getIdTarjeta();
        mIdTerminal = config.getIdTerminal();

        if (!inicializarWG10(mPtrWG10, mFuenteDatos, mIdTarjeta, mIdTerminal)) {
            // A failed init is only logged. The object stays in use and APDUs are still sent to
            // it.
            CrashLogger.getInstance().exception(TUI_SERVICE_TAG,
                    "Se ha producido un error en la inicialización del módulo HCE");
        }
    }

    /**
     * Para procesar la APDU de entrada a través del módulo WG10 del applet
     *
     * @param bufferEntrada Los datos de la APDU de comando recibida
     *
     * @return El buffer con la respuesta generada
     */
    public byte[] procesar(byte[] bufferEntrada) {
        return procesarAPDU(mPtrWG10, bufferEntrada);
    }
}
