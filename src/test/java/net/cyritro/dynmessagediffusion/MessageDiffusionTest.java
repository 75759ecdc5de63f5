package net.cyritro.dynmessagediffusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A signed-in teacher opens the messages destination: a message to a subject with no students is refused; then to a
 * subject among the server's targets, written and sent to its students. Targets whose first kind has no items still
 * list the next kind's.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDiffusionTest {

    /** A row of the targets list on screen. */
    private static View target(MessageDiffusionActivity screen, int position) {
        RecyclerView list = (RecyclerView) SignedInStart.await(screen, R.id.rv_targets_list, v -> ((RecyclerView) v).findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void choosesRecipientsAndSends() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("teacher@example.com", "secret2");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"messages\",\"title\":\"Mensajes\"}", BaseItem.class));
        MessageDiffusionActivity screen = (MessageDiffusionActivity) StartFlow.follow(login, MessageDiffusionActivity.class);

        // first to a subject nobody is enrolled in: the server refuses it, the screen says so and lets the user go back
        target(screen, 2).performClick();
        screen.findViewById(R.id.tvNext).performClick();
        EditText title = (EditText) SignedInStart.await(screen, R.id.etMessageTitle, v -> true);
        assertEquals("Asunto", title.getHint().toString());
        title.setText("Examen parcial");
        ((EditText) screen.findViewById(R.id.etMessageBody)).setText("El examen será el lunes a las 10.");
        screen.findViewById(R.id.tvNext).performClick();
        SignedInStart.await(screen, R.id.tvMessageTitle, v -> ((TextView) v).length() > 0);
        screen.findViewById(R.id.tvNext).performClick();
        StartFlow.await(() -> screen.getString(R.string.SEND_MESSAGE_FAILED).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.tvNext).isEnabled());
        screen.findViewById(R.id.tvPrevious).performClick();
        screen.findViewById(R.id.tvPrevious).performClick();

        target(screen, 2).performClick();
        target(screen, 0).performClick();
        screen.findViewById(R.id.tvNext).performClick();
        screen.findViewById(R.id.tvNext).performClick();
        SignedInStart.await(screen, R.id.tvMessageTitle, v -> ((TextView) v).length() > 0);
        screen.findViewById(R.id.tvNext).performClick();

        TextView recipients = (TextView) SignedInStart.await(screen, R.id.tv_resume_targets, v -> ((TextView) v).length() > 0);
        assertEquals("3", recipients.getText().toString());
        String sent = new String(new URL(StartFlow.server().baseUrl() + "/api/v8/notification_targets/sent").openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Examen parcial") && sent.contains("MAT1"));

        // targets whose first kind has no items: the next kind's items are listed to choose from
        MutableLiveData<NotificationTargetsResponse> targets = new ViewModelProvider(screen).get(MessageDiffusionViewModel.class).getTargets();
        NotificationTargetsResponse fromServer = targets.getValue();
        StartFlow.await(() -> targets.getValue() != fromServer);
        targets.setValue(new Gson().fromJson("{\"targets\":[{\"title\":\"Asignaturas\",\"targets\":[]},"
                + "{\"title\":\"Grupos\",\"targets\":[{\"id\":\"G11\",\"name\":\"Grupo 1.1\",\"students\":[\"luis.martin\"]}]}]}", NotificationTargetsResponse.class));
        StartFlow.settle();
        assertTrue(target(screen, 0).isShown());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_targets_list)).getAdapter().getItemCount());

        // the screen made again by the system (a rotation): the targets come back, and a row chosen enables next
        ActivityController<MessageDiffusionActivity> again = Robolectric.buildActivity(MessageDiffusionActivity.class, screen.getIntent()).setup();
        target(again.get(), 0);
        again.recreate();
        target(again.get(), 0).performClick();
        assertTrue(again.get().findViewById(R.id.tvNext).isEnabled());
    }
}
