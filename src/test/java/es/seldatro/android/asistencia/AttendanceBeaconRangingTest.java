package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;

import org.altbeacon.beacon.service.ScanJob;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The student's phone ranges the attendance region: the teacher's phone nearby advertises the class's code as an
 * iBeacon (major and minor in BCD, as the teacher's screen emits it); the class is fetched by that code, chosen as the
 * only one found, and the student signs up for it. The student has dark mode on: while searching, "Buscando clases
 * cercanas…" (coloured black by the screen) reads on its page and the beacon's picture stands small above it; the
 * button to search again shows its disc on the button's grey; the notes sheet's buttons read on the sheet.
 */
@RunWith(AppSandboxRunner.class)
public class AttendanceBeaconRangingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        AttendanceApp.endProcess();
    }

    @Test
    public void findsTheClassByItsBeaconAndSignsUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.43);
        fix.setLongitude(-3.71);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = AttendanceApp.open(AttendanceApp.darkMode(SeldatroHost.home("student@example.com", "secret1")));
        NavController navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("terminosCondicionesFragment")
                && main.findViewById(R.id.id_boton_aceptar_terminos).isEnabled());
        StartFlow.tap(main.findViewById(R.id.id_boton_aceptar_terminos));
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == R.id.navigation_bienvenida_asistente);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TextView searching = main.findViewById(R.id.id_textView_estado_ble_alumno);
        StartFlow.await(() -> main.getString(R.string.buscando_eventos_ble).contentEquals(searching.getText()));
        View behind = searching;
        while (!(behind.getBackground() instanceof ColorDrawable)) behind = (View) behind.getParent();
        assertTrue("the search's state reads on its page at night",
                ColorUtils.calculateContrast(searching.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor()) >= 4.5);
        View beacon = main.findViewById(R.id.id_imageView_estado_ble_alumno);
        int window = main.getWindow().getDecorView().getWidth();
        assertTrue("the beacon's picture is small", beacon.getWidth() > 0 && beacon.getWidth() < window / 3 && beacon.getHeight() < window / 3);
        // the button to search again (shown once a search ends) shows its disc on the button's grey (its theme's colorButtonNormal)
        ImageView again = main.findViewById(R.id.id_imageButton_buscar_eventos);
        assertTrue("the search-again disc shows on its button at night", ColorUtils.calculateContrast(((GradientDrawable) again.getDrawable()).getColor().getDefaultColor(),
                MaterialColors.getColor(again, android.R.attr.colorButtonNormal)) >= 3);

        // the ranging is AltBeacon's scan job: the system runs it once scheduled
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        StartFlow.await(() -> jobs.getPendingJob(ScanJob.getImmediateScanJobId(app)) != null);
        JobInfo job = jobs.getPendingJob(ScanJob.getImmediateScanJobId(app));
        Robolectric.buildService(ScanJob.class).create().get().onStartJob(new JobParameters(null, null, job.getId(),
                job.getExtras(), job.getTransientExtras(), null, 0, false, false, false, null, null, null));
        StartFlow.await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // the teacher's phone is heard in each scan cycle until the search ends with the class found
        // (the seeded class's code 482913 in BCD: four digits in the major, two in the minor's first byte)
        ScanResult teacher = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(iBeacon(0x4829, 0x1300)), -60, 0);
        StartFlow.await(() -> {
            for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, teacher);
            }
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            return navigation.getCurrentDestination().getId() == id("navigation_confirmar_asistencia_asistente");
        });

        StartFlow.tap(main.findViewById(R.id.id_button_asistir_alumno));
        StartFlow.settle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        View notes = sheet.requireView();
        StartFlow.tap(notes.findViewById(R.id.button_icono_manual_notas));
        StartFlow.settle();
        // the typed notes' buttons read on the sheet's dark grey at night
        View paper = sheet.requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        MaterialShapeDrawable fill = (MaterialShapeDrawable) paper.getBackground();
        int behindButtons = new ElevationOverlayProvider(paper.getContext()).compositeOverlayIfNeeded(fill.getFillColor().getDefaultColor(),
                fill.getElevation() + fill.getParentAbsoluteElevation());
        for (int button : new int[] {R.id.buttonCancelar, R.id.buttonAsistir}) {
            assertTrue("the notes' buttons read at night",
                    ColorUtils.calculateContrast(((TextView) notes.findViewById(button)).getCurrentTextColor(), behindButtons) >= 4.5);
        }
        // the focused notes: the line drawn under them (none of the code's black one) reads on the sheet
        TextInputLayout field = notes.findViewById(R.id.TextInputLyNotasAsistencia);
        ContentScreens.focusedReads(field);
        assertTrue("the focused notes' line reads at night", field.getBoxStrokeWidthFocused() == 0
                || ColorUtils.calculateContrast(field.getBoxStrokeColor(), behindButtons) >= 3);
        StartFlow.tap(notes.findViewById(R.id.buttonAsistir));
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == id("navigation_fin_asistencia_alumno"));
        assertEquals("Álgebra", ((TextView) main.findViewById(R.id.id_textView_nombre_actividad_asistencia_alumno)).getText().toString());
        EventInfo signedUp = new ViewModelProvider(main, ViewModelFactory.getInstance(app)).get(AsistenciaAutoViewModel.class).getRegistroAlumno().getValue().data;
        assertEquals(TipoAsistencia.ASISTENCIA_BLE, signedUp.getTipoAsistencia());
    }

    /** An iBeacon advertisement of the attendance region: flags, then Apple's manufacturer data 02 15, UUID, major, minor, power. */
    private static byte[] iBeacon(int major, int minor) {
        UUID region = UUID.fromString("60e6d840-7d1f-40be-8d06-ecbf8cda7d07");
        return ByteBuffer.allocate(30).put(new byte[] {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15})
                .putLong(region.getMostSignificantBits()).putLong(region.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59).array();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
