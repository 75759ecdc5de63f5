/*
 * Shows a bar code or QR code built from intent extras, either straight from DATA_TO_CODE or from
 * a one-time code fetched for CARD_ID through CodeTask. onCreate checks that CommonsBase resources
 * exist, then initComponents binds the views, lets showCode pick a renderer from CODE_TYPE, sets
 * up the toolbar and keeps the screen on at full brightness. For the OTP types, createOtpAsync
 * shows a progress message and runs the task, and its listener draws the returned code and starts
 * a countdown over its validity window. When the countdown ends, a refresh icon calls showCode
 * again. mOtpPending marks a request in flight, so onRestart can issue it again after onStop has
 * cancelled the task.
 */
package es.seldatro.android.tui.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.zxing.BarcodeFormat;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.Code;
import es.seldatro.android.tui.network.task.CodeTask;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.store.model.BarCode;
import es.seldatro.android.tui.utils.BarcodeUtils;

import java.util.Date;
import java.util.Objects;

/**
 * Esta actividad es usada para mostrar el {@link  Code}.
 *
 * Para lanzar la actividad correctamente se debe enviar cada uno de los datos en la constante:<br />
 *  - En el caso de asignar un código estático <b>{@link TuiCodeActivity#DATA_TO_CODE}</b>
 *
 *  - Si es un OTP <b>{@link TuiCodeActivity#CODE_TYPE}</b> indicarlo.
 *  Después para generar el código de barras hay que informar <b>{@link TuiCodeActivity#STRING_CODE_TYPE}</b>
 *  y en el caso de <b>{@link TuiCodeActivity#QR_CODE}</b>
 *  informar <b>{@link TuiCodeActivity#SIZE_TO_CODE}</b>, <b>{@link TuiCodeActivity#POSITIONX_TO_CODE}</b>
 *  y <b>{@link TuiCodeActivity#POSITIONY_TO_CODE}</b>
 *
 */
public class TuiCodeActivity extends AppCompatActivity {
    private static final String TAG = TuiCodeActivity.class.getSimpleName();

    /**
     * Width passed to generateBitmap for both bar code bitmaps, with a fixed height of 200; QR
     * codes size themselves from the display width instead.
     */
    public static final int CODE_WIDTH_APROX = 500;
    /**
     * Clave para indicar los datos a codificar
     *
     * Tipo: String
     */
    public static final String DATA_TO_CODE = "DATA_TO_CODE";

    /**
     * Clave para indicar el tamañao del QR
     * MIN: 0
     * MAX: 100
     *
     * Tipo: Float
     */
    public static final String SIZE_TO_CODE = "SIZE_TO_CODE";

    /**
     * Clave para indicar la posición del QR en X
     *
     *  Tipo: String
     */
    public static final String POSITIONX_TO_CODE = "POSITIONX_TO_CODE";

    /**
     * Clave para indicar la posición del QR en Y
     *
     *  Tipo: String
     */
    public static final String POSITIONY_TO_CODE = "POSITIONY_TO_CODE";

    /**
     * Clave para indicar el identificador de la tarjeta en el caso de tener que generar un OTP.
     *
     * Tipo: Long
     */
    public static final String CARD_ID = "CARD_ID";

    /**
     * Clave para indicar el tipo de Código a mostrar (BARRAS, QR, BARRAS-OTP, QR-OTP)
     *
     * Tipo: String
     */
    public static final String CODE_TYPE = "CODE_TYPE";

    /**
     * Valor para indicar que el tipo de Código a mostrar es BARRAS
     *
     * Permite indicar el Código Estático de Barras a mostrar
     */
    public static final String BAR_CODE = "BAR_CODE";

    /**
     * Valor para indicar que el tipo de Código a mostrar es QR
     *
     * Permite indicar el Código Estático QR a mostrar
     */
    public static final String QR_CODE = "QR_CODE";

