package net.cyritro.features.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.form.fragments.detail.mvvm.view.FormDetailFragment;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The help form from Home's side menu: the server's forms listed, one filled in (an emptied message refused by the
 * form first) and sent; the screen shows it sent once the server took it.
 */
@RunWith(AppSandboxRunner.class)
public class FormsTest {

    @Test
    public void sendsAMessageThroughTheForm() throws Exception {
        FormActivity forms = ContentScreens.open("form", 10, "help", "Ayuda", FormActivity.class);
        RecyclerView list = forms.findViewById(R.id.rvFormItems);
        StartFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ContentScreens.layout(list);
        assertEquals("Consulta general", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemFormsTitle)).getText().toString());
        StartFlow.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.itemFormsView));
        StartFlow.await(() -> forms.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FormDetailFragment && f.getView() != null));
        View form = forms.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FormDetailFragment).findFirst().map(Fragment::requireView).get();

        // the form's own check: a message typed and cleared again is refused, and nothing can be sent
        ((TextView) form.findViewById(R.id.txtInputEdtMsg)).setText("¿Cuándo");
        StartFlow.tap(form.findViewById(R.id.imgClearInputEdtMsg));
        StartFlow.settle();
        ((CheckBox) form.findViewById(R.id.checkBoxForm)).setChecked(true);
        assertEquals(forms.getString(R.string.HELP_MESSAGE_EMPTY_ERROR), String.valueOf(((TextInputLayout) form.findViewById(R.id.txtInputMsg)).getError()));
        assertFalse(form.findViewById(R.id.rlBtnSendForm).isEnabled());
        StartFlow.tap(form.findViewById(R.id.rlBtnSendForm));
        StartFlow.settle();
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.imgCheck).getVisibility());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the form's buttons take one tap at a time

        ((TextView) form.findViewById(R.id.txtInputEdtName)).setText("Laura Gómez");
        ((TextView) form.findViewById(R.id.txtInputEdtEmail)).setText("laura@university.example");
        ((TextView) form.findViewById(R.id.txtInputEdtMsg)).setText("¿Cuándo abre la biblioteca en agosto?");
        ((CheckBox) form.findViewById(R.id.checkBoxForm)).setChecked(true);
        TextView word = form.findViewById(R.id.txtSendForm);
        assertEquals(forms.getString(R.string.BTN_SEND), word.getText().toString());
        assertTrue(word.getParent() == form.findViewById(R.id.rlBtnSendForm));
        StartFlow.tap(form.findViewById(R.id.rlBtnSendForm));
        StartFlow.await(() -> form.findViewById(R.id.imgCheck).getVisibility() == View.VISIBLE);
        assertEquals(forms.getString(R.string.BTN_SENDED), word.getText().toString());

        // the phone turned with the form shown: the screen is rebuilt without a crash
        forms.recreate();
        StartFlow.settle();
    }
}
