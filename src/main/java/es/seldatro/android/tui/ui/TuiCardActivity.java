/*
 * Shows the user's default stored card as front and back bitmaps that flip with an animation, or a
 * modal message when no valid card is available. onCreate records the instance in the static
 * mPrevious, initView blocks screenshots and binds views, and loadView checks the card count and
 * stored Validity before reading bitmaps. With a card loaded it starts a background renewal whose
 * returned Validity is written back to settings, builds the flip animators and attaches flipCard
 * to both faces. onDestroy detaches and recycles the bitmaps and clears mPrevious only if it still
 * points at this instance.
 */
package es.seldatro.android.tui.ui;

import static android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.helpers.IValidityHelper;
import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.network.task.RenewalTask;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardRenderHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.utils.DeviceFactory;

/**
 * La clase imprime por pantalla las tarjetas obtenidas como Bitmap.
 */
public class TuiCardActivity extends AppCompatActivity {

    private ImageView imageViewFront, imageViewBack, imageViewFrontBackground,
            imageViewBackBackground;
    private MensajeModal mMensajeModal;
    private AnimatorSet flipIn;
    private AnimatorSet flipOut;
    private FrameLayout frameLayoutFront, frameLayoutBack;
    private static final String TAG = "TuiCardActivity";

    private CardStoreHelper mCardStoreHelper;

    /**
     * Bitmaps read in loadView and released in onDestroy, after the views that show them have been
     * cleared.
     */
    public Bitmap frontArtBitmap = null, backArtBitmap = null, frontBitmap = null, backBitmap = null;
    /**
     * Toggled before the animations start, so during and after a flip it names the face being
     * brought into view.
     */
    private boolean isFrontShowing = true;


