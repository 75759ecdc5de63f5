/*
 * Keeps one process-wide Symposium that holds the HTTP client and Symposium API token set by
 * callers, plus a dependency graph built lazily from the application context. getInstance must run
 * first, because it creates the instance and records the context. getSymposiumComponent returns
 * null until then, and builds the graph from that context on its first call afterwards.
 */
package net.cyritro.dynsymposium;

import android.content.Context;

import java.lang.ref.WeakReference;

import net.cyritro.dynsymposium.di.components.DaggerSymposiumComponent;
import net.cyritro.dynsymposium.di.components.SymposiumComponent;
import net.cyritro.dynsymposium.di.modules.SymContextAppModule;
import net.cyritro.dynsymposium.di.modules.SymRepositoryModule;
import net.cyritro.dynsymposium.di.modules.SymViewModelModule;
import net.cyritro.dynsymposium.di.modules.SymposiumNetworkModule;
import net.cyritro.dynsymposium.global.config.SymDrawableResources;

import okhttp3.OkHttpClient;

/**
 * Process-wide entry point of the symposium module: the HTTP client the app hands in, the session
 * token of the Symposium API once logged in, and the module's dependency graph.
 */
public class Symposium {
    private static Symposium instance;
    private SymposiumComponent component;
    /**
     * Weak, so this static instance does not keep a context reachable by itself;
     * getSymposiumComponent reads it when building the graph.
     */
    private WeakReference<Context> contextRef;
    private OkHttpClient okHttpClient;
    private String symposiumAuthToken;
    /**
     * Created together with the instance, and the getter hands back this same object on every
     * call.
     */
    private final SymDrawableResources drawableRes = new SymDrawableResources();

    public static Symposium getInstance(Context context) {
        if (instance == null) {
            instance = new Symposium();
        }
        // Replaced on every call, and always with the application context, so passing an activity
        // does not hold on to that activity.
        instance.contextRef = new WeakReference<>(context.getApplicationContext());
        return instance;
    }

    /**
     * Null until getInstance has run; the graph is built on first use.
     */
    public static SymposiumComponent getSymposiumComponent() {
        if (instance == null) {
            return null;
        }
        // The graph is built only once; later calls return it even if getInstance has since stored
        // another context.
        if (instance.component == null) {
            Context context = instance.contextRef.get();
            instance.component = DaggerSymposiumComponent.builder()
                    .symposiumNetworkModule(new SymposiumNetworkModule(context))
                    .symContextAppModule(new SymContextAppModule(context))
                    .symViewModelModule(new SymViewModelModule())
                    .symRepositoryModule(new SymRepositoryModule())
                    .build();
        }
        return instance.component;
    }

    public OkHttpClient getOkHttpRes() {
        return okHttpClient;
    }

    public void setOkHttpRes(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public String getSymposiumAuthToken() {
        return symposiumAuthToken;
    }

    public void setSymposiumAuthToken(String symposiumAuthToken) {
        this.symposiumAuthToken = symposiumAuthToken;
    }

    public SymDrawableResources getDrawableRes() {
        return drawableRes;
    }
}
