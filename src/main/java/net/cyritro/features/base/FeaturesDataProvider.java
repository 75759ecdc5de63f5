/*
 * Lazily creates one shared provider that hands out the secured OkHttp client and builds the
 * directory help text. The client arrives by field injection from the application's component in
 * the constructor, and getHelpMessage reads the watermark from the app configuration.
 */
package net.cyritro.features.base;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.AppCrueApplication;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.ucomillas.R;

import okhttp3.OkHttpClient;

/**
 * Clase proveedora genérica de datos válida en la aplicación.
 */
public class FeaturesDataProvider {
    private static FeaturesDataProvider mInstance = null;

    @Inject
    @Named("SecuredOkHttpClient")
    public OkHttpClient mHttpClient;


    public FeaturesDataProvider() {
        // Injection runs only when the application component exists; otherwise mHttpClient stays
        // null and getSecuredHttpClient returns null.
        if (AppCrueApplication.Companion.getAppInstance().getAppComponent() != null)
            AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
    }

    /**
     * Obtiene la instancia única del data provider.
     *
     * @return DataProvider.
     */
    public static FeaturesDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new FeaturesDataProvider();
        }
        return mInstance;
    }

    public String getHelpMessage(Context ctx) {

        String helpMessage;
        String watermark = AppInfoDataModel.getInstance().getAppConfig().getDirectoryWatermark();
        // A null or empty watermark falls back to the DIRECTORY_HELP string resource; any other
        // value is returned as is.
        if (watermark == null || watermark.isEmpty()) {
            helpMessage = ctx.getResources().getString(R.string.DIRECTORY_HELP);

        } else {
            helpMessage = watermark;
        }
        return helpMessage;

    }

    /**
     * Obtiene el cliente OKHttp seguro.
     *
     * @return OkhttpClient.
     */
    public OkHttpClient getSecuredHttpClient() {
        return mHttpClient;
    }

}
