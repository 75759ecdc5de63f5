package es.seldatro.android.saltolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.settings.SettingsScreens;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The key's expiry, from the app's salto destination with dark mode on: the teacher's key (stand-in data, expired) shows as expired and the lock button is disabled, under the module's title; the page's words and its help's pages read. */
@RunWith(AppSandboxRunner.class)
public class SaltoTest {

    @Test
    public void anExpiredKeyDisablesOpening() throws Exception {
        SaltoFromHome.prepare();
        SaltoActivity salto = SaltoFromHome.openSalto(SettingsScreens.darkHome(StartFlow.login("teacher@example.com", "secret2")), R.string.llave_caducada);
        // at night the words on the white page read on it
        for (int id : new int[] {R.id.tv_pulsando_candado, R.id.tv_ayuda}) {
            ContentScreens.readsOn(((TextView) salto.findViewById(id)).getCurrentTextColor(), salto.findViewById(id));
        }
        assertFalse(salto.findViewById(R.id.iv_cerradura_principal).isEnabled());
        // opened from Home, which names no module: the module's own title in its bar
        assertEquals(salto.getString(R.string.dintro), ((TextView) salto.findViewById(R.id.tv_seccion_toolbar)).getText().toString());
        // and the module's word beside the back arrow reads on it
        TextView word = salto.findViewById(R.id.tv_accion_toolbar);
        assertFalse(word.getText().toString().isEmpty());
        BarContrast.reads("the bar's word", word.getCurrentTextColor(), word);
        // the help's pages show their sentences across the dialog at night too
        SaltoFromHome.helpReadsAcross(salto);
    }
}
