package es.seldatro.android.qractivation.scanner;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

/**
 * Recibe los códigos leídos por la cámara.
 */
public interface IBarcodesReader {

    void onBarcodesReaded(List<Barcode> results);
}