    /**
     * Valor para indicar que el tipo de Código a mostrar es BARRAS-OTP
     *
     * Permite indicar el OTP de BARRAS a mostrar
     */
    public static final String BAR_CODE_OTP = "BAR_CODE_OTP";

    /**
     * Valor para indicar que el tipo de Código a mostrar es QR-OTP
     *
     * Permite indicar el OTP QR a mostrar
     */
    public static final String QR_CODE_OTP = "QR_CODE_OTP";

    /**
     * Horizontal bar code view; showQrCode hides it, so QR codes are shown only in the vertical
     * view.
     */
    private ImageView mImageViewCodeHor;
    private ImageView mImageViewCodeVer;
    private ProgressBar mProgressBar;
    private TextView mTextViewCountDown;
    private TextView mTextViewUnits;
    private ImageView imageViewRefresh;
    /**
     * Only one request is kept: it is cancelled in onStop and before every new createOtpAsync.
     */
    private LoggedTask mLoggedTask;
    /**
     * Replaced by createOtpAsync and showError, so showFrameCode always hides whichever message
     * was built last.
     */
    private MensajeModal mMensajeModal;
    private ConstraintLayout container;
    /**
     * Set just before the task runs and cleared by either listener callback or by a failing
     * execute. cancelLoggedTask leaves it unchanged, so a request stopped by onStop stays pending.
     */
    private boolean mOtpPending;
    /**
     * At most one timer is kept; initCountDownTimer cancels the previous one and onDestroy cancels
     * the last.
     */
    private CountDownTimer mCountDownTimer;

