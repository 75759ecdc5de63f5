package es.seldatro.android.saltolock;

import static org.junit.Assert.assertFalse;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 1's expiry, from the app's salto destination: the teacher's key (stand-in data, expired) shows as expired and the lock button is disabled. */
@RunWith(AppSandboxRunner.class)
public class SaltoTest {

    @Test
    public void anExpiredKeyDisablesOpening() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = SaltoFromHome.openSalto("teacher@example.com", "secret2", R.string.llave_caducada);
        assertFalse(salto.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }
}
