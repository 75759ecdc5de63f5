package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The teacher's event screens, opened from the app's Home: the teacher's note for the new class, then its confirmation
 * takes the location and opens the event with the note, whose code the phone then emits as an iBeacon (the region the students' phones range); ending the class,
 * tapped on a phone's screen after a visit to the manual registration, closes the event and stops the beacon. The teacher
 * has dark mode on: the end's question keeps its buttons readable.
 */
@RunWith(AppSandboxRunner.class)
public class AttendanceBeaconTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        AttendanceApp.endProcess();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOpenEventIsEmittedAsAnIBeaconUntilItEnds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.43);
        fix.setLongitude(-3.71);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = AttendanceApp.open(AttendanceApp.darkMode(SeldatroHost.home("teacher@example.com", "secret2")));
        // the manual class the teacher picked, as the manual screen hands it on to the confirmation
        AsistenciaAutoViewModel teacher = new ViewModelProvider(main, ViewModelFactory.getInstance(app)).get(AsistenciaAutoViewModel.class);
        teacher.iniciarNuevoEventoAsistenciaManual(new Topic(1L, "ALG-1", "Álgebra", "Aula 3", TipoOrigenTopic.TOPIC_ORIGEN_BACKEND, null, null, new ArrayList<>()), null);
        NavController navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
        navigation.navigate(main.getResources().getIdentifier("navigation_notas_profesor", "id", main.getPackageName()));
        StartFlow.settle();
        ((TextView) main.findViewById(R.id.textInputNotasAsistencia)).setText("Primera sesión");
        main.findViewById(R.id.id_button_continuar_notas).performClick();
        StartFlow.settle();
        main.findViewById(R.id.id_button_crear_evento).performClick();
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == R.id.navigation_evento_asistencia);

        // the open class under its name, with its attendees' icon to tap
        assertEquals("Álgebra", ((TextView) main.findViewById(R.id.id_textView_titulo_nuevo_evento)).getText().toString());
        assertTrue(main.findViewById(R.id.id_imageView_mostrar_asistentes).getWidth() > 0);
        String code = ((TextView) main.findViewById(R.id.id_textView_codigo_asistencia)).getText().toString();
        assertEquals(6, code.length());
        assertEquals("Primera sesión", event(teacher.getEventoEnCurso().getEventId()).getString("eventNote"));
        assertEquals(1, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
        ByteBuffer beacon = ByteBuffer.wrap(shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData().getManufacturerSpecificData().get(0x004C));
        assertEquals(0x0215, beacon.getShort());
        assertEquals(UUID.fromString("60e6d840-7d1f-40be-8d06-ecbf8cda7d07"), new UUID(beacon.getLong(), beacon.getLong()));
        // the code's six digits in BCD: four in the major, two in the minor's first byte
        assertEquals(code, String.format("%04x%02x", beacon.getShort() & 0xFFFF, (beacon.getShort() & 0xFFFF) >> 8));

        // back from "Registrar asistencia manual", "Finalizar evento" scrolls into the window and takes a tap there
        StartFlow.tap(main.findViewById(R.id.id_button_marcaje_manual));
        StartFlow.settle();
        main.getOnBackPressedDispatcher().onBackPressed();
        StartFlow.settle();
        View finish = main.findViewById(R.id.id_button_finalizar_evento);
        finish.requestRectangleOnScreen(new Rect(0, 0, finish.getWidth(), finish.getHeight()), true);
        StartFlow.settle();
        Rect shown = new Rect();
        View window = main.getWindow().getDecorView();
        assertTrue(finish.getGlobalVisibleRect(shown) && shown.height() == finish.getHeight() && shown.bottom <= window.getHeight());
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        StartFlow.settle();
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        // at night its buttons (CANCELAR / ACEPTAR) read on the dialog's dark window
        TypedValue dialogBackground = new TypedValue();
        end.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, dialogBackground, true);
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue("the end's buttons read at night", ColorUtils.calculateContrast(end.getButton(button).getCurrentTextColor(), dialogBackground.data) >= 4.5);
        }
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.await(() -> navigation.getCurrentDestination().getId() == main.getResources().getIdentifier("navigation_fin_evento", "id", main.getPackageName()));
        assertEquals(0, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
    }

    /** The event as the attendance service holds it. */
    private static JSONObject event(String id) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/seldatro/attendance/api/getEvent/" + id).openConnection();
        connection.setRequestProperty("authorization", "Bearer " + CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceToken());
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
