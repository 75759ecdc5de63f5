/*
 * Mutable holder for the strings that WG10.inicializar reads: the config file path, the card id
 * and the terminal id. datosConfig is carried as well but is not read there. TUIService fills it
 * and passes the default card id as decimal text.
 */
package es.seldatro.android.tui.hce;

public class ConfigWG10 {
    private String idTarjeta;
    private String idTerminal;
    private String datosConfig;
    private String rutaArchivoConfig;

    public String getDatosConfig() {
        return datosConfig;
    }

    public String getIdTarjeta() {
        return idTarjeta;
    }

    public String getIdTerminal() {
        return idTerminal;
    }

    public String getRutaArchivoConfig() {
        return rutaArchivoConfig;
    }

    public void setDatosConfig(String datosConfig) {
        this.datosConfig = datosConfig;
    }

    public void setIdTarjeta(String idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    public void setIdTerminal(String idTerminal) {
        this.idTerminal = idTerminal;
    }

    public void setRutaArchivoConfig(String rutaArchivoConfig) {
        this.rutaArchivoConfig = rutaArchivoConfig;
    }
}
