/*
 * Wraps a native object from the emuwg10 library, held as a long handle, that saves data to a file
 * path fixed at construction. The constructor creates the handle, establecerIdTerminal configures
 * it with a terminal id, guardarContenido saves through it, and destruir releases it. A false
 * result from the native save becomes an ArchivoCifradoException.
 */
package es.seldatro.android.tui.hce;

public class ArchivoCifrado {
    static {
        System.loadLibrary("emuwg10");
    }
    private long mPtrCifrado;
    private String mRuta;

    public ArchivoCifrado(String ruta) {
        mPtrCifrado = crearObjCifrado();
        mRuta = ruta;
    }

    private static native long crearObjCifrado();
    private static native void destruirObjCifrado(long ptrCifrado);
    private static native void inicializar(long ptrCifrado, String idTerminal);
    private static native boolean guardarDatos(long ptrCifrado, String ruta, String datos);


    /**
     * Destructor de la clase. Realiza la liberación del puntero nativo
     */
    public void destruir() {
        destruirObjCifrado(mPtrCifrado);
        // Cleared after release so the object no longer keeps the freed handle value.
        mPtrCifrado = 0;
    }

    /**
     * Inicialización de la clase
     * @param idTerminal Identificador del terminal
     */
    public void establecerIdTerminal(String idTerminal) {
        inicializar(mPtrCifrado, idTerminal);
    }

    public void guardarContenido(String datos) throws ArchivoCifradoException {
        if (!guardarDatos(mPtrCifrado, mRuta, datos)) {
            throw new ArchivoCifradoException("Error al cifrar los datos del fichero");
        }
    }
}
