package es.seldatro.android.saltolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 1's expiry, from the app's salto destination: the teacher's key (stand-in data, expired) shows as expired and the lock button is disabled, under the module's title. */
@RunWith(AppSandboxRunner.class)
public class SaltoTest {

    @Test
    public void anExpiredKeyDisablesOpening() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = SaltoFromHome.openSalto("teacher@example.com", "secret2", R.string.llave_caducada);
        assertFalse(salto.findViewById(R.id.iv_cerradura_principal).isEnabled());
        // opened from Home, which names no module: the module's own title in its bar
        assertEquals(salto.getString(R.string.dintro), ((TextView) salto.findViewById(R.id.tv_seccion_toolbar)).getText().toString());
        // and the module's word beside the back arrow reads on it
        TextView word = salto.findViewById(R.id.tv_accion_toolbar);
        assertFalse(word.getText().toString().isEmpty());
        BarContrast.reads("the bar's word", word.getCurrentTextColor(), word);
    }
}
