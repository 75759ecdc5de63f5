/*
 * Collects helpers that fragments share for the host activity, the soft keyboard, analytics and
 * help content. onAttach stores the host in the activity field. Every analytics call ends in
 * BaseAnalytics.logEvent with the first action name. The help-related methods read the
 * UserInfoDataModel and AppInfoDataModel singletons to decide the container's visibility and the
 * dialog text.
 */
package net.cyritro.features.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.global.AnalyticsInterface;
import net.cyritro.utils.global.BaseAnalytics;

/**
 * Clase base para los Fragments de la aplicación. Centraliza funciones y variables comunes.
 */
public class BaseFragment extends Fragment implements AnalyticsInterface {

    public static final String TAG = "BaseFragment";

    public AppCompatActivity activity;

    /**
     * Obtiene la activity.
     *
     * @return AppCompatActivity
     */
    public AppCompatActivity getCompatActivity() {
        // Casts on each call, so it returns null before attachment or after detachment, unlike the
        // activity field kept from onAttach.
        return (AppCompatActivity) getActivity();
    }

    /**
     * Oculta el teclado  de la pantalla.
     *
     * @param view que tiene el token de la ventana asociada.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getCompatActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The given view's window token selects the window, and flags 0 place no implicit-only
        // restriction on the hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Comprueba si el Fragment está conectado.
     *
     * @param activity activity a comprobar.
     * @return True si está conectado.
     */
    public boolean isFragmentAttached(AppCompatActivity activity) {
        // Also requires the given activity to be non-null, so a null argument reports false even
        // for an attached fragment.
        return activity != null && this.isAdded() && !this.isDetached();
    }

    @Override
    public void logAnalytics(Bundle bundle, String... action) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        // Only the first action name is logged: further names are ignored, and a null or empty
        // array logs nothing.
        if (action != null) {
            if (action.length > 0) {
                BaseAnalytics.Companion.getInstance(getContext()).logEvent(action[0], bundle);
            }
        }
    }

    /** The same event, with its parameters given as a map of strings (a null map stays null). */
    public void logAnalytics(java.util.Map<String, String> params, String action) {
        logAnalytics(params == null ? null : toBundle(params), action);
    }

    static Bundle toBundle(java.util.Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry becomes a string extra under its key, and a null value is stored as a
                // null string.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    @Override
    public void logAnalyticsNew(Bundle bundle, String... action) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        if (action != null) {
            if (action.length > 0) {
                BaseAnalytics.Companion.getInstance(getContext()).logEvent(action[0], bundle);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Stores the host for the helpers to use; nothing here clears the field when the
            // fragment detaches.
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Muestra/oculta el TuiHelp
     *
     * @param tuiContainer contenedor con el botón de ayuda.
     */
    public void setUpTuiVisibility(View tuiContainer) {
        UserInfoDataModel model = UserInfoDataModel.getInstance();
        UserInfoResponse userInfo = model.getUserInfo();

        if (userInfo == null) {
            return;
        }

        String role = userInfo.getRole();
        if (StringUtils.isEmptyOrNull(role)) {
            return;
        }

        List<String> blockedRoles = AppInfoDataModel.getInstance().getAppConfig().getRolesWithoutTui();

        // role holds comma-separated roles, and each part is compared as it stands, so a space
        // after a comma stays in the part.
        List<String> userRoles = Arrays.asList(role.split(","));
        if (blockedRoles == null || blockedRoles.isEmpty()) {
            return;
        }

        // Only hidden when every role of the user is blocked
        boolean show = false;
        // Returns at the first role missing from the blocked list and leaves the container
        // untouched. Example: with roles "a,b" and blocked [a], it returns at b; with blocked
        // [a,b], show ends true and the container is hidden. If split yields no parts, as for a
        // role made only of commas, show stays false and the container is made visible.
        for (int i = 0; i < userRoles.size(); i++) {
            show = blockedRoles.contains(userRoles.get(i));
            if (!show) {
                return;
            }
        }

        tuiContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("CommitTransaction")
    public void showConditionsDialog(AppCompatActivity activity) {
        AppInfoResponse appConfig = AppInfoDataModel.getInstance().getAppConfig();
        AlertDisclaimerFragment alert = new AlertDisclaimerFragment();
        alert.setMode(AlertDisclaimerFragment.DisclaimerMode.INFO);

        alert.setMainTitle(getString(R.string.HELP_CHECKBOX_DISCLAIMER_TITLE));
        alert.setTitleTop(null);
        // Falls back to an empty body when there is no configuration or no help text.
        alert.setContent(appConfig != null && appConfig.getNeedHelpText() != null
                ? appConfig.getNeedHelpText()
                : "");

        alert.showAllowingStateLoss(activity.getSupportFragmentManager(), "AlertDisclaimerFragment");
    }
}
