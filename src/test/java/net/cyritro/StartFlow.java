package net.cyritro;

import android.app.Activity;
import android.content.Intent;

import net.cyritro.utils.secure.root.IsolatedService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

import java.util.function.Consumer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.ucomillas.R;

/** Runs the app as Android would in a test: pumps the main looper while the network answers, and starts each activity the app starts. */
public final class StartFlow {

    private StartFlow() {
    }

    /**
     * What Android gives the app around its start: the device keystore, the manifest's providers, and the app's
     * own isolated service answering the splash screen's bind.
     */
    public static void prepare() throws Exception {
        server();
        // On a device an uncaught exception ends the app's process (Crashlytics, once started, records it and hands it
        // on to this handler): here it is kept, and the test's next settle() fails with it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            crash = new AssertionError("the app crashed on thread " + thread.getName(), e);
        });
        mainThreadCallbacks();
        AndroidKeyStoreStandIn.install();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // the app's encrypted storage set up again as at its start, now that the device keystore is there (Robolectric
        // creates the app before a test can install it)
        net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs.getInstance().init(app);
        bindAsTheSystemDoes(app, IsolatedService.class, new Intent(app, IsolatedService.class));
        // Firebase sessions binds its lifecycle service with its process id as the action
        bindAsTheSystemDoes(app, com.google.firebase.sessions.SessionLifecycleService.class,
                new Intent(app, com.google.firebase.sessions.SessionLifecycleService.class)
                        .setAction(String.valueOf(android.os.Process.myPid())).setPackage(app.getPackageName()));
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            // the manifest's FirebaseInitProvider, which the system creates before the app and Robolectric does not
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
    }

    /** The system creates a bound service of the app's manifest and hands its binder to whoever binds it. */
    private static void bindAsTheSystemDoes(android.app.Application app, Class<? extends android.app.Service> service, Intent intent) {
        android.os.IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new android.content.ComponentName(app, service), binder);
    }

    private static StandInServer server;

    private static volatile AssertionError crash;

    /** The activities follow() started, as the system holds them to stop them. */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    /**
     * The stand-in backend, one per test JVM and sandbox: the app keeps its base URL in statics from its first start,
     * as one process on a device does, so every start in this JVM talks to the same server.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        System.setProperty("standin.baseUrl", server.baseUrl());
        return server;
    }

    /** Retrofit hands callbacks to the main thread on a device ("Dalvik"), where the app's callbacks set live data; OkHttp keeps its JVM platform. */
    public static void mainThreadCallbacks() throws Exception {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StartFlow.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Waits, pumping the main looper, until condition holds (at most 20 s). */
    public static void await(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached");
            }
            settle();
        }
    }

    /** Follows the activities started from current until one of type target is up, and returns it. */
    public static Activity follow(Activity current, Class<? extends Activity> target) {
        return follow(current, target, a -> { });
    }

    /** The same, handing each activity reached to onScreen. */
    public static Activity follow(Activity current, Class<? extends Activity> target, Consumer<Activity> onScreen) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            if (target.isInstance(current)) {
                settle();
                return current;
            }
            settle();
            org.robolectric.android.controller.ActivityController<? extends Activity> shown = controllers.get(current);
            if (shown != null && current.isFinishing()) {
                // the system stops and destroys an activity the app finished (its onStop may start the next screen)
                controllers.remove(current);
                shown.pause().stop().destroy();
                settle();
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(current.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    org.robolectric.android.controller.ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
                    current = started.get();
                    controllers.put(current, started);
                    onScreen.accept(current);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new AssertionError("stayed on " + current.getClass().getSimpleName() + ", never reached " + target.getSimpleName());
    }

    /** Lets the network threads answer and the main looper run what they post. */
    public static void settle() {
        if (crash != null) {
            throw crash;
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap: the app's buttons act on the touch's ACTION_UP. */
    public static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** From the launcher's start, onboarding skipped: the public info screen. */
    public static Activity openPublicInfo() {
        Activity onboarding = follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        return follow(onboarding, PublicInfoActivity.class);
    }

    /** From the launcher's start: onboarding skipped, then the public info screen's access button opens the login form. */
    public static LoginActivity openLogin() {
        Activity publicInfo = openPublicInfo();
        tap(publicInfo.findViewById(R.id.accessBtn));
        return (LoginActivity) follow(publicInfo, LoginActivity.class);
    }

    /** Types the user and password in the login form and taps its button. */
    public static void submit(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.txtInputEdtUser)).setText(user);
        ((TextView) login.findViewById(R.id.txtInputEdPass)).setText(password);
        tap(login.findViewById(R.id.loginBtn));
    }

    /**
     * The logged-in start: prepare(), then the stand-in server's student logs in and Home opens. Tests through Home run
     * with {@link AppSandboxRunner}.
     */
    public static HomeActivity login() throws Exception {
        return login("student@example.com", "secret1");
    }

    /** The same for another of the stand-in server's users. */
    public static HomeActivity login(String user, String password) throws Exception {
        prepare();
        LoginActivity login = openLogin();
        submit(login, user, password);
        return (HomeActivity) follow(login, HomeActivity.class);
    }
}
