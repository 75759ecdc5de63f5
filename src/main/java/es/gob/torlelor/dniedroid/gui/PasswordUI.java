package es.gob.torlelor.dniedroid.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import dialoghandler.DialogHandlerRegistry;

import es.dniedroidfnmt.R;
import es.gob.ralmetro.ui.passwordcallback.CancelledOperationException;
import es.gob.ralmetro.ui.passwordcallback.DialogUIHandler;

/**
 * Clase para la solicitud de PIN en un diálogo Android.
 */
public final class PasswordUI extends BaseUI implements DialogUIHandler {

    /**
     * Diálogo activo.
     */
    private AlertDialog dialog = null;

    /**
     * Contraseña criptográfica con caché para evitar pedirla varias veces.
     */
    private char[] cachedPassword = null;

    /**
     * Determina si se recuerda el PIN.
     */
    private final boolean rememberPassword;

    /**
     * Valor del botón del diálogo (0 aceptar, 1 cancelar).
     */
    private int result = 1;

    /**
     * Construye los diálogos para la petición del PIN de la tarjeta.
     *
     * @param activity         Un contexto (una actividad Android).
     * @param rememberPassword Verdadero si desea que se recuerde el PIN, falso en caso contrario.
     */
    @SuppressWarnings("SameParameterValue")
    public PasswordUI(final Activity activity, final boolean rememberPassword) {
        super("PasswordUI");
        // appContext is static, so this replaces the activity used by every dialog class.
        appContext = activity;
        this.rememberPassword = rememberPassword;
    }

    /**
     * Devuelve el diálogo activo.
     *
     * @return El diálogo activo.
     */
    public static AlertDialog getDialog(final PasswordUI parent) {
        return parent.dialog;
    }

    /**
     * Establece el valor del botón pulsado.
     *
     * @param parent Diálogos de petición del PIN.
     * @param result Valor del botón.
     */
    public static void setResult(final PasswordUI parent, final int result) {
        parent.result = result;
    }

    /**
     * Establece el diálogo activo.
     *
     * @param parent Diálogos de petición del PIN.
     * @param dialog Diálogo activo.
     */
    public static void setDialog(final PasswordUI parent, final AlertDialog dialog) {
        parent.dialog = dialog;
    }

    /**
     * Devuelve el mensaje de petición del PIN según los intentos restantes.
     *
     * @param parent  Diálogos de petición del PIN.
     * @param retries Intentos restantes (negativo si se desconocen).
     * @return Mensaje de petición del PIN.
     */
    public static String getPasswordMessage(final PasswordUI parent, final int retries) {
        // A negative value means the count is unknown and uses the generic message. A value of 1
        // uses the singular text. Any other value, including 0, replaces "#NUMBER", so 3 gives
        // "3".
        return retries < 0 ? appContext.getString(R.string.lib_dni_password_msg)
                : retries == 1 ? appContext.getString(R.string.lib_dni_password_msg_one_left)
                : appContext.getString(R.string.lib_dni_password_msg_n_tries).replace("#NUMBER", Integer.toString(retries));
    }

    /**
     * Establece el recurso con la imagen de fondo de los diálogos.
     *
     * @param resId Identificador del recurso.
     */
    public static void setBackgroundResource(final int resId) {
        backgroundResId = resId;
    }

    /**
     * Establece el manejador de los diálogos de contraseña.
     *
     * @param handler Manejador de diálogos.
     */
    public static void setPasswordDialog(final DialogUIHandler handler) {
        // The handler is stored outside this instance, so it applies beyond this PasswordUI.
        DialogHandlerRegistry.setHandler(handler);
    }

    /**
     * Establece el tema de los diálogos.
     *
     * @param theme Identificador del tema.
     */
    public static void setTheme(final int theme) {
        BaseUI.theme = theme;
    }

    @Override
    public int showConfirmDialog(final String message) {
        final AlertDialog.Builder builder = theme == -1 ? new AlertDialog.Builder(appContext)
                : new AlertDialog.Builder(appContext, theme);
        final StringBuilder text = app.bridge.TextBridge.newTextBuilder(message);
        // The monitor is held from posting until wait(), so a button's notifyAll() cannot run
        // before this thread waits.
        synchronized (this) {
            appContext.runOnUiThread(new ConfirmDialogRunnable(this, builder, text, this));
            try {
                wait();
                dialog.dismiss();
                // result is 0 for accept and 1 for cancel. Its initial value of 1 means cancel.
                return result;
            } catch (final InterruptedException e) {
                throw new RuntimeException(e);
            } catch (final Exception e) {
                throw new CancelledOperationException();
            }
        }
    }

    @Override
    public char[] showPasswordDialog(final int retries) {
        char[] cached;
        char[] password;
        // The cached PIN is only used when the retry count is unknown (negative), remembering is
        // enabled, and the cache is non-empty. A known retry count always prompts.
        if (retries < 0 && this.rememberPassword && (cached = this.cachedPassword) != null && cached.length > 0) {
            // A copy is returned, so a caller clearing its array does not clear the cache.
            password = cached.clone();
        } else {
            final AlertDialog.Builder builder = theme == -1 ? new AlertDialog.Builder(appContext)
                    : new AlertDialog.Builder(appContext, theme);
            final LayoutInflater inflater = appContext.getLayoutInflater();
            final StringBuilder input = new StringBuilder();
            synchronized (this) {
                // El diálogo se muestra en el hilo de UI; este hilo espera hasta que se cierre.
                appContext.runOnUiThread(new PasswordDialogTask(this, inflater, builder, retries, this, input));
                try {
                    wait();
                    dialog.dismiss();
                    // The input buffer is filled by the dialog runnable before it calls
                    // notifyAll() on this object.
                    password = input.toString().toCharArray();
                } catch (final InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Only a non-empty PIN is cached, again as a copy. An empty entry is always returned as
        // null, whether or not remembering is on.
        if (this.rememberPassword && password != null && password.length > 0) {
            this.cachedPassword = password.clone();
        } else if (password != null && password.length == 0) {
            password = null;
        }
        return password;
    }

}
