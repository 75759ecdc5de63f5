package es.seldatro.android.qractivation.scanner;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import vision.ScannerTaskListener;

/**
 * Base de los procesadores: pasa cada imagen al detector, entrega el resultado a la subclase y cierra
 * la imagen al terminar para que la cámara entregue la siguiente. Procesa una imagen cada vez.
 *
 * @param <T> tipo del resultado del detector
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    private boolean isShutdown;
    private boolean processing;

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(T results, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
        Image mediaImage = image.getImage();
        if (isShutdown || processing || mediaImage == null) {
            image.close();
            return;
        }
        processing = true;
        InputImage inputImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());
        detectInImage(inputImage)
                .addOnSuccessListener(results -> {
                    processing = false;
                    if (graphicOverlay != null) graphicOverlay.clear();
                    onSuccess(results, graphicOverlay);
                })
                .addOnFailureListener(e -> {
                    processing = false;
                    onFailure(e);
                })
                .addOnCompleteListener(new ScannerTaskListener(image, 1));
    }

    /**
     * Cierra la imagen cuando termina su tarea, con éxito o no.
     */
    public static void onImageTaskComplete(ImageProxy image, Task<?> task) {
        image.close();
    }

    @Override
    public void stop() {
        isShutdown = true;
    }
}
