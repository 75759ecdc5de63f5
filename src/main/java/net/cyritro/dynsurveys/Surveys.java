/*
 * Keeps one shared Surveys object that a host configures and then asks to open the survey creation
 * screen. getInstance creates the object on first call, replaces its weakly held context on each
 * call and builds the dependency component once. configure, reached through getComponentIfz,
 * stores the HTTP client and base item and marks the module configured. launchComponentView then
 * checks those values and the component before starting SurveyCreationActivity, so the needed
 * order is getInstance, configure, launch.
 */
package net.cyritro.dynsurveys;

import android.content.Context;
import android.content.Intent;

import net.cyritro.utils.logs.AppLog;

import java.lang.ref.WeakReference;

import net.cyritro.dynsurveys.di.components.DaggerSurveysComponent;
import net.cyritro.dynsurveys.di.components.SurveysComponent;
import net.cyritro.dynsurveys.di.modules.ContextAppModule;
import net.cyritro.dynsurveys.di.modules.SurveysNetworkModule;
import net.cyritro.dynsurveys.di.modules.SurveysRepositoryModule;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;
import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseCompInterface;
import net.cyritro.libuniversiacore.BaseItem;

import okhttp3.OkHttpClient;

public class Surveys {
    /**
     * Set only by getInstance; the static methods below read it, and initDependencyInjection
     * assumes it is not null.
     */
    private static Surveys instance;
    private final String tag = this.getClass().getSimpleName();
    private boolean configured = false;

    private SurveysComponent component;

    private SurveysInterface surveysInterface; //Configure interface

    /**
     * Weak so the static singleton does not keep the caller's context alive; if the context has
     * been collected, launching throws with "Context is null".
     */
    private WeakReference<Context> contextRef;

    private OkHttpClient okHttpClient;
    private BaseItem baseItem;


    public static Surveys getInstance(Context context) {
        if (instance == null)
            instance = new Surveys();

        // Replaced on every call, but the component is built only once, so its modules keep the
        // context from the first call.
        instance.contextRef = new WeakReference<>(context);

        initDependencyInjection();

        return instance;
    }

    /**
     * if Surveys module return true if is ok
     * @return true/false
     */
    public boolean isConfigured() {
        return this.configured;
    }

    /**
     * Getter of Component Interface
     *
     * @return AppCrueCompInterface
     */
    public AppCrueCompInterface getComponentIfz() {
        // Returns the shared instance's interface, so configure fills the fields of that instance.
        return instance.componentInterface;
    }

    /**
     * Logic to init survey module
     */
    private void launchSurveyCreation() throws SurveysInitException {
        boolean exception = false;

        String errMessage = "";
        if (instance.okHttpClient == null) {
            errMessage = errMessage.concat("OkHttpClient, ");
            exception = true;
        }
        if (instance.baseItem == null) {
            errMessage = errMessage.concat("BaseItem is null, ");
            exception = true;

        }




        if (!errMessage.isEmpty()) {
            // Strips the trailing ", " left by the last concat: "OkHttpClient, BaseItem is null, "
            // becomes "OkHttpClient, BaseItem is null".
            if (" ".equals(String.valueOf(errMessage.charAt(errMessage.length() - 1)))) {
                errMessage = errMessage.substring(0, errMessage.length() - 2);
                AppLog.e(tag, "Initialization Error: Message: " + errMessage);
            }

        }
        // A missing component also fails here, with an empty detail message when both values were
        // present.
        if (exception || instance.component == null) {
            throw new SurveysInitException(errMessage);
        } else {
            Context context = instance.contextRef.get();
            if (context == null) {
                throw new SurveysInitException("Context is null");
            }
            Intent i = new Intent(context,
                    SurveyCreationActivity.class);
            // The stored context need not be an Activity, and starting an activity from another
            // kind of context without this flag throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    public OkHttpClient getOkHttpRes() {
        return okHttpClient;
    }

    public BaseItem getBaseItem() {
        return baseItem;
    }

    /**
     * Returns the component with the injections of the surveys module, building it if needed
     *
     * @return Component registered
     */
    public static SurveysComponent getSurveysComponent() {
        // Returns null until getInstance has run at least once.
        if (instance != null) {
            if (instance.component == null) {
                initDependencyInjection();
            }

            return instance.component;
        } else {
            return null;
        }
    }

    /**
     * This code builds all the injections for the surveys module
     */
    private static void initDependencyInjection() {
        AppLog.d(instance.tag, "initDependencyInjection");

        // Built once; later calls keep the existing component together with the context it was
        // built with.
        if (instance.component == null) {

            instance.component = DaggerSurveysComponent.builder()
                    .surveysNetworkModule(new SurveysNetworkModule(instance.contextRef.get()))
                    .surveysViewModelModule(new SurveysViewModelModule())
                    .surveysRepositoryModule(new SurveysRepositoryModule())
                    .contextAppModule(new ContextAppModule(instance.contextRef.get()))
                    .build();
        }
    }

    private final AppCrueCompInterface componentInterface = new AppCrueCompInterface() {
        @Override
        public AppCrueCompInterface configure(BaseCompInterface bci) {
            // Other BaseCompInterface types are ignored and leave configured unchanged; this is
            // still returned so calls can be chained.
            if (bci instanceof SurveysInterface) {
                Surveys.this.surveysInterface = (SurveysInterface) bci;

                Surveys.this.okHttpClient = Surveys.this.surveysInterface.getOkHttp();
                Surveys.this.baseItem = Surveys.this.surveysInterface.getBaseItem();

                // Set to true even if the host returned null values; launchSurveyCreation detects
                // those and throws.
                Surveys.this.configured = true;
            }

            return this;
        }

        @Override
        public void launchComponentView() {
            // Does nothing before configure succeeds; a failed start is only logged, not passed on
            // to the caller.
            if (Surveys.this.configured) {
                try {
                    Surveys.this.launchSurveyCreation();
                } catch (SurveysInitException e) {
                    AppLog.e(Surveys.this.tag, "start: Bad configured" + e.getMessage());
                }
            }
        }
    };
}
