package es.gob.torlelor.dniedroid.gui;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Diálogo con barra de progreso.
 * Obsoleto: debe sustituirse por ProgressDialog.
 */
@Deprecated
public class ProgressDialogUI {

    /**
     * Tamaño máximo por defecto del diálogo de progreso.
     */
    public static final int DEFAULT_MAX_PROGRESS_SIZE = 100;

    /**
     * Tamaño de salto por defecto del diálogo de progreso.
     */
    public static final int DEFAULT_JUMP_PROGRESS_SIZE = 15;

    /**
     * Diálogo contenedor.
     */
    private ProgressDialog dialog = null;

    /**
     * Id del layout del contenido.
     */
    private Integer contentLayoutId = null;

    /**
     * Id de la barra de progreso del diálogo.
     */
    private Integer progressBarId = null;

    /**
     * Id del título del diálogo.
     */
    private Integer titleId = null;

    /**
     * Id del mensaje del diálogo.
     */
    private Integer messageId = null;

    /**
     * Tamaño máximo de la barra de progreso.
     */
    private int maxSize = DEFAULT_MAX_PROGRESS_SIZE;

    /**
     * Tamaño de salto en el progreso de la barra.
     */
    private int jumpSize = DEFAULT_JUMP_PROGRESS_SIZE;

    /**
     * Tipo de letra para el título y mensaje del diálogo de progreso.
     */
    private Typeface typeface = null;

    /**
     * Builder del dialogo.
     */
    public static final class Builder {

        /**
         * Progress dialog.
         */
        private ProgressDialogUI dialogUI = new ProgressDialogUI();

        /**
         * Constructor público; el valor entero no se usa.
         * @param dialog Progress dialog.
         * @param ignored Valor sin uso.
         */
        public Builder(final ProgressDialog dialog, final int ignored) {
            // The int argument is ignored. This is equivalent to getBuilder(dialog).
            this(dialog);
        }

        /**
         * Constructor
         * @param dialog Progress dialog.
         */
        private Builder(final ProgressDialog dialog) {
            // All ids start null, so every call uses the plain ProgressDialog until a layout and
            // view ids are given.
            setContentLayoutId(this.dialogUI, null);
            setProgressBarId(this.dialogUI, null);
            setTitleId(this.dialogUI, null);
            setMessageId(this.dialogUI, null);
            setDialog(this.dialogUI, dialog);
            setTypeface(this.dialogUI, null);
        }

        /**
         * Construye un diálogo para visualizar la barra de progreso.
         * @return Un diálogo de progreso.
         */
        public ProgressDialogUI build() {
            // This always returns the same instance, so builder calls made after build() still
            // change the object already returned.
            return this.dialogUI;
        }

        /**
         * Layout del progreso.
         * @param contentLayoutId Identificador del layout
         * @return El constructor
         */
        public Builder contentLayout(final int contentLayoutId) {
            setContentLayoutId(this.dialogUI, contentLayoutId);
            return this;
        }

        /**
         * Descripción del progreso.
         * @param messageId Identificador de la descripción.
         * @return El constructor.
         */
        public Builder description(final int messageId) {
            setMessageId(this.dialogUI, messageId);
            return this;
        }

        /**
         * Salto del progreso.
         * @param jumpSize Tamaño del salto.
         * @return El constructor.
         */
        public Builder jump(final int jumpSize) {
            setJumpSize(this.dialogUI, jumpSize);
            return this;
        }

        /**
         * Tamaño máximo del diálogo progreso.
         * @param maxSize Tamaño máximo del diálogo de progreso.
         * @return El constructor.
         */
        public Builder max(final int maxSize) {
            // This is only stored and read back by getMaxSize(); the bar's maximum is changed
            // through setMax().
            setMaxSize(this.dialogUI, maxSize);
            return this;
        }

        /**
         * Identificador de la barra de progreso.
         * @param progressBarId Identificador de la barra de progreso.
         * @return El constructor.
         */
        public Builder progressBar(final int progressBarId) {
            setProgressBarId(this.dialogUI, progressBarId);
            return this;
        }

        /**
         * Título del progreso.
         * @param titleId Identificador del título.
         * @return El constructor.
         */
        public Builder title(final int titleId) {
            setTitleId(this.dialogUI, titleId);
            return this;
        }

        /**
         * Tipo de letra del progreso.
         * @param typeface Tipo de letra del progreso.
         * @return El constructor.
         */
        public Builder typeface(final Typeface typeface) {
            setTypeface(this.dialogUI, typeface);
            return this;
        }
    }

    /**
     * Constructor público; el valor entero no se usa.
     * @param ignored Valor sin uso.
     */
    public ProgressDialogUI(final int ignored) {
        // The int argument is ignored. The dialog stays null until setDialog() is called, and
        // every method that uses the dialog depends on it.
        this();
    }

    /**
     * Construye el constructor vacío.
     */
    private ProgressDialogUI() {
        super();
    }

    /**
     * Crea un constructor.
     * @param dialog Diálogo de progreso.
     * @return El constructor.
     */
    public static Builder getBuilder(final ProgressDialog dialog) {
        return new Builder(dialog);
    }

    /**
     * Devuelve el valor del salto entre progreso en el diálogo de la barra de progreso.
     * @return Salto entre progreso.
     */
    public int getJumpSize() {
        return this.jumpSize;
    }

