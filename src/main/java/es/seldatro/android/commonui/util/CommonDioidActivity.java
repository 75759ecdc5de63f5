/*
 * Base activity that lays a blocking progress overlay over its content on demand and shows a
 * simple OK dialog for errors. The overlay is built on the first mostrarSpinner call and kept in
 * spinner, so later calls only toggle its visibility.
 */
package es.seldatro.android.commonui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Actividad base de los módulos de Seldatro: el indicador de carga sobre su contenido y el aviso
 * de error genérico que muestran sus pantallas.
 */
public class CommonDioidActivity extends AppCompatActivity {

    private View spinner;

    public void mostrarSpinner() {
        // The overlay is created once per activity instance; repeated calls reuse it instead of
        // stacking new views.
        if (spinner == null) {
            FrameLayout overlay = new FrameLayout(this);
            // Because it is clickable, the full-screen overlay takes the touches, so the content
            // below cannot be used while it is visible.
            overlay.setClickable(true);
            ProgressBar progress = new ProgressBar(this);
            overlay.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            addContentView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            spinner = overlay;
        }
        spinner.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if mostrarSpinner was never called.
     */
    public void ocultarSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    public void mostrarMensajeErrorGenerico(Throwable error) {
        // Falls back to toString when the localized message is null; a null error throws
        // NullPointerException.
        mostrarMensajeErrorGenerico(error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString());
    }

    public void mostrarMensajeErrorGenerico(String mensaje) {
        // No dialog is built once the activity is finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setMessage(mensaje).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
