package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.ui.HelpActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Card request (enrolment) job from the app's start, at night: a user without a card opens the TUI, is asked the contact phone,
 * chooses the call's time slot, which the server keeps, then from the pending request's dialog asks for help through
 * the help form, filled in with the user's data and sent.
 */
@RunWith(AppSandboxRunner.class)
public class EnrolmentTest {

    /** The next dialog the wizard opens that carries the given field. */
    private static Intent dialogWith(EnrolmentActivity enrolment, String field) {
        Intent[] dialog = {null};
        StartFlow.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(enrolment).getNextStartedActivityForResult();
            if (next != null && next.intent.hasExtra(field)) dialog[0] = next.intent;
            return dialog[0] != null;
        });
        return dialog[0];
    }

    /** The dialog on screen, with only the given mode's block among input, date and list shown. */
    private static EnrolmentDialogActivity open(Intent intent, int shownBlock) {
        EnrolmentDialogActivity dialog = Robolectric.buildActivity(EnrolmentDialogActivity.class, intent).setup().get();
        for (int block : new int[] {R.id.layoutInputBlock, R.id.layoutTimePicker, R.id.layoutListPicker}) {
            assertEquals(block == shownBlock, dialog.findViewById(block).isShown());
        }
        return dialog;
    }

    /** The user's card request as the card server holds it. */
    private static JSONObject heldRequest() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + "/seldatro/tui/api/v6/enrolment/").openConnection();
        String token = new SessionHelper.Builder().settings(new TuiSettings(RuntimeEnvironment.getApplication())).build().getServiceToken();
        connection.setRequestProperty("authorization", "Bearer " + token);
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void asksThePhoneThenSendsTheTimeSlotAndTheHelpRequest() throws Exception {
        HomeActivity home = SettingsScreens.darkHome(StartFlow.login("teacher@example.com", "secret2"));
        NavigationManager.navigateToDestiny(home, new BaseItem("tuiShortcut"));
        EnrolmentActivity enrolment = (EnrolmentActivity) StartFlow.follow(home, EnrolmentActivity.class);

        Intent phone = dialogWith(enrolment, "DIALOG_INPUT_PATTERN");
        assertEquals("Teléfono de contacto", phone.getStringExtra("DIALOG_TITLE"));
        EnrolmentDialogActivity phoneDialog = open(phone, R.id.layoutInputBlock);
        assertFalse(((EditText) phoneDialog.findViewById(R.id.editTextInput)).getHint().toString().isEmpty());
        assertFalse(phoneDialog.findViewById(R.id.buttonCancelar).isShown());
        // the phone dialog's answer (its pattern uses ICU's [[:digit:]], which the JVM's regex on the test host reads otherwise)
        shadowOf(enrolment).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("DIALOG_INPUT_RESULT", "600111222"));

        // the slots offered, the second chosen and sent: the server keeps it and the request waits for the call
        Intent slots = dialogWith(enrolment, "DIALOG_LISTPICKER_ITEMS");
        EnrolmentDialogActivity slotDialog = open(slots, R.id.layoutListPicker);
        Spinner spinner = slotDialog.findViewById(R.id.spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        slotDialog.findViewById(R.id.buttonAceptar).performClick();
        shadowOf(enrolment).receiveResult(slots, shadowOf(slotDialog).getResultCode(), shadowOf(slotDialog).getResultIntent());
        Intent pending = dialogWith(enrolment, "DIALOG_CODE");
        assertEquals("11:00-13:00", heldRequest().getString("timeSlot"));
        assertEquals("STATUS_PENDING_CALLBACK", heldRequest().getString("status"));

        // the pending request's dialog: its text and code, no answer to give, and the help button
        EnrolmentDialogActivity pendingDialog = open(pending, 0);
        assertTrue(((TextView) pendingDialog.findViewById(R.id.textViewAbove)).getText().toString().contains("600111222"));
        assertTrue(((TextView) pendingDialog.findViewById(R.id.textViewCode)).getText().toString().endsWith("A7K2"));
        assertFalse(pendingDialog.findViewById(R.id.buttonAceptar).isShown());
        pendingDialog.findViewById(R.id.buttonAyuda).performClick();

        // the help form, filled in with the user's data; a reason chosen and the request sent
        HelpActivity help = (HelpActivity) StartFlow.follow(pendingDialog, HelpActivity.class);
        TextView name = help.findViewById(es.seldatro.android.tui.R.id.textViewFullName);
        StartFlow.await(() -> name.getText().length() > 0);
        View form = help.findViewById(es.seldatro.android.tui.R.id.frame_help);
        View message = help.findViewById(es.seldatro.android.tui.R.id.frameCardViewMessage);
        assertTrue(form.isShown());
        assertFalse(message.isShown());
        assertEquals("teacher@example.com", ((EditText) help.findViewById(es.seldatro.android.tui.R.id.editTextEmailAddress)).getText().toString());
        Spinner reasons = help.findViewById(es.seldatro.android.tui.R.id.spinnerReason);
        reasons.setSelection(2);
        StartFlow.settle();
        ContentScreens.readsOn(((TextView) reasons.getSelectedView()).getCurrentTextColor(), reasons); // the reason chosen, at night
        help.findViewById(es.seldatro.android.tui.R.id.buttonSend).performClick();
        TextView answer = help.findViewById(es.seldatro.android.tui.R.id.textViewMessage);
        StartFlow.await(() -> message.isShown() && answer.getText().toString().startsWith("Hemos recibido tu consulta"));
        help.findViewById(es.seldatro.android.tui.R.id.buttonAceptar).performClick();
        StartFlow.await(help::isFinishing);
    }
}
