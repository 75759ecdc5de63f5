/*
 * Keeps the message diffusion module's process-wide state: its Dagger component and the
 * OkHttpClient passed in through configure. getInstance creates the single instance lazily,
 * refreshes a weak context reference on every call and builds the component once.
 * getMessageDiffusionComponent returns null until getInstance has run. MsgDiffBaseActivity
 * configures the module through getComponentIfz, and configured becomes true only when the
 * supplied client is non-null.
 */
package net.cyritro.dynmessagediffusion;

import android.content.Context;

import java.lang.ref.WeakReference;

import net.cyritro.dynmessagediffusion.di.components.DaggerMessageDiffusionComponent;
import net.cyritro.dynmessagediffusion.di.components.MessageDiffusionComponent;
import net.cyritro.dynmessagediffusion.di.modules.ContextAppModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffNetworkModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffRepositoryModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffViewModelModule;
import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseCompInterface;
import net.cyritro.utils.logs.AppLog;

import okhttp3.OkHttpClient;

/**
 * Entry of the message diffusion module: one instance, configured by the host with its HTTP client,
 * holding the module's Dagger component.
 */
public class MessageDiffusion {
    /**
     * Never cleared, so the component and client last for the life of the process.
     */
    private static MessageDiffusion instance;
    private final String tag = "MessageDiffusion";
    private boolean configured = false;
    private MessageDiffusionComponent component;
    /**
     * Read only while the component is built. The modules then keep that context, and later
     * getInstance calls update this reference without rebuilding.
     */
    private WeakReference<Context> contextRef;
    private OkHttpClient okHttpClient;

    public static MessageDiffusion getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDiffusion();
        }
        instance.contextRef = new WeakReference<>(context);
        initDependencyInjection();
        return instance;
    }

    public static MessageDiffusionComponent getMessageDiffusionComponent() {
        if (instance == null) {
            return null;
        }
        // initDependencyInjection checks for an existing component itself, so calling it on every
        // lookup still builds at most once.
        initDependencyInjection();
        return instance.component;
    }

    private static void initDependencyInjection() {
        if (instance.component == null) {
            instance.component = DaggerMessageDiffusionComponent.builder()
                    .msgDiffNetworkModule(new MsgDiffNetworkModule(instance.contextRef.get()))
                    .msgDiffViewModelModule(new MsgDiffViewModelModule())
                    .msgDiffRepositoryModule(new MsgDiffRepositoryModule())
                    .contextAppModule(new ContextAppModule(instance.contextRef.get()))
                    .build();
        }
    }

    public boolean isConfigured() {
        return configured;
    }

    public OkHttpClient getOkHttpRes() {
        return okHttpClient;
    }

    public AppCrueCompInterface getComponentIfz() {
        return instance.componentInterface;
    }

    private final AppCrueCompInterface componentInterface = new AppCrueCompInterface() {
        @Override
        public AppCrueCompInterface configure(BaseCompInterface bci) {
            if (bci instanceof MsgDiffInterface) {
                okHttpClient = ((MsgDiffInterface) bci).getOkHttp();
                // A null client leaves configured false, so a later configure can retry. Other
                // BaseCompInterface types are ignored.
                configured = okHttpClient != null;
            }
            // Returned for chaining, as MsgDiffBaseActivity does with launchComponentView.
            return this;
        }

        @Override
        public void launchComponentView() {
            // Only logs; it opens no screen.
            if (!configured) {
                AppLog.e(tag, "launchComponentView: message diffusion is not configured");
            }
        }
    };
}
