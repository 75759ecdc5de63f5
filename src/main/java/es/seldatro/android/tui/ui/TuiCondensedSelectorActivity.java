/*
 * Shows the user's stored cards in a swipeable pager with buttons for the visible card, plus a
 * second pager of usage entries whose taps open in-screen views or separate modules. After
 * checking that CommonsBase is set up, onCreate calls loadCards, which uses the stored card count
 * and the stored Validity to choose between a server load, a validity renewal, or rendering the
 * local store. Every network task it starts is kept in mLoggedTask so onStop can cancel it.
 * Rendering goes through showCardsAsync, which builds the page adapter on a background thread and
 * sets up the pager on the UI thread; there a corruption flag decides between showing the
 * favourite card and starting a ban. A single MensajeModal frame carries loading, error and
 * confirmation messages, and showFrameCards and hideFrameCards swap it with the card layout and
 * the zoom menu item.
 */
package es.seldatro.android.tui.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.AttendanceProviderHelper;
import es.seldatro.android.tui.ElatecBLEProviderHelper;
import es.seldatro.android.tui.IseoProviderHelper;
import es.seldatro.android.tui.QRActivationProviderHelper;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.SaltoProviderHelper;
import es.seldatro.android.tui.TuiAuthInitialization;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.BanTask;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.network.task.RenewalTask;
import es.seldatro.android.tui.preferences.ESCSettings;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.room.dao.UsoTuiDao;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.objects.UsoTui;
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel;
import es.seldatro.android.tui.room.viewmodel.UsoTuiViewModel;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.BarCode;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.store.model.QrCode;
import es.seldatro.android.tui.ui.esc.ESCBajaActivity;
import es.seldatro.android.tui.ui.esc.ESCGeneratorActivity;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.CircleIndicator3;

import net.cyritro.base.Commons;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * mCardPagerAdapter and mCardViewPager stay null until showCardsAsync has run once. showZoomCard
 * checks for this with null tests, and the update methods catch the exceptions that result.
 */
public class TuiCondensedSelectorActivity extends AppCompatActivity {

    private static final String TAG = "TuiCondensedSelector";
    /**
     * Request code for the NFC settings screens. onActivityResult matches it to redraw the card
     * frame and buttons when the user returns.
     */
    private static final int REQUEST_NFC_CHANGE = 0;
    /**
     * Static, so one reference is shared by every instance of this activity. showCardsAsync
     * interrupts whatever thread it holds before replacing it.
     */
    private static Thread mShowCardsAsync;
    private CondensedSelectorPageAdapter mCardPagerAdapter;
    private ViewPager mCardViewPager;
    private Toolbar mToolbar;
    private CircleIndicator mCircleIndicatorCards;
    private CircleIndicator3 mCircleIndicatorUsos;
    private ImageView mImageViewPowered;
    private ImageView imageViewFavorita;
    private ImageView imageViewShowQrCode;
    private ImageView imageViewShowBarCode;
    private ImageView imageViewShowQrCodeSec;
    private ImageView imageViewShowBarCodeSec;
    private ImageView imageViewRefresh;
    private ImageView imageViewNfc;
    private ImageView imageViewEsc;
    private CardStoreHelper mCardStoreHelper;
    private LoggedTask mLoggedTask;
    private MensajeModal mMensajeModal;
    /**
     * Read by onPrepareOptionsMenu. showFrameCards sets it to true and hideFrameCards to false,
     * and each then invalidates the menu so the change shows.
     */
    private boolean mZoomMenuVisible;
    /**
     * Set only by the corruption listener through setAccesoFraudulento, and this class never sets
     * it back to false. runShowCardWithCorruptionCheck reads it to choose between showing the
     * cards and starting the ban task.
     */
    private boolean mAccesoFraudulento;
    private MenuItem zoomMenuItem;

    /**
     * Kept so that a new usage description cancels the toast still on screen instead of queuing
     * behind it.
     */
    private Toast mToast;

    private ESCConfigViewModel mESCConfigViewModel;

    private UsoTuiViewModel mUsoTuiViewModel;
    private ViewPager2 mUsoTuiViewPager;
    private UsoTuiRecyclerViewAdapter mUsoTuiRecyclerViewAdapter;
    private TextView mTextViewUsosTui;

    /**
     * Delivers taps on usage entries. initUsosPager observes it and routes each tapped entry to
     * usoTuiDoAction.
     */
    private UsosViewModel mUsosViewModel;


