/*
 * Shared base for the ESC screens: it styles the toolbar and action bar, shows modal messages in
 * the frameCardViewMessage view, and reloads the user's cards from the server. loadCards builds a
 * LoadCardsTask whose listener, on success, stores the cards and validity locally, raises the
 * pending card refresh flag and finishes the activity; failures show an error modal instead.
 * Subclasses must assign toolbar and call setSupportActionBar before initToolbar. A message must
 * be shown before anything hides one, since mMensajeModal is only set when a message is shown.
 */
package es.seldatro.android.tui.ui.esc;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.preferences.ESCSettings;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ESCActivityBase extends AppCompatActivity{

    /**
     * Created lazily by getCardStoreHelper, so at most one helper exists per activity instance.
     */
    private CardStoreHelper mCardStoreHelper;

    public Toolbar toolbar;

    private static final String KEY_REFRESCO_TARJETAS = "refrescoTarjetas";
    private static final String TAG = "ESCActivityBase";

    private MensajeModal mMensajeModal;

    // METODOS DE LA ACTIVITY
    public ESCActivityBase(){
        super();
    }

    // METODOS ESPECIFICOS PARA LAS ACTIVITY
    private void configFuentesBarraSuperior(){
        //Modificamos el color de la barra superior
        try{
            // Colouring errors are printed and skipped so the font step below still runs.
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            TypeFaceProvider.overrideFonts(this, toolbar,CommonsBase.getTypeFaceProvider().getFontBold());
        }catch (TypeFaceProviderException e){
            //Se mantiene la fuente por defecto
        }
    }

    /**
     * Has no effect when no support action bar has been set, so setSupportActionBar must come
     * first.
     */
    public final void configurarActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.esc));
            //Cambiar flecha retroceso
            Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            // Fails fast with a NullPointerException if the back arrow drawable cannot be
            // resolved, rather than failing in the tint call below.
            Objects.requireNonNull(upArrow);
            // SRC_ATOP tints the arrow's opaque pixels with the app's primary colour while keeping
            // its shape.
            upArrow.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            //Indicamos que se muestre en la toolbar
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
        }
    }

    private CardStoreHelper getCardStoreHelper() {
        if (mCardStoreHelper == null) {
            mCardStoreHelper = new CardStoreHelper(this);
        }
        return mCardStoreHelper;
    }

    /**
     * Oculta el mensaje modal mostrado actualmente.
     */
    public final void hideMessageFrame() {
        // Throws a NullPointerException if no message has been shown yet on this activity, because
        // mMensajeModal is only assigned by showErrorMessage and showMessageWithProgress.
        mMensajeModal.ocultarMensaje();
    }

    public final void initToolbar() {
        // Fonts and colours are applied to the toolbar view before the action bar title and up
        // arrow are set.
        configFuentesBarraSuperior();
        configurarActionBar();
    }

    /**
     * A NetworkTaskException while starting the task is printed and an error message is shown to
     * the user.
     */
    public final void loadCards() {
        LoadCardsTask.Listener listener = newLoadCardsTaskListener();
        // The request asks for the cards of the device built from the application context, with
        // the two true flags passed to GetCardsRequest.Params as given, and allowUntrustedServer
        // takes its value from the shared CommonsBase setting.
        LoggedTask task = new LoadCardsTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .listener(listener)
                .request(new GetCardsRequest(DeviceFactory.crearDevice(getApplicationContext()), new GetCardsRequest.Params(true, true)))
                .build();
        try {
            task.execute();
        } catch (NetworkTaskException e) {
            e.printStackTrace();
            showErrorMessage(getString(R.string.error_guardar_tarjeta));
        }
    }

    public final void showErrorMessage(String message) {
        // Each call replaces the stored modal, so hideMessageFrame and the accept button act on
        // the most recent message only.
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                .setMessage(message)
                .setAcceptOnClickListener(view -> ESCActivityBase.hideMensajeOnClick(this, view))
                .build();
        mMensajeModal.mostrarMensaje();
    }

    private LoadCardsTask.Listener newLoadCardsTaskListener() {
        return new LoadCardsTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // The server's own message text is shown as given.
                showErrorMessage(errorResponse.getMensaje());
            }

            @Override
            public void onLoadCompleted(LoadCardsResponse response) {
                // A null response shows the save error. An exception while storing is logged and
                // shows the save error, and the screen is not finished.
                try {
                    // The outer try wraps both branches, so a failure raised while showing the
                    // error in the null branch or the inner catch is caught and the same message
                    // is tried once more.
                    if (response != null) {
                        try {
                            ArrayList<Card> listaTarjetas = response.getCards();
                            // Cards are written before validity and the refresh flag, so if
                            // writing fails none of the later steps run and the activity stays
                            // open.
                            getCardStoreHelper().writeCards(listaTarjetas);

                            writeValidity(response.getValidity());

                            // Guardar bandera para refrescar las tarjetas
                            ESCSettings escSettings = new ESCSettings(getApplicationContext());
                            escSettings.setRefrescoTarjetasPendiente(true);

                            // finish runs only after all three writes succeed.
                            finish();
                        } catch (Exception e) {
                            Log.w(TAG, "Error al hacer la actualizacion de las tarjetas tras dar de baja la ESC", e);
                            showErrorMessage(getString(R.string.error_guardar_tarjeta));
                        }
                    } else {
                        showErrorMessage(getString(R.string.error_guardar_tarjeta));
                    }
                } catch (Exception e) {
                    //Hemos obtenido una excepcion al guardar las tarjetas
                    showErrorMessage(getString(R.string.error_guardar_tarjeta));
                }
            }
        };
    }

    public final void showMessageWithProgress(int message, Boolean error, Boolean showProgress) {
        MensajeModal.INFO_LEVEL infoLevel;

        // error is unboxed here, so a null value throws a NullPointerException; this modal also
        // sets no accept listener.
        if (error) {
            infoLevel = MensajeModal.INFO_LEVEL.INFO_ERROR;
        } else {
            infoLevel = MensajeModal.INFO_LEVEL.INFO_NONE;
        }

        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setMessage(message)
                .setInfoLevel(infoLevel)
                .setShowProgress(showProgress)
                .build();
        mMensajeModal.mostrarMensaje();
    }

    private void writeValidity(Validity validity) {
        // A null validity is skipped, so nothing is written and any validity stored earlier stays
        // as it was.
        if (validity != null) {
            ValidityHelper validityHelper = new ValidityHelper.Builder()
                    .settings(new TuiSettings(getApplicationContext()))
                    .build();

            validityHelper.writeValidity(validity);
        }
    }

    public static void hideMensajeOnClick(ESCActivityBase activityBase, View v) {
        // Hides whichever modal is stored at click time, which is the latest one shown, not
        // necessarily the one whose button was pressed.
        activityBase.mMensajeModal.ocultarMensaje();
    }

    /**
     * These static helpers give code outside the class access to the private lazy card store
     * helper and validity writer.
     */
    public static CardStoreHelper cardStoreHelperOf(ESCActivityBase activityBase) {
        return activityBase.getCardStoreHelper();
    }

    public static void writeValidityOf(ESCActivityBase activityBase, Validity validity) {
        activityBase.writeValidity(validity);
    }

}
