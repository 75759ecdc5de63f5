/*
 * Checks the teacher's timetable from the module: a sync with the backend fills today's
 * activities, then a separate manual view model creates a new activity on the server. The sync is
 * fired first and its result read through the day's activities observable, then the manual view
 * model's creation result is awaited and compared by name.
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


/** Attendance timetable, opened from the app's Home: the teacher's activities of today and a new manual activity. */
@RunWith(AppSandboxRunner.class)
public class AttendanceTimetableTest {

    @After
    public void endProcess() {
        // JUnit runs this after each test, passing or failing, so the teacher's login ends with
        // it.
        AttendanceApp.endProcess();
    }

    @Test
    public void teacherSeesTodaysTimetableAndAddsAnActivity() throws Exception {
        AsistenciaAutoViewModel teacher = AttendanceApp.openModule("teacher@example.com", "secret2");
        // The sync is started before the day's activities are read, and that result is the one
        // awaited below.
        teacher.sincronizarConBackend();
        Resource<List<SucesoDiarioItem>> today = AttendanceApp.await(teacher.obtenerActividadesDia());
        assertEquals(Status.SUCCESS, today.status);
        // The teacher has at least one activity today after the sync.
        assertFalse(today.data.isEmpty());

        // Manual activities use their own view model from the same factory, not the teacher's
        // instance.
        AsistenciaManualViewModel manual = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(AsistenciaManualViewModel.class);
        manual.crearNuevaActividadManual("Seminario");
        Resource<Topic> created = AttendanceApp.await(manual.getNuevaActividadCreada());
        assertEquals(Status.SUCCESS, created.status);
        // The created topic comes back with the name it was given.
        assertEquals("Seminario", created.data.getNombre());
    }
}
