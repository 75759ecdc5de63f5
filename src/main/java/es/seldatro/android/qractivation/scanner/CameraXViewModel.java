/*
 * Holds CameraX state that survives fragment recreation: a lazily fetched ProcessCameraProvider
 * and an event used to request binding. The first getProcessCameraProvider call starts the
 * asynchronous provider lookup, and later calls return the same LiveData. That LiveData receives
 * the provider on the main thread when the future completes. bindAllCameraUseCases only posts an
 * event; the binding itself is done by whoever observes it.
 */
package es.seldatro.android.qractivation.scanner;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import es.seldatro.android.commons.utils.livedata.Evento;

import java.util.concurrent.ExecutionException;

/**
 * View model for interacting with CameraX.
 */
public final class CameraXViewModel extends AndroidViewModel {

    private static final String TAG = "CameraXViewModel";

    /**
     * Null until the first getProcessCameraProvider call, so the provider lookup starts only when
     * it is first requested.
     */
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;
    private final MutableLiveData<Evento<Boolean>> eventoInicioCamara = new MutableLiveData<Evento<Boolean>>();

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider
                .getInstance(getApplication());

            // The listener runs on the main executor because setValue must be called on the main
            // thread.
            cameraProviderFuture.addListener(
                () -> {
                    setCameraProvider(cameraProviderFuture); }
                ,
                ContextCompat.getMainExecutor(getApplication())
            );
        }
        return cameraProviderLiveData;
    }

    public LiveData<Evento<Boolean>> getEventBindUsesObservable() {
        return eventoInicioCamara;
    }

    public void bindAllCameraUseCases() {
        // Uses setValue, so callers must be on the main thread.
        eventoInicioCamara.setValue(new Evento<Boolean>(true));
    }

    private void setCameraProvider(ListenableFuture cameraProviderFuture) {
        try {
            // get() does not block here because the listener runs only after the future completes.
            // On failure no value is ever posted, so observers never receive a provider.
            cameraProviderLiveData.setValue((ProcessCameraProvider) cameraProviderFuture.get());
        } catch (ExecutionException | InterruptedException e) {
            // Errors are logged.
            Log.e(TAG, "Unable to get the camera provider", e);
        }
    }
}
