/*
 * Credentials are fetched by a chain of calls run against the local server. The test logs in,
 * points IseoProvider and IseoCommons at the server, builds IseoViewModel over an SdkIseo tied to
 * the activity's lifecycle scope, and calls createJagoSdk. It then polls until the activity's
 * preferences hold the credentials key, an error event arrives, or 20 seconds pass. The
 * architecture executor is swapped before the test and restored after it.
 */
package es.seldatro.android.iseolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.iseolock.domain.SdkIseo;
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModel;
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModelFactory;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** ISEO credentials: the module gets its Jago token from the Seldatro backend and refreshes the user's credentials from Jago. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IseoCredentialsTest {
    /**
     * This is the preference key whose value, a JSON array of credentials, is read back from the
     * activity's private preferences.
     */
    private static final String CREDENTIALS_KEY = "it.evverel.modules.jagosdk.credentials";
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        // The delegate runs disk-IO and main-thread tasks inline and always claims the main
        // thread, so a LiveData value set or posted from any thread reaches the observer at once.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void stopServer() {
        SeldatroHost.logout();
        // A null delegate restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        server.stop();
    }

    @Test
    public void storesTheUsersSmartCredentials() throws Exception {
        SeldatroHost.login(server, context);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new IseoProvider().show(activity, Map.of("serviceUrl", server.baseUrl() + "/seldatro/iseo/api/"));
        // The trailing slash makes this a base URL for the Jago paths.
        IseoCommons.INSTANCE.setJagoDomainUrl(server.baseUrl() + "/");
        IseoViewModel viewModel = new IseoViewModelFactory(new SdkIseo(LifecycleOwnerKt.getLifecycleScope(activity), activity)).create(IseoViewModel.class);
        AtomicReference<Evento<Exception>> error = new AtomicReference<>();
        // observeForever needs no lifecycle owner and keeps the last error event for the polling
        // loop.
        viewModel.getErrorObservable().observeForever(error::set);

        viewModel.createJagoSdk();
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        long end = System.currentTimeMillis() + 20000;
        // Each pass idles the main looper to run posted work, then sleeps so other threads can
        // progress. The loop exits on stored credentials, an error, or the deadline.
        while (!preferences.contains(CREDENTIALS_KEY) && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Asserting on the event's content rather than the wrapper puts the exception in the
        // failure message.
        assertNull(error.get() == null ? null : error.get().getContenido());
        // The "[]" default makes a missing key fail on the count below rather than on parsing.
        JSONArray credentials = new JSONArray(preferences.getString(CREDENTIALS_KEY, "[]"));
        assertEquals(2, credentials.length());
        // The credentials are checked in order: AR-00071 first, then VG-00072.
        assertEquals("AR-00071", credentials.getJSONObject(0).getJSONObject("smartLock").getString("serialNumber"));
        assertEquals("VG-00072", credentials.getJSONObject(1).getJSONObject("smartLock").getString("serialNumber"));
    }
}