    /**
     * A failure to cancel is ignored because the old toast may already be gone. Either way, mToast
     * is then replaced by the new long toast.
     */
    private void showUsoTuiDescription(String description) {
        if (mToast != null) {
            try {
                mToast.cancel();
            } catch (Exception e) {
                // NOP: Cancelar mensaje
            }
        }
        mToast = Toast.makeText(this, description, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Uses the description first and falls back to the value. If both are null nothing is shown.
     * Every action fallback in this class ends in this method.
     */
    private void showUsoTuiDescription(UsoTui usoTui) {
        if (usoTui.getDescription() != null) {
            showUsoTuiDescription(usoTui.getDescription());
        } else if (usoTui.getValue() != null) {
            showUsoTuiDescription(usoTui.getValue());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tui_condensed_selector);

        // Returns early when CommonsBase has no resources manager. isCommonsInitialized has
        // already called finish, so no view models, views or tasks are created.
        if (!isCommonsInitialized()) return;

        // createFor makes the provider return this freshly built instance the first time. After a
        // configuration change, the provider returns the instance it already holds and the new one
        // goes unused.
        mESCConfigViewModel = new ViewModelProvider(this, createFor(
                new ESCConfigViewModel(getApplication()))).get(ESCConfigViewModel.class);

        // Runs before initComponents and loadCards, so it comes before the first network task
        // started from this screen.
        TuiAuthInitialization.initAuthCommons(getApplicationContext());


        initComponents();
        // Any exception while starting the first load, not only NetworkTaskException, is caught
        // and shown in the message frame, so creation still completes.
        try {
            loadCards(false);
        } catch (Exception taskException) {
            showError(new ErrorResponse(taskException));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Wraps a view model that is already built in a factory that returns that same object when the
     * requested class is its class or a supertype of it. Any other class is rejected with
     * IllegalArgumentException. For example, asking for ESCConfigViewModel.class with an
     * ESCConfigViewModel returns it, while asking for UsoTuiViewModel.class with it throws.
     */
    public static <T extends ViewModel> ViewModelProvider.Factory createFor(T model) {
        return new ViewModelProvider.Factory() {
            @Override
            @NonNull
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(model.getClass())) {
                    return (T) model;
                }
                throw new IllegalArgumentException("unexpected model class " + modelClass);
            }
        };
    }

    /**
     * Cancels only the task currently held in mLoggedTask, which is the most recently started one.
     * The field is then cleared so a later stop does not cancel the same task again.
     */
    @Override
    public final void onStop() {
        try {
            if (mLoggedTask != null) {
                mLoggedTask.cancel();
                mLoggedTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Hides the card layout and posts the string event "menu_left_open" on the default EventBus
     * for any subscriber. Failures are printed and teardown continues.
     */
    @Override
    public void onDestroy() {
        try {
            hideFrameCards();
            EventBus.getDefault().post("menu_left_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the return from the NFC settings screens is handled. updateCardButtons calls
        // updateNfcButton, which reads the adapter state again, so the icon and its listener match
        // the new settings.
        if (requestCode == REQUEST_NFC_CHANGE) {
            showFrameCards();
            updateCardButtons();
        }
    }

    /**
     * Tints the zoom icon with the primary colour. requireNonNull turns a missing drawable into an
     * immediate exception instead of a later null tint call.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card, menu);
        zoomMenuItem = menu.findItem(R.id.action_zoom_card);
        Drawable icon = getDrawable(R.drawable.ic_zoom);
        Objects.requireNonNull(icon).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(),PorterDuff.Mode.SRC_ATOP);
        zoomMenuItem.setIcon(icon);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs after each invalidateOptionsMenu, so the zoom item's visibility always matches
     * mZoomMenuVisible.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_zoom_card);
        menuItem.setVisible(mZoomMenuVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The home arrow behaves like back. The zoom item opens the visible card through showZoomCard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_zoom_card) {
            showZoomCard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the views, tints them, wires the click handlers and sets the starting button state.
     * The card pager is not set up here; initCardPager does that later, after showCardsAsync has
     * built the adapter.
     */
    private void initComponents() {

        // FLAG_SECURE keeps this window's content, including the card images, out of screenshots
        // and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        mToolbar = findViewById(R.id.toolbarTui);

        mCircleIndicatorCards = findViewById(R.id.dots_indicator_cards);
        mImageViewPowered = findViewById(R.id.imageViewPowered);

        try {
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the toolbar cannot become the action bar it is hidden. The null check below skips the
        // title and back-arrow setup when no action bar is available.
        try {
            setSupportActionBar(mToolbar);
        } catch (Exception e) {
            mToolbar.setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.activity_tui_profile_selector_title));
            Drawable icon = getDrawable(R.drawable.abc_ic_ab_back_material);
            Objects.requireNonNull(icon).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
        }

        imageViewFavorita = findViewById(R.id.imageViewFavorita);
        try {
            imageViewFavorita.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the star makes the visible card the default.
        imageViewFavorita.setOnClickListener(this::handleFavouriteClick);

        imageViewShowQrCode = findViewById(R.id.imageViewShowQrCode);
        imageViewShowBarCode = findViewById(R.id.imageViewShowBarCode);
        imageViewShowQrCodeSec = findViewById(R.id.imageViewShowQrCodeSec);
        imageViewShowBarCodeSec = findViewById(R.id.imageViewShowBarCodeSec);
        imageViewRefresh = findViewById(R.id.imageViewRefresh);
        imageViewNfc = findViewById(R.id.imageViewNfc);
        imageViewEsc = findViewById(R.id.imageViewESC);

        try {
            imageViewShowQrCode.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewShowBarCode.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewShowQrCodeSec.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewShowBarCodeSec.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewRefresh.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewNfc.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
            imageViewEsc.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageViewShowQrCode.setOnClickListener(this::handleQrClick);
        imageViewShowBarCode.setOnClickListener(this::handleBarCodeClick);

        // Both OTP buttons start hidden. updateOtpButtons shows at most one of them once a card is
        // selected.
        imageViewShowBarCodeSec.setVisibility(View.GONE);
        imageViewShowBarCodeSec.setOnClickListener(this::handleBarCodeSecClick);

        imageViewShowQrCodeSec.setVisibility(View.GONE);
        imageViewShowQrCodeSec.setOnClickListener(this::handleQrSecClick);

        imageViewRefresh.setOnClickListener(this::handleRefreshClick);
        imageViewEsc.setOnClickListener(this::handleEscClick);

        // NFC button visibility depends only on the device and the HCE file, so it can be set
        // before any card is loaded.
        updateNfcButton();
        initUsosPager();

        // The modal starts hidden. loadCards shows the loading message as soon as initComponents
        // returns.
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage)).build();
        mMensajeModal.ocultarMensaje();

        // Only TypeFaceProviderException is ignored, so a missing font leaves the default typeface
        // in place.
        try {
            TypeFaceProvider.overrideFonts(this, mToolbar                       , CommonsBase.getTypeFaceProvider().getFontBold());
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutDatos) , CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.textViewUsosTui), CommonsBase.getTypeFaceProvider().getFontExtraBold());
        } catch (TypeFaceProviderException ignored) {
        }
    }

    /**
     * Sets up the usage pager independently of the cards. The getAll LiveData refills it whenever
     * the stored entries change, and usoTuiClicked delivers taps to usoTuiDoAction.
     */
    private void initUsosPager() {
        mUsoTuiViewPager = findViewById(R.id.containerUsos);
        mTextViewUsosTui = findViewById(R.id.textViewUsosTui);
        mCircleIndicatorUsos = findViewById(R.id.dots_indicator_usos);
        mUsoTuiRecyclerViewAdapter = new UsoTuiRecyclerViewAdapter(this);
        mUsoTuiViewPager.setAdapter(mUsoTuiRecyclerViewAdapter);
        mCircleIndicatorUsos.setViewPager(mUsoTuiViewPager);
        // Registers the indicator's observer with the adapter so the dots follow each setItems
        // call.
        mUsoTuiRecyclerViewAdapter.registerAdapterDataObserver(mCircleIndicatorUsos.getAdapterDataObserver());

        mUsoTuiViewModel = new ViewModelProvider(this, createFor(new UsoTuiViewModel(getApplication()))).get(UsoTuiViewModel.class);
        mUsoTuiViewModel.getAll().observe(this, this::showUsosPager);

        mUsosViewModel = new ViewModelProvider(this, createFor(new UsosViewModel(getApplication()))).get(UsosViewModel.class);
        mUsosViewModel.usoTuiClicked().observe(this, this::usoTuiDoAction);
    }

    private boolean isCommonsInitialized() {
        if (CommonsBase.getResourcesManager() == null) {

            finish();
            return false;
        }
        return true;
    }

    /**
     * Stores the visible card as the default only when it differs from the current default, so the
     * toast appears once per change. The star is filled in either case, because the visible card
     * is now the default.
     */
    void handleFavouriteClick(View v) {
        TuiSettings tuiSettings = new TuiSettings(this);
        int activeCardId = mCardPagerAdapter.getCardId(mCardViewPager.getCurrentItem());
        if (activeCardId != tuiSettings.readDefaultCardId()) {
            Toast.makeText(this, R.string.toast_tui_establecida, Toast.LENGTH_LONG).show();
            tuiSettings.writeDefaultCardId(activeCardId);
        }
        imageViewFavorita.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_black_24dp));
    }

    void handleQrClick(View v) {
        showCurrentQrCode();
    }

    void handleBarCodeClick(View v) {
        showCurrentBarcode();
    }

    /**
     * Sends only the card id. The int id from the adapter is widened to long for showBarCodeSec.
     */
    void handleBarCodeSecClick(View v) {
        int activeCardId = mCardPagerAdapter.getCardId(mCardViewPager.getCurrentItem());
        showBarCodeSec(activeCardId);
    }

    void handleQrSecClick(View v) {
        int activeCardId = mCardPagerAdapter.getCardId(mCardViewPager.getCurrentItem());
        showQrCodeSec(activeCardId);
    }

    /**
     * Wipes the local card store, then starts a full load with initialSetup true and
     * userSetupAlreadyDone false. If the wipe fails, removeCards has already shown the error and
     * no load starts.
     */
    void handleRefreshClick(View v) {
        if (removeCards()) {
            showMessageFrame(R.string.cargando_datos, false, true);
            try {
                doLoadCardsAsync(false, true);
            } catch (Exception taskException) {
                taskException.printStackTrace();
            }
        }
    }

    /**
     * A card store failure while choosing the ESC screen is printed, and no screen opens.
     */
    void handleEscClick(View v) {
        try {
            showESCMenu();
        } catch (CardStoreHelperException e) {
            e.printStackTrace();
        }
    }

    /**
     * updateNfcButton attaches this listener when the adapter is enabled and NDEF push is off.
     * With a card selected, it offers to open the system NFC settings.
     */
    void handleNfcDisabledClick(View v) {
        if (mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem()) != null)
            showAskFrameConfigurarNfc(R.string.configurar_nfc, Settings.ACTION_NFC_SETTINGS);
    }

