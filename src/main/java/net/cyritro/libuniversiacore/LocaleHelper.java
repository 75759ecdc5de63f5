package net.cyritro.libuniversiacore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the language the user or the app configuration chose, and applies it to the app's
 * resources. An unset language reads as "".
 */
public final class LocaleHelper {

    private static final String PREFS = "LocaleHelper";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private static LocaleHelper sInstance;

    private final Context mContext;

    private LocaleHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocaleHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocaleHelper(context);
        }
        return sInstance;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * The stored language code, or "" when none was chosen yet.
     */
    public String getLanguage() {
        return getPersistedData();
    }

    public String getPersistedData() {
        return prefs().getString(SELECTED_LANGUAGE, "");
    }

    /**
     * The language sent to the backend for this app: the stored one, else the device's (its system
     * setting: the app's default Locale is the one CoreActivity.setLocale set from the stored one).
     */
    public String getLocaleAppConfig(String appIdentifier) {
        String language = getLanguage();
        return StringUtils.isEmptyOrNull(language)
                ? Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() : language;
    }

    /**
     * Stores the language and applies it to the app's resources. A null or empty code changes
     * nothing.
     */
    public Context setLocale(String language) {
        if (StringUtils.isEmptyOrNull(language)) {
            return mContext;
        }
        prefs().edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = mContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return mContext;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
