package es.seldatro.android.qractivation.result;

/**
 * Resultado de activar un servicio con un código QR: textos a mostrar y qué mostrar con ellos.
 */
public class QRActivationResult {

    /**
     * Qué acompaña al resultado: nada (activación correcta), una imagen, la foto del usuario o un
     * código QR a mostrar.
     */
    public enum ResponseCode {
        Empty, Image, UserPhoto, QrCode
    }

    private final ResponseCode responseCode;
    private final String title;
    private final String description;
    private final String responseValue;

    public QRActivationResult(ResponseCode responseCode, String title, String description, String responseValue) {
        this.responseCode = responseCode;
        this.title = title;
        this.description = description;
        this.responseValue = responseValue;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getResponseValue() {
        return responseValue;
    }
}
