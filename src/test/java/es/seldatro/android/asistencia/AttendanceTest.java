package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/** Attendance jobs, opened from the app's Home (the "assistance" destination), through the module's view models: the teacher's event, the student's sign-up by code, the privacy terms, the timetable. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The user's app, from its start to Home, opens attendance as the app's menus do. */
    private AsistenciaAutoViewModel openModule(String email, String password) throws Exception {
        SeldatroHost.open(SeldatroHost.home(email, password), "assistance", MainActivity.class);
        // the module's backend answers on its own threads on the JVM (on a device, on the main thread): LiveData may be set from them
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        return ViewModelFactory.getInstance(context).create(AsistenciaAutoViewModel.class);
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> data) {
        AtomicReference<Resource<T>> result = new AtomicReference<>();
        data.observeForever(resource -> {
            if (resource != null && resource.status != Status.LOADING) result.set(resource);
        });
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    private static Ubicacion here() {
        Location location = new Location("gps");
        location.setLatitude(40.43);
        location.setLongitude(-3.71);
        return new Ubicacion(location);
    }

    private static EventInfo openEvent(AsistenciaAutoViewModel teacher) {
        teacher.iniciarNuevoEventoAsistenciaManual(new Topic(1L, "ALG-1", "Álgebra", "Aula 3", TipoOrigenTopic.TOPIC_ORIGEN_BACKEND, null, null, new ArrayList<>()), "Primera sesión");
        teacher.obtenerNuevoEventoAsistencia().getRegistroAsistencia().setUbicacion(here());
        teacher.crearNuevoEvento(teacher.obtenerNuevoEventoAsistencia());
        Resource<EventInfo> created = await(teacher.getNuevoEvento());
        assertEquals(Status.SUCCESS, created.status);
        return created.data;
    }

    @Test
    public void teacherOpensAnEventRegistersAnAttendanceClosesAndReopensIt() throws Exception {
        AsistenciaAutoViewModel teacher = openModule("teacher@example.com", "secret2");
        EventInfo event = openEvent(teacher);
        assertEquals(6, event.getCodigoAsistencia().length());

        teacher.asistirAsistenteManualDesdeAppProfesor("00000000T", here(), "Llegó tarde", false);
        assertEquals(Status.SUCCESS, await(teacher.getRegistroAlumno()).status);

        teacher.consultarAsistenciasEvento(event.getEventId());
        List<AsistenciaInfo> attendances = await(teacher.getAsistenciasEvento()).data;
        assertEquals(1, attendances.size());

        teacher.finalizarEvento(event.getEventId());
        shadowOf(Looper.getMainLooper()).idle();
        Resource<EventInfoBase> closed = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (teacher.getEventoCerrado().getValue() == null
                || (closed = teacher.getEventoCerrado().getValue().getContenido()).status == Status.LOADING)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(Status.SUCCESS, closed.status);

        RegistroAsistencia record = new RegistroAsistencia();
        record.setEventId(event.getEventId());
        teacher.reabrirEvento(record);
        Resource<EventInfoBase> reopened = await(teacher.getEventoReabiertoEnCurso());
        assertEquals(Status.SUCCESS, reopened.status);
        assertNotNull(reopened.data.getFechaReaperturaEvento());
    }

    @Test
    public void studentFindsTheEventByCodeAndSignsUp() throws Exception {
        AsistenciaAutoViewModel student = openModule("student@example.com", "secret1");
        // the teacher's class, open on the server with its code
        student.verificarCodigoAsistencia("482913");
        Resource<EventInfoBase> found = await(student.getEventoEnCursoObservable());
        assertEquals(Status.SUCCESS, found.status);
        assertEquals("1", found.data.getEventId());

        student.establecerTipoRegistroEnEvento(AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_CODIGO);
        student.asistirAsistenteAuto(found.data, here(), null);
        assertEquals(Status.SUCCESS, await(student.getRegistroAlumno()).status);
    }

    @Test
    public void studentAcceptsThePrivacyTermsTheParamsAskFor() throws Exception {
        AsistenciaAutoViewModel student = openModule("student@example.com", "secret1");
        student.solicitarDatosConfiguracionBackend();
        assertEquals("ATTENDEE", await(student.getConfigGeneralObservable()).data);
        assertTrue(student.esNecesarioAceptarTerminosCondiciones());

        TerminosCondicionesViewModel terms = ViewModelFactory.getInstance(context).create(TerminosCondicionesViewModel.class);
        terms.solicitarPoliticaPrivacidad();
        assertEquals(Status.SUCCESS, await(terms.getDocPrivacidadObservable()).status);
        terms.enviarAceptacionPoliticaPrivacidad();
        assertEquals(Status.SUCCESS, await(terms.getResultadoAceptacionObservable()).status);

        AsistenciaAutoViewModel again = ViewModelFactory.getInstance(context).create(AsistenciaAutoViewModel.class);
        again.solicitarDatosConfiguracionBackend();
        assertEquals(Status.SUCCESS, await(again.getConfigGeneralObservable()).status);
        assertFalse(again.esNecesarioAceptarTerminosCondiciones());
    }

    @Test
    public void teacherSeesTodaysTimetableAndAddsAnActivity() throws Exception {
        AsistenciaAutoViewModel teacher = openModule("teacher@example.com", "secret2");
        teacher.sincronizarConBackend();
        Resource<List<SucesoDiarioItem>> today = await(teacher.obtenerActividadesDia());
        assertEquals(Status.SUCCESS, today.status);
        assertFalse(today.data.isEmpty());

        AsistenciaManualViewModel manual = ViewModelFactory.getInstance(context).create(AsistenciaManualViewModel.class);
        manual.crearNuevaActividadManual("Seminario");
        Resource<Topic> created = await(manual.getNuevaActividadCreada());
        assertEquals(Status.SUCCESS, created.status);
        assertEquals("Seminario", created.data.getNombre());
    }
}
