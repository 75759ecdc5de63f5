package es.seldatro.android.qractivation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import net.cyritro.AppSandboxRunner;

import android.location.Location;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.qractivation.location.Ubicacion;
import es.seldatro.android.qractivation.result.QRActivationResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicReference;


/** QR activation job: the module is opened from the app's Home (the identityQr destination), a read code and the location activate the service. */
@RunWith(AppSandboxRunner.class)
public class QRActivationTest {
    @After
    public void endProcess() {
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private Resource<QRActivationResult> activate(QRActivationViewModel viewModel, String code) {
        AtomicReference<Resource<QRActivationResult>> result = new AtomicReference<>();
        viewModel.getResultadoActivacionObservable().observeForever(resource -> {
            if (resource.status != Status.LOADING) result.set(resource);
        });
        Location location = new Location("gps");
        location.setLatitude(40.43);
        location.setLongitude(-3.71);
        viewModel.enviarCodigoQRLeido(code, new Ubicacion(location));
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    @Test
    public void activatesTheServiceOfAKnownCodeOnly() throws Exception {
        SeldatroHost.open(SeldatroHost.home("student@example.com", "secret1"), "identityQr", QRActivationActivity.class);
        // the module's backend answers on its own threads on the JVM (on a device, on the main thread): LiveData may be set from them
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });

        Resource<QRActivationResult> ok = activate(new QRActivationViewModel(), "LIB-ACCESS-2026");
        assertEquals(Status.SUCCESS, ok.status);
        assertEquals(QRActivationResult.ResponseCode.Empty, ok.data.getResponseCode());
        assertEquals("Acceso a la biblioteca activado", ok.data.getDescription());

        // a code the server knows no service of: the error carries the server's message, which the result screen shows
        Resource<QRActivationResult> refused = activate(new QRActivationViewModel(), "UNKNOWN");
        assertEquals(Status.ERROR, refused.status);
        assertEquals("El código QR no corresponde a ningún servicio", refused.message);
    }
}
