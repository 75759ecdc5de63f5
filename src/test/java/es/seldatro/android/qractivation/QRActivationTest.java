package es.seldatro.android.qractivation;

import static org.junit.Assert.assertFalse;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import android.location.Location;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.qractivation.location.Ubicacion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;


/**
 * QR activation job: the module is opened from the app's Home (the identityQr destination); a code read with the
 * location activates its service, and the result screen shows the server's answer (a code it does not know, its error).
 */
@RunWith(AppSandboxRunner.class)
public class QRActivationTest {
    @After
    public void endProcess() {
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * What the scanner does with a code it reads (Robolectric's camera gives CameraX no frames): the activity's view
     * model sends it with the location, and the result screen opens.
     */
    private static void read(QRActivationActivity screen, String code) {
        Fragment shown = screen.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Location location = new Location("gps");
        location.setLatitude(40.43);
        location.setLongitude(-3.71);
        new ViewModelProvider(screen, new ViewModelProvider.NewInstanceFactory()).get(QRActivationViewModel.class)
                .enviarCodigoQRLeido(code, new Ubicacion(location));
        if (shown instanceof es.seldatro.android.qractivation.scanner.CameraXLivePreviewFragment) {
            Navigation.findNavController(shown.requireView()).navigate(R.id.action_cameraXLivePreviewFragment_to_activationResultFragment);
        }
    }

    private static void shows(QRActivationActivity screen, String title, String description) {
        StartFlow.await(() -> {
            TextView shownTitle = screen.findViewById(R.id.id_texto_titulo_resultado);
            return shownTitle != null && shownTitle.isShown() && title.equals(shownTitle.getText().toString())
                    && description.equals(((TextView) screen.findViewById(R.id.id_texto_descripcion_resultado)).getText().toString());
        });
        assertFalse(screen.findViewById(R.id.frameCardViewMessage).isShown());
    }

    @Test
    public void activatesTheServiceOfAKnownCodeOnly() throws Exception {
        QRActivationActivity screen = SeldatroHost.open(SeldatroHost.home("student@example.com", "secret1"), "identityQr", QRActivationActivity.class);
        // the module's backend answers on its own threads on the JVM (on a device, on the main thread): LiveData may be set from them
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });

        read(screen, "LIB-ACCESS-2026");
        shows(screen, "Servicio activado", "Acceso a la biblioteca activado");
        assertFalse(screen.findViewById(R.id.textViewError).isShown());

        // a code the server knows no service of: the screen shows the server's message
        read(screen, "UNKNOWN");
        shows(screen, "Error", "El código QR no corresponde a ningún servicio");
    }
}
