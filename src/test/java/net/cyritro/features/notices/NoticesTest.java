package net.cyritro.features.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The complaints box from Home: the server's categories offered, nothing to send while the required message is empty,
 * a complaint written and sent to the server: the send button shows its word, and its check mark only once sent. Dark
 * mode is on (switched on in Settings): the photo picker's words read on its white page.
 */
@RunWith(AppSandboxRunner.class)
public class NoticesTest {

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sendsAComplaint() throws Exception {
        HomeActivity home = SettingsScreens.darkHome();
        NoticesActivity notices = ContentScreens.open(home, "complaintSystem", 1, "complaints", "complaintSystem", NoticesActivity.class);
        ContentScreens.await(() -> notices.mBinding.noticesSpinner.getAdapter() != null);
        assertEquals("Instalaciones", notices.mBinding.noticesSpinner.getSelectedItem().toString());
        // at night the photo picker's page stays white: its "Galería" reads on it
        StartFlow.tap(notices.findViewById(net.cyritro.R.id.btnNoticeAddImage));
        StartFlow.settle();
        TextView gallery = (TextView) ((ViewGroup) notices.findViewById(net.cyritro.R.id.llNoticeGalleryItem)).getChildAt(1);
        ContentScreens.readsOn(gallery.getCurrentTextColor(), gallery);
        notices.getSupportFragmentManager().popBackStackImmediate();

        assertFalse(notices.findViewById(R.id.rlBtnSendNotice).isEnabled()); // the message is required: nothing to send yet

        View send = notices.findViewById(R.id.rlBtnSendNotice);
        TextView word = notices.findViewById(R.id.txtSendNotice);
        assertNotEquals(View.VISIBLE, notices.findViewById(R.id.imgCheckNotice).getVisibility()); // nothing sent yet
        assertEquals(notices.getString(R.string.BTN_SEND), word.getText().toString());
        assertTrue(send.getHeight() > 0 && word.getParent() == send);

        editText(notices.findViewById(R.id.flNoticeMsgField)).setText("La fuente del patio no funciona");
        StartFlow.settle();
        StartFlow.tap(send);
        ContentScreens.await(() -> notices.findViewById(R.id.imgCheckNotice).getVisibility() == View.VISIBLE);
        assertEquals(notices.getString(R.string.BTN_SENDED), word.getText().toString());
        assertFalse(send.isEnabled());

        // a complaints box whose categories the server does not hold: the fixed categories, and a complaint still sent
        NoticesActivity fixed = ContentScreens.open(home, "complaintSystem", 1, "noCategories", "complaintSystem", NoticesActivity.class);
        ContentScreens.await(() -> fixed.mBinding.noticesSpinner.getAdapter() != null);
        assertEquals(5, fixed.mBinding.noticesSpinner.getAdapter().getCount());
        editText(fixed.findViewById(R.id.flNoticeMsgField)).setText("La puerta del aula 3 no cierra");
        StartFlow.settle();
        StartFlow.tap(fixed.findViewById(R.id.rlBtnSendNotice));
        ContentScreens.await(() -> fixed.findViewById(R.id.imgCheckNotice).getVisibility() == View.VISIBLE);
    }
}
