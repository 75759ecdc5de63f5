package es.gob.torlelor.dniedroid.gui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.debug.log.DebugLogger;
import es.dniedroidfnmt.R;
import es.gob.torlelor.dniedroid.gui.ProgressDialogUI;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Fragmento que gestiona una comunicación de red y muestra el estado y el progreso del proceso.
 */
@Deprecated
public final class NetworkCommunicationFragment extends Fragment implements SignatureNotification {

    /**
     * Log de traza.
     */
    private DebugLogger logger = null;

    /**
     * Objeto para gestionar la visualización del estado del proceso.
     */
    private StatusUi statusUi = null;

    /**
     * Color del texto inicializado a negro.
     */
    private int textColor = Color.BLACK;

    /**
     * Tipografía de la fuente.
     */
    private Typeface typeface = null;

    /**
     * Título de la sección en la que se mostrará el resultado.
     */
    private TextView titleView = null;

    /**
     * Descripción de la sección en la que se mostrará el resultado.
     */
    private TextView descriptionView = null;

    /**
     * Imagen mostrada dependiendo del resultado de la operación.
     */
    private ImageView resultImage = null;

    /**
     * Diálogo de progreso.
     */
    private ProgressDialogUI progressDialog = null;

    /**
     * Variable que indica si se muestra diálogo o no.
     * <ul>
     *     <li>{@code false}: es el valor por defecto. No se aplicará diálogo.</li>
     *     <li>{@code true}: se desea mostrar diálogo.</li>
     * </ul>
     */
    private boolean useDialog = false;

    /**
     * Variable que indica si se muestra barra de progreso o no.
     * <ul>
     *     <li>{@code true}: es el valor por defecto. Se mostrará la barra de progreso.</li>
     *     <li>{@code false}: no movrá la barra de progreso.</li>
     * </ul>
     */
    private boolean progressBarEnabled = true;

    /**
     * Variable que indica si se han de mostrar los estados de error.
     * <ul>
     *     <li>{@code true}: se muestran los errores. Es el valor por defecto.</li>
     *     <li>{@code false}: no se muestran los errores.</li>
     * </ul>
     */
    private boolean errorStatusEnabled = true;

    /**
     * Interfaz a la que se notifican determinados procesos. La comunicación se realiza por {@code listener}.
     */
    private NetCommFragmentListener listener = null;

    /**
     * Objeto para la ejecución del hilo de comunicación con el servidor.
     */
    private NetworkTask networkTask = null;


