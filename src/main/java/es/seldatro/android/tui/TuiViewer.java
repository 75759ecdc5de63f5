/*
 * Static entry point for the virtual card feature. It shows the default card or the enrolment
 * flow, downloads cards and ESC configuration from the server, wipes local session data, and
 * reports card and HCE status. Two static flags coordinate background work. bIgnore, set by
 * showDefaultCard and cleared by downloadCards, decides whether a finished card download is
 * written to the store. inLogout keeps logout from starting a second wipe thread while one is
 * marked as running. Downloads first wipe local data on a worker thread, then launch the ESC
 * config and card tasks, whose errors are swallowed.
 */
package es.seldatro.android.tui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.ESCConfigTask;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.preferences.ESCSettings;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardRenderHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Esta clase muestra una TUI.
 *
 */
public final class TuiViewer {

    // ----- APP CONSTANTS -----

    /**
     * Etiqueta de logging.
     */
    private final static String TAG = TuiViewer.class.getSimpleName();

    /**
     * logout sets this before starting its wipe thread, and clearSessionData resets it in its
     * finally block, so a logout requested while one is running is dropped.
     */
    static private Boolean inLogout = false;

    /**
     * When true, a card download that completes is discarded instead of stored. Because
     * showDefaultCard sets it, opening the card view voids any download already in flight until
     * downloadCards clears it again.
     */
    static private Boolean bIgnore = false;

    private TuiViewer() {
    }

    /**
     * Runs the wipe synchronously on the caller's thread, unlike logout, which starts its own
     * thread and checks inLogout first.
     */
    static public void logoutAsync(Context context) {
        clearSessionData(context);
    }

    static public Boolean getIgnore() {
        return bIgnore;
    }

    /**
     * Obtiene las tarjetas a través de la comunicación con el servidor en caso de que no las hubiera
     */
    static public void checkCards(Context context) {
        CardStoreHelper cardStoreHelper = new CardStoreHelper(context);

        // Obtenemos el número de tarjetas antes de ninguna operación
        long tarjetas = cardStoreHelper.getTotalTarjetas();

        // Only an empty store triggers a download; cards already stored, however old, are left as
        // they are.
        boolean necesitaDescarga = (tarjetas == 0);

        // Hay que obtener las tarjetas
        if (necesitaDescarga) {
            // Besides the already empty card store, downloadCards also clears stored actions, the
            // config version, the ESC first-access flag and the session before fetching.
            downloadCards(context);
        }
    }

