package net.cyritro.features.tesa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.LauncherWidget;
import net.cyritro.R;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaKeysListActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import com.solravex.tesalocklibrary.TESALockLib;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.devices.TesaLockStandIn;

/**
 * The app started from a tap on the launcher's TESA widget (its click's ACTION_KEY_TESA): after the login, Home opens
 * the tesa destination, the app's backend hands the TESA verification code, the lock library registers the device and
 * gets the user's two keys, listed under their title; one is deleted from the keys list, the other, whose detail shows the date it is valid until, opens its door over Bluetooth and the opening
 * reaches the TESA service; the app's logout and another user's login end the lock library's session. Dark mode is on:
 * a first try, with no door in reach, says so in words that read on the dark page.
 */
@RunWith(AppSandboxRunner.class)
public class TesaWidgetKeyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWidgetKeyOpensTesaWhereAKeyIsDeletedAndTheOtherOpensItsDoor() throws Exception {
        System.setProperty("standin.tesaUrl", StartFlow.server().baseUrl() + "/tesa/");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        TesaLockStandIn lock = new TesaLockStandIn("C4:4F:33:00:01:00", "Biblioteca P1", "00112233445566778899AABBCCDDEEFF");

        StartFlow.prepare();
        AppCrueCryptedPrefs.getInstance().setDarkModeUniversity(true); // dark mode switched on in Settings on an earlier run
        AppCrueCryptedPrefs.getInstance().setManualDarkMode(true);
        Activity widgetKey = LauncherWidget.tap(R.xml.widget_tesa_provider, R.id.rlTesaWidget);
        Activity onboarding = StartFlow.follow(widgetKey, OnBoardingActivity.class);
        onboarding.findViewById(net.cyritro.ucomillas.R.id.skipOnboarding).performClick();
        HomeActivity home = logIn(StartFlow.follow(onboarding, PublicInfoActivity.class), "student@example.com", "secret1");
        TesaKeysListActivity keys = (TesaKeysListActivity) StartFlow.follow(home, TesaKeysListActivity.class);
        assertEquals("student@example.com", ((TextView) keys.findViewById(R.id.tvTesaLoggedEmail)).getText().toString());
        assertEquals(2, list(keys).getAdapter().getItemCount());
        // the list under its title, each key with a delete icon one can tap
        assertEquals(keys.getString(net.cyritro.ucomillas.R.string.TESA_SIDECARD_TITLE_KEYS), keys.getSupportActionBar().getTitle());
        for (int i = 0; i < list(keys).getChildCount(); i++) {
            android.widget.ImageView delete = list(keys).getChildAt(i).findViewById(R.id.ivDeleteKey);
            assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0 && delete.getDrawable() != null);
        }

        item(keys, "Residencia").findViewById(R.id.ivDeleteKey).performClick();
        StartFlow.settle();
        ((AppCrueAlert) keys.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView().findViewById(net.cyritro.libuniversiacore.R.id.btnOk).performClick();
        StartFlow.await(() -> list(keys).getAdapter().getItemCount() == 1);

        item(keys, "Campus Norte").performClick();
        TesaSiteCardDetailActivity detail = (TesaSiteCardDetailActivity) StartFlow.follow(keys, TesaSiteCardDetailActivity.class);
        assertEquals("Campus Norte", ((TextView) detail.findViewById(R.id.tvSiteName)).getText().toString());
        assertEquals("30 jun 2030", ((TextView) detail.findViewById(R.id.tvSiteCardDoorDate)).getText().toString()); // the key's end date
        // no door in reach yet: the words under the lock read on the dark page
        detail.findViewById(R.id.ivUnlockDoor).performClick();
        TextView error = detail.findViewById(R.id.tvSiteCardOpenErrorMsg);
        StartFlow.await(error::isShown);
        net.cyritro.features.ContentScreens.readsOn(error.getCurrentTextColor(), error);
        // the toast tells why: no door near, not a lost connection
        assertEquals(detail.getString(net.cyritro.ucomillas.R.string.TESA_ERROR_NO_DOORS_IN_RANGE), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        lock.advertise(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the first tap's guard
        detail.findViewById(R.id.ivUnlockDoor).performClick();
        StartFlow.await(() -> lock.getOpenings() == 1 && detail.findViewById(R.id.ivTesaAnimOpenDoor).getVisibility() == View.GONE);
        StartFlow.await(() -> openings().length() == 1);
        assertEquals("S-100", openings().getJSONObject(0).getString("SiteID"));

        // the app's logout from Home's side menu, then another user's login: the lock library's session ends
        StartFlow.tap(home.findViewById(R.id.btnCloseSession));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((AppCrueAlert) home.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(net.cyritro.libuniversiacore.R.id.btnOk).performClick();
        logIn(StartFlow.follow(home, PublicInfoActivity.class), "teacher@example.com", "secret2");
        StartFlow.await(() -> !TESALockLib.amILoggedIn(app));
        assertEquals(0, TESALockLib.getAvailableCards(app).size());
    }

    /** Location allowed in the permission dialog but Bluetooth scan and connect refused: a tap on the lock tries no door and says Bluetooth is needed. */
    @Test
    public void refusedBluetoothPermissionsKeepTheDoorUntried() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        StartFlow.prepare();
        TesaSiteCardDetailActivity detail = org.robolectric.Robolectric.buildActivity(TesaSiteCardDetailActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) answers[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        detail.findViewById(R.id.ivUnlockDoor).performClick();
        assertEquals(detail.getString(net.cyritro.ucomillas.R.string.TESA_BLUETOOTH_PERMISSION), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.ivTesaAnimOpenDoor).getVisibility());
    }

    /** The public info screen's access button, the login form, then Home. */
    private static HomeActivity logIn(Activity publicInfo, String user, String password) {
        StartFlow.tap(publicInfo.findViewById(net.cyritro.ucomillas.R.id.accessBtn));
        LoginActivity login = (LoginActivity) StartFlow.follow(publicInfo, LoginActivity.class);
        StartFlow.submit(login, user, password);
        return (HomeActivity) StartFlow.follow(login, HomeActivity.class);
    }

    private static RecyclerView list(AppCompatActivity keys) {
        View root = keys.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        return keys.findViewById(R.id.rvTesaKeys);
    }

    /** The keys list's row of a site, by the name it shows. */
    private static View item(AppCompatActivity keys, String site) {
        RecyclerView rows = list(keys);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvSiteName)).getText().toString().startsWith(site)) return row.findViewById(R.id.itemViewTesa);
        }
        throw new AssertionError("no key of " + site);
    }

    private static JSONArray openings() {
        try (InputStream in = new URL(StartFlow.server().baseUrl() + "/tesa/openings").openStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
