package es.seldatro.android.qractivation.scanner;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

/**
 * Procesa las imágenes de la cámara con un detector de ML Kit.
 */
public interface VisionImageProcessor {

    void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;

    void stop();
}