    /**
     * updateNfcButton attaches this listener when NFC is off or NDEF push is on. It reads the
     * adapter again at tap time: NFC off offers ACTION_NFC_SETTINGS, push still on offers
     * ACTION_NFCSHARING_SETTINGS, and once both are resolved the icon gets its full primary tint
     * back.
     */
    private void handleNfcEnabledClick( NfcAdapter mAdapter, View v) {
        if (mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem()) != null) {
            if (!mAdapter.isEnabled()) {
                showAskFrameConfigurarNfc(R.string.habilite_nfc, Settings.ACTION_NFC_SETTINGS);
            } else if (mAdapter.isNdefPushEnabled()) {
                showAskFrameConfigurarNfc(R.string.deshabilite_beam,Settings.ACTION_NFCSHARING_SETTINGS);
            } else {
                try {
                    // Restores the tint that updateNfcButton dimmed. The listener stays the same
                    // until updateNfcButton runs again.
                    imageViewNfc.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @NotNull
    private View.OnClickListener createImageViewNfcDisabledOnClickListener() {
        return this::handleNfcDisabledClick;
    }

    /**
     * Captures the adapter instance, so each tap checks its state at that moment rather than at
     * the time the listener was created.
     */
    @NotNull
    private View.OnClickListener createImageViewNfcEnabledOnClickListener(final NfcAdapter mAdapter) {
        return v -> handleNfcEnabledClick(mAdapter, v);
    }

    void handleConfigureNfcCancelled(View v) {
        showFrameCards();
    }

    /**
     * Hides the prompt before leaving. REQUEST_NFC_CHANGE makes onActivityResult refresh the
     * buttons when the user returns.
     */
    private void handleConfigureNfcAccepted(String action, View v) {
        showFrameCards();
        Intent intent = new Intent(action);
        startActivityForResult(intent, REQUEST_NFC_CHANGE);
    }

    /**
     * Chooses the start-up path. With no stored cards it always does a full initial load.
     * Otherwise the stored Validity decides: DELETE wipes the store and does a full load, UPDATE
     * loads with initialSetup false over the existing cards, and any other action renews. When the
     * Validity is in range the renewal is silent and the cards are shown at once; otherwise the
     * renewal shows its errors, and on completion it calls loadCards(false) again.
     */
    private void loadCards(boolean userSetupAlreadyDone) throws NetworkTaskException {
        showMessageFrame(R.string.cargando_datos, false, true);
        if (getTotalTarjetas() == 0) {
            doLoadCardsAsync(userSetupAlreadyDone, true);
        } else {
            Validity validity = readValidity();
            // The wipe's result is not checked here, so the full load below runs whether or not
            // removeCards succeeded.
            if (validity.isAction(Validity.Action.DELETE))
                removeCards();
            if (validity.isAction(Validity.Action.DELETE))
                doLoadCardsAsync(userSetupAlreadyDone, true);
            else if (validity.isAction(Validity.Action.UPDATE))
                doLoadCardsAsync(userSetupAlreadyDone, false);
            else {
                // For example, a Validity still in range renews in the background while the local
                // cards render now. An out-of-range one waits for the renewal before anything is
                // rendered.
                boolean silent = validity.inRange();
                doRenewalAsync(silent);
                if (silent) showCardsAsync();
            }
        }
    }

    /**
     * Stored in mLoggedTask so onStop can cancel it. Its listener wipes the local cards whether
     * the ban succeeds or fails.
     */
    private void doBanUserAsync() throws NetworkTaskException {
        BanTask mBanTask = new BanTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newBanTaskListener())
                .build();

        mLoggedTask = mBanTask;
        mBanTask.execute();
    }

    /**
     * Sends the device description along with both flags. Because it replaces mLoggedTask, only
     * this latest task can be cancelled from onStop.
     */
    private void doLoadCardsAsync(boolean userSetupAlreadyDone, boolean initialSetup) throws NetworkTaskException {
        LoadCardsTask mLoadCardsTask = new LoadCardsTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newLoadCardsTaskListener())
                .request(new GetCardsRequest(
                        DeviceFactory.crearDevice(getApplicationContext()),
                        new GetCardsRequest.Params(initialSetup,userSetupAlreadyDone)))
                .build();

        mLoggedTask = mLoadCardsTask;
        mLoadCardsTask.execute();
    }

    /**
     * Sends the Validity currently stored in settings together with the device. The listener
     * writes the returned Validity back to settings.
     */
    private void doRenewalAsync(boolean silent) throws NetworkTaskException {
        RenewalTask mRenewalTask = new RenewalTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newRenewalTaskListener(silent))
                .request(new RenewalRequest(
                        DeviceFactory.crearDevice(getApplicationContext()),
                        readValidity()))
                .build();

        mLoggedTask = mRenewalTask;
        mRenewalTask.execute();
    }

