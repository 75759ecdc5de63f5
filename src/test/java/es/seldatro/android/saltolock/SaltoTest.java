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
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import es.seldatro.android.SeldatroHost;
import com.oblevex.justinmobile.sdk.hce.JustinHceService;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** SALTO jobs from the module's screen: the user's key and its validity, opening over BLE and NFC with the audit upload. */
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

    private JSONArray uploadedAudits(SaltoActivity activity) throws Exception {
        String token = es.seldatro.android.commons.network.auth.CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceToken();
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/seldatro/salto/api/v2/auditLock/").openConnection();
        connection.setRequestProperty("authorization", "Bearer " + token);
        return new JSONArray(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void showsTheKeyValidityAndOpensOverBle() throws Exception {
        SaltoActivity activity = open("student@example.com", "secret1", "1001");
        View lock = activity.findViewById(R.id.iv_cerradura_principal);
        await(() -> text(activity, "tv_llave_caduca").equals(activity.getString(R.string.tu_llave_caduca)));
        assertEquals(activity.getString(R.string.tu_llave_caduca), text(activity, "tv_llave_caduca"));
        assertTrue(lock.isEnabled());

        lock.performClick();
        JSONArray[] audits = {new JSONArray()};
        await(() -> {
            try {
                audits[0] = uploadedAudits(activity);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return audits[0].length() > 0;
        });
        assertEquals(1, audits[0].length());
        assertEquals("OK", audits[0].getJSONObject(0).getJSONObject("extraFields").getString("result"));
        assertEquals("2", audits[0].getJSONObject(0).getJSONObject("extraFields").getString("code"));
    }

    @Test
    public void opensOverNfcWhenTheLockReaderSelectsTheService() throws Exception {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
        SaltoActivity activity = open("student@example.com", "secret1", "1001");
        await(() -> text(activity, "tv_llave_caduca").equals(activity.getString(R.string.tu_llave_caduca)));

        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x53, 0x41, 0x4C, 0x54, 0x4F, 0x01};
        JustinHceService service = Robolectric.buildService(JustinHceService.class).create().get();
        // the screen sets up HCE in the background: the reader keeps selecting until the service answers
        byte[][] answer = {service.processCommandApdu(select, null)};
        await(() -> (answer[0] = service.processCommandApdu(select, null))[0] == (byte) 0x90);
        assertEquals((byte) 0x90, answer[0][0]);
        JSONArray[] audits = {new JSONArray()};
        await(() -> {
            try {
                audits[0] = uploadedAudits(activity);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return audits[0].length() > 0;
        });
        assertEquals("OK", audits[0].getJSONObject(0).getJSONObject("extraFields").getString("result"));
    }

    @Test
    public void anExpiredKeyDisablesOpening() throws Exception {
        SaltoActivity activity = open("teacher@example.com", "secret2", "1002");
        await(() -> text(activity, "tv_llave_caduca").equals(activity.getString(R.string.llave_caducada)));
        assertEquals(activity.getString(R.string.llave_caducada), text(activity, "tv_llave_caduca"));
        assertFalse(activity.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }
}