    /**
     * Devuelve el máximo valor del diálogo de la barra de progreso.
     * @return Máximo valor del diálogo de la barra de progreso
     */
    public int getMax() {
        if ((this.contentLayoutId != null) && (this.progressBarId != null)) {
            // The custom layout is only installed by show(), so this path needs show() first. The
            // view with progressBarId must be a ProgressBar, or the cast throws.
            return ((ProgressBar) this.dialog.findViewById(this.progressBarId)).getMax();
        }
        return this.dialog.getMax();
    }

    /**
     * Devuelve el máximo tamaño del diálogo de la barra de progreso.
     * @return Máximo tamaño del diálogo de la barra de progreso.
     */
    public int getMaxSize() {
        return this.maxSize;
    }

    /**
     * Devuelve el diálogo del progreso.
     * @return Diálogo del progreso.
     */
    public ProgressDialog getProgressDialog() {
        return this.dialog;
    }

    /**
     * Incrementa el progreso.
     */
    public void incrementProgress() {
        // Advances by jumpSize, which is 15 unless jump() or setJumpSize() changed it.
        incrementProgressBy(this.jumpSize);
    }

    /**
     * Incrementa el progreso con el valor proporcionado.
     * @param diffProgress Valor por el cual incrementar el progreso.
     */
    public void incrementProgressBy(final int diffProgress) {
        if ((this.contentLayoutId != null) && (this.progressBarId != null)) {
            ((ProgressBar) this.dialog.findViewById(this.progressBarId)).incrementProgressBy(diffProgress);
        }
        else {
            this.dialog.incrementProgressBy(diffProgress);
        }
    }

    /**
     * Devuelve true si el diálogo está visible en pantalla.
     * @return True si el diálogo está visible, false en ocasión contraria.
     */
    public boolean isShowing () {
        return this.dialog.isShowing();
    }

    /**
     * Establece el máximo valor del progreso
     * @param max Máximo del progreso.
     */
    public void setMax(final int max) {
        if ((this.contentLayoutId != null) && (this.progressBarId != null)) {
            ((ProgressBar) this.dialog.findViewById(this.progressBarId)).setMax(max);;
        }
        else {
            this.dialog.setMax(max);
        }
    }

    /**
     * Establece el mensaje del progreso.
     * @param message Mensaje del progreso.
     */
    public void setMessage(final String message) {
        if ((this.contentLayoutId != null) && (this.messageId != null)) {
            ((TextView) this.dialog.findViewById(this.messageId)).setText(message);
            // The typeface is reapplied on every update, and only when one was set.
            if (this.typeface != null) {
                ((TextView) this.dialog.findViewById(this.messageId)).setTypeface(this.typeface);
            }
        }
        else {
            this.dialog.setMessage(message);
        }
    }

    /**
     * Establece el valor de progreso.
     * @param progress Valor de progreso.
     */
    public void setProgress(final int progress) {
        if ((this.contentLayoutId != null) && (this.progressBarId != null)) {
            ((ProgressBar) this.dialog.findViewById(this.progressBarId)).setProgress(progress);
        }
        else {
            this.dialog.setProgress(progress);
        }
    }

    /**
     * Establece el título del diálogo de la barra de progreso.
     * @param title Título del diálogo de la barra de progreso.
     */
    public void setTitle(final String title) {
        if ((this.contentLayoutId != null) && (this.titleId != null)) {
            ((TextView) this.dialog.findViewById(this.titleId)).setText(title);
            if (this.typeface != null) {
                ((TextView) this.dialog.findViewById(this.titleId)).setTypeface(this.typeface);
            }
        }
        else {
            this.dialog.setTitle(title);
        }
    }

    /**
     * Muestra el diálogo
     */
    public void show() {
        // The content view is set after show(). Any view id lookup before this call finds nothing
        // in the custom layout.
        this.dialog.show();
        // Only the layout id is checked here. Each setter also checks its own view id before using
        // the layout.
        if (this.contentLayoutId != null) {
            this.dialog.setContentView(this.contentLayoutId);
        }
    }

    /**
     * Establece el id del layout del contenido.
     */
    public static void setContentLayoutId(final ProgressDialogUI parent, final Integer i) {
        parent.contentLayoutId = i;
    }

    /**
     * Establece el id de la barra de progreso.
     */
    public static void setProgressBarId(final ProgressDialogUI parent, final Integer i) {
        parent.progressBarId = i;
    }

    /**
     * Establece el id del título.
     */
    public static void setTitleId(final ProgressDialogUI parent, final Integer i) {
        parent.titleId = i;
    }

    /**
     * Establece el id del mensaje.
     */
    public static void setMessageId(final ProgressDialogUI parent, final Integer i) {
        parent.messageId = i;
    }

    /**
     * Establece el diálogo contenedor.
     */
    public static void setDialog(final ProgressDialogUI parent, ProgressDialog i) {
        parent.dialog = i;
    }

    /**
     * Establece el tipo de letra.
     */
    public static void setTypeface(final ProgressDialogUI parent, Typeface i) {
        parent.typeface = i;
    }

    /**
     * Establece el tamaño de salto.
     */
    public static void setJumpSize(final ProgressDialogUI parent, final int jumpSize) {
        parent.jumpSize = jumpSize;
    }

    /**
     * Establece el tamaño máximo.
     */
    public static void setMaxSize(final ProgressDialogUI parent, final int maxSize) {
        parent.maxSize = maxSize;
    }
}
