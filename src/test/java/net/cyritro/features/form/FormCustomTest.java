package net.cyritro.features.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.form.fragments.custom.view.FormCustomFragment;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A form the server defines with its own fields, at night: each field shown on a phone's screen with the checkbox and the
 * send button, the form's words reading on its page, filled in and sent; the screen shows it sent once the server took
 * the reply.
 */
@RunWith(AppSandboxRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FormCustomTest {

    @Test
    public void sendsTheServersFields() throws Exception {
        FormActivity forms = ContentScreens.open(SettingsScreens.darkHome(), "form", 10, "help", "Ayuda", FormActivity.class);
        RecyclerView list = ContentScreens.rows(forms.findViewById(R.id.rvFormItems), 2);
        ContentScreens.layout(list);
        StartFlow.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(net.cyritro.R.id.itemFormsView));
        StartFlow.await(() -> forms.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FormCustomFragment && f.getView() != null));
        View form = forms.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FormCustomFragment).findFirst().map(Fragment::requireView).get();
        StartFlow.settle();

        // the three fields, the checkbox and the send button all on the screen, the check mark not yet
        ViewGroup fields = form.findViewById(R.id.lyFields);
        assertEquals(3, fields.getChildCount());
        View send = form.findViewById(R.id.rlBtnSendForm);
        Rect shown = new Rect();
        assertTrue(send.getGlobalVisibleRect(shown) && shown.height() == send.getHeight() && send.getHeight() > 0);
        assertTrue(form.findViewById(R.id.checkBoxForm).getGlobalVisibleRect(shown));
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.imgCheck).getVisibility());
        assertEquals(forms.getString(R.string.BTN_SEND), ((TextView) form.findViewById(R.id.txtSendForm)).getText().toString());
        for (int id : new int[] {R.id.txtFormCustom, R.id.checkBoxTv}) {
            ContentScreens.readsOn(((TextView) form.findViewById(id)).getCurrentTextColor(), form.findViewById(id));
        }
        // a focused field's floating label and cursor read on its dark box
        ContentScreens.focusedReads(fields.getChildAt(0).findViewById(net.cyritro.R.id.txtItemCustomInputName));

        // the checkbox ticked first, with the fields still empty: nothing can be sent yet, and every field filled in
        // afterwards counts, the later ones too
        ((CheckBox) form.findViewById(R.id.checkBoxForm)).setChecked(true);
        assertFalse(send.isEnabled());
        ((EditText) fields.getChildAt(0).findViewById(net.cyritro.R.id.txtItemCustomInputEdtName)).setText("Aula 2.14");
        ((EditText) fields.getChildAt(1).findViewById(net.cyritro.R.id.txtItemCustomInputEdtName)).setText("laura@university.example");
        ((EditText) fields.getChildAt(2).findViewById(net.cyritro.R.id.txtItemCustomAreaInputEdtName)).setText("El proyector no enciende");
        assertTrue(send.isEnabled());
        ((CheckBox) form.findViewById(R.id.checkBoxForm)).setChecked(true);
        StartFlow.tap(send);
        StartFlow.await(() -> form.findViewById(R.id.imgCheck).getVisibility() == View.VISIBLE);
        assertEquals(forms.getString(R.string.BTN_SENDED), ((TextView) form.findViewById(R.id.txtSendForm)).getText().toString());
        assertFalse(send.isEnabled());

        // the phone turned with the form shown: the screen is rebuilt without a crash
        forms.recreate();
        StartFlow.settle();
    }
}
