package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commons.network.auth.CommonsAuth;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The teacher's topics, history and calendar from the app's start: the server's parameters (privacy terms pending, the
 * manual tab, new activities allowed) shape the module; the manual tab takes its notes from a QR the camera reads, adds a new activity on the server (addTopic) and
 * opens its class; once the class is ended, the first tap on Historial opens the history, which lists that class (Back returns to the calendar, not to the ended class); the calendar shows the day's classes, the server's own (getTopics) with
 * its timetable, and a timetable added there to the server's class is set on the server at the next sync (setTopics).
 */
@RunWith(AppSandboxRunner.class)
@Config(qualifiers = "h1000dp") // a screen tall enough for the calendar and the day's classes below it
public class AttendanceTopicsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        AttendanceApp.endProcess();
    }

    @Test
    public void teacherAddsATopicOpensItsClassAndSetsItsTimetableFromTheCalendar() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true); // a back camera, which CameraX cannot open here
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.43);
        fix.setLongitude(-3.71);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // the module's LiveData posted to the main thread as on a device (not AttendanceApp.open's direct executor)
        MainActivity main = SeldatroHost.open(SeldatroHost.home("teacher@example.com", "secret2"), "assistance", MainActivity.class);
        NavController navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
        StartFlow.await(() -> at(navigation, "terminosCondicionesFragment") && main.findViewById(R.id.id_boton_aceptar_terminos).isEnabled());
        StartFlow.tap(main.findViewById(R.id.id_boton_aceptar_terminos));
        StartFlow.await(() -> at(navigation, "navigation_auto") && texts(main.findViewById(R.id.recyclerViewTopics)).contains("Álgebra"));

        // the manual tab and its "new activity" entry, as the server's parameters enable them
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_bienvenida_organizador_manual);
        StartFlow.settle();
        // the class's notes read from a QR with the camera come back to the manual screen
        StartFlow.tap(main.findViewById(R.id.button_camara_notas_profesor_manual));
        StartFlow.settle();
        AttendanceApp.readQr(main, "Primera sesión");
        StartFlow.settle();
        assertTrue(at(navigation, "navigation_bienvenida_organizador_manual"));
        assertEquals("Primera sesión", ((TextView) main.findViewById(R.id.text_observaciones_manual)).getText().toString());
        AutoCompleteTextView activities = main.findViewById(R.id.autoCompleteTextViewActividades);
        activities.showDropDown();
        StartFlow.settle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        StartFlow.settle();
        AlertDialog name = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog();
        first(name.getWindow().getDecorView(), EditText.class).setText("Seminario");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.tap(main.findViewById(R.id.buttonAsistenciaManual));
        StartFlow.await(() -> at(navigation, "navigation_confirmacion_evento"));
        // the new class's name sits inside its bordered card
        assertSame(main.findViewById(R.id.id_grupo_info_nuevo_evento), main.findViewById(R.id.id_textView_nombre_topic_confirmacion).getParent());
        assertTrue(topic("Seminario") != null);

        // its class opened and ended
        main.findViewById(R.id.id_button_crear_evento).performClick();
        StartFlow.await(() -> at(navigation, "navigation_evento_asistencia"));
        main.findViewById(R.id.id_button_finalizar_evento).performClick();
        StartFlow.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.await(() -> at(navigation, "navigation_fin_evento"));
        main.findViewById(R.id.id_button_aceptar_fin_evento).performClick();
        // back on Calendario, once its day has loaded ("Espera, por favor…" gone), the first tap on Historial opens it
        StartFlow.await(() -> at(navigation, "navigation_auto") && texts(main.findViewById(R.id.recyclerViewTopics)).contains("Álgebra")
                && !main.findViewById(R.id.frameCardViewMessage).isShown());
        StartFlow.tap(bar.findViewById(R.id.navigation_history));
        StartFlow.settle();
        assertTrue(at(navigation, "navigation_history") && bar.getSelectedItemId() == R.id.navigation_history);
        StartFlow.await(() -> texts(main.findViewById(R.id.id_lista_historicos)).contains("Seminario"));
        // its summary: the notes in their row, no timetable row for a class without times
        ((ViewGroup) main.findViewById(R.id.id_lista_historicos)).getChildAt(0).performClick();
        StartFlow.settle();
        assertTrue(at(navigation, "navigation_resumen") && main.findViewById(R.id.id_et_observaciones_resumen).isShown());
        assertEquals("Primera sesión", ((TextView) main.findViewById(R.id.id_et_observaciones_resumen)).getText().toString());
        assertFalse(main.findViewById(R.id.id_et_horario_resumen).isShown());
        main.getOnBackPressedDispatcher().onBackPressed();
        StartFlow.settle();
        // Back from Historial: Calendario, which does not stand over the ended class's "Evento finalizado"
        main.getOnBackPressedDispatcher().onBackPressed();
        StartFlow.settle();
        assertTrue(at(navigation, "navigation_auto") && bar.getSelectedItemId() == R.id.navigation_auto);
        assertFalse(navigation.getPreviousBackStackEntry().getDestination().getId() == app.getResources().getIdentifier("navigation_fin_evento", "id", app.getPackageName()));

        // the calendar's day: the server's class and the new one; the server's class gets one more timetable
        assertTrue(main.findViewById(R.id.imageViewCalendarAttendance).getWidth() > 0);
        main.findViewById(R.id.imageViewCalendarAttendance).performClick();
        StartFlow.await(() -> texts(main.findViewById(R.id.recyclerViewActividades)).contains("Álgebra\n\n09:00 - 11:00. Aula 3")
                && texts(main.findViewById(R.id.recyclerViewActividades)).contains("Seminario"));
        ViewGroup day = main.findViewById(R.id.recyclerViewActividades);
        for (int i = 0; i < day.getChildCount(); i++) {
            if (texts(day.getChildAt(i)).contains("Álgebra")) day.getChildAt(i).performClick();
        }
        StartFlow.await(() -> at(navigation, "navigation_timetable"));
        StartFlow.settle();
        assertTrue(main.findViewById(R.id.id_image_add_timetable).getWidth() > 0);
        main.findViewById(R.id.id_image_add_timetable).performClick();
        StartFlow.settle();
        shadowOf(main).clickMenuItem(R.id.action_guardar_suceso);
        StartFlow.await(() -> at(navigation, "navigation_timetable") && main.findViewById(R.id.recyclerViewSuceso).getVisibility() == View.VISIBLE);
        while (!at(navigation, "navigation_auto")) {
            main.getOnBackPressedDispatcher().onBackPressed();
            StartFlow.settle();
        }
        StartFlow.await(() -> topic("Álgebra").optJSONObject("calendar").optJSONArray("timetables").length() == 2);
        JSONObject added = topic("Álgebra").getJSONObject("calendar").getJSONArray("timetables").getJSONObject(1);
        assertEquals("L 11:00-12:00", added.getString("weekdays") + " " + added.getString("startTime") + "-" + added.getString("endTime"));
    }

    private boolean at(NavController navigation, String destination) {
        return navigation.getCurrentDestination().getId() == app.getResources().getIdentifier(destination, "id", app.getPackageName());
    }

    /** The texts a screen's view shows. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The teacher's topic of that name as the attendance service holds it, or null. */
    private static JSONObject topic(String name) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/seldatro/attendance/api/getTopics").openConnection();
            connection.setRequestProperty("authorization", "Bearer " + CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceToken());
            JSONArray topics = new JSONArray(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < topics.length(); i++) {
                if (name.equals(topics.getJSONObject(i).optString("name"))) return topics.getJSONObject(i);
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
