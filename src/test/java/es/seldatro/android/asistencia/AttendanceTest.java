/*
 * Drives the teacher's side of an attendance event through the module's main view model: creates
 * an event for a topic with a location, registers one student manually, lists the event's
 * attendances, closes the event and reopens it. Each step fires a request and then waits for its
 * Resource, checking a SUCCESS status before the next step uses its data. The event id from the
 * created event links every later call, so the steps must run in this order. Closing is awaited by
 * polling the main looper by hand instead of through AttendanceApp.await.
 */
package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import net.cyritro.AppSandboxRunner;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.asistencia.modelo.AsistenciaInfo;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaManualViewModel;
import es.seldatro.android.asistencia.viewmodel.TerminosCondicionesViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/** Attendance, the teacher's job, opened from the app's Home: opens an event with location, registers a manual attendance, lists the attendances, closes and reopens the event. */
@RunWith(AppSandboxRunner.class)
public class AttendanceTest {

    @After
    public void endProcess() {
        // JUnit runs this after each test, passing or failing, so the teacher's login ends with
        // it.
        AttendanceApp.endProcess();
    }

    /**
     * Builds the new event in the view model, sets its location, sends it, and returns the
     * server's copy once created.
     */
    private static EventInfo openEvent(AsistenciaAutoViewModel teacher) {
        // The topic has id 1, code "ALG-1", name "Álgebra" and room "Aula 3", with a backend
        // origin and an empty list; "Primera sesión" goes in as the event's text.
        teacher.iniciarNuevoEventoAsistenciaManual(new Topic(1L, "ALG-1", "Álgebra", "Aula 3", TipoOrigenTopic.TOPIC_ORIGEN_BACKEND, null, null, new ArrayList<>()), "Primera sesión");
        // The location is set on the pending event's record after it is started and before
        // crearNuevoEvento sends it.
        teacher.obtenerNuevoEventoAsistencia().getRegistroAsistencia().setUbicacion(AttendanceApp.here());
        teacher.crearNuevoEvento(teacher.obtenerNuevoEventoAsistencia());
        Resource<EventInfo> created = AttendanceApp.await(teacher.getNuevoEvento());
        assertEquals(Status.SUCCESS, created.status);
        return created.data;
    }

    @Test
    public void teacherOpensAnEventRegistersAnAttendanceClosesAndReopensIt() throws Exception {
        AsistenciaAutoViewModel teacher = AttendanceApp.openModule("teacher@example.com", "secret2");
        EventInfo event = openEvent(teacher);
        // The server hands back a six-character attendance code for the new event.
        assertEquals(6, event.getCodigoAsistencia().length());

        // Registers one student by ID document, with a location and the note "Llegó tarde".
        teacher.asistirAsistenteManualDesdeAppProfesor("00000000T", AttendanceApp.here(), "Llegó tarde", false);
        assertEquals(Status.SUCCESS, AttendanceApp.await(teacher.getRegistroAlumno()).status);

        teacher.consultarAsistenciasEvento(event.getEventId());
        List<AsistenciaInfo> attendances = AttendanceApp.await(teacher.getAsistenciasEvento()).data;
        // Exactly one attendance: the manual one just registered.
        assertEquals(1, attendances.size());

        teacher.finalizarEvento(event.getEventId());
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null until the closed-event observable has a value.
        Resource<EventInfoBase> closed = null;
        // Polls for at most 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        // Keeps looping while there is no value yet or its content is still LOADING; closed takes
        // the content on each pass once a value exists.
        while (System.currentTimeMillis() < end && (teacher.getEventoCerrado().getValue() == null
                || (closed = teacher.getEventoCerrado().getValue().getContenido()).status == Status.LOADING)) {
            // Idling the main looper runs the posted work that delivers the close result.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // If the 10 s ran out, closed is either still null or LOADING, and this line fails.
        assertEquals(Status.SUCCESS, closed.status);

        // A bare record carrying only the event id is all the reopen call is given.
        RegistroAsistencia record = new RegistroAsistencia();
        record.setEventId(event.getEventId());
        teacher.reabrirEvento(record);
        Resource<EventInfoBase> reopened = AttendanceApp.await(teacher.getEventoReabiertoEnCurso());
        assertEquals(Status.SUCCESS, reopened.status);
        // The reopened event carries a reopening date.
        assertNotNull(reopened.data.getFechaReaperturaEvento());
    }
}