    /**
     * Each call adds another observer on the ESC config LiveData before rebuilding the pager.
     * navigateToESC only acts while the first-access flag is set, and it clears that flag before
     * opening the menu.
     */
    private void showCardsAsync() {

        mESCConfigViewModel.getAll().observe(this, this::navigateToESC );

        try {
            // Interrupts the previous render thread, if there is one. Throwable is caught so a
            // failure here never stops the new render.
            if (mShowCardsAsync != null) mShowCardsAsync.interrupt();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mShowCardsAsync = new Thread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                CardStoreHelper cardStoreHelper = getCardStoreHelper();
                mCardPagerAdapter = new CondensedSelectorPageAdapter(
                        TuiCondensedSelectorActivity.this,
                        fragmentManager,
                        cardStoreHelper);
                // Both listeners are static on CondensedSelectorFragment, so each render replaces
                // them with ones bound to this activity and the current thread object.
                CondensedSelectorFragment.setOnCodeClickListener(this::onCodeClick);

                // When the card files are corrupted, this listener logs the event, sets the fraud
                // flag and shows the card-read error frame. If the flag is set before
                // runShowCardWithCorruptionCheck reads it, that method starts the ban task.
                CondensedSelectorFragment.setOnCorruptionListener(() ->  {
                    CrashLogger.getInstance().exception(TAG, "Error de corrupci\u00f3n de ficheros de la tarjeta virtual");
                    setAccesoFraudulento();
                    showMessageFrame(R.string.error_lectura_tarjeta, true, false);
                });

                runOnUiThread(this::runShowCardWithCorruptionCheck);
            }

            // Opens the barcode only when it has a non-empty value. A missing card, render or
            // barcode, or any other Throwable, falls back to the not-found toast.
            private void onCodeClick(View view) {
                try {
                    Card card = mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem());
                    if (card.getRender().getBarcode() != null && card.getRender().getBarcode().getValue() != null && !card.getRender().getBarcode().getValue().isEmpty()) {
                        showBarCode(card.getRender().getBarcode());
                    } else {
                        Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_barcode_not_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Throwable t) {
                    Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_barcode_not_found, Toast.LENGTH_LONG).show();
                }
            }

            // Attaches the new adapter first. Only if the message frame exists does it then either
            // hide the frame and move to the favourite card, or, with the fraud flag set, start
            // the ban task and leave the frame in place.
            private void runShowCardWithCorruptionCheck() {
                TuiCondensedSelectorActivity.this.initCardPager();
                View frame = TuiCondensedSelectorActivity.this.findViewById(R.id.frameCardViewMessage);
                if (frame != null) {
                    if (!TuiCondensedSelectorActivity.this.isAccesoFraudulento()) {
                        frame.setVisibility(View.GONE);
                        TuiCondensedSelectorActivity.this.goToFavourite();
                    } else {
                        try {
                            TuiCondensedSelectorActivity.this.doBanUserAsync();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
        mShowCardsAsync.start();
    }

    private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    /**
     * Builds a new ValidityHelper over new settings on each call, instead of keeping one in a
     * field.
     */
    private Validity readValidity() {
        return new ValidityHelper.Builder()
                .settings(new TuiSettings(getApplicationContext()))
                .build()
                .readValidity();
    }

    /**
     * A null Validity is skipped, so a response without one leaves the stored value unchanged.
     */
    private void writeValidity(Validity validity) {
        if (validity != null) new ValidityHelper.Builder()
                .settings(new TuiSettings(getApplicationContext()))
                .build()
                .writeValidity(validity);
    }

    /**
     * Both outcomes wipe the local cards. Success shows the card-read error frame, and failure
     * shows the server's error.
     */
    private BanTask.Listener newBanTaskListener() {
        return new BanTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                TuiCondensedSelectorActivity.this.removeCards();
                TuiCondensedSelectorActivity.this.showError(errorResponse);
            }

            @Override
            public void onBanCompleted() {
                TuiCondensedSelectorActivity.this.removeCards();
                TuiCondensedSelectorActivity.this.showMessageFrame(R.string.error_lectura_tarjeta, true, false);
            }
        };
    }

    private LoadCardsTask.Listener newLoadCardsTaskListener() {
        return new LoadCardsTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // The error type is matched by its name suffix, so any package prefix matches.
                // This warning offers a choice: accept retries through loadCards(true), so the new
                // request carries userSetupAlreadyDone true, and cancel closes the screen.
                if (errorResponse.getTipo().endsWith("WarningChangeDeviceException")) {
                    MensajeModal.Builder mMensajeModalBuilder = new MensajeModal.Builder(TuiCondensedSelectorActivity.this.findViewById(R.id.frameCardViewMessage));
                    mMensajeModalBuilder.setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR);
                    mMensajeModalBuilder.setAcceptOnClickListener(this::onWarningAccepted);
                    mMensajeModalBuilder.setCancelOnClickListener(this::onWarningCancelled);
                    mMensajeModalBuilder.setMessage(errorResponse.getMensajeCompleto());
                    TuiCondensedSelectorActivity.this.mMensajeModal = mMensajeModalBuilder.build();
                    TuiCondensedSelectorActivity.this.mMensajeModal.mostrarMensaje();
                } else {
                    // Other errors still render the local cards when some exist and the stored
                    // Validity asks only for UPDATE. For example, three stored cards with UPDATE
                    // are shown, while zero stored cards or a DELETE action shows the error.
                    if (TuiCondensedSelectorActivity.this.getCardStoreHelper().getTotalTarjetas() != 0 && TuiCondensedSelectorActivity.this.readValidity().isAction(Validity.Action.UPDATE)) {
                        TuiCondensedSelectorActivity.this.showCardsAsync();
                    } else {
                        TuiCondensedSelectorActivity.this.showError(errorResponse);
                    }
                }
            }

