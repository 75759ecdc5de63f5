/*
 * Turns a backend activation response into a QRActivationResult, mapping the numeric response code
 * to a ResponseCode constant by its position in declaration order.
 */
package es.seldatro.android.qractivation.network.mappers;

import es.seldatro.android.qractivation.network.objects.QRResponseNetwork;
import es.seldatro.android.qractivation.result.QRActivationResult;

/**
 * Convierte la respuesta de activación del backend en el resultado a mostrar.
 */
public final class QRActivationResponseMapper {

    private QRActivationResponseMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    public static QRActivationResult convertirRespuestaQRActivacion(QRResponseNetwork response) {
        QRActivationResult.ResponseCode[] codigos = QRActivationResult.ResponseCode.values();
        int codigo = response.getResponseCode();
        // Code 0 picks the first declared constant, and a negative code or one past the last
        // constant yields Empty instead of throwing; reordering the enum changes the mapping.
        QRActivationResult.ResponseCode tipo = codigo >= 0 && codigo < codigos.length ? codigos[codigo] : QRActivationResult.ResponseCode.Empty;
        return new QRActivationResult(tipo, response.getTitle(), response.getDescription(), response.getResponseValue());
    }
}
