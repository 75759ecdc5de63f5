package es.seldatro.android.saltolock;

import static es.seldatro.android.saltolock.SaltoFromHome.INSTALLATION;
import static es.seldatro.android.saltolock.SaltoFromHome.audits;
import static es.seldatro.android.saltolock.SaltoFromHome.lastAuditAfter;
import static es.seldatro.android.saltolock.SaltoFromHome.openSalto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.devices.SaltoLockStandIn;

/**
 * Failures of the opening over BLE, from the app's salto destination: a tap with no lock in range ends at the SDK's deadline with the
 * connection error, and a lock whose signing key is not the one in the user's key refuses; each shows its message,
 * gives the lock button back and uploads its audit trail (TIMEOUT 410, ERROR 3).
 */
@RunWith(AppSandboxRunner.class)
public class SaltoBleRefusalTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheTimeoutAndTheRefusalAndAuditsThem() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = openSalto();
        View lock = salto.findViewById(R.id.iv_cerradura_principal);
        TextView error = salto.findViewById(R.id.tv_error);
        int before = audits().length();

        lock.performClick();
        // once the SDK scans (its 10 s deadline set), the time passes with no lock answering
        BluetoothLeScanner scanner = app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        StartFlow.await(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        StartFlow.await(() -> error.isShown() && error.getText().toString().equals(salto.getString(R.string.error_conexion_cerradura)));
        JSONObject timeout = lastAuditAfter(before);
        assertEquals("TIMEOUT", timeout.optString("result"));
        assertEquals("410", timeout.optString("code"));

        // a lock of the installation keyed with another signing key
        SaltoLockStandIn other = new SaltoLockStandIn("C4:5A:17:00:00:02", "0100", INSTALLATION, "52534B31303032B0B1B2B3B4B5B6B7B8");
        other.advertise(app);
        StartFlow.await(lock::isEnabled);
        lock.performClick();
        StartFlow.await(() -> error.getText().toString().equals(salto.getString(R.string.acceso_denegado)));
        JSONObject refused = lastAuditAfter(before + 1);
        assertEquals("ERROR", refused.optString("result"));
        assertEquals("3", refused.optString("code"));
        assertEquals(0, other.getOpenings());
    }
}
