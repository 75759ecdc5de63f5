package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The student's screens from the app's start: the privacy terms accepted, the beacon search (no Bluetooth permission
 * here) offering the code instead, the teacher's class found by its QR (read with the camera) and by its typed code, the sign-up with notes and the
 * location, and the confirmation.
 */
@RunWith(AppSandboxRunner.class)
public class AttendanceStudentScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        AttendanceApp.endProcess();
    }

    @Test
    public void findsTheClassByItsCodeAndSignsUpWithTheLocation() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true); // a back camera, which CameraX cannot open here
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.43);
        fix.setLongitude(-3.71);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = AttendanceApp.open("student@example.com", "secret1");
        NavController navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("terminosCondicionesFragment")
                && main.findViewById(R.id.id_boton_aceptar_terminos).isEnabled());
        StartFlow.tap(main.findViewById(R.id.id_boton_aceptar_terminos));
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == R.id.navigation_bienvenida_asistente);

        StartFlow.await(() -> main.findViewById(R.id.id_button_codigo_asistencia).getVisibility() == View.VISIBLE);
        StartFlow.tap(main.findViewById(R.id.id_button_codigo_asistencia));
        StartFlow.settle();
        // the class's QR read with the camera goes to its check, which finds the class; back to the code's screen
        StartFlow.tap(main.findViewById(R.id.button_camara_codigo_asistencia));
        StartFlow.settle();
        AttendanceApp.readQr(main, "https://seldatro.es/asistencia?code=482913");
        assertEquals(id("verificarCodigoQRFragment"), navigation.getCurrentDestination().getId());
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("navigation_confirmar_asistencia_asistente"));
        while (navigation.getCurrentDestination().getId() != id("navigation_codigo_asistencia")) {
            main.getOnBackPressedDispatcher().onBackPressed();
            StartFlow.settle();
        }
        ((TextView) main.findViewById(R.id.id_editText_codigo_asistencia)).setText("482913");
        StartFlow.tap(main.findViewById(R.id.id_button_verificar_codigo));
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("navigation_confirmar_asistencia_asistente"));
        // the class's name sits inside its bordered card
        assertSame(main.findViewById(R.id.id_grupo_info_evento_leido), main.findViewById(R.id.id_textView_nombre_topic_confirmacion2).getParent());

        StartFlow.tap(main.findViewById(R.id.id_button_asistir_alumno));
        StartFlow.settle();
        // the module's parameters offer the notes from a QR or typed: the two icons first, the notes' field once chosen
        View notes = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(notes.findViewById(R.id.button_icono_manual_notas).isShown());
        // each choice shows its word under a placeholder of its own colour
        assertEquals("Leer código QRNotas, two colours", ContentScreens.words(notes.findViewById(R.id.layout_iconos_asistencia))
                + (fill(notes, R.id.button_icono_camara_notas) != fill(notes, R.id.button_icono_manual_notas) ? ", two colours" : ", one colour"));
        assertFalse(notes.findViewById(R.id.buttonAsistir).isShown());
        StartFlow.tap(notes.findViewById(R.id.button_icono_manual_notas));
        StartFlow.settle();
        assertTrue(notes.findViewById(R.id.textInputNotasAsistencia).isShown() && notes.findViewById(R.id.buttonAsistir).isShown());
        assertFalse(notes.findViewById(R.id.textView_error_notas_asistente).isShown());
        ((TextView) notes.findViewById(R.id.textInputNotasAsistencia)).setText("En la fila 3");
        StartFlow.tap(notes.findViewById(R.id.buttonAsistir));
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("navigation_fin_asistencia_alumno"));

        assertEquals("Álgebra", ((TextView) main.findViewById(R.id.id_textView_nombre_actividad_asistencia_alumno)).getText().toString());
        EventInfo signedUp = new ViewModelProvider(main, ViewModelFactory.getInstance(app)).get(AsistenciaAutoViewModel.class).getRegistroAlumno().getValue().data;
        assertEquals(40.43, signedUp.getUbicacion().getLatitud(), 1e-6);
        assertEquals("En la fila 3", signedUp.getNotasAsistencia());
    }

    /** The colour of a choice's one-shape placeholder. */
    private static int fill(View sheet, int icon) {
        return ((GradientDrawable) ((ImageView) sheet.findViewById(icon)).getDrawable()).getColor().getDefaultColor();
    }

    /** A destination of the module's graph that its code reaches only through actions. */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
