package net.cyritro.dynmessagediffusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A signed-in teacher opens the messages destination: chooses a subject among the server's targets, writes a message and sends it to its students. */
@RunWith(RobolectricTestRunner.class)
public class MessageDiffusionTest {

    @Test
    public void choosesRecipientsAndSends() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("teacher@example.com", "secret2");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"messages\",\"title\":\"Mensajes\"}", BaseItem.class));
        MessageDiffusionActivity screen = (MessageDiffusionActivity) StartFlow.follow(login, MessageDiffusionActivity.class);

        SignedInStart.firstRow(screen, R.id.rv_targets_list).performClick();
        screen.findViewById(R.id.tvNext).performClick();
        ((EditText) SignedInStart.await(screen, R.id.etMessageTitle, v -> true)).setText("Examen parcial");
        ((EditText) screen.findViewById(R.id.etMessageBody)).setText("El examen será el lunes a las 10.");
        screen.findViewById(R.id.tvNext).performClick();
        SignedInStart.await(screen, R.id.tvMessageTitle, v -> ((TextView) v).length() > 0);
        screen.findViewById(R.id.tvNext).performClick();

        TextView recipients = (TextView) SignedInStart.await(screen, R.id.tv_resume_targets, v -> ((TextView) v).length() > 0);
        assertEquals("3", recipients.getText().toString());
        String sent = new String(new URL(StartFlow.server().baseUrl() + "/api/v8/notification_targets/sent").openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Examen parcial") && sent.contains("MAT1"));
    }
}
