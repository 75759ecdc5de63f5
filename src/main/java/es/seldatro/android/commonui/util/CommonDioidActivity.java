package es.seldatro.android.commonui.util;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Actividad base de los módulos de Seldatro.
 */
public class CommonDioidActivity extends AppCompatActivity {

    /** Shows an error message in a dialog with an OK button. */
    public void mostrarMensajeErrorGenerico(String mensaje) {
        new AlertDialog.Builder(this).setMessage(mensaje).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows the error's message, or its type when it has none. */
    public void mostrarMensajeErrorGenerico(Throwable error) {
        mostrarMensajeErrorGenerico(error.getMessage() != null ? error.getMessage() : error.toString());
    }
}
