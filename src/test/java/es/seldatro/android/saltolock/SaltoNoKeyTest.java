package es.seldatro.android.saltolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The key's refusal, from the app's salto destination: the server holds no key of the staff user; the screen says the keyring is empty, shows the server's message and disables the lock. */
@RunWith(AppSandboxRunner.class)
public class SaltoNoKeyTest {

    @Test
    public void aUserWithoutAKeyCannotOpen() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = SaltoFromHome.openSalto("staff@example.com", "secret3", R.string.llavero_vacio);
        StartFlow.await(() -> ShadowDialog.getLatestDialog() != null);
        // the server's words only, with no exception's class name before them
        assertEquals("El usuario no tiene llave", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(salto.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }
}
