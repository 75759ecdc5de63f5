/*
 * Drives the Et component's personal-data form under Robolectric with a plain Application.
 * openForm configures the shared Et instance with opening params naming etEditData and the caller
 * as origin, launches the component, and builds the EtFormActivity from the intent the origin
 * recorded. The tests fill input items through their inner text fields, lay the window out so
 * spinner choices take effect, and press save with the Enter key. A NIF without its letter must
 * leave the form unsaved, and a valid NIF must come back when the form is opened a second time.
 */
package net.cyritro.libuniversiaet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import net.cyritro.StartFlow;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;
import net.cyritro.libuniversiaet.utils.EtOpeningParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The Et component's etEditData destination: the personal data form, refused while a field is wrong, then saved in the
 * component's database and shown again when the form reopens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EtEditDataTest {

    /**
     * Reads the inner text field of an EtFormInputItem; an id naming any other kind of view throws
     * ClassCastException at the cast.
     */
    private static String text(AppCompatActivity activity, int id) {
        return ((EtFormInputItem) activity.findViewById(id)).mTxtInputFormInputItem.getText().toString();
    }

    /**
     * Types by setting the inner field's whole text in one call, not key by key.
     */
    private static void type(AppCompatActivity activity, int id, String value) {
        ((EtFormInputItem) activity.findViewById(id)).mTxtInputFormInputItem.setText(value);
    }

    /**
     * Each call configures the shared Et instance afresh and then launches it, so the second
     * opening in a test goes through the same configuration as the first.
     */
    private static EtFormActivity openForm(AppCompatActivity origin) {
        Et.getInstance(origin.getApplicationContext()).getComponentIfz().configure(new EtInterface() {
            @Override public EtOpeningParams getEtOpeningParams() { return new EtOpeningParams("etEditData", "Mis datos", "", ""); }
            @Override public OkHttpClient getOkHttp() { return new OkHttpClient(); }
            @Override public String getBaseUrl() { return "http://127.0.0.1/"; }
            @Override public String getFileProviderAuthority() { return "net.example.campus.fileprovider"; }
            @Override public AppCompatActivity getOriginActivityContext() { return origin; }
            @Override public String getEnvironment() { return "test"; }
            @Override public String getScope() { return "test"; }
        }).launchComponentView();
        // The launch only records the intent on the origin; it returns null if nothing was
        // started, and the next line would then fail with a NullPointerException instead of an
        // assertion.
        Intent form = shadowOf(origin).getNextStartedActivity();
        assertEquals(EtFormActivity.class.getName(), form.getComponent().getClassName());
        // The recorded intent is handed to Robolectric, which creates the form and runs it through
        // setup.
        return Robolectric.buildActivity(EtFormActivity.class, form).setup().get();
    }

    /**
     * Polls for up to 15000 ms, every 50 ms, until the field shows the expected text. On timeout
     * it returns without failing, so the caller asserts the value itself afterwards.
     */
    private static void await(AppCompatActivity activity, int id, String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !expected.equals(text(activity, id))) {
            // The sleep gives work running off the main thread time to progress; idling the main
            // looper then runs whatever that work posted back.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesThePersonalDataAndShowsThemAgain() throws Exception {
        AppCompatActivity origin = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EtFormActivity form = openForm(origin);
        type(form, R.id.etFormInputItemNif, "12345678");
        type(form, R.id.etFormInputItemName, "Laura");
        type(form, R.id.etFormInputItemFirstLastName, "Gómez");
        type(form, R.id.etFormInputItemSecondLastName, "Ruiz");
        type(form, R.id.etFormInputItemAddress, "Calle Mayor 1");
        type(form, R.id.etFormInputItemPostalCode, "28001");
        type(form, R.id.etFormInputItemProvince, "Madrid");
        type(form, R.id.etFormInputItemMunicipality, "Madrid");
        type(form, R.id.etFormInputItemPhone, "600000000");
        type(form, R.id.etFormInputItemEmail, "laura@university.example");
        type(form, R.id.etFormInputItemRepeatEmail, "laura@university.example");
        type(form, R.id.etFormInputItemMilitaryCustom, "Tierra");
        type(form, R.id.etFormInputItemMilitaryJob, "Oficial");
        type(form, R.id.etFormInputItemCountry, "España");
        // The spinners report their choice once laid out, as on a screen.
        View root = form.getWindow().getDecorView();
        // Measures the decor view exactly at 1080 by 1920 pixels and lays it out, so the spinners
        // sit on a laid-out screen before their selection is set.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ((EtFormSpinnerItem) form.findViewById(R.id.etSpinnerItemMilitaryJob)).mSpnSpinnerItem.setSelection(1, false);
        ((EtFormSpinnerItem) form.findViewById(R.id.etSpinnerItemAdministrative)).mSpnSpinnerItem.setSelection(1, false);
        // A second layout pass after setSelection with animation off lets the spinners report
        // their new choices. Idling then delivers any callbacks they posted before the destination
        // fields are filled in.
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.etFormInputItemDest, "Cuartel General");
        type(form, R.id.etFormInputItemProvinceDest, "Madrid");
        type(form, R.id.etFormInputItemMunicipalityDest, "Madrid");
        // The save button answers the confirm key as it answers a tap. A NIF without its letter: the field shows its
        // error and the form is not saved.
        View save = form.findViewById(R.id.btnSave);
        save.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StartFlow.settle();
        assertTrue(((EtFormInputItem) form.findViewById(R.id.etFormInputItemNif)).mTvFormInputItemError.isShown());
        // The overlay that appears once a save is accepted, and is awaited below, must stay hidden
        // while the NIF is refused.
        assertFalse(form.findViewById(R.id.viewBlockUserForm).isShown());

        type(form, R.id.etFormInputItemNif, "12345678Z");
        // Advancing the main looper's clock by one second moves past that window, so the second
        // Enter is not dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the button ignores quick repeats
        save.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The overlay showing is the sign that the form accepted the corrected data.
        StartFlow.await(() -> form.findViewById(R.id.viewBlockUserForm).isShown());

        // The form opened again reads the saved user from the database.
        EtFormActivity again = openForm(origin);
        // The reopened form fills its fields asynchronously, so the NIF is polled before the
        // values are asserted.
        await(again, R.id.etFormInputItemNif, "12345678Z");
        assertEquals("12345678Z", text(again, R.id.etFormInputItemNif));
        assertEquals("laura@university.example", text(again, R.id.etFormInputItemEmail));
    }

    @Test
    public void anEmailTypedAfterItsEqualConfirmationShowsNoError() throws Exception {
        EtFormActivity form = openForm(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The confirmation is typed before the address it must match, the reverse of the usual
        // order.
        type(form, R.id.etFormInputItemRepeatEmail, "laura@university.example");
        type(form, R.id.etFormInputItemEmail, "laura@university.example");
        // Pending main-thread work runs here, so any error set in reaction to the typing is
        // already on screen when it is checked.
        StartFlow.settle();
        assertFalse(((EtFormInputItem) form.findViewById(R.id.etFormInputItemRepeatEmail)).mTvFormInputItemError.isShown());
    }
}