    /**
     * Establece el color del texto con el parámetro formado por una cadena de texto que contiene en
     * formato hexadecimal el valor del color que se ha de aplicar al texto.
     * @param textColor color del texto con formato hexadecimal. Ejemplo:<br>
     *                  {@code <application|fragment>.setTextColor("#FF00FF");}
     */
    public void setTextColor(final String textColor) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour, and throws
        // IllegalArgumentException for anything else. The colour only reaches the text views in
        // onCreateView, so it must be set before the view is created.
        this.setTextColor(Color.parseColor(textColor));
    }

    /**
     * Establece el color del texto con el valor del parámetro que recibe, que estará expresado en formato hexadecimal.
     * @param textColor color del texto expresado en número hexadecimal. Ejemplo:<br>
     *                  {@code <application|fragment>.setTextColor(0xFFFF00FF);}
     */
    public void setTextColor(final int textColor) {
        this.textColor = textColor;
    }

    /**
     * Método de inicialización de la vista que conformará la interfaz de usuario. Infla el XML de la pantalla, establece el
     * tipo de letra y el color de los textos y configura el logger para la traza de depuración.
     * @param layoutInflater Objeto para inflar el XML de la pantalla.
     * @return Vista generada con los elementos de la interfaz.
     */
    @Override
    public View onCreateView(@NotNull final LayoutInflater layoutInflater,
                             final ViewGroup container, final  Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        // Se instancia el logger de traza.
        this.logger = new DebugLogger("NetworkCommunicationFragment");
            // Se comprueba que el listener para notificar los cambios de estado al activity está inicializado.
            if (this.listener == null) {

                // The host activity is used only when setNetListener was not called before the
                // view was created. A listener set explicitly always takes priority.
                if (this.getActivity() instanceof NetCommFragmentListener) {
                    this.listener = ((NetCommFragmentListener) this.getActivity());

                } else {
                    // With no listener, the task still runs and reports success, but nothing is
                    // downloaded and nobody is told it has finished.
                    this.logger.logError("CALLBACK IS LOST! 'setNetListener()' is not used and parent activity does not implement" +
                            " 'NetCommFragmentListener' interface.");
                }
            }

        // Se infla el fichero que monta la vista del fragment.
        final View view = layoutInflater.inflate(R.layout.lib_sslconnection_manager, container, false);

        // Se inicializa el objeto para mostrar los elementos de la interfaz de usuario.
        this.statusUi = new StatusUi(view);

        // Se definen los componentes principales.
        this.titleView = view.findViewById(R.id.sslConnTitle);
        this.descriptionView = view.findViewById(R.id.sslConnDescription);
        // The typeface and the text colour are read only here. Setting either after the view
        // exists does not change the displayed text.
        final Typeface fontFace = (this.typeface != null?
                this.typeface : Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        this.titleView.setTypeface(fontFace);
        this.titleView.setTextColor(this.textColor);
        this.descriptionView.setTypeface(fontFace);
        this.descriptionView.setTextColor(this.textColor);
        this.resultImage = view.findViewById(R.id.sslConnResultImg);

        // Se devuelve el componente gráfico generado con los elementos.
        return view;
    }

    /**
     * Se ejecuta después del {@code onCreateView()}. Lanza la tarea que realiza la comunicación de red en segundo plano.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Se crea el objeto para lanzar la ejecución en el objeto paralelo y monitorizar los eventos.
        // Se lanza la descarga del contenido.
        // Only the first onStart builds the task, which captures the listener as it is at that
        // moment, so a later setNetListener does not reach a running task. The fragment keeps
        // that task, so cancelNetworkTask can cancel it. onCreateView always runs before
        // onStart, so statusUi is already built.
        if (this.networkTask == null) {
            this.networkTask = new NetworkTask(this.statusUi, this.listener);
            this.networkTask.execute();
        }
    }


    /**
     * Establece el diálogo de progreso.
     * @param progressDialog Diálogo de progreso.
     * @param useDialog      Establece si se ha de aplicar diálogo {@code true} o no {@code false}.
     */
    public void setDialog(final ProgressDialogUI progressDialog, final boolean useDialog) {
        // Passing a dialog always turns the progress bar off, so progress and status go to the
        // dialog. To keep the bar as well, call setProgressBarEnabled(true) afterwards.
        this.progressDialog = progressDialog;
        this.useDialog = useDialog;
        this.setProgressBarEnabled(false);
    }

    /**
     * Establece si se ha de mostrar las notificaciones de error o no.
     * @param showErrorStatus Si el valor es {@code true}, se muestran los errores a través de la interfaz. Si es {@code false}, se
     *                        ocultan dichos errores.
     */
    public void setErrorStatusEnabled(final boolean showErrorStatus) {
        this.errorStatusEnabled = showErrorStatus;
    }

    /**
     * Establece el objeto que ha de recibir las notificaciones de la lógica de negocio. Con esta funcionalidad se puede desacoplar
     * la funcionalidad de la actividad.
     * @param listener Objeto que ha de recibir las notificaciones de la lógica de negocio.
     */
    public void setNetListener(final NetCommFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Establece si se ha de mostrar la barra de progreso que indica el progreso del proceso o no.
     * @param showProgressBar Si el valor es {@code true}, se mostrará la barra de progreso mediante la interfaz de usuario. Si es
     *                        {@code false} se ocultará.
     */
    public void setProgressBarEnabled(final boolean showProgressBar) {
        // Must be decided before the view is created. StatusUi looks up the progress bar only if
        // it is enabled at construction, and the runnables use the bar whenever this flag is true.
        this.progressBarEnabled = showProgressBar;
    }

    /**
     * Define el estilo tipográfico utilizado para los textos.
     * @param typeFace Estilo tipográfico.
     */
    public void setTextTypeFace(final Typeface typeFace) {
        this.typeface = typeFace;
    }

    /**
     * Returns true when no task has been started. Otherwise it returns AsyncTask.cancel(true),
     * which is false if the task has already finished or been cancelled. A cancelled task skips
     * onPostExecute, so netConnDone is not called.
     */
    public boolean cancelNetworkTask() {
        if (this.networkTask != null) {
            return this.networkTask.cancel(true);
        } else {
            return true;
        }
    }

    /**
     * Interfaz que proporciona el método utilizado para la comunicación desde el fragmento al activity que lo gestiona.
     */
    public interface NetCommFragmentListener {

        /**
         * Método de notificación de descarga del contenido Web. Este proceso se ejecutará en un hilo de ejecución paralela.
         * @throws IOException Cuando se produce un error de entrada / salida con el contenido y la descarga del mismo.
         */
        void netConnDownload() throws IOException;

        /**
         * Notifica la finalización del proceso.
         * @param error Indica si el proceso ha finalizado correctamente o con error:
         *              <ul>
         *                  <li>{@code true}: se ha producido un error.</li>
         *                  <li>{@code false}: el proceso ha finalizado correctamente.</li>
         *              </ul>
         */
        void netConnDone(boolean error);
    }

    /**
     * Actualiza los estados del elemento {@link StatusUi} que muestra los estados sobre el proceso asociado.
     * @param notify Estado notificado del proceso de firma.
     */
    @Override
    public void doNotify(sign_callback_notify notify) {
        // A null title, as for UPDATE and START, keeps the current title. Values not listed post
        // both as null, which changes nothing in the progress bar mode. getString requires the
        // fragment to be attached, and statusUi requires onCreateView to have run.
        String title = null;
        String message = null;
        switch (notify) {
            case SIGNATURE_INIT:
                title = getString(R.string.lib_netcomm_secure);
                message = getString(R.string.lib_sign_process_init);
                break;
            case SIGNATURE_UPDATE:
                message = getString(R.string.lib_sign_process_update);
                break;
            case SIGNATURE_START:
                message = getString(R.string.lib_sign_process_start);
                break;
            case SIGNATURE_DONE:
                title = getString(R.string.lib_netcomm_downloading);
                message = getString(R.string.lib_sign_process_done);
        }
        // Posting through the handler makes this callable from any thread; the views are touched
        // later on the UI thread.
        NetworkCommunicationFragment.StatusUi.postStatus(this.statusUi, title, message);
    }

    /**
     * Clase para la gestión de los elementos de la interfaz que muestran el estado del proceso.
     */
    public final class StatusUi {

        /**
         * Manejador para encolar tareas en el hilo de la interfaz de usuario.
         */
        private final Handler handler;

        /**
         * Barra de progreso que avanza conforme se realizan las operaciones.
         */
        private ProgressBar progressBar;

        /**
         * Contexto en el que se muestra el proceso.
         */
        private final Context context;

        /**
         * Fragmento al que pertenece este objeto.
         */
        final NetworkCommunicationFragment fragment;

        /**
         * Devuelve el contexto en el que se muestra el proceso.
         * @return Contexto.
         */
        public Context getContext() {
            return this.context;
        }

        /**
         * Postea el objeto para la comunicación con la interfaz de usuario pasándole el estado con el título y el mensaje
         * que acompañan a la vista.
         * @param ui      Objeto para la comunicación con la interfaz de usuario.
         * @param title   Título asociado al estado del proceso.
         * @param message Mensaje o descripción del proceso.
         */
        public static void postStatus(final NetworkCommunicationFragment.StatusUi ui, final String title, final String message) {
            ui.handler.post(new UpdateNetworkStatusRunnable(ui, title, message));
        }

        /**
         * Añade la funcionalidad asociada a la vista principal para la monitorización de la barra de progreso, creando los
         * elementos necesarios.
         * @param view Vista principal con los elementos que muestran los mensajes de la actividad o proceso.
         */
        public StatusUi(final View view) {
            // Se asignan los controladores a los elementos necesarios.
            this.fragment = NetworkCommunicationFragment.this;
            // The Handler with no arguments binds to the Looper of the thread building this
            // object. That thread is the UI thread, in onCreateView, so every posted runnable runs
            // there.
            this.context = view.getContext();
            this.handler = new Handler();
            if (NetworkCommunicationFragment.isProgressBarEnabled(NetworkCommunicationFragment.this)) {
                // The bar stays null when the progress bar is disabled at this point.
                this.progressBar = view.findViewById(R.id.progressRead);
            }
        }

        /**
         * Obtiene la barra de progreso para notificación de avance.
         * @return Barra de progreso.
         */
        public static ProgressBar getProgressBar(final StatusUi ui) {
            return ui.progressBar;
        }

        /**
         * Encola el ocultado de los elementos que muestran los estados de la operación.
         */
        public void hideResult() {
            this.handler.post(new HideResultRunnable(this));
        }

        /**
         * Oculta la notificación del progreso.
         */
        public void hideProgress() {
            // This runs directly rather than being posted, so callers must already be on the UI
            // thread; onPostExecute is. The dialog is dismissed only when the bar is disabled.
            if (NetworkCommunicationFragment.isProgressBarEnabled(NetworkCommunicationFragment.this)) {
                this.progressBar.setVisibility(View.GONE);
            } else if (NetworkCommunicationFragment.getProgressDialog(NetworkCommunicationFragment.this) != null) {
                NetworkCommunicationFragment.getProgressDialog(NetworkCommunicationFragment.this).getProgressDialog().dismiss();
            }
        }

        /**
         * Encola los elementos de notificación de progreso. Se deja visible el texto del título.
         */
        public void showProgress() {
            this.handler.post(new ShowProgressRunnable(this));
        }
    }

    /**
     * Clase para la realizar el proceso de comunicación con el servidor como hilo paralelo.
     */
    public static final class NetworkTask extends AsyncTask<Void, Void, Void> {

        /**
         * Objeto para la comunicación con el objeto que gestiona la vista de la actividad.
         */
        private final StatusUi statusUi;

        /**
         * Interfaz de comunicación con el activity o la clase que lo implemente.
         */
        private final NetCommFragmentListener listener;

        /**
         * Cadena con el detalle del error ocurrido para que sea mostrada en la vista.
         */
        private String errorMessage = null;

        /**
         * Constructor para la ejecución del proceso de comunicación de red.
         * @param statusUi Objeto para la gestión de la vista de la actividad.
         * @param listener Interfaz de comunicación.
         */
        private NetworkTask(final StatusUi statusUi, final NetCommFragmentListener listener) {
            this.statusUi = statusUi;
            this.listener = listener;
        }

        @Override
        public final void onPreExecute() {
            // Runs on the UI thread before doInBackground. showProgress still posts, so the change
            // appears after the current message completes.
            this.statusUi.showProgress();
        }

        @Override
        public final Void doInBackground(final Void... params) {

            // Runs on a worker thread, so status is posted rather than set on the views directly.
            try {
                // Se publica el inicio de la descarga.
                NetworkCommunicationFragment.StatusUi.postStatus(this.statusUi,
                        this.statusUi.getContext().getString(R.string.lib_netcomm_downloading), null);

                if (this.listener != null) {
                    this.listener.netConnDownload();
                }

            } catch (final Exception e) {

                // A non-null errorMessage is what marks failure, even when the exception has no
                // message; then only the generic line is shown. Any Exception counts, including
                // runtime errors from the listener.
                this.errorMessage =
                        this.statusUi.getContext().getString(R.string.lib_netcomm_error) + System.lineSeparator();

                if (e.getMessage() != null) {

                    // The order matters: a message containing both "Illegal character" and
                    // "Attempt" gets the first text. Example: "Attempt failed" gives the generic
                    // error, a line separator, then the lib_netcomm_errorTry text.
                    if (e.getMessage().contains("Illegal character")) {
                        this.errorMessage += this.statusUi.getContext().getString(R.string.lib_netcomm_errorResult);
                    } else if (e.getMessage().contains("Attempt")) {
                        this.errorMessage += this.statusUi.getContext().getString(R.string.lib_netcomm_errorTry);
                    } else {
                        this.errorMessage += e.getMessage();
                    }
                }

                // The logger exists because onCreateView ran before onStart launched this task.
                NetworkCommunicationFragment.getLogger(this.statusUi.fragment).logDebug(this.errorMessage);
            }

            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {

            // Runs on the UI thread, so the result views below are changed directly.
            this.statusUi.hideProgress();

            // Se muestra la información resultante de la descarga.
            if (this.errorMessage != null) {

                // With error status disabled, the result views keep their last state, yet the
                // listener is still told about the error.
                if (NetworkCommunicationFragment.isErrorStatusEnabled(this.statusUi.fragment)) {
                    NetworkCommunicationFragment.getTitleView(this.statusUi.fragment)
                            .setText(R.string.lib_result_fail_title);
                    NetworkCommunicationFragment.getTitleView(this.statusUi.fragment)
                            .setVisibility(View.VISIBLE);
                    NetworkCommunicationFragment.getDescriptionView(this.statusUi.fragment)
                            .setText(this.errorMessage);
                    NetworkCommunicationFragment.getDescriptionView(this.statusUi.fragment)
                            .setVisibility(View.VISIBLE);
                    NetworkCommunicationFragment.getResultImage(this.statusUi.fragment)
                            .setImageResource(R.drawable.warning_ico);
                    NetworkCommunicationFragment.getResultImage(this.statusUi.fragment)
                            .setVisibility(View.VISIBLE);
                }
            } else {
                this.statusUi.hideResult();
            }

            if (this.listener != null) {
                // The listener receives true on failure. It is called on the UI thread and is
                // reached only if the task was not cancelled.
                this.listener.netConnDone(this.errorMessage != null);
            }

        }
    }

    /**
     * Devuelve el logger.
     * @param fragment Fragmento del que obtener el logger.
     * @return Logger.
     */
    public static DebugLogger getLogger(final NetworkCommunicationFragment fragment) {
        // These static accessors let the runnables in this package and the static NetworkTask read
        // fragment state. The views they return are null until onCreateView has run.
        return fragment.logger;
    }

    /**
     * Devuelve si la barra de progreso está activada.
     * @param fragment Fragmento del que se desea obtener el valor.
     * @return Si la barra de progreso está activada o no.
     */
    public static boolean isProgressBarEnabled(final NetworkCommunicationFragment fragment) {
        return fragment.progressBarEnabled;
    }

    /**
     * Devuelve el título.
     * @param fragment Fragmento del que se desea obtener el título.
     * @return Título.
     */
    public static TextView getTitleView(final NetworkCommunicationFragment fragment) {
        return fragment.titleView;
    }

    /**
     * Devuelve la descripción.
     * @param fragment Fragmento del que se desea obtener la descripción.
     * @return Descripción.
     */
    public static TextView getDescriptionView(final NetworkCommunicationFragment fragment) {
        return fragment.descriptionView;
    }

    /**
     * Devuelve la imagen de resultado.
     * @param fragment Fragmento del que se desea obtener la imagen de resultado.
     * @return Imagen de resultado.
     */
    public static ImageView getResultImage(final NetworkCommunicationFragment fragment) {
        return fragment.resultImage;
    }

    /**
     * Devuelve el diálogo de progreso.
     * @param fragment Fragmento del que se desea obtener el diálogo.
     * @return Diálogo de progreso.
     */
    public static ProgressDialogUI getProgressDialog(final NetworkCommunicationFragment fragment) {
        return fragment.progressDialog;
    }

    /**
     * Indica si se usa diálogo o no.
     * @param fragment Fragmento del que se desea obtener el valor.
     * @return {@code true} si se usa diálogo o {@code false} si no se usa.
     */
    public static boolean isUseDialog(final NetworkCommunicationFragment fragment) {
        return fragment.useDialog;
    }

    /**
     * Indica si se muestran los estados de error.
     * @param fragment Fragmento del que se desea obtener el valor.
     * @return {@code true} si se muestran los estados de error o no.
     */
    public static boolean isErrorStatusEnabled(final NetworkCommunicationFragment fragment) {
        return fragment.errorStatusEnabled;
    }

}
