/*
 * Shows the app's configured locales in a vertical list and lets the user switch the app language.
 * onCreate binds the layout, sets up the toolbar, fills the list from the app config locales and
 * logs an openScreen analytics event. The list adapter calls back into selectLang, which shows a
 * loader and a languages confirmation alert. Accepting persists the chosen code and restarts the
 * app after half a second, while cancelling hides the loader and rebuilds the list.
 */
package com.caltemex.features.settings.activities.languages;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityLanguagesBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.Locale;
import com.caltemex.utils.alerts.AlertManager;

import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;

/**
 * Clase que muestra todos los idiomas disponibles para el usuario.
 */
public class LanguagesActivity extends BaseActivity implements ILangsClickListener {

    /** Tag. */
    public static final String TAG = "LanguagesActivity";

    /** Binding. */
    private ActivityLanguagesBinding binding;

    /**
     * Se instancia la vista con su binding correspondiente, la toolbar y la lista de idiomas.
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Databind view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_languages);
        // The toolbar setup must run after the binding is assigned, since initActivity reads
        // binding.tbToolbar.
        initActivity();
        setupRecyclerView();

        //Log of new Screen
        setupAnalytics();
    }

    /**
     * Sends one openScreen event to logAnalytics, with a screenName parameter of editLanguages.
     */
    public void setupAnalytics() {
        final Bundle bundle = new Bundle();
        bundle.putString("screenName", "editLanguages");
        logAnalytics(bundle, "openScreen");
    }

    /**
     * Función para las acciones a realizar por cualquier modificación de la toolbar.
     *
     * @param item Item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Toolbar back arrow clicked
        if (item.getItemId() == android.R.id.home) {
            // The home item behaves like the system back button, and the event is reported as
            // handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Se configura la Toolbar.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initActivity() {
        setSupportActionBar(binding.tbToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The same title string is set on both the action bar and the activity.
            final String mToolbarTitle = getResources().getString(R.string.SETTINGS_EDIT_LANGUAGE_TITLE);
            actionBar.setTitle(mToolbarTitle);
            setTitle(mToolbarTitle);

            // The stock back arrow is tinted with the app's text-and-icons colour before it is set
            // as the up indicator. SRC_ATOP means only the arrow's opaque pixels take the colour.
            final Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material,this.getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // The title colour follows the dark mode setting: white when dark mode is on, black
        // otherwise.
        if (Global.isDarkModeEnabled(this)) {
            binding.tbToolbar.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbToolbar.setTitleTextColor(Color.BLACK);
        }

        //OnClickListener de item de la toolbar
        binding.tbToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Al pulsar el icono.
     *
     * @param view Vista
     */
    private void onNavigationClick(final View view) {
        // Taps on the toolbar navigation icon go back, the same as the home menu item.
        onBackPressed();
    }

    /**
     * Se configura la lista de idiomas.
     */
    private void setupRecyclerView() {
        // Each call builds a fresh adapter, so any tap selection it held is discarded and the
        // persisted language is marked again. onCancel relies on this.
        final LanguagesAdapter languagesAdapter = new LanguagesAdapter(this, this, AppInfoDataModel.getInstance().getAppConfig().getLocales());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLanguages.setAdapter(languagesAdapter);
        binding.rvLanguages.setLayoutManager(layoutManager);
        // The list's own size does not depend on adapter content, so RecyclerView can skip
        // relayouts when rows change.
        binding.rvLanguages.setHasFixedSize(true);
    }

    /**
     * @param locale A object Locale
     */
    @Override
    public void selectLang(final Locale locale) {
        // The adapter calls this only after a row for a language other than the one in use is
        // tapped.
        changeLanguage(locale);
    }

    /**
     * Se muestra el alert correspondiente para el cambio de idione de la APP
     *
     * @param locale A object Locale
     */
    private void changeLanguage(final Locale locale) {
        // The loader stays visible until the user cancels or the app restarts.
        showLoader(true);
        AlertManager.getInstance(this).getCustomAlert(AlertManager.AlertType.LANGUAGES, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onCustomButtonClicked() {}

            @Override
            public void onAccept() {
                // The chosen code is persisted through LocaleHelper before the restart is
                // scheduled.
                LocaleHelper.getInstance(getApplicationContext()).setLocale(locale.getCode());
                // The restart is posted to run 500 ms later on the current thread's looper.
                new Handler().postDelayed(() -> restartApplication(), 500L);
            }

            private static void restartApplication() {
                // When no application instance exists, nothing happens.
                if (AppCrueApplication.getAppInstance() != null) {
                    AppCrueApplication.getAppInstance().restartApp();
                }
            }

            @Override
            public void onCancel() {
                // Rebuilding the list drops the highlight the adapter moved on tap, so the row of
                // the persisted language is marked again.
                showLoader(false);
                setupRecyclerView();
            }
        }).create().build().showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }
}