            private void onWarningCancelled(View v) {
                TuiCondensedSelectorActivity.this.finish();
            }

            private void onWarningAccepted(View v) {
                try {
                    loadCards(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCompleted(LoadCardsResponse cards) {
                try {
                    if (cards != null) {
                        updateCards(cards);
                        if (TuiCondensedSelectorActivity.this.getCardStoreHelper().getTotalTarjetas() != 0) {
                            TuiCondensedSelectorActivity.this.showCardsAsync();
                        } else {
                            TuiCondensedSelectorActivity.this.showMessageFrame(R.string.error_guardar_tarjeta, true, false);
                        }
                    } else {
                        TuiCondensedSelectorActivity.this.showMessageFrame(R.string.error_guardar_tarjeta, true, false);
                    }
                } catch (Exception e) {
                    TuiCondensedSelectorActivity.this.showError(new ErrorResponse(e, TuiCondensedSelectorActivity.this.getResources().getString(R.string.error_guardar_tarjeta)));
                }
            }

            // Cards are written before the Validity, so if writing the cards throws, the
            // previously stored Validity stays in place.
            private void updateCards(LoadCardsResponse cards) throws CardStoreHelperException {
                ArrayList<Card> cardList = cards.getCards();
                TuiCondensedSelectorActivity.this.getCardStoreHelper().writeCards(cardList);
                TuiCondensedSelectorActivity.this.writeValidity(cards.getValidity());
            }
        };
    }

    /**
     * In silent mode errors are dropped, because the local cards are already on screen; otherwise
     * they are shown.
     */
    private RenewalTask.Listener newRenewalTaskListener(boolean silent) {
        return new RenewalTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (!silent) {
                    TuiCondensedSelectorActivity.this.showError(errorResponse);
                }
            }

            @Override
            public void onRenewalCompleted(Validity validity) {
                // The new Validity is always stored. Outside silent mode, loadCards then runs
                // again and chooses its next path from that new value.
                TuiCondensedSelectorActivity.this.writeValidity(validity);
                if (!silent) {
                    try {
                        loadCards(false);
                    } catch (NetworkTaskException taskException) {
                        TuiCondensedSelectorActivity.this.showError(new ErrorResponse(taskException));
                    }
                }
            }
        };
    }

    public final boolean isAccesoFraudulento() {
        return mAccesoFraudulento;
    }

    /**
     * The flag can only be raised, because no member of this class sets it back to false.
     */
    public final void setAccesoFraudulento() {
        mAccesoFraudulento = true;
    }

    /**
     * Returns false and shows the delete error when the store throws, which lets
     * handleRefreshClick skip the reload.
     */
    private boolean removeCards() {
        try {
            getCardStoreHelper().removeCards();
            return true;
        } catch (Exception e) {
            TuiCondensedSelectorActivity.this.showError(new ErrorResponse(e, getResources().getString(R.string.error_eliminar_tarjetas)));
            return false;
        }
    }

    /**
     * Created on first use and then reused by every caller except showESCMenu, which builds its
     * own helper.
     */
    private CardStoreHelper getCardStoreHelper() {
        if (mCardStoreHelper == null) {
            mCardStoreHelper = new CardStoreHelper(this);
        }
        return mCardStoreHelper;
    }

    private UsoTuiDao getUsoTuiStoreHelper() {
        return VirtualDatabase.getInstance(getApplicationContext()).actionDao();
    }

    /**
     * Binds the latest adapter to the pager and to the dots indicator. Each call also adds another
     * page listener, and every page change refreshes the buttons.
     */
    private void initCardPager() {
        mCardViewPager = findViewById(R.id.container);
        if (mCardViewPager != null) {
            mCardViewPager.setAdapter(mCardPagerAdapter);
            mCircleIndicatorCards.setViewPager(mCardViewPager);
            try {
                // The indicator's observer is removed before it is registered again. When it was
                // not registered, the exception is ignored.
                mCardPagerAdapter.unregisterDataSetObserver(mCircleIndicatorCards.getDataSetObserver());
            } catch (Exception e) {
                e.getMessage();
            }
            mCardPagerAdapter.registerDataSetObserver(mCircleIndicatorCards.getDataSetObserver());

            mCardViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateCardButtons();
                }
            });
        }
    }

    private boolean poseeESC(List<Card> cards) {
        boolean poseeESC = false;
        for (Card card : cards) {
            // Matches the exact role description "EUROPEAN CARD". Objects.equals handles a null
            // role without throwing, and an empty list returns false.
            if (Objects.equals(card.getRoleDescription(), "EUROPEAN CARD")) {
                poseeESC = true;
                break;
            }
        }
        return poseeESC;
    }

    /**
     * Reads the cards through a new helper, then opens ESCBajaActivity when a card matches
     * poseeESC and ESCGeneratorActivity otherwise.
     */
    private void showESCMenu() throws CardStoreHelperException {
        CardStoreHelper cardStoreHelper = new CardStoreHelper(this);
        List<Card> cards = cardStoreHelper.getCards();
        Intent intent;
        if (poseeESC(cards)) {
            intent = new Intent(this, ESCBajaActivity.class);
        } else {
            intent = new Intent(this, ESCGeneratorActivity.class);
        }

        startActivity(intent);
    }

    /**
     * Replaces mMensajeModal with a prompt. Accept opens the given settings action, and cancel
     * brings back the card frame.
     */
    private void showAskFrameConfigurarNfc(int idMensaje, String action) {
        MensajeModal.Builder mMensajeModalBuilder = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage));
        mMensajeModalBuilder.setInfoLevel(MensajeModal.INFO_LEVEL.INFO_NORMAL);
        mMensajeModalBuilder.setMessage(getString(idMensaje));
        mMensajeModalBuilder.setAcceptOnClickListener(v -> handleConfigureNfcAccepted(action, v));
        mMensajeModalBuilder.setCancelOnClickListener(this::handleConfigureNfcCancelled);
        mMensajeModal = mMensajeModalBuilder.build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Same check as the code-click listener: only a non-empty barcode value opens the code screen,
     * and any Throwable shows the not-found toast.
     */
    private void showCurrentBarcode() {
        try {
            Card selectedCard = mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem());
            if (selectedCard.getRender().getBarcode() != null && selectedCard.getRender().getBarcode().getValue() != null && !selectedCard.getRender().getBarcode().getValue().isEmpty()) {
                showBarCode(selectedCard.getRender().getBarcode());
            } else {
                Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_barcode_not_found, Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_barcode_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A barcode with no type is sent as CODE_128. The value is passed as is under DATA_TO_CODE.
     */
    private void showBarCode(BarCode barCode) {
        Intent intent = new Intent(this, TuiCodeActivity.class);
        intent.putExtra("CODE_TYPE", "BAR_CODE");
        BarCode.BarCodeType barCodeType = barCode.getType() != null ? barCode.getType() : BarCode.BarCodeType.CODE_128;
        intent.putExtra("STRING_CODE_TYPE", barCodeType.toString());
        intent.putExtra("DATA_TO_CODE", barCode.getValue());
        startActivity(intent);
    }


    /**
     * Only an empty value is checked explicitly. A null QR code or value throws, lands in the
     * catch and gives the same not-found toast.
     */
    private void showCurrentQrCode() {
        try {
            Card selectedCard = mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem());
            if (!selectedCard.getRender().getQrcode().getValue().isEmpty()) {
                QrCode qrCode = selectedCard.getRender().getQrcode();
                showQrCode(qrCode, qrCode.getSize(), qrCode.getPositionX(), qrCode.getPositionY());
            } else {
                Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_qr_not_found, Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            Toast.makeText(TuiCondensedSelectorActivity.this, R.string.toast_qr_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Size and positions come from the QrCode itself and are passed through unchanged as extras.
     */
    private void showQrCode(QrCode qrCode, Float sizeToCode, String positionXToCode, String positionYToCode) {
        Intent intent = new Intent(this, TuiCodeActivity.class);
        intent.putExtra("CODE_TYPE", "QR_CODE");
        intent.putExtra("DATA_TO_CODE", qrCode.getValue());
        intent.putExtra("SIZE_TO_CODE", sizeToCode);
        intent.putExtra("POSITIONX_TO_CODE", positionXToCode);
        intent.putExtra("POSITIONY_TO_CODE", positionYToCode);
        startActivity(intent);
    }


    /**
     * The OTP barcode always uses CODE_128 and sends only the card id, not any code data.
     */
    private void showBarCodeSec(long cardId) {
        Intent intent = new Intent(this, TuiCodeActivity.class);
        intent.putExtra("CODE_TYPE", "BAR_CODE_OTP");
        intent.putExtra("STRING_CODE_TYPE", BarCode.BarCodeType.CODE_128.toString());
        intent.putExtra("CARD_ID", cardId);
        startActivity(intent);
    }

    private void showQrCodeSec(long cardId) {
        Intent intent = new Intent(this, TuiCodeActivity.class);
        intent.putExtra("CODE_TYPE", "QR_CODE_OTP");
        intent.putExtra("CARD_ID", cardId);
        startActivity(intent);
    }

    /**
     * Shows the generic error frame, then replaces its text with the full error message and makes
     * web, email and phone links tappable. With a null ErrorResponse, the generic text stays.
     */
    private void showError(ErrorResponse errorResponse) {
        showMessageFrame(R.string.unexpected_error, true, false);
        TextView textViewMessage = findViewById(R.id.textViewMessage);
        if (textViewMessage != null && errorResponse != null) {
            textViewMessage.setText(errorResponse.getMensajeCompleto());
            Linkify.addLinks(textViewMessage, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            textViewMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Hides the modal and shows the data layout and zoom item before sending the accessibility
     * event. If mCardViewPager is still null, that event throws and the exception is caught after
     * the layout is already visible.
     */
    private void showFrameCards() {
        mMensajeModal.ocultarMensaje();
        try {
            findViewById(R.id.layoutDatos).setVisibility(View.VISIBLE);
            mZoomMenuVisible = true;
            invalidateOptionsMenu();

            // Asks accessibility services to focus the card pager once the card frame is shown
            // again.
            mCardViewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFrameCards() {
        try {
            findViewById(R.id.layoutDatos).setVisibility(View.INVISIBLE);
            mZoomMenuVisible = false;
            invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new modal on the same frame each time and stores it, so showFrameCards hides the
     * latest message. Errors use INFO_ERROR and other messages INFO_NONE.
     */
    private void showMessageFrame(int idMessage, boolean isError, boolean showProgress) {
        MensajeModal.Builder mMensajeModalBuilder = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage));
        mMensajeModalBuilder.setMessage(idMessage);
        mMensajeModalBuilder.setShowProgress(showProgress);
        mMensajeModalBuilder.setInfoLevel(isError ? MensajeModal.INFO_LEVEL.INFO_ERROR : MensajeModal.INFO_LEVEL.INFO_NONE);
        mMensajeModal = mMensajeModalBuilder.build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * The button shows only when the device supports host card emulation and the HCE JSON file
     * exists. The icon's tint and the listener it gets depend on the adapter state below.
     */
    private void updateNfcButton() {
        PackageManager mPM = this.getPackageManager();
        if (!mPM.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            imageViewNfc.setVisibility(View.GONE);
        } else {
            boolean exists = CardHceHelper.jsonFileExists(this);
            if (!exists) {
                imageViewNfc.setVisibility(View.GONE);
            } else {
                imageViewNfc.setVisibility(View.VISIBLE);
                NfcAdapter mAdapter = NfcAdapter.getDefaultAdapter(this);
                // NFC off or NDEF push on dims the icon and attaches the listener that explains
                // what to change. Otherwise the icon gets the primary tint and the settings-only
                // listener.
                if (!mAdapter.isEnabled() || mAdapter.isNdefPushEnabled()) {
                    imageViewNfc.setColorFilter(0x80ffffff);
                    imageViewNfc.setOnClickListener(createImageViewNfcEnabledOnClickListener(mAdapter));
                } else {
                    try {
                        imageViewNfc.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageViewNfc.setOnClickListener(createImageViewNfcDisabledOnClickListener());
                }
            }
        }
    }

    /**
     * Central refresh for the visible card. It runs on every page change, after returning from NFC
     * settings and from goToFavourite, and each call adds another ESC config observer for the ESC
     * button.
     */
    private void updateCardButtons() {
        Card selectedCard = mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem());
        showFrameCards();
        updateBarCode(selectedCard);
        updateQrButton(selectedCard);
        updateOtpButtons(selectedCard);
        updateNfcButton();
        updateStar();
        updatePoweredBy();
        mESCConfigViewModel.getAll().observe(this, this::updateESCButton);
    }

    /**
     * Hides the button when the card has no barcode and shows it otherwise.
     */
    private void updateBarCode(Card selectedCard) {
        // A null render, barcode or value throws and is treated the same as an empty barcode.
        try {
            if (selectedCard.getRender().getBarcode().getValue().isEmpty()) {
                imageViewShowBarCode.setVisibility(View.GONE);
            } else {
                imageViewShowBarCode.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            imageViewShowBarCode.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility follows only the stored settings flag, and showUsosPager calls this too, so the
     * logo updates after each usage list change.
     */
    private void updatePoweredBy() {

        TuiSettings mTuiSettings = new TuiSettings(this);
        if (!mTuiSettings.getConfigShowPoweredBy()) {
            mImageViewPowered.setVisibility(View.GONE);
        } else {
            mImageViewPowered.setVisibility(View.VISIBLE);
        }
    }

    private void updateQrButton(Card selectedCard) {
        try {
            if (selectedCard.getRender().getQrcode().getValue().isEmpty()) {
                imageViewShowQrCode.setVisibility(View.GONE);
            } else {
                imageViewShowQrCode.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            imageViewShowQrCode.setVisibility(View.GONE);
        }
    }

    /**
     * At most one OTP button is visible: BARCODE shows the barcode button, QRCODE shows the QR
     * button, and any other type or an exception hides both.
     */
    private void updateOtpButtons(Card selectedCard) {
        try {
            if (selectedCard.getCodeType() == Card.CodeOutputType.BARCODE) {
                imageViewShowBarCodeSec.setVisibility(View.VISIBLE);
                imageViewShowQrCodeSec.setVisibility(View.GONE);
            } else if (selectedCard.getCodeType() == Card.CodeOutputType.QRCODE) {
                imageViewShowQrCodeSec.setVisibility(View.VISIBLE);
                imageViewShowBarCodeSec.setVisibility(View.GONE);
            } else {
                imageViewShowBarCodeSec.setVisibility(View.GONE);
                imageViewShowQrCodeSec.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            imageViewShowBarCodeSec.setVisibility(View.GONE);
            imageViewShowQrCodeSec.setVisibility(View.GONE);
        }
    }

    /**
     * Exceptions are ignored because this can run before any card is loaded.
     */
    private void updateStar() {
        try {
            int activeCardId = mCardPagerAdapter.getCardId(mCardViewPager.getCurrentItem());
            TuiSettings mTuiSettings = new TuiSettings(this);
            int defaultCardId = mTuiSettings.readDefaultCardId();
            // The dots and star appear only with more than one card. For example, with two cards,
            // the default card's page shows a filled star and the other page an outline; with one
            // card both are hidden.
            if (getTotalTarjetas() > 1) {
                mCircleIndicatorCards.setVisibility(View.VISIBLE);
                imageViewFavorita.setVisibility(View.VISIBLE);
                if (activeCardId == defaultCardId)
                    imageViewFavorita.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_black_24dp));
                else
                    imageViewFavorita.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_border_black_24dp));
            } else {
                mCircleIndicatorCards.setVisibility(View.GONE);
                imageViewFavorita.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Se ignora: puede que aún no haya ninguna tarjeta cargada
        }
    }

    private long getTotalTarjetas() {
        return getCardStoreHelper().getTotalTarjetas();
    }

    /**
     * Reads the default id from CardStoreHelper and scans every page for it. The buttons are
     * refreshed whether or not a match was found.
     */
    public void goToFavourite() {
        CardStoreHelper mCardsDBHelper = getCardStoreHelper();
        long defaultCardId = mCardsDBHelper.getDefaultCardId();
        // -1 means no default, so the pager stays on its current page.
        if (defaultCardId != -1) {
            for (int i = 0; i < mCardPagerAdapter.getCount(); i++) {
                if (defaultCardId == mCardPagerAdapter.getCardId(i)) {
                    mCardViewPager.setCurrentItem(i);
                }
            }
        }
        updateCardButtons();
    }

    /**
     * A null config leaves the button as it is. Otherwise the button shows only while the service
     * is active.
     */
    private void updateESCButton(ESCConfig mESCConfig) {
        if (mESCConfig != null) {
            if (mESCConfig.isServiceActive()) {
                imageViewEsc.setVisibility(View.VISIBLE);
            } else {
                imageViewEsc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the ESC menu automatically only while the first-access flag is set, no card is an ESC
     * card, and the config has both the service active and the assistant enabled. The flag is
     * cleared before the menu opens, and a null config throws inside the try and is only printed.
     */
    public void navigateToESC(ESCConfig mESCConfig) {
        ESCSettings escSettings = new ESCSettings(getApplicationContext());
        if (escSettings.getEsPrimerAcceso()) {
            try {
                CardStoreHelper cardStoreHelper = getCardStoreHelper();
                List<Card> cards = cardStoreHelper.getCards();
                if (!poseeESC(cards) && mESCConfig.isServiceActive() && mESCConfig.isShowAssistant()) {
                    escSettings.setEsPrimerAcceso(false);
                    showESCMenu();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until the pager has an adapter and a selected card. The zoom screen receives
     * only the card id.
     */
    private void showZoomCard() {
        if (mCardPagerAdapter != null && mCardViewPager != null) {
            Card selectedCard = mCardPagerAdapter.getCard(mCardViewPager.getCurrentItem());
            if (selectedCard != null) {
                Intent intent = new Intent(this, TuiCardZoomActivity.class);
                intent.putExtra("card_id", selectedCard.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * A pending refresh flag in ESCSettings is cleared first, then triggers one re-render of the
     * local cards without a network request.
     */
    @Override
    public void onResume() {
        super.onResume();
        ESCSettings escSettings = new ESCSettings(getApplicationContext());
        if (escSettings.getRefrescoTarjetasPendiente()) {
            escSettings.setRefrescoTarjetasPendiente(false);
            try {
                showCardsAsync();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Items are set even when the list is null or empty, so the adapter is cleared too.
     */
    private void showUsosPager(List<UsoTui> mUsosTui) {
        mUsoTuiRecyclerViewAdapter.setItems(mUsosTui);
        if (mUsosTui != null && mUsosTui.size() > 0) {
            mTextViewUsosTui.setVisibility(View.VISIBLE);
            mUsoTuiViewPager.setVisibility(View.VISIBLE);
            // Dots show only for two or more entries; for example, one entry shows the pager
            // without dots.
            mCircleIndicatorUsos.setVisibility(mUsosTui.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            mTextViewUsosTui.setVisibility(View.GONE);
            mUsoTuiViewPager.setVisibility(View.GONE);
            mCircleIndicatorUsos.setVisibility(View.GONE);

        }
        updatePoweredBy();
    }

    /**
     * Null taps are ignored. An entry with no action, or with an unknown action type, shows its
     * description; SHOW_VIEW and START_MODULE dispatch on the params' name.
     */
    private void usoTuiDoAction(UsoTui usoTui) {
        if (usoTui != null) {
            UsoTui.Action action = usoTui.getAction();
            if (usoTui.getAction() == null) {
                showUsoTuiDescription(usoTui);
            } else {
                switch (Objects.requireNonNull(action).getType()) {
                    case SHOW_VIEW:
                        showUsoTuiView(usoTui);
                        break;
                    case START_MODULE:
                        startUsoTuiModule(usoTui);
                        break;
                    default:
                        showUsoTuiDescription(usoTui);
                        break;
                }
            }
        }
    }

    /**
     * Null params, or a null or empty "name", fall back to the entry's description.
     */
    private void startUsoTuiModule(UsoTui usoTui) {
        UsoTui.Action action = usoTui.getAction();
        Map<String, String> params = Objects.requireNonNull(action).getParams();
        if (params == null) {
            showUsoTuiDescription(usoTui);
        } else {
            String sModuleName = params.get("name");
            if (sModuleName != null && !sModuleName.isEmpty()) {
                startModule(usoTui, sModuleName);
            } else {
                showUsoTuiDescription(usoTui);
            }
        }
    }

    /**
     * Each recognised name calls a starter that checks its feature flag in Commons. The
     * "Transport" entry and unknown names show the description.
     */
    private void startModule(UsoTui usoTui, @NotNull String sModuleName) {
        switch (sModuleName) {
            case "Iseo":
                startIseo(usoTui);
                break;
            case "Salto":
                startSalto(usoTui);
                break;
            case "Attendance":
                startAttendance(usoTui);
                break;
            case "Transport":
                startTransport(usoTui);
                break;
            case "ElatecBLE":
                startElatecBLE(usoTui);
                break;
            case "ActivationServices":
                startQRActivation(usoTui);
                break;
            default:
                showUsoTuiDescription(usoTui);
                break;
        }
    }

    /**
     * Starts this module only when its Commons flag is on; otherwise the entry's description is
     * shown.
     */
    private void startIseo(UsoTui usoTui) {
        if (Commons.isIseoAccessCtrlEnabled()) {
            Map<String, String> params = new HashMap<>();
            params.put("moduleName", usoTui.getValue());
            // The entry's value is put under moduleName first, so a moduleName in the action
            // params overwrites it through putAll.
            params.putAll(Objects.requireNonNull(usoTui.getAction()).getParams());
            new IseoProviderHelper().show(this, params);
        } else {
            showUsoTuiDescription(usoTui);
        }
    }

    /**
     * Same flag check and parameter merge order as startIseo, so the action params win over the
     * entry value.
     */
    private void startSalto(UsoTui usoTui) {
        if (Commons.isSaltoAccessCtrlEnabled()) {
            Map<String, String> params = new HashMap<>();
            params.put("moduleName", usoTui.getValue());
            params.putAll(Objects.requireNonNull(usoTui.getAction()).getParams());
            new SaltoProviderHelper().show(this, params);
        } else {
            showUsoTuiDescription(usoTui);
        }
    }

    /**
     * Passes the action params unchanged, without the moduleName entry that startIseo and
     * startSalto add.
     */
    private void startAttendance(UsoTui usoTui) {
        if (Commons.isAssistanceEnabled()) {
            new AttendanceProviderHelper().show(this, Objects.requireNonNull(usoTui.getAction()).getParams());
        } else {
            showUsoTuiDescription(usoTui);
        }
    }

    private void startElatecBLE(UsoTui usoTui) {
        if (Commons.isElatecBLEEnabled()) {
            new ElatecBLEProviderHelper().show(this, Objects.requireNonNull(usoTui.getAction()).getParams());
        } else {
            showUsoTuiDescription(usoTui);
        }
    }

    private void startQRActivation(UsoTui usoTui) {
        if (Commons.isQrActivationEnabled()) {
            new QRActivationProviderHelper().show(this, Objects.requireNonNull(usoTui.getAction()).getParams());
        } else {
            showUsoTuiDescription(usoTui);
        }
    }

    /**
     * Starts no module; the entry only shows its text.
     */
    private void startTransport(UsoTui usoTui) {
        showUsoTuiDescription(usoTui);
    }

    /**
     * The "name" param selects an action on the visible card. A missing name makes requireNonNull
     * throw, and any other name shows the description.
     */
    private void showUsoTuiView(UsoTui usoTui) {
        UsoTui.Action action = Objects.requireNonNull(usoTui.getAction());
        Map<String, String> params = action.getParams();
        if (Objects.requireNonNull(usoTui.getAction()).getParams() == null) {
            showUsoTuiDescription(usoTui);
        } else {
            String name = params.get("name");
            switch (Objects.requireNonNull(name)) {
                case "qrCode":
                    showCurrentQrCode();
                    break;
                case "barCode":
                    showCurrentBarcode();
                    break;
                case "fullScreenTui":
                    showZoomCard();
                    break;
                default:
                    showUsoTuiDescription(usoTui);
                    break;
            }
        }
    }

}
