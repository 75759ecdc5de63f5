/*
 * Holds the directory module's process-wide state: its Dagger component, plus the OkHttpClient and
 * strings passed in through configure. getInstance creates the single instance on its first call
 * and refreshes a weak context reference on every call. It builds the component once, from that
 * context. getDirectoryComponent gives injection targets that component, or null before
 * getInstance has ever run. Configuration goes through the object from getComponentIfz, and
 * DirNetworkModule later reads the client back through getOkHttpRes.
 */
package net.cyritro.dyndirectory;

import android.content.Context;

import java.lang.ref.WeakReference;

import net.cyritro.dyndirectory.di.components.DaggerDirectoryComponent;
import net.cyritro.dyndirectory.di.components.DirectoryComponent;
import net.cyritro.dyndirectory.di.modules.DirContextAppModule;
import net.cyritro.dyndirectory.di.modules.DirNetworkModule;
import net.cyritro.dyndirectory.di.modules.DirRepositoryModule;
import net.cyritro.dyndirectory.di.modules.DirViewModelModule;
import net.cyritro.dyndirectory.utils.DirStringResources;
import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseCompInterface;
import net.cyritro.utils.logs.AppLog;

import okhttp3.OkHttpClient;

/**
 * Process-wide entry point of the directory module. The directory's own search screen configures it
 * from its menu item (DirBaseActivity), then the module's network and view models are ready.
 */
public class Directory {
    /**
     * Static and never cleared, so the component, client and strings last for the life of the
     * process.
     */
    private static Directory instance;
    private final String tag = "Directory";
    private boolean configured = false;
    private DirectoryComponent component;
    /**
     * Read only while the component is built. The modules keep the context present at that moment,
     * and later getInstance calls change this reference without rebuilding the component.
     */
    private WeakReference<Context> contextRef;
    private OkHttpClient okHttpClient;
    private DirStringResources stringRes;

    public static Directory getInstance(Context context) {
        if (instance == null) {
            instance = new Directory();
        }
        // Runs on every call, so the reference always points at the most recent caller's context.
        instance.contextRef = new WeakReference<>(context);
        initDependencyInjection();
        return instance;
    }

    /**
     * Returns null when getInstance has never run; the factory constructors check for that before
     * injecting themselves.
     */
    public static DirectoryComponent getDirectoryComponent() {
        if (instance == null) {
            return null;
        }
        if (instance.component == null) {
            initDependencyInjection();
        }
        return instance.component;
    }

    private static void initDependencyInjection() {
        // The check makes building happen at most once, however many callers reach this.
        if (instance.component == null) {
            instance.component = DaggerDirectoryComponent.builder()
                    .dirNetworkModule(new DirNetworkModule(instance.contextRef.get()))
                    .dirViewModelModule(new DirViewModelModule())
                    .dirRepositoryModule(new DirRepositoryModule())
                    .dirContextAppModule(new DirContextAppModule(instance.contextRef.get()))
                    .build();
        }
    }

    public boolean isConfigured() {
        return configured;
    }

    public OkHttpClient getOkHttpRes() {
        return okHttpClient;
    }

    public DirStringResources getStringRes() {
        return stringRes;
    }

    public AppCrueCompInterface getComponentIfz() {
        return instance.componentInterface;
    }

    /**
     * Reads and writes the enclosing instance's fields, so configuring through it changes what
     * isConfigured, getOkHttpRes and getStringRes return.
     */
    private final AppCrueCompInterface componentInterface = new AppCrueCompInterface() {
        @Override
        public AppCrueCompInterface configure(BaseCompInterface bci) {
            if (bci instanceof DirInterface) {
                DirInterface dirInterface = (DirInterface) bci;
                okHttpClient = dirInterface.getOkHttp();
                stringRes = dirInterface.getStrings();
                // A null client leaves configured false, so a later configure call can try again.
                // An argument that is not a DirInterface changes nothing.
                configured = okHttpClient != null;
            }
            // Returns itself so the caller can chain launchComponentView.
            return this;
        }

        @Override
        public void launchComponentView() {
            // The search screen that configured the module is already showing it; without an
            // OkHttpClient the module stays unconfigured and its calls are not made.
            if (!configured) {
                AppLog.e(tag, "launchComponentView: the directory is not configured");
            }
        }
    };
}
