/*
 * Shows one stored card full screen and flips between its front and back faces on tap. onCreate
 * sets the layout and finishes early if the commons resources manager is missing. Otherwise
 * initView wires the toolbar, image views and a hidden message panel. loadView then picks a card
 * (by id extra, else the default), reads its face and art bitmaps, loads the flip animators and
 * attaches click listeners. Taps reach a nested listener that dispatches by type to flipCard,
 * restartApp or closeActivity, and onDestroy detaches and recycles the bitmaps.
 */
package es.seldatro.android.tui.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.store.helpers.CardRenderHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.Card;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TuiCardZoomActivity extends AppCompatActivity {
    private static final String TAG = "TuiCardZoomActivity";
    /**
     * Bitmaps read in loadView and owned by this activity; onDestroy detaches them from the views
     * and then recycles and nulls each one.
     */
    public Bitmap frontArtBitmap = null;
    public Bitmap backArtBitmap = null;
    public Bitmap frontBitmap = null;
    public Bitmap backBitmap = null;
    public static final String ARG_CARD_ID = "card_id";
    /**
     * Points to the most recently created instance; onDestroy clears it only while it still points
     * to the instance being destroyed, so an older instance's teardown keeps a newer one's
     * reference.
     */
    public static TuiCardZoomActivity mPrevious;
    private ImageView imageViewFront;
    private ImageView imageViewBack;
    private ImageView imageViewFrontBackground;
    private ImageView imageViewBackBackground;

    private CardStoreHelper mCardStoreHelper;
    /**
     * Static, so it is shared by every instance; initView assigns it and onDestroy nulls it.
     */
    private static Toolbar mToolbar;
    private MensajeModal mMensajeModal;
    private FrameLayout frameLayoutFront;
    private FrameLayout frameLayoutBack;
    /**
     * Both animator sets stay null until loadView inflates them, and flipCard dereferences them,
     * so flipping is only reachable through listeners attached after inflation.
     */
    private AnimatorSet flipIn;
    private AnimatorSet flipOut;
    /**
     * Toggled by flipCard before the animations start, so the end listener reads the side that is
     * now facing the user.
     */
    private boolean isFrontShowing = true;

    /**
     * Created lazily on first use and reused for the rest of the activity's life.
     */
    private CardStoreHelper getCardStoreHelper() {
        if (mCardStoreHelper == null) {
            mCardStoreHelper = new CardStoreHelper(this);
        }
        return mCardStoreHelper;
    }

    private void initView() {

        // Impedir capturas de pantalla de la activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        mToolbar = findViewById(R.id.toolbarTui);
        // A styling failure is only logged; the toolbar keeps its default colours.
        try {
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageViewFront = findViewById(R.id.imageViewFront);
        imageViewBack = findViewById(R.id.imageViewBack);

        imageViewFrontBackground = findViewById(R.id.imageViewFrontBackground);
        imageViewBackBackground = findViewById(R.id.imageViewBackBackgroud);

        frameLayoutFront = findViewById(R.id.frameLayoutFront);
        frameLayoutBack = findViewById(R.id.frameLayoutBack);

        // If installing the toolbar throws, it is hidden, and the block below runs only when an
        // action bar is still returned.
        try {
            setSupportActionBar(mToolbar);
        } catch (Exception exception) {
            mToolbar.setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable drawable = getDrawable(R.drawable.abc_ic_ab_back_material);
            // requireNonNull throws if the back-arrow drawable cannot be loaded; otherwise the
            // arrow is tinted with the primary colour.
            Objects.requireNonNull(drawable).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
        }

        View viewRoot = findViewById(R.id.frameCardViewMessage);
        // Starts with an empty, hidden modal over the message frame; showNoHayTarjetas later
        // replaces it with a configured one.
        mMensajeModal = new MensajeModal.Builder(viewRoot).build();
        mMensajeModal.ocultarMensaje();

        try {
            // A font lookup failure is ignored, so the toolbar keeps its default font.
            TypeFaceProvider.overrideFonts(this, mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException ignored) {
        }
    }

    /**
     * finish() does not stop onCreate, so callers must return as soon as this gives false.
     */
    private boolean isCommonsInitialized() {
        if (CommonsBase.getResourcesManager() == null) {
            finish();
            return false;
        }

        return true;
    }

    private void loadView() {
        Card card = null;

        // Obtener la card
        if (getIntent().hasExtra(ARG_CARD_ID)) {
            // The extra is read as a long and narrowed to int; a value above the int range wraps,
            // for example 4294967297L becomes 1.
            int cardId = (int) getIntent().getLongExtra(ARG_CARD_ID, 0);
            card = getCardStoreHelper().getCardById(cardId);
        }

        // Si no existe, obtendremos la predeterminada
        if (card == null) {
            card = getCardStoreHelper().getDefaultCard();
        }

        // Si sigue sin existir, mostrar error
        if (card == null) {
            showNoHayTarjetas();
        } else {
            // Cargar las imágenes principales de la tarjeta
            try {
                frontBitmap = CardRenderHelper.readFrontBitmap(this, card.getRender());
                backBitmap = CardRenderHelper.readBackBitmap(this, card.getRender());
            } catch (CardStoreHelperException e) {
                showNoHayTarjetas();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Mostrar tarjetas
            showFrameCards();

            // Cargar las imágenes de fondo de la tarjeta
            try {
                // Art images are optional: a failure leaves the remaining fields null and the
                // background views empty, and if the front read throws, the back is not attempted.
                frontArtBitmap = CardRenderHelper.readFrontArtBitmap(this, card.getRender());
                backArtBitmap = CardRenderHelper.readBackArtBitmap(this, card.getRender());
            } catch (Exception ignored) {
            }

            // Cargar animaciones
            flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_in);
            flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_out);

            // Estado inicial: trasera invisible
            frameLayoutBack.setAlpha(0f);

            // Ocultar la cara no visible al acabar la animación
            flipOut.getChildAnimations().get(1).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isFrontShowing) {
                        frameLayoutBack.setVisibility(View.GONE);
                        frameLayoutFront.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        frameLayoutFront.setVisibility(View.GONE);
                        frameLayoutBack.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            });

            // Click listener
            View.OnClickListener clickListener = new TuiCardZoomClickListener(this, TuiCardZoomClickListener.TYPE_CARD);

            if (frontArtBitmap != null) {
                imageViewFrontBackground.setImageBitmap(frontArtBitmap);
            }

            if (backArtBitmap != null) {
                imageViewBackBackground.setImageBitmap(backArtBitmap);
            }

            if (frontBitmap != null) {
                imageViewFront.setImageBitmap(frontBitmap);
            }

            if (backBitmap != null) {
                imageViewBack.setImageBitmap(backBitmap);
            }

            frameLayoutFront.setOnClickListener(clickListener);
            frameLayoutBack.setOnClickListener(clickListener);
        }
    }

    private void closeActivity(View view) {
        // Used as the cancel action of the no-cards message.
        finish();
    }

    private void restartApp(View view) {
        // Starts this package's launch intent with clear-task and single-top flags, then finishes
        // this screen.
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void showFrameCards() {
        // Hides the message panel and reveals the card container.
        mMensajeModal.ocultarMensaje();
        findViewById(R.id.container).setVisibility(View.VISIBLE);
    }

    private void showNoHayTarjetas() {
        // Replaces the modal so that accept restarts the app and cancel closes this screen.
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setMessage(R.string.error_sin_tarjetas)
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_NORMAL)
                .setAcceptOnClickListener(new TuiCardZoomClickListener(this, TuiCardZoomClickListener.TYPE_RESTART_APP))
                .setCancelOnClickListener(new TuiCardZoomClickListener(this, TuiCardZoomClickListener.TYPE_EXIT_APP))
                .build();
        mMensajeModal.mostrarMensaje();
    }

    private void flipCard(View view) {
        // No permitir spam mientras animando
        if (flipIn.isRunning() || flipOut.isRunning()) {
            return;
        }

        // Both faces must be visible while the animation runs, because the end listener hides one
        // face after each flip.
        frameLayoutFront.setVisibility(View.VISIBLE);
        frameLayoutBack.setVisibility(View.VISIBLE);

        // Elegir set animación
        if (isFrontShowing) {
            flipIn.setTarget(frameLayoutBack);
            flipOut.setTarget(frameLayoutFront);
        } else {
            flipIn.setTarget(frameLayoutFront);
            flipOut.setTarget(frameLayoutBack);
        }

        isFrontShowing = !isFrontShowing;
        flipIn.start();
        flipOut.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate and before the commons check, so it is set even when the
        // activity finishes at once.
        mPrevious = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tui_card_zoom);

        // The layout is already set, so an early return after finish() leaves the views unwired
        // and the bitmaps null.
        if (!isCommonsInitialized()) {
            return;
        }

        initView();

        loadView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Liberar los bitmaps
        try {
            // Views are cleared before the bitmaps are recycled so no view tries to draw a
            // recycled bitmap; the null checks cover an onCreate that returned before initView.
            if (imageViewFrontBackground != null) {
                imageViewFrontBackground.setImageBitmap(null);
            }

            if (imageViewBackBackground != null) {
                imageViewBackBackground.setImageBitmap(null);
            }

            if (imageViewBack != null) {
                imageViewBack.setImageBitmap(null);
            }

            if (imageViewFront != null) {
                imageViewFront.setImageBitmap(null);
            }

            if (frontArtBitmap != null) {
                frontArtBitmap.recycle();
                frontArtBitmap = null;
            }

            if (backArtBitmap != null) {
                backArtBitmap.recycle();
                backArtBitmap = null;
            }

            if (frontBitmap != null) {
                frontBitmap.recycle();
                frontBitmap = null;
            }

            if (backBitmap != null) {
                backBitmap.recycle();
                backBitmap = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Clears the static toolbar reference so it no longer holds this activity's view.
        mToolbar = null;
        if (mPrevious == this) {
            mPrevious = null;
        }

        super.onDestroy();
    }

    /**
     * Holds the activity only through a weak reference, so listeners kept by views or the modal do
     * not hold it strongly.
     */
    private static class TuiCardZoomClickListener implements View.OnClickListener {
        public static final int TYPE_RESTART_APP = 0x0;
        public static final int TYPE_EXIT_APP = 0x1;
        public static final int TYPE_CARD = 0x2;

        private final WeakReference<TuiCardZoomActivity> mTuiCardActivityWeakReference;
        /**
         * One of the TYPE_ constants, fixed at construction and used by onClick to pick the
         * action.
         */
        private final int mViewType;

        TuiCardZoomClickListener(TuiCardZoomActivity tuiCardActivity, int viewType) {
            mTuiCardActivityWeakReference = new WeakReference<>(tuiCardActivity);
            mViewType = viewType;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the stored type; a type that matches no constant does nothing.
            if (mViewType == TYPE_RESTART_APP) {
                mTuiCardActivityWeakReference.get().restartApp(v);
            } else if (mViewType == TYPE_CARD) {
                mTuiCardActivityWeakReference.get().flipCard(v);
            } else if (mViewType == TYPE_EXIT_APP) {
                mTuiCardActivityWeakReference.get().closeActivity(v);
            }
        }
    }
}
