/*
 * ML Kit barcode processor: the base class hands each camera frame to detectInImage, which passes
 * it to a scanner client, and on success the list of barcodes goes unchanged to the
 * IBarcodesReader given to the constructor. Failures are ignored, and the next frame gets a new
 * attempt.
 */
package es.seldatro.android.asistencia.scanner.barcodescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import es.seldatro.android.asistencia.scanner.GraphicOverlay;
import es.seldatro.android.asistencia.scanner.IBarcodesReader;
import es.seldatro.android.asistencia.scanner.VisionProcessorBase;

import java.util.List;

/**
 * Lee códigos de barras y QR con ML Kit y se los entrega al lector.
 */
public class BarcodeScannerProcessor extends VisionProcessorBase<List<Barcode>> {

    private final BarcodeScanner barcodeScanner;
    private final IBarcodesReader reader;

    public BarcodeScannerProcessor(IBarcodesReader reader) {
        this.reader = reader;
        // Client built with the default options of BarcodeScanning.getClient(), which scan every
        // supported format.
        this.barcodeScanner = BarcodeScanning.getClient();
    }

    @Override
    public void stop() {
        // super.stop() first marks the base as shut down, so later frames are closed without
        // detection, and then the scanner client is released.
        super.stop();
        barcodeScanner.close();
    }

    @Override
    protected Task<List<Barcode>> detectInImage(InputImage image) {
        return barcodeScanner.process(image);
    }

    @Override
    protected void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay) {
        // Called for each successful frame, even when the list is empty because the frame held no
        // code.
        reader.onBarcodesReaded(barcodes);
    }

    @Override
    protected void onFailure(Exception e) {
        // Una imagen sin lectura se descarta; la cámara entrega la siguiente
    }
}
