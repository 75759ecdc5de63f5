package es.seldatro.android.saltolock;

import static es.seldatro.android.saltolock.SaltoFromHome.INSTALLATION;
import static es.seldatro.android.saltolock.SaltoFromHome.audits;
import static es.seldatro.android.saltolock.SaltoFromHome.lastAuditAfter;
import static es.seldatro.android.saltolock.SaltoFromHome.openSalto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import org.json.JSONObject;
import net.cyritro.AppSandboxRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import net.cyritro.StartFlow;

import standin.devices.SaltoLockStandIn;

/** Opening over BLE with a lock of protocol 0200: the SDK's BleStackCoordinator opens an SSP session keyed by the key's kN, the lock writes its result and audit to the key and closes; the audit trail reaches the server. */
@RunWith(AppSandboxRunner.class)
public class SaltoBleSspTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensOverBleThroughAnSspSession() throws Exception {
        SaltoLockStandIn lock = new SaltoLockStandIn("C4:5A:17:00:00:01", "0200", INSTALLATION, "4B4E31303031000102030405060708FF");
        SaltoFromHome.prepare();
        lock.advertise(app);
        SaltoActivity salto = openSalto();
        int before = audits().length();

        salto.findViewById(R.id.iv_cerradura_principal).performClick();
        JSONObject audit = lastAuditAfter(before);
        assertEquals(1, lock.getOpenings());
        assertEquals("OK", audit.optString("result"));
        assertEquals("2", audit.optString("code"));
    }

}
