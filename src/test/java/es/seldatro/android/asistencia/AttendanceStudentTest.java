/*
 * Walks the student's side of attendance through view models alone, with no screens: logs in as a
 * student, reads the backend's configuration, accepts the privacy terms, then finds an open class
 * by its code and signs up to it. Each request is fired on a view model and its result is read
 * with AttendanceApp.await, whose returned Resource carries a status and data. The student view
 * model's instance from openModule is kept throughout; the terms step and the configuration check
 * after it use fresh instances from the same ViewModelFactory.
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


/** Attendance, the student's job, opened from the app's Home: the parameters ask for the privacy terms, accepted; the teacher's open class found by its code, and the sign-up. */
@RunWith(AppSandboxRunner.class)
public class AttendanceStudentTest {

    @After
    public void endProcess() {
        // JUnit runs this after the test whether it passes or fails, so the student's login ends
        // with it.
        AttendanceApp.endProcess();
    }

    @Test
    public void acceptsThePrivacyTermsFindsTheClassByCodeAndSignsUp() throws Exception {
        // Logs in with the student's credentials and hands back the module's main view model, on
        // which all later student calls are made.
        AsistenciaAutoViewModel student = AttendanceApp.openModule("student@example.com", "secret1");
        student.solicitarDatosConfiguracionBackend();
        // The configuration's data is the user's role, which must be "ATTENDEE" for a student.
        assertEquals("ATTENDEE", AttendanceApp.await(student.getConfigGeneralObservable()).data);
        // Before acceptance, the configuration just read says the terms are still pending.
        assertTrue(student.esNecesarioAceptarTerminosCondiciones());

        // The terms have their own view model, built from the same factory rather than the
        // student's instance.
        TerminosCondicionesViewModel terms = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(TerminosCondicionesViewModel.class);
        terms.solicitarPoliticaPrivacidad();
        assertEquals(Status.SUCCESS, AttendanceApp.await(terms.getDocPrivacidadObservable()).status);
        // Acceptance is sent only after the privacy document has loaded successfully.
        terms.enviarAceptacionPoliticaPrivacidad();
        assertEquals(Status.SUCCESS, AttendanceApp.await(terms.getResultadoAceptacionObservable()).status);

        // A new instance re-reads the configuration, so the pending-terms answer comes from a
        // fresh request rather than the first instance's cached one.
        AsistenciaAutoViewModel again = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(AsistenciaAutoViewModel.class);
        again.solicitarDatosConfiguracionBackend();
        assertEquals(Status.SUCCESS, AttendanceApp.await(again.getConfigGeneralObservable()).status);
        // Now false, showing the acceptance sent above was recorded.
        assertFalse(again.esNecesarioAceptarTerminosCondiciones());

        // the teacher's class, open on the server with its code
        student.verificarCodigoAsistencia("482913");
        // The lookup's result is published on the event-in-progress observable, not returned by
        // the call.
        Resource<EventInfoBase> found = AttendanceApp.await(student.getEventoEnCursoObservable());
        assertEquals(Status.SUCCESS, found.status);
        // The class behind code 482913 has event id "1".
        assertEquals("1", found.data.getEventId());

        // The registration type is set on the view model before the sign-up call that follows.
        student.establecerTipoRegistroEnEvento(AsistenciaAutoViewModel.TipoRegistroEnEvento.EVENTO_REGISTRO_CON_CODIGO);
        // Signs up to the found event with the location from AttendanceApp.here(); the third
        // argument is passed as null.
        student.asistirAsistenteAuto(found.data, AttendanceApp.here(), null);
        assertEquals(Status.SUCCESS, AttendanceApp.await(student.getRegistroAlumno()).status);
    }
}
