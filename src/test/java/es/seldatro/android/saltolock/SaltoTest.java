package es.seldatro.android.saltolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import es.seldatro.android.SeldatroHost;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The SALTO screen shows the user's key and its validity; an expired key disables the lock button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaltoTest {
    private StandInServer server;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // the first-run help is another screen
        context.getSharedPreferences("EstadoPermisosBLESettings", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
    }

    @After
    public void tearDown() {
        SeldatroHost.logout();
        server.stop();
    }

    private SaltoActivity open(String email, String password, String userId) throws Exception {
        SeldatroHost.login(server, context, email, password, userId);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        new SaltoProvider().show(host, Map.of("serviceUrl", server.baseUrl() + "/seldatro/"));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SaltoActivity.class, started).setup().get();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static String text(Activity activity, String id) {
        TextView view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        return view.getText().toString();
    }

    @Test
    public void showsTheKeyValidity() throws Exception {
        SaltoActivity activity = open("student@example.com", "secret1", "1001");
        await(() -> text(activity, "tv_llave_caduca").equals(activity.getString(R.string.tu_llave_caduca)));
        assertEquals(activity.getString(R.string.tu_llave_caduca), text(activity, "tv_llave_caduca"));
        assertTrue(activity.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }

    @Test
    public void anExpiredKeyDisablesOpening() throws Exception {
        SaltoActivity activity = open("teacher@example.com", "secret2", "1002");
        await(() -> text(activity, "tv_llave_caduca").equals(activity.getString(R.string.llave_caducada)));
        assertEquals(activity.getString(R.string.llave_caducada), text(activity, "tv_llave_caduca"));
        assertFalse(activity.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }
}
