package es.seldatro.android.saltolock;

import static es.seldatro.android.saltolock.SaltoFromHome.INSTALLATION;
import static es.seldatro.android.saltolock.SaltoFromHome.audits;
import static es.seldatro.android.saltolock.SaltoFromHome.lastAuditAfter;
import static es.seldatro.android.saltolock.SaltoFromHome.openSalto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import org.json.JSONObject;
import net.cyritro.AppSandboxRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.devices.SaltoLockStandIn;

/** Opening over BLE, from the app's salto destination: a tap on the lock opens it over BLE through the JustIN SDK's own stack (scan, connection, key exchange with the stand-in lock); the audit trail reaches the server. By day the help dialog's pages lie across it, words whole, and its arrow to its next page shows on it. */
@RunWith(AppSandboxRunner.class)
public class SaltoBleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensOverBleWithTheLockAndUploadsItsAudit() throws Exception {
        SaltoLockStandIn lock = new SaltoLockStandIn("C4:5A:17:00:00:01", "0100", INSTALLATION, "52534B31303031A0A1A2A3A4A5A6A7A8");
        SaltoFromHome.prepare();
        lock.advertise(app);
        SaltoActivity salto = openSalto();
        int before = audits().length();

        salto.findViewById(R.id.iv_cerradura_principal).performClick();
        JSONObject audit = lastAuditAfter(before);
        assertEquals(1, lock.getOpenings());
        assertEquals("OK", audit.optString("result"));
        assertEquals("2", audit.optString("code"));

        // by day the help's pages show their sentences across the dialog, and its arrow to its next page shows on the dialog's white
        ImageView arrow = SaltoFromHome.helpReadsAcross(salto).requireView().findViewById(R.id.iv_arrow_hint);
        assertTrue("the help's arrow shows on its dialog", ColorUtils.calculateContrast(((GradientDrawable) arrow.getDrawable()).getColor().getDefaultColor(),
                MaterialColors.getColor(arrow, android.R.attr.colorBackground)) >= 3);
    }

}
