package es.seldatro.android.asistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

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
import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaManualViewModel;
import es.seldatro.android.asistencia.viewmodel.TerminosCondicionesViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/** The attendance module as a user of the app opens it: the app's start and login, then Home's "assistance" destination. */
final class AttendanceApp {
    private AttendanceApp() {
    }

    /** The user's app, from its start to Home, opens attendance as the app's menus do. */
    static AsistenciaAutoViewModel openModule(String email, String password) throws Exception {
        open(email, password);
        return ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(AsistenciaAutoViewModel.class);
    }

    /** The same, handing on the module's screen. */
    static MainActivity open(String email, String password) throws Exception {
        return open(SeldatroHost.home(email, password));
    }

    /** The user, at Home, switches dark mode on in Settings ("Modo oscuro", Manual): the app restarts dark to Home. */
    static HomeActivity darkMode(HomeActivity home) {
        home.findViewById(net.cyritro.ucomillas.R.id.btnSettings).performClick();
        SettingsActivity settings = (SettingsActivity) StartFlow.follow(home, SettingsActivity.class);
        settings.findViewById(net.cyritro.ucomillas.R.id.rlEditPerfiLDarkMode).performClick();
        EditDarkModeActivity darkMode = (EditDarkModeActivity) StartFlow.follow(settings, EditDarkModeActivity.class);
        ((CompoundButton) darkMode.findViewById(net.cyritro.ucomillas.R.id.switchManualDark)).setChecked(true);
        StartFlow.await(() -> darkMode.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) instanceof DialogFragment
                && ((DialogFragment) darkMode.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView() != null);
        View alert = ((DialogFragment) darkMode.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView();
        Intent launch = SettingsScreens.restart(darkMode, () -> alert.findViewById(net.cyritro.ucomillas.R.id.btnOk).performClick());
        return (HomeActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), HomeActivity.class);
    }

    /** Home opens attendance as the app's menus do. */
    static MainActivity open(HomeActivity home) {
        MainActivity main = SeldatroHost.open(home, "assistance", MainActivity.class);
        // the module's backend answers on its own threads on the JVM (on a device, on the main thread): LiveData may be set from them
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) {
                if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
                else new Handler(Looper.getMainLooper()).post(runnable); // a timer's postValue reaches the views on the main thread
            }
            @Override public boolean isMainThread() { return true; }
        });
        return main;
    }

    static <T> Resource<T> await(LiveData<Resource<T>> data) {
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

    /** The camera screen reads a QR with that text (Robolectric's camera gives CameraX no frames: the scanner's reader is handed the code). */
    static void readQr(MainActivity main, String text) {
        BarcodeSource qr = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
                (proxy, method, args) -> method.getName().equals("getRawValue") ? text : method.getReturnType() == int.class ? Integer.valueOf(Barcode.FORMAT_QR_CODE) : null);
        ((CameraXLivePreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment()).onBarcodesReaded(Collections.singletonList(new Barcode(qr)));
    }

    static Ubicacion here() {
        Location location = new Location("gps");
        location.setLatitude(40.43);
        location.setLongitude(-3.71);
        return new Ubicacion(location);
    }

    /** Each test is one run of the app: the next starts from a new process. */
    static void endProcess() {
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}
