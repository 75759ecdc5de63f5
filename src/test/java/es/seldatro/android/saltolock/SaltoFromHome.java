package es.seldatro.android.saltolock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.Layout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.color.MaterialColors;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.saltolock.ui.SaltoActivity;

import net.cyritro.StartFlow;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** The way to the SALTO screen from the app's start (login, Home, the salto destination) and the audit trails the server got. */
final class SaltoFromHome {
    static final String INSTALLATION = "0102030405060708";

    private SaltoFromHome() {
    }

    /** The phone as the jobs need it: Bluetooth and location on, permissions given, the SDK's GATT service bindable. */
    static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // the first-run help is another screen
        app.getSharedPreferences("EstadoPermisosBLESettings", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
        // the system binds the SDK's GATT service for the SDK, as it binds any service of the app
        JustinBleService gattService = Robolectric.buildService(JustinBleService.class).create().get();
        Intent bind = new Intent(app, JustinBleService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, JustinBleService.class), gattService.onBind(bind));
    }

    static SaltoActivity openSalto() throws Exception {
        return openSalto("student@example.com", "secret1", R.string.tu_llave_caduca);
    }

    /** The SALTO screen of the given user, once it shows the key's validity as the given text. */
    static SaltoActivity openSalto(String user, String password, int validityText) throws Exception {
        return openSalto(StartFlow.login(user, password), validityText);
    }

    /** The same from a Home already shown. */
    static SaltoActivity openSalto(Activity home, int validityText) {
        NavigationManager.navigateToDestiny((androidx.appcompat.app.AppCompatActivity) home, new BaseItem("salto"));
        SaltoActivity salto = (SaltoActivity) StartFlow.follow(home, SaltoActivity.class);
        TextView validity = salto.findViewById(R.id.tv_llave_caduca);
        StartFlow.await(() -> validity.getText().toString().equals(salto.getString(validityText)));
        return salto;
    }

    /**
     * Opens the help from the screen's "Ayuda" as a user does and goes through its three pages with the arrow: each page's
     * sentence lies across the dialog (the pager takes most of the screen's width), breaks only between words and reads on
     * the dialog. Returns the help.
     */
    static DialogFragment helpReadsAcross(SaltoActivity salto) {
        salto.findViewById(R.id.tv_ayuda).performClick();
        StartFlow.settle();
        DialogFragment help = (DialogFragment) salto.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        ViewPager pager = help.requireView().findViewById(R.id.view_pager_primer_acceso);
        int screen = salto.getWindow().getDecorView().getWidth();
        assertTrue("the help's pages lie across the dialog (" + pager.getWidth() + " px of the screen's " + screen + ")", pager.getWidth() >= screen * 2 / 3);
        for (int page = 0; page < 3; page++) {
            if (page > 0) {
                help.requireView().findViewById(R.id.iv_arrow_hint).performClick();
                StartFlow.settle();
            }
            assertTrue(pager.getCurrentItem() == page);
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView words = (TextView) pager.getChildAt(i);
                Layout lines = words.getLayout();
                for (int line = 0; line < lines.getLineCount() - 1; line++) {
                    assertTrue("\"" + words.getText() + "\" breaks between words, not in one (line " + (line + 1) + " of " + lines.getLineCount() + ")",
                            Character.isWhitespace(words.getText().charAt(lines.getLineEnd(line) - 1)));
                }
                assertTrue("\"" + words.getText() + "\" reads on the dialog",
                        ColorUtils.calculateContrast(words.getCurrentTextColor(), MaterialColors.getColor(words, android.R.attr.colorBackground)) >= 4.5);
            }
        }
        return help;
    }

    static JSONArray audits() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/seldatro/salto/api/v2/auditLock/").openConnection();
            connection.setRequestProperty("authorization", "Bearer " + CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceToken());
            return new JSONArray(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject lastAuditAfter(int count) {
        JSONArray[] audits = {null};
        StartFlow.await(() -> (audits[0] = audits()).length() > count);
        return audits[0].optJSONObject(audits[0].length() - 1).optJSONObject("extraFields");
    }

}