    //Variable de clase para controlar que al lanzar una nueva vista con TUI se cierre automaticamente la anterior en ejecucion.
    public static TuiCardActivity mPrevious;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before anything else so closePrevious always targets the newest instance.
        mPrevious = this;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_card);
        initView();
        loadView();
    }

    /**
     * Creates the helper on the first call and returns the same instance afterwards.
     */
    private CardStoreHelper getCardStoreHelper() {
        if (mCardStoreHelper == null) {
            mCardStoreHelper = new CardStoreHelper(this);
        }

        return mCardStoreHelper;
    }

    /**
     * Metodo para prevenir que las tarjetas hagan capturas de pantalla y se realiza el binding de todas las variables.
     */
    private void initView() {
        // Evita que la tarjeta imprima en pantalla al hacer una "captura de pantalla"
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        imageViewFront = findViewById(R.id.imageViewFront);
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewFrontBackground = findViewById(R.id.imageViewFrontBackground);
        imageViewBackBackground = findViewById(R.id.imageViewBackBackgroud);

        frameLayoutFront = findViewById(R.id.frameLayoutFront);
        frameLayoutBack = findViewById(R.id.frameLayoutBack);

        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .build();
        // The message area starts hidden; showNoHayTarjetas later replaces this modal with a
        // configured one.
        mMensajeModal.ocultarMensaje();
    }

    /**
     * Cierra la activity.
     *
     * @param view Vista pulsada.
     */
    private void close(View view) {
        finish();
    }

    /**
     * Se encarga de hacer la animacion de giro de la tarjeta.
     *
     * @param view Vista pulsada.
     */
    private void flipCard(View view) {
        // Taps while either animation runs are ignored, so the targets are never swapped mid-flip.
        if (!flipIn.isRunning() && !flipOut.isRunning()) {
            // Both faces must be visible for the incoming one to animate in; the end listener in
            // loadView hides the outgoing face.
            frameLayoutFront.setVisibility(View.VISIBLE);
            frameLayoutBack.setVisibility(View.VISIBLE);
            // Example: with the front showing, flipIn drives the back and flipOut the front, and
            // isFrontShowing becomes false.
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
    }

    /**
     * Metodo para reiniciar la tui
     */
    private void restartApp(View view) {
        // Relaunches the app's launch activity with the task flags and finishes this screen.
        final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * En esta clase se cargan las vistas y se se realiza la logica a ejecutar cuando se intenta dar la vuelta a la tarjeta.
     */
    private void loadView() {
        // Uses the application context so the helper does not hold on to this activity.
        CardStoreHelper cardStoreHelper = new CardStoreHelper(getApplicationContext());
        Validity validity = new ValidityHelper.Builder().settings(new TuiSettings(getApplicationContext())).build().readValidity();

        // Any of three conditions shows the no-cards message: no stored cards, a validity asking
        // for DELETE, or a validity outside its range.
        if (cardStoreHelper.getTotalTarjetas() == 0
                || validity.isAction(Validity.Action.DELETE)
                || !validity.inRange()) {
            showNoHayTarjetas();
        } else {
            // The count may be non-zero while no card is marked as default, which also leads to
            // the message.
            Card card = cardStoreHelper.getDefaultCard();
            if (card == null) {
                showNoHayTarjetas();
            } else {
                // Front and back images are required; any failure shows the message and returns
                // before the animators and click listeners are set up.
                try {
                    frontBitmap = CardRenderHelper.readFrontBitmap(this, card.getRender());
                    backBitmap = CardRenderHelper.readBackBitmap(this, card.getRender());
                } catch (CardStoreHelperException e) {
                    showNoHayTarjetas();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoHayTarjetas();
                    return;
                }

                // Renewal starts only once a card's images have loaded, so the screen never
                // triggers it when showing the message.
                doRenewalAsync();
                showFrameCards();

                // Art backgrounds are optional; a failure leaves them null and their image views
                // unset.
                try {
                    frontArtBitmap = CardRenderHelper.readFrontArtBitmap(this, card.getRender());
                    backArtBitmap = CardRenderHelper.readBackArtBitmap(this, card.getRender());
                } catch (Exception ignored) {

                }

                flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_in);
                flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_out);
                // The back face starts fully transparent, so only the front shows before the first
                // flip.
                frameLayoutBack.setAlpha(0f);
                // When this child animation of flipOut ends, isFrontShowing already names the new
                // face, so the opposite face is hidden and the visible one receives accessibility
                // focus.
                flipOut.getChildAnimations().get(1).addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Example: after flipping back to the front, the back is set to GONE and
                        // the front is announced.
                        if (TuiCardActivity.this.isFrontShowing) {
                            TuiCardActivity.this.frameLayoutBack.setVisibility(View.GONE);
                            TuiCardActivity.this.frameLayoutFront.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
                            return;
                        }

                        TuiCardActivity.this.frameLayoutFront.setVisibility(View.GONE);
                        TuiCardActivity.this.frameLayoutBack.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
                    }
                });
                View.OnClickListener clickListener = this::flipCard;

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

                // Both faces share one listener; flipCard decides the direction from
                // isFrontShowing.
                frameLayoutFront.setOnClickListener(clickListener);
                frameLayoutBack.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Invocacion asincrona a la renovacion de las tarjetas.
     */
    private void doRenewalAsync() {
        // The stored validity is sent with the device data, so the server sees what the app
        // currently holds.
        IValidityHelper validityHelper = new ValidityHelper.Builder().settings(new TuiSettings(getApplicationContext())).build();
        LoggedTask task = new RenewalTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newRenewalTaskListener())
                .request(new RenewalRequest(DeviceFactory.crearDevice(getApplicationContext()), validityHelper.readValidity()))
                .build();

        try {
            // Failure to start the task is only logged; the card stays on screen.
            task.execute();
        } catch (NetworkTaskException ae) {
            Log.w(TAG, "Se ha producido una excepci\u00f3n al tratar de renovar las tarjetas", ae);
        }
    }

    /*
    Obtiene el valor si se deben verificar los certificados SSL
    */
    private boolean getAllowUntrustedServer() {
        // Delegates to the shared commons setting that decides whether SSL certificates are
        // checked.
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    private RenewalTask.Listener newRenewalTaskListener() {
        return new RenewalTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onRenewalCompleted(Validity validity) {
                // Guarda la validez recibida.
                new ValidityHelper.Builder().settings(new TuiSettings(getApplicationContext())).build().writeValidity(validity);
            }
        };
    }

    /**
     * Se llama cuando termina la actividad. Permite liberar memoria.
     */
    @Override
    public void onDestroy() {
        // Images are detached from the views before recycling so no view draws a recycled bitmap.
        try {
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


        // A newer instance may already have replaced the static reference; clearing it only when
        // it still points here keeps that newer one reachable.
        if (mPrevious == this) {
            mPrevious = null;
        }

        super.onDestroy();
    }

    /**
     * Metodo para volver a mostrar la TUI.
     */
    private void showFrameCards() {
        // Hides the message, shows the card container and moves accessibility focus to it.
        mMensajeModal.ocultarMensaje();
        View container = findViewById(R.id.container);
        container.setVisibility(View.VISIBLE);
        container.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
    }

    /**
     * Metodo para mostrar un mensaje modal cuando no hay tarjetas disponibles.
     */
    private void showNoHayTarjetas(){
        // Replaces the modal built in initView: accept restarts the app through restartApp, cancel
        // finishes this screen through close.
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setMessage(R.string.error_sin_tarjetas)
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_NORMAL)
                .setAcceptOnClickListener(this::restartApp)
                .setCancelOnClickListener(this::close)
                .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Cierra la instancia anterior de la activity, si existe.
     */
    public static void closePrevious() {
        // Finishes the most recently created instance if one is recorded; any exception is
        // swallowed.
        try {
            if (TuiCardActivity.mPrevious != null) {
                TuiCardActivity.mPrevious.finish();
            }
        } catch (Exception e) {
        }
    }
}