    /**
     * Consulta al servidor para tener los datos actuales de la tarjeta virtual
     */
    static public void downloadCards(final Context context) {
        // Clearing the flag lets this download's result be stored. Cards, actions and session
        // are wiped on a background thread (Room refuses the main thread), and the download
        // starts from that thread once they are wiped.
        synchronized (bIgnore) {
            bIgnore = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                TuiViewer.logoutAsync(context);
                startDownload(context);
            }
        }).start();
    }

    /**
     * Launches two independent tasks, one for the ESC configuration and one for the cards. Their
     * listeners, built below, store the results when each task completes.
     */
    static private void startDownload(Context context) {
        //Consultar las tarjetas
        GetCardsRequest request = new GetCardsRequest(DeviceFactory.crearDevice(context)
                , new GetCardsRequest.Params(true, false));

        // This task reads the untrusted-server flag directly, while the ESC task goes through
        // getAllowUntrustedServer; both return the same CommonsBase value.
        LoadCardsTask loadCardsTask = new LoadCardsTask.Builder()
                .context(context)
                .request(request)
                .listener(newLoadCardsListener(context))
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build();

        // Descargar configuración de ESC
        ESCConfigTask escConfigTask = new ESCConfigTask.Builder()
                .context(context)
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newESCConfigTaskListener(context))
                .build();

        // Se ignoran los errores al lanzar las tareas.
        try {escConfigTask.execute();} catch (Exception e) {}
        try {loadCardsTask.execute();} catch(Exception e) {}

    }

    static private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    /**
     * Returns label/value pairs for diagnostics: TotalTarjetas first, then a CardID, Role and
     * Renewal triple per card, then HCE Status. The default card's id gets a (favorita) suffix.
     * With cards 5 (default) and 7, the list is TotalTarjetas=2, CardID=5 (favorita), Role,
     * Renewal, CardID=7, Role, Renewal, HCE Status.
     */
    static public List<Map.Entry<String, String>> getCurrentStatus(Context context) {
        List<Map.Entry<String, String>> res = new ArrayList<>();

        CardStoreHelper storeHelper = new CardStoreHelper(context);

        res.add( new AbstractMap.SimpleEntry<>("TotalTarjetas", Long.toString(storeHelper.getTotalTarjetas())) );

        // If getDefaultCardId or getCards throws CardStoreHelperException, no card entries are
        // added, but TotalTarjetas and the HCE line still are.
        try {
            int defaultCardId = storeHelper.getDefaultCardId();

            for( Card card : storeHelper.getCards() ) {
                if(defaultCardId != card.getId()){
                    res.add(new AbstractMap.SimpleEntry<String, String>("CardID", Long.toString(card.getId())));
                } else {
                    res.add(new AbstractMap.SimpleEntry<String, String>("CardID", card.getId() + " (favorita)"));
                }

                res.add(new AbstractMap.SimpleEntry<String, String>("Role", card.getRoleDescription()));

                res.add(new AbstractMap.SimpleEntry<String, String>("Renewal", card.getRenewal().toString()));
            }
        } catch (CardStoreHelperException ex) {}

        // Información HCE
        res.add(new AbstractMap.SimpleEntry<>("HCE Status", TuiViewer.getHceStatus( context ).toString()));
        return res;
    }

    /**
     * @param context - Contexto.
     * @return - El Bitmap de la imagen frontal de la tarjeta por defecto, o null si no se puede obtener.
     */
    public static Bitmap getDefaultCardBitmap(Context context) {
        // Null comes back both when the store is empty and when any step throws, reading the
        // render included, so callers must handle null.
        Bitmap bmCardFront = null;

        try {
            CardStoreHelper cardStoreHelper = new CardStoreHelper(context);
            if (cardStoreHelper.getTotalTarjetas() > 0) {
                Card cardDefault = cardStoreHelper.getDefaultCard();

                bmCardFront = CardRenderHelper.readFrontBitmap(context, cardDefault.getRender());
            }
        }
        catch (Exception e) {}

        return bmCardFront;
    }

    /**
     * Estados posibles para el HCE de TUI.
     */
    public enum HCE_STATUS {
        NOT_SUPPORTED,
        HCE_TUI_NOT_FOUND,
        NFC_NOT_ENABLED,
        NDEF_PUSH_ENABLED,
        ALL_READY
    }

    /**
     * Consulta si tiene HCE disponible para TUI.
     *
     * @param context - Contexto. No puede ser null.
     * @return - Estado del HCE.
     */
    public static HCE_STATUS getHceStatus(Context context) {
        // The checks run in order and the first one that fails decides the status. No HCE hardware
        // feature gives NOT_SUPPORTED, a missing TUI JSON file gives HCE_TUI_NOT_FOUND and NFC
        // switched off gives NFC_NOT_ENABLED. NDEF push switched on gives NDEF_PUSH_ENABLED, and
        // anything else gives ALL_READY.
        HCE_STATUS status = HCE_STATUS.NOT_SUPPORTED;

        if (context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce")) {
            if (!CardHceHelper.jsonFileExists(context)) {
                status = HCE_STATUS.HCE_TUI_NOT_FOUND;
            } else {
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);

                status = HCE_STATUS.ALL_READY;

                if (!nfcAdapter.isEnabled()) {
                    status = HCE_STATUS.NFC_NOT_ENABLED;
                }
                else {
                    // NDEF push being on is reported as its own state even though NFC is on and
                    // the JSON file exists.
                    if (nfcAdapter.isNdefPushEnabled()) {
                        status = HCE_STATUS.NDEF_PUSH_ENABLED;
                    }
                }
            }
        }

        return status;
    }

    /**
     * Wipes, in this order, the stored cards, the action table, the config version (set to 0), the
     * ESC first-access flag (set back to true) and the session. An exception at any step silently
     * abandons the remaining steps, and inLogout is cleared in finally whatever happened.
     */
    private static void clearSessionData(Context context) {
        try {
            CardStoreHelper storeHelper = new CardStoreHelper(context);
            storeHelper.removeCards();

            VirtualDatabase.getInstance(context).actionDao().clear();

            TuiSettings appSettings = new TuiSettings(context);
            appSettings.setConfigVersion(0);

            ESCSettings escSettings = new ESCSettings(context);
            escSettings.setEsPrimerAcceso(true /* es primer acceso */);

            // Borrado de la sesión
            new SessionHelper.Builder()
                    .settings(new TuiSettings(context))
                    .build()
                    .cleanSession();
        } catch (Exception e) {
            // Do nothing
        } finally {
            inLogout = false;
        }
    }

    /**
     * Starts the wipe on a new thread unless inLogout shows one already running, in which case the
     * call returns without doing anything. Unlike downloadCards, it neither touches bIgnore nor
     * fetches new cards.
     */
    static public void logout(final Context context) {
        synchronized (inLogout) {
            if (!inLogout) {
                inLogout = true;

                Thread threadLogout = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        TuiViewer.clearSessionData(context);
                    }
                });

                threadLogout.start();
            }
        }
    }

    /**
     * Stores each received ESC configuration through ESCConfigRepository. An exception while
     * converting or inserting is dropped, as are server errors.
     */
    static private ESCConfigTask.Listener newESCConfigTaskListener(final Context context) {
        return new ESCConfigTask.Listener() {
            @Override
            public void onESCConfigCompleted(ESCConfigResponse response) {
                try {
                    ESCConfigRepository escConfigRepository = new ESCConfigRepository(context);
                    escConfigRepository.insert(response.toESCConfig());
                }
                catch (Exception e){}
            }

            @Override public void onError(ErrorResponse errorResponse) {
                // Se ignora el error.
            }
        };
    }

    /**
     * On success, replaces the whole card store with the downloaded cards, invalidates it and
     * records the validity, unless bIgnore is set, in which case the response is dropped. Any
     * exception along the way is swallowed, so one thrown after removeCards can leave the store
     * without cards.
     */
    static private LoadCardsTask.Listener newLoadCardsListener(final Context context) {
        return new LoadCardsTask.Listener() {
            @Override public void onLoadCompleted(LoadCardsResponse loadCardsResponse) {
                try {
                    synchronized (getIgnore()) {
                        if (!getIgnore()) {
                            CardStoreHelper cardStoreHelper = new CardStoreHelper(context);
                            cardStoreHelper.removeCards();
                            cardStoreHelper.writeCards(loadCardsResponse.getCards());

                            cardStoreHelper.invalidate();

                            new ValidityHelper.Builder()
                                    .settings( new TuiSettings(context))
                                    .build()
                                    .writeValidity( loadCardsResponse.getValidity() );
                        }
                    }
                }
                catch (Exception e) { }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Se ignora el error.
            }
        };
    }

    /**
     * Copies the primary and secondary colors from the CommonsBase resources manager into
     * TuiSettings; any exception is swallowed.
     */
    static private void saveInterfaceParams(Context context) {
        try {
            TuiSettings tuiSettings = new TuiSettings(context);
            // App Settings
            tuiSettings.writePrimaryColor(CommonsBase.getResourcesManager().getColorPrimary() );
            tuiSettings.writeSecondaryColor(CommonsBase.getResourcesManager().getColorSecundary() );
        }
        catch (Exception e) {}
    }

    /**
     * Muestra la tarjeta por defecto del usuario o las opciones para crearlas si no tuviera ninguna.
     */
    static public void showDefaultCard(final Context context) {
        // The flag is set before the init check, so even a call that stops at the error dialog
        // makes an in-flight card download be discarded.
        synchronized (bIgnore) {
            bIgnore = true;
        }

        // Comprobación de la inicialización
        boolean inicializado = (CommonsBase.getResourcesManager() != null)
                && (CommonsBase.getLoginProvider() != null)
                && (CommonsBase.getTypeFaceProvider() != null);

        // Unless CommonsBase has a resources manager, a login provider and a typeface provider,
        // only an error dialog is shown and nothing is launched.
        if(!inicializado){
            new AlertDialog.Builder(context)
                    .setTitle(R.string.unexpected_error_title)
                    .setMessage(R.string.unexpected_init_error)
                    .setPositiveButton(R.string.buttonTextAceptar, null)
                    .create()
                    .show();

            return;
        }

        saveInterfaceParams(context);

        // Si tiene tarjeta carga la activity o si no incitamos a crear una
        final CardStoreHelper cardStoreHelper = new CardStoreHelper(context);

        // An empty store opens enrolment through EnrolmentProviderHelper with null extras. When
        // that module can't be used, its fallback opens the same selector activity as the else
        // branch.
        if( cardStoreHelper.getTotalTarjetas() == 0 ) {
            // Sin tarjetas: se lanza el módulo de enrolment
            new EnrolmentProviderHelper().show(context, null);
        }
        else {
            // Iniciar selector de tarjetas
            Intent intBonos = new Intent(context, TuiCondensedSelectorActivity.class);
            context.startActivity(intBonos);
        }
    }
}
