package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/** Card request (enrolment) job from the app's start: a user without a card opens the TUI, is asked the contact phone, then offered the call's time slots. */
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

    @Test
    public void asksThePhoneThenOffersTheTimeSlots() throws Exception {
        HomeActivity home = StartFlow.login("teacher@example.com", "secret2");
        NavigationManager.navigateToDestiny(home, new BaseItem("tuiShortcut"));
        EnrolmentActivity enrolment = (EnrolmentActivity) StartFlow.follow(home, EnrolmentActivity.class);

        Intent phone = dialogWith(enrolment, "DIALOG_INPUT_PATTERN");
        assertEquals("Teléfono de contacto", phone.getStringExtra("DIALOG_TITLE"));
        // the phone dialog's answer (its pattern uses ICU's [[:digit:]], which the JVM's regex on the test host reads otherwise)
        shadowOf(enrolment).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("DIALOG_INPUT_RESULT", "600111222"));

        Intent slots = dialogWith(enrolment, "DIALOG_LISTPICKER_ITEMS");
        assertEquals("09:00-11:00;11:00-13:00;16:00-18:00", slots.getStringExtra("DIALOG_LISTPICKER_ITEMS"));
    }
}
