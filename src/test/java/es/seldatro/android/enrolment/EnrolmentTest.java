package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.enrolment.network.task.GetEnrollmentTask;
import es.seldatro.android.enrolment.network.task.ISetEnrolmentListener;
import es.seldatro.android.enrolment.network.task.SetEnrolmentPhoneTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** Card request (enrolment) job: read the request's state, send the contact phone, get the next step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnrolmentTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        SeldatroHost.logout();
        server.stop();
    }

    private static ISetEnrolmentListener listener(AtomicReference<TuiEnrolment> result) {
        return new ISetEnrolmentListener() {
            @Override public void onSetEnrollmentCompleted(TuiEnrolment enrolment) { result.set(enrolment); }
            @Override public void onError(ErrorResponse error) { throw new AssertionError(error.getMensajeCompleto()); }
        };
    }

    private static TuiEnrolment await(AtomicReference<TuiEnrolment> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    @Test
    public void readsStateAndSendsThePhone() throws Exception {
        SeldatroHost.login(server, context);

        AtomicReference<TuiEnrolment> state = new AtomicReference<>();
        new GetEnrollmentTask.Builder().context(context).listener(listener(state)).build().execute();
        assertEquals(TuiEnrolment.StatusEnum.STATUS_PENDING_PHONE, await(state).getStatus());

        TuiEnrolment phone = new TuiEnrolment();
        phone.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
        phone.setPhone("600 111 222");
        AtomicReference<TuiEnrolment> next = new AtomicReference<>();
        new SetEnrolmentPhoneTask.Builder().context(context).tuiEnrolment(phone).listener(listener(next)).build().execute();
        TuiEnrolment result = await(next);
        assertEquals(TuiEnrolment.StatusEnum.STATUS_PENDING_TIME_SLOT, result.getStatus());
        assertEquals(3, result.getTimeSlotList().size());
    }
}