    /**
     *  Clave para indicar el tipo de código de barras a mostrar
     *
     *  | Tipo: {@link BarCode.BarCodeType} a String
     */
    public static final String STRING_CODE_TYPE = "STRING_CODE_TYPE";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tui_code);

        // initComponents reads CommonsBase.getResourcesManager() for the primary colour, so setup
        // stops here when it is missing; the activity has already been told to finish.
        if (!isCommonsInitialized()) {
            return;
        }

        initComponents();
    }

    @Override
    public final void onStop() {
        // mOtpPending is not cleared here, which lets onRestart send again a request that this
        // stop interrupted.
        cancelLoggedTask();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The card id comes from the same extras used at launch; Bundle.getLong gives 0 when the
        // key is absent.
        if (mOtpPending) {
            createOtpAsync(getIntent().getExtras().getLong(CARD_ID));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from reaching the views after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    private boolean isCommonsInitialized() {
        if (CommonsBase.getResourcesManager() == null) {
            // Returning false makes onCreate skip initComponents.
            TuiCodeActivity.this.finish();
            return false;
        }
        return true;
    }


    private void cancelLoggedTask() {
        // Exceptions from cancel are printed and swallowed; in that case mLoggedTask keeps its
        // reference, because the assignment after cancel is skipped.
        try {
            if (mLoggedTask != null) {
                mLoggedTask.cancel();
                mLoggedTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents() {
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays while a
        // code is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Toolbar toolbarApp = findViewById(R.id.toolbarTui);

        try {
            toolbarApp.setBackgroundColor(Color.WHITE);
            toolbarApp.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }


        mImageViewCodeHor = findViewById(R.id.imageViewCodeHor);
        mImageViewCodeVer = findViewById(R.id.imageViewCodeVer);
        mProgressBar = findViewById(R.id.progressBarCountDown);
        mTextViewCountDown = findViewById(R.id.textViewCountDown);
        mTextViewUnits = findViewById(R.id.textViewUnits);
        imageViewRefresh = findViewById(R.id.imageViewRefresh);
        container = findViewById(R.id.activity_tui_code);

        // Built and hidden before showCode runs, because showFrameCode calls ocultarMensaje on
        // this field and a static code is drawn immediately.
        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .build();
        mMensajeModal.ocultarMensaje();

        // Views must be bound first, since showCode writes content descriptions and bitmaps into
        // them; it returns the title resource used for the action bar below.
        int title = showCode();

        // Configuración AppBar
        try {
            // If the toolbar cannot become the action bar, it is hidden and whatever
            // getSupportActionBar returns is configured instead.
            setSupportActionBar(toolbarApp);
        } catch (Exception e) {
            toolbarApp.setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(title));
            // The back arrow is tinted with the primary colour; requireNonNull throws if the
            // drawable cannot be loaded.
            Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
            Objects.requireNonNull(upArrow);
            upArrow.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
        }

        View countDownLayout = findViewById(R.id.frameLayoutCountDown);
        // Hidden until initCountDownTimer receives a positive validity window, so static codes
        // never show a countdown.
        countDownLayout.setVisibility(View.GONE);

        try {
            // If no bold font is available, the toolbar keeps its default font.
            TypeFaceProvider.overrideFonts(this, toolbarApp, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException e) {
            // NOOP
        }

        setFullVisibility();
    }

    /**
     * Chooses the renderer from CODE_TYPE, which must be present. Static types draw at once, while
     * OTP types only start a request and are drawn later by the listener. Any other value draws
     * nothing and keeps the bar code title. onRefreshClick also calls this, so a refresh asks for
     * a new OTP or redraws the static code.
     */
    private int showCode() {
        int titleId = R.string.activity_tui_barcode_title;

        if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(BAR_CODE)) {
            mImageViewCodeHor.setContentDescription(getResources().getString(R.string.image_codigo_barras_horizontal));
            mImageViewCodeVer.setContentDescription(getResources().getString(R.string.image_codigo_barras_vertical));
            showBarCode(getIntent().getExtras().getString(DATA_TO_CODE));
        } else if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(QR_CODE)) {
            titleId = R.string.activity_tui_qrcode_title;
            mImageViewCodeHor.setContentDescription(getResources().getString(R.string.image_codigo_qr));
            mImageViewCodeVer.setContentDescription(getResources().getString(R.string.image_codigo_qr));
            // isOtp is false here, so a BOTTOM position from the intent is kept. A missing
            // SIZE_TO_CODE reads as 0, which showQrCode replaces with 50.
            showQrCode(getIntent().getExtras().getString(DATA_TO_CODE), getIntent().getExtras().getFloat(SIZE_TO_CODE), getIntent().getExtras().getString(POSITIONX_TO_CODE), getIntent().getExtras().getString(POSITIONY_TO_CODE), false);
        } else if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(BAR_CODE_OTP)) {
            titleId = R.string.activity_tui_otp_title;
            mImageViewCodeHor.setContentDescription(getResources().getString(R.string.image_codigo_barras_horizontal));
            mImageViewCodeVer.setContentDescription(getResources().getString(R.string.image_codigo_barras_vertical));
            // Only the accessibility texts are set now; the image is filled when onOtpCompleted
            // arrives.
            createOtpAsync(getIntent().getExtras().getLong(CARD_ID));
        } else if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(QR_CODE_OTP)) {
            titleId = R.string.activity_tui_otp_title;
            mImageViewCodeHor.setContentDescription(getResources().getString(R.string.image_codigo_qr));
            mImageViewCodeVer.setContentDescription(getResources().getString(R.string.image_codigo_qr));
            createOtpAsync(getIntent().getExtras().getLong(CARD_ID));
        }

        // The same resource id is returned so initComponents can put it on the action bar.
        setTitle(titleId);

        return titleId;
    }

    private void showBarCode(String data) {
        // Hides the modal message first, so a progress or error message does not cover the code.
        showFrameCode();

        Objects.requireNonNull(getIntent().getExtras());
        // STRING_CODE_TYPE must hold the exact name of a BarCode.BarCodeType constant; valueOf
        // throws IllegalArgumentException for any other string.
        BarCode.BarCodeType barCodeType = BarCode.BarCodeType.valueOf(getIntent().getExtras().getString(STRING_CODE_TYPE));
        BarcodeFormat barcodeFormat = BarcodeUtils.convertBarCodeTypeToBarCodeFormat(barCodeType);

        findViewById(R.id.imageViewCodeHor).setVisibility(View.VISIBLE);
        Bitmap bitmapCodeHor = BarcodeUtils.generateBitmap(this, data, barcodeFormat, CODE_WIDTH_APROX, 200, false, true);
        mImageViewCodeHor.setImageBitmap(bitmapCodeHor);

        findViewById(R.id.imageViewCodeVer).setVisibility(View.VISIBLE);
        // Same data, format and size as the horizontal bitmap; the two calls differ only in the
        // sixth argument.
        Bitmap bitmapCodeVer = BarcodeUtils.generateBitmap(this, data, barcodeFormat, CODE_WIDTH_APROX, 200, true, true);
        mImageViewCodeVer.setImageBitmap(bitmapCodeVer);
    }

    /**
     * Draws a square QR code sized as a percentage of the display width and anchored in its
     * container. A null or zero size becomes 50, and a null or empty position becomes CENTER.
     */
    private void showQrCode(String data, Float size, String positionX, String positionY, Boolean isOtp) {
        // One-time codes are never anchored to the bottom: BOTTOM becomes CENTER before the
        // defaults are applied.
        if (isOtp&&positionY.equals("BOTTOM")){
            positionY = "CENTER";
        }

        findViewById(R.id.imageViewCodeHor).setVisibility(View.GONE);
        findViewById(R.id.imageViewCodeVer).setVisibility(View.VISIBLE);
        if (size==null||size==0){
            size = 50.0f;
        }
        if (positionX==null||positionX.equals("")){
            positionX = "CENTER";
        }
        if (positionY==null||positionY.equals("")){
            positionY = "CENTER";
        }

        showFrameCode();

        Display display = getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int displayWidth = displaySize.x;
        // Worked example: a 1080 px wide display with size 50 gives round((1072 * 50) / 100) =
        // 536, so the bitmap is 536 x 536 px.
        int codeSize = Math.round(((displayWidth-8)*size)/100);
        Bitmap bitmapCodeVer = BarcodeUtils.generateBitmap(this, data, BarcodeFormat.QR_CODE, codeSize, codeSize, false, false);
        mImageViewCodeVer.setImageBitmap(bitmapCodeVer);

        // Cambiamos layout para su ubicación.
        ConstraintLayout constraintLayout = findViewById(R.id.cl_imageViewCodeVer);
        ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the container's current constraints, so only the four edges of the code view
        // change below.
        constraintSet.clone(constraintLayout);

        // With both axes CENTER, the cloned constraints are applied unchanged.
        if (positionX.equals("CENTER") && positionY.equals("CENTER")) {
            // Centrar.
        }
        else {
            // Modificar posiciones.
            constraintSet.clear(R.id.imageViewCodeVer, ConstraintSet.BOTTOM);
            // All four edges are cleared and then reattached. Attaching one side pins the view to
            // that edge, and attaching both sides centres it. Any value other than LEFT/RIGHT or
            // TOP/BOTTOM, including CENTER on one axis only, centres that axis.
            constraintSet.clear(R.id.imageViewCodeVer, ConstraintSet.TOP);
            constraintSet.clear(R.id.imageViewCodeVer, ConstraintSet.START);
            constraintSet.clear(R.id.imageViewCodeVer, ConstraintSet.END);

            if (positionX.equals("LEFT")){
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.START, R.id.cl_imageViewCodeVer, ConstraintSet.START, 0);
            }
            else if (positionX.equals("RIGHT")){
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.END, R.id.cl_imageViewCodeVer, ConstraintSet.END, 0);
            }
            else {
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.START, R.id.cl_imageViewCodeVer, ConstraintSet.START, 0);
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.END, R.id.cl_imageViewCodeVer, ConstraintSet.END, 0);
            }

            if (positionY.equals("TOP")){
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.TOP, R.id.cl_imageViewCodeVer, ConstraintSet.TOP, 0);
            }
            else if (positionY.equals("BOTTOM")){
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.BOTTOM, R.id.cl_imageViewCodeVer, ConstraintSet.BOTTOM, 0);
            }
            else {
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.TOP, R.id.cl_imageViewCodeVer, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.imageViewCodeVer, ConstraintSet.BOTTOM, R.id.cl_imageViewCodeVer, ConstraintSet.BOTTOM, 0);            }
            }

        constraintSet.applyTo(constraintLayout);
    }

    private void createOtpAsync(long cardId) {

        // Cancels any earlier request so that two listeners never race to draw a code.
        cancelLoggedTask();

        mMensajeModal = new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                .setMessage(R.string.generando_codigo).setShowProgress(true)
                .build();
        mMensajeModal.mostrarMensaje();
        // Uses the application context, so the task holds no reference to this activity. The card
        // id is narrowed from long to int by the cast.
        mLoggedTask = new CodeTask.Builder().context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer()).idTarjeta((int) cardId)
                .listener(newCodeTaskListener()).build();
        // Set before execute, so the flag already holds if the activity stops while the task runs.
        mOtpPending = true;
        try {
            mLoggedTask.execute();
        } catch (Exception e) {
            // A synchronous failure counts as a finished request, so onRestart will not retry it;
            // the error replaces the progress message.
            mOtpPending = false;
            showError(new ErrorResponse(e));
        }
    }

    private void showFrameCode() {
        mMensajeModal.ocultarMensaje();
        // Shows the code container and hides whatever modal message is current.
        findViewById(R.id.container).setVisibility(View.VISIBLE);
    }

    private CodeTask.Listener newCodeTaskListener() {
        return new CodeTask.Listener() {

            // Either callback ends the pending state, so an error is not retried on onRestart.
            @Override
            public void onError(ErrorResponse errorResponse) {
                mOtpPending = false;
                showError(errorResponse);
            }

            @Override
            public void onOtpCompleted(Code code) {
                mOtpPending = false;
                try {
                    // CODE_TYPE is read again here to choose the renderer for the returned code.
                    // Any exception while drawing or starting the countdown is shown with the
                    // error_otp message.
                    if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(BAR_CODE_OTP)) {
                        showBarCode(code.getCode());
                    } else if (getIntent().getExtras().getString(CODE_TYPE).contentEquals(QR_CODE_OTP)) {
                        String positionY = code.getPositionY();
                        // BOTTOM is turned into CENTER here as well; showQrCode repeats the same
                        // mapping because isOtp is true.
                        if (positionY.equals("BOTTOM")){
                            positionY = "CENTER";
                        }
                        showQrCode(code.getCode(), code.getSize(), code.getPositionX(), positionY, true);
                    }

                    Date validFrom = code.getValidFrom();
                    Date validTo = code.getValidTo();

                    initCountDownTimer(validFrom, validTo);
                } catch (Exception e) {
                    showError(new ErrorResponse(e, TuiCodeActivity.this.getResources().getString(R.string.error_otp)));
                }
            }
        };
    }

    private void showError(ErrorResponse response) {
        MensajeModal.Builder builder =
                new MensajeModal.Builder(findViewById(R.id.frameCardViewMessage))
                        .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR);

        // A null response falls back to the generic unexpected_error text.
        if (response != null) {
            builder.setMessage(response.getMensajeCompleto());
        } else {
            builder.setMessage(R.string.unexpected_error);
        }
        // Stored in mMensajeModal, so the next showFrameCode hides this error.
        mMensajeModal = builder.build();
        mMensajeModal.mostrarMensaje();
    }

    private void initCountDownTimer(Date validFrom, Date validTo) {
        // If either date is null, the countdown area is left as it is.
        if (validFrom != null && validTo != null) {
            // Window length in whole seconds, for example 30 for a code valid from 10:00:00 to
            // 10:00:30.
            int duration = (int) (validTo.getTime() - validFrom.getTime()) / 1000;

            if (duration <= 0) {
                View countDownLayout = findViewById(R.id.frameLayoutCountDown);
                countDownLayout.setVisibility(View.GONE);
            } else {
                // The bar's maximum is the full window, and setCountDownUI sets the remaining
                // seconds as progress, so the bar empties as time passes.
                mProgressBar.setMax(duration);
                mProgressBar.setProgress(0);

                View countDownLayout = findViewById(R.id.frameLayoutCountDown);
                countDownLayout.setVisibility(View.VISIBLE);
                mTextViewCountDown.setVisibility(View.VISIBLE);
                mTextViewUnits.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                // The refresh icon stays hidden while the countdown runs and only appears in
                // finishCount.
                imageViewRefresh.setVisibility(View.INVISIBLE);
                imageViewRefresh.setVisibility(View.INVISIBLE);
                imageViewRefresh.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(),
                        PorterDuff.Mode.SRC_ATOP);

                imageViewRefresh.setOnClickListener(this::onRefreshClick);

                // One extra second is added because setCountDownUI truncates the remaining
                // milliseconds to whole seconds; for a 30 s window the timer runs 31000 ms, so
                // values just under 31000 still display 30.
                duration = duration + 1;
                long countDownDuration = duration * 1000L;
                setCountDownUI(countDownDuration);

                // Cancelled first so that a refresh does not leave two timers writing to the same
                // views.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                mCountDownTimer = new CountDownTimer(countDownDuration, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        setCountDownUI(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        finishCount();
                    }
                };

                mCountDownTimer.start();
            }
        }
    }

    private void finishCount() {
        // Reset to a zero-second state, then the countdown is hidden and the refresh icon shown;
        // the code image itself stays on screen.
        final String units = getResources().getQuantityString(R.plurals.numero_de_segundos, 0);
        mTextViewCountDown.setText("0");
        mTextViewUnits.setText(units);
        mProgressBar.setProgress(0);
        mTextViewCountDown.setVisibility(View.INVISIBLE);
        mTextViewUnits.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        imageViewRefresh.setVisibility(View.VISIBLE);
    }

    private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    private void onRefreshClick(final View v) {
        // Runs the whole launch path again: OTP types request a fresh code, and static types are
        // drawn again with the same extras.
        showCode();
    }

    /**
     * Shows only the largest non-zero unit, truncated. For example, 3700000 ms gives 3700 s and is
     * shown as 1 hour, and 125000 ms gives 125 s and is shown as 2 minutes. The hours test comes
     * first, so minutes shown are always below 60. At 0 s, finishCount runs and the seconds label
     * for 0 is kept. Progress is always set in seconds.
     */
    private void setCountDownUI(final long countDownDuration) {
        String units = getResources().getQuantityString(R.plurals.numero_de_segundos, 0);
        final int duration = (int) countDownDuration / 1000;

        final int minutes = duration / 60;
        final int hours = duration / 3600;

        if (hours != 0) {
            units = getResources().getQuantityString(R.plurals.numero_de_horas, hours);
            mTextViewCountDown.setText(Integer.toString(hours));
        } else if (minutes != 0) {
            units = getResources().getQuantityString(R.plurals.numero_de_minutos, minutes);
            mTextViewCountDown.setText(Integer.toString(minutes));
        } else if (duration != 0) {
            units = getResources().getQuantityString(R.plurals.numero_de_segundos, duration);
            mTextViewCountDown.setText(Integer.toString(duration));
        } else {
            finishCount();
        }
        mTextViewUnits.setText(units);

        mProgressBar.setProgress(duration);
    }

    /**
     * Mantiene la pantalla encendida con el brillo máximo.
     */
    private void setFullVisibility() {
        // mantener la pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // establecer brillo máximo
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 1F;
        // Changes to the attributes returned by getAttributes take effect only once they are set
        // back on the window. The brightness applies only to this window, not to the system
        // setting.
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The tinted up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
