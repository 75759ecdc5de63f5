/*
 * Screen for cancelling the user's ESC: its texts come from an ESCConfig observed through a view
 * model, and the delete button first asks for confirmation. Accepting shows a progress modal and
 * runs ESCDeleteTask; when it completes, the inherited loadCards refreshes the stored cards and
 * closes the screen, while any error hides the progress and shows the error text. The confirmation
 * modal lives in this class's own mMensajeModal field, separate from the one the base class shows
 * and hides.
 */
package es.seldatro.android.tui.ui.esc;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.task.ESCDeleteTask;
import es.seldatro.android.tui.preferences.ESCSettings;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel;

public class ESCBajaActivity extends ESCActivityBase {

    // Attributes
    private MensajeModal mMensajeModal;

    /**
     * Assigned in onCreate before any listener can read it.
     */
    private ESCConfigViewModel mESCConfigViewModel;

    private static final String TAG = "ESCMenuActivity";

    public ESCBajaActivity() {
        super();
    }

    private void botonDarDeBaja(){
        final Button botonDarDeBaja = findViewById(R.id.bt_baja_esc);
        botonDarDeBaja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the config already loaded in the LiveData; a click before it has loaded
                // yields null and does nothing.
                ESCConfig config = mESCConfigViewModel.getAll().getValue();
                if (config != null) {
                    showMensajeConfirmarBaja(config.getWarningConfirmDelete());
                }
            }
        });
    }

    private void colocarTextos(ESCConfig config){
        final TextView mensajeBaja = findViewById(R.id.tv_indicacion_baja_esc);
        // A null config leaves the layout's default text in place.
        if(config != null){
            mensajeBaja.setText(config.getInfoText());
        }
    }

    /**
     * Builds a factory that hands back the given instance when the requested class is assignable
     * from its class, e.g. asking for ESCConfigViewModel.class with an ESCConfigViewModel returns
     * that object; any other class throws IllegalArgumentException.
     */
    public static <T extends ViewModel> ViewModelProvider.Factory createFor(T model) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(model.getClass())) {
                    return (T) model;
                }
                throw new IllegalArgumentException("unexpected model class " + modelClass);
            }
        };
    }

    private void darDeBaja(){
        // The progress modal is shown through the base class so that hideMessageFrame, called on
        // every failure path below, has a modal to hide.
        showMessageWithProgress(R.string.cargando_datos,
                Boolean.FALSE, Boolean.TRUE);

        ESCDeleteTask.Listener listener = newESCDeleteTaskListener();
        ESCDeleteTask task = new ESCDeleteTask.Builder()
                .context(this)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .listener(listener)
                .build();
        try {
            task.execute();
        } catch (NetworkTaskException e) {
            e.printStackTrace();
            // The progress modal is hidden before the error replaces it, and the exception text is
            // shown as is.
            hideMessageFrame();
            showErrorMessage(e.getMessage());
        }
    }

    private void initComponents() {
        // Instanciamos la toolbar y establecemos nuestra toolbar como la action bar para este layout
        toolbar = findViewById(R.id.toolbarTui);
        setSupportActionBar(toolbar);
        // Se aplican colores, fuente y flecha de retroceso a la toolbar
        initToolbar();
    }

    private ESCDeleteTask.Listener newESCDeleteTaskListener() {
        return new ESCDeleteTask.Listener() {
            @Override
            public void onESCDeleteCompleted() {
                // A successful delete chains into loadCards, which finishes the activity once the
                // refreshed cards are stored.
                loadCards();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                hideMessageFrame();
                showErrorMessage(errorResponse.getMensaje());
            }
        };
    }

    private void showMensajeConfirmarBaja(@Nullable String message) {
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                .setMessage(message)
                .setAcceptOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        darDeBaja();
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel hides only this confirmation modal and starts nothing.
                        mMensajeModal.ocultarMensaje();
                    }
                })
                .build();
        mMensajeModal.mostrarMensaje();
    }

    // ACTIVITY LIFECYCLE
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents and botonDarDeBaja look up their views.
        setContentView(R.layout.fragment_baja_esc);

        ESCConfigViewModel model = new ESCConfigViewModel(getApplication());
        // If the activity's ViewModelStore already holds an ESCConfigViewModel, as after a
        // configuration change, the provider returns it and the fresh model built above is not
        // used.
        mESCConfigViewModel = new ViewModelProvider(this, createFor(model)).get(ESCConfigViewModel.class);

        initComponents();
        // The observer reruns colocarTextos whenever the config changes, for as long as the
        // activity is at least started.
        mESCConfigViewModel.getAll().observe(this, config -> ESCBajaActivity.applyConfigTexts(this, config));
        // Configuramos nuestro botón de darDeBaja para mostrar el mensaje de confirmación
        botonDarDeBaja();

        ESCSettings escSettings = new ESCSettings(this);
        // Opening this screen clears the first-access flag each time it is created.
        escSettings.setEsPrimerAcceso(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow configured by configurarActionBar, and it simply closes
        // the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void applyConfigTexts(ESCBajaActivity escBajaActivity, ESCConfig config) {
        escBajaActivity.colocarTextos(config);
    }
}
