package es.seldatro.android.saltolock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Job 1's refusal, from the app's salto destination: the server holds no key of the staff user; the screen says the keyring is empty, shows the server's message and disables the lock. */
@RunWith(AppSandboxRunner.class)
public class SaltoNoKeyTest {

    @Test
    public void aUserWithoutAKeyCannotOpen() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = SaltoFromHome.openSalto("staff@example.com", "secret3", R.string.llavero_vacio);
        StartFlow.await(() -> ShadowDialog.getLatestDialog() != null);
        // (with the test JVM's assertions on, coroutines' stack-trace recovery wraps the exception once more, and the
        // text starts with the exception's class name)
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.endsWith("El usuario no tiene llave"));
        assertFalse(salto.findViewById(R.id.iv_cerradura_principal).isEnabled());
    }
}
