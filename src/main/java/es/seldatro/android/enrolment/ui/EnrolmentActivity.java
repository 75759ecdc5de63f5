/*
 * Drives an enrolment flow on one screen, led step by step by the server's replies. onCreate
 * checks that enrolment and the shared CommonsBase services are ready, builds the views, then
 * synchronizes the status and reads the enrolment record. processState turns each returned status
 * into a welcome frame, a dialog hosted by EnrolmentDialogActivity, or a hand-off to the card
 * screen. Dialog results return through onActivityResult, which sends the photo, birth date, phone
 * or time slot with a network task; that task's listener feeds the reply back into processState.
 * Fields hold the latest task, the records that opened each dialog and the values typed so far,
 * and initComponents must run before any method that toggles the buttons.
 */
package es.seldatro.android.enrolment.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.network.objects.Notificacion;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.enrolment.network.task.GetEnrollmentTask;
import es.seldatro.android.enrolment.network.task.ISetEnrolmentListener;
import es.seldatro.android.enrolment.network.task.ModifyContactTask;
import es.seldatro.android.enrolment.network.task.SaveTermsConditionsTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentBirthdayTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentDataTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentPhoneTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentTimeSlotTask;
import es.seldatro.android.enrolment.network.task.SynchronizeStatusTask;
import es.seldatro.android.enrolment.utils.DateRangeHelper;
import es.seldatro.android.enrolment.utils.ImagePicker;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.store.helpers.BitmapHelper;
import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;
import es.seldatro.android.tui.ui.util.HelpHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import net.cyritro.base.Commons;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is also the click listener for its three main buttons. The public static methods
 * below only forward to private handlers, so listener objects built outside the class can reach
 * them.
 */
public class EnrolmentActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "EnrolmentActivity";
    /**
     * Public phone-number pattern. showDialogTelefono passes the same pattern text as a literal
     * under DIALOG_INPUT_PATTERN, together with its error message.
     */
    public static final String PHONE_PATERN = "(6[[:digit:]]{8})|((71|72|73|74)[[:digit:]]{7})";

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to choose
     * the next step. A code with no case there, such as REQUEST_TARJETA_PENDIENTE, ends the screen
     * through the default branch and finishWithEvent.
     */
    private static final int REQUEST_IMAGE_SELECT_PHOTO = 1;
    private static final int REQUEST_IMAGE_SHOW_PHOTO = 2;
    private static final int REQUEST_TARJETA_PENDIENTE = 3;
    private static final int REQUEST_TARJETA_CANCELADA = 4;
    private static final int REQUEST_DATOS_ERRONEOS = 5;
    private static final int REQUEST_IMAGE_ERROR_PHOTO = 6;
    private static final int REQUEST_INPUT_PHONE = 7;
    private static final int REQUEST_INPUT_BIRTHDAY = 8;
    private static final int REQUEST_INPUT_HORARIO = 9;
    private static final int REQUEST_ERROR_CAMPAGNA = 10;
    private static final int REQUEST_USUARIO_NO_RESPONDE = 11;

    /**
     * Matched with endsWith against the error type in showError. A match adds a help action to the
     * error frame, and that help returns as REQUEST_ERROR_CAMPAGNA.
     */
    private static final String ERROR_CAMPAGNA = "CampaignNotStartedException";

    /**
     * Every show method rebuilds this on the same frame view, so hideMessageFrame hides whichever
     * message was built last.
     */
    private MensajeModal mMensajeModal;
    /**
     * Set when the user answers the terms dialog either way, and cleared in initComponents. Once
     * it is set, later Continue taps go straight to photo selection without showing the terms
     * again.
     */
    private boolean mTerminosCondicionesSolicitados;
    /**
     * Holds only the task started last. Each do...Async method replaces it just before calling
     * execute.
     */
    private LoggedTask mLoggedTask;
    private TextView mTextViewWellcomeMensaje;
    private Button mButonContinuar;
    private Button mButtonSalir;
    private Button mButtonAyudaPpal;

    /**
     * True while the welcome frame is hidden, and then Back and the Up arrow finish at once. When
     * false, which happens while the welcome is visible, they ask for confirmation through
     * doActionSalir first.
     */
    private boolean mFinishOnBackPressed;
    /**
     * Set from the picker result in onActivityResult before the preview dialog opens.
     * doSendPhotoAsync encodes its bitmap and sends its source, and a cancelled birth-date dialog
     * reopens the preview from it.
     */
    private ImagePicker.Result mCapturedImage;
    /**
     * Set only when a STATUS_NEW_USER reply carries a non-error notification. showFrameWellcome,
     * the terms check and showPicker all read it. While it is null, asking for the welcome frame
     * re-reads the state from the server instead.
     */
    private TuiEnrolment mLastTuiUser;
    /**
     * Records that opened the birth-date, time-slot and phone dialogs. mLastTuiBirthday and
     * mLastTuiPhone are reused to reopen an earlier dialog when a later one in the chain is
     * cancelled.
     */
    private TuiEnrolment mLastTuiBirthday;
    private TuiEnrolment mLastTimeSlot;
    private TuiEnrolment mLastTuiPhone;
    /**
     * Last values entered in the input dialogs, sent by their do...Async methods. mBirthday and
     * mPhoneNumber also become the default value when their dialog is reopened after a cancel.
     */
    private String mBirthday;
    private String mPhoneNumber;
    private String mTimeSlot;
    /**
     * Shares the value 1 with REQUEST_IMAGE_SELECT_PHOTO. Permission answers arrive in
     * onRequestPermissionsResult rather than onActivityResult, so the two codes are handled by
     * different callbacks.
     */
    private static final int REQUEST_PERMISSIONS_ENROLMENT = 1;
    /**
     * Name of the file that showPicker writes the record's photo to, under the app's external
     * pictures directory. Each write reuses this same name.
     */
    public static final String FILENAME_EXTERNAL_PHOTO = "external.bin";

    // Storage and camera permissions
    private static final String[] PERMISSIONS_ENROLMENT = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    /**
     * Starts EnrolmentDialogActivity with every extra set, null values included. showTextExtra
     * fills DIALOG_CODE and resultExtra fills DIALOG_VERIFY_TEXT. The drawable goes through a
     * static setter on the dialog class rather than the intent, so it has to be set before
     * startActivityForResult.
     */
    private void showDialogResult(int dialogMode, int requestCode, int drawableRes, String title,
                                  String aboveTitle, String showTextExtra, String okTextExtra,
                                  String cancelTextExtra, String resultExtra, boolean showHelpExtra) {
        Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
        nextIntent.putExtra("DIALOG_MODE", dialogMode);
        nextIntent.putExtra("DIALOG_TITLE", title);
        nextIntent.putExtra("DIALOG_ABOVE_TEXT", aboveTitle);
        nextIntent.putExtra("DIALOG_CODE", showTextExtra);
        nextIntent.putExtra("DIALOG_TEXT_OK", okTextExtra);
        nextIntent.putExtra("DIALOG_TEXT_CANCEL", cancelTextExtra);
        nextIntent.putExtra("DIALOG_VERIFY_TEXT", resultExtra);
        nextIntent.putExtra("DIALOG_HELP", showHelpExtra);

        EnrolmentDialogActivity.setImageDrawable(drawableRes);

        this.startActivityForResult(nextIntent, requestCode);
    }

    /**
     * Resource-id variant. Any argument equal to 0 leaves its extra out of the intent, so the
     * dialog finds that key missing. DIALOG_HELP is set in every case. For example,
     * showTarjetaCancelada passes 0 for the cancel text, so no DIALOG_TEXT_CANCEL is sent.
     */
    private void showDialogResult(int dialogMode, int requestCode, int drawableRes, int titleRes, int aboveTextRes, int okTextRes, int cancelTextRes, boolean showHelp) {
        Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
        if (dialogMode != 0) {
            nextIntent.putExtra("DIALOG_MODE", dialogMode);
        }

        if (titleRes != 0) {
            nextIntent.putExtra("DIALOG_TITLE", getResources().getString(titleRes));
        }

        if (aboveTextRes != 0) {
            nextIntent.putExtra("DIALOG_ABOVE_TEXT", getResources().getString(aboveTextRes));
        }

        if (okTextRes != 0) {
            nextIntent.putExtra("DIALOG_TEXT_OK", getResources().getString(okTextRes));
        }

        if (cancelTextRes != 0) {
            nextIntent.putExtra("DIALOG_TEXT_CANCEL", getResources().getString(cancelTextRes));
        }
        nextIntent.putExtra("DIALOG_HELP", showHelp);
        EnrolmentDialogActivity.setImageDrawable(drawableRes);
        this.startActivityForResult(nextIntent, requestCode);
    }

    /**
     * Returns true only when both storage-read and camera permissions are already granted.
     */
    private boolean checkPermisions() {
        // Check if we have read permission
        //verificamos si tenemos permisos
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // If either permission is missing, both are requested and false is returned. The answer
        // comes later in onRequestPermissionsResult, which then runs showPicker.
        if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionCamera != PackageManager.PERMISSION_GRANTED) {
            //sino tenemos permisos se los solicitamos
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_ENROLMENT,
                    REQUEST_PERMISSIONS_ENROLMENT
            );
            return false;
        }
        return true;
    }

    private void doActionSalir() {
        // Opens the confirmation frame with EnrolmentViewClickDispatcher objects built with
        // indices 1 and 2 as its accept and cancel actions. showAskFrame disables the buttons
        // while the frame is up.
        showAskFrame(R.string.activity_enrollment_completar_asistente_title, R.string.activity_enrollment_completar_asistente_message, new EnrolmentViewClickDispatcher(this, 1), new EnrolmentViewClickDispatcher(this, 2));
    }

    private void doReadStateAsync() throws NetworkTaskException {

        // Reads the current enrolment record. Through the default listener the reply reaches
        // processState and any failure reaches showError.
        GetEnrollmentTask getEnrollmentTask = (GetEnrollmentTask) new GetEnrollmentTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = getEnrollmentTask;
        this.mLoggedTask.execute();
    }


    private void doSendBirthdateAsync() throws NetworkTaskException {

        // Each send builds a fresh record holding STATUS_PENDING_CALLBACK plus the one field being
        // sent. The next screen is chosen from the server's reply in processState, not from this
        // status.
        TuiEnrolment tuiEnrolment = new TuiEnrolment();
        tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
        tuiEnrolment.setBirthdate(this.mBirthday);

        SetEnrolmentBirthdayTask setEnrolmentBirthdayTask = (SetEnrolmentBirthdayTask) new SetEnrolmentBirthdayTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .tuiEnrolment(tuiEnrolment)
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = setEnrolmentBirthdayTask;
        this.mLoggedTask.execute();
    }

    private void doSendHorarioAsync() throws NetworkTaskException {

        // Same shape as the birth-date send, carrying the time slot chosen in the list dialog.
        TuiEnrolment tuiEnrolment = new TuiEnrolment();
        tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
        tuiEnrolment.setTimeSlot(this.mTimeSlot);

        SetEnrolmentTimeSlotTask setEnrolmentTimeSlotTask = (SetEnrolmentTimeSlotTask) new SetEnrolmentTimeSlotTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .tuiEnrolment(tuiEnrolment)
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = setEnrolmentTimeSlotTask;
        this.mLoggedTask.execute();
    }

    private void doSendModifyContactAsync() throws NetworkTaskException {

        // Unlike the other sends, this task is built with no record at all. Its reply still goes
        // to processState through the default listener.
        ModifyContactTask modifyContactTask = (ModifyContactTask) new ModifyContactTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = modifyContactTask;
        this.mLoggedTask.execute();
    }

    private void doSendPhoneAsync() throws NetworkTaskException {

        // Carries the number typed in the phone dialog, stored in mPhoneNumber by
        // onActivityResult.
        TuiEnrolment tuiEnrolment = new TuiEnrolment();
        tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
        tuiEnrolment.setPhone(this.mPhoneNumber);

        SetEnrolmentPhoneTask setEnrolmentPhoneTask = (SetEnrolmentPhoneTask) new SetEnrolmentPhoneTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .tuiEnrolment(tuiEnrolment)
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = setEnrolmentPhoneTask;
        this.mLoggedTask.execute();
    }

    private void doSendPhotoAsync() throws NetworkTaskException {

        // Requires mCapturedImage to be set. It is reached only through sendPhoto after the
        // preview returns RESULT_OK, and the picker result that opened the preview stored the
        // image first. The bitmap is encoded with BitmapHelper, and the picker's source is sent
        // with it.
        TuiEnrolment tuiEnrolment = new TuiEnrolment();
        tuiEnrolment.setImage(BitmapHelper.encondeBitmap(mCapturedImage.getBitmap()));
        tuiEnrolment.setSource(mCapturedImage.getOrigen());
        tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);

        SetEnrolmentDataTask setEnrolmentDataTask = (SetEnrolmentDataTask) new SetEnrolmentDataTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .tuiEnrolment(tuiEnrolment)
                .listener(getDefaultEnrolmentListener())
                .build();

        this.mLoggedTask = setEnrolmentDataTask;
        this.mLoggedTask.execute();
    }

    /**
     * Wraps the async send so the terms-dialog handlers need no exception handling. A task that
     * cannot start shows the error frame instead.
     */
    private void doSendTermsConditions(boolean aceptado) {
        try {
            this.doSendTermsConditionsAsync(aceptado);
        } catch (NetworkTaskException e) {
            showError(new ErrorResponse(e));
        }
    }

    private void doSendTermsConditionsAsync(boolean authorization) throws NetworkTaskException {

        TermsConditionsRequest req = new TermsConditionsRequest();
        req.setAreTermsAndConditionsAccepted(authorization);

        // Uses its own listener: a successful save moves straight to photo selection rather than
        // through processState, whether true or false was sent. Errors go to the error frame.
        SaveTermsConditionsTask saveTermsConditionsTask = new SaveTermsConditionsTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .termsConditionsAccepted(req)
                .listener(getTermsConditionsListener())
                .build();

        this.mLoggedTask = saveTermsConditionsTask;
        this.mLoggedTask.execute();
    }

    /**
     * With readOnFinish true, the listener re-reads the state after the sync succeeds or fails.
     * With false, no listener is attached and nothing follows the sync, as when showHelp calls it.
     */
    private void doSynchronizeStatusAsync(final Boolean readOnFinish) {

        SynchronizeStatusTask synchronizeStatusTask = new SynchronizeStatusTask.Builder()
                .context(this.getApplicationContext())
                .allowUntrustedServer(this.getAllowUntrustedServer())
                .listener(readOnFinish ? readStateAfterSynchronize() : null)
                .build();

        this.mLoggedTask = synchronizeStatusTask;

        try {
            this.mLoggedTask.execute();
        } catch (NetworkTaskException e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n", e);
            // Keeps the read going even when the sync could not start, so startEnrolment still
            // ends in processState.
            if (readOnFinish) {
                this.readState();
            }
        }
    }

    /**
     * Posts the string event on the default EventBus, then finishes. Every call to finish in this
     * class goes through here except the one in showDefaultCard.
     */
    private void finishWithEvent() {
        EventBus.getDefault().post("menu_left_open");
        finish();
    }

    private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    /**
     * Shared by the read and every send task except the terms save. Errors go to the error frame,
     * and replies go through processState; this is what links each server step to the next dialog.
     */
    private ISetEnrolmentListener getDefaultEnrolmentListener() {
        return new ISetEnrolmentListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                showErrorCallback(EnrolmentActivity.this, errorResponse);
            }

            @Override
            public void onSetEnrollmentCompleted(TuiEnrolment tuiEnrolment) {
                processStateCallback(EnrolmentActivity.this, tuiEnrolment);
            }
        };
    }

    private SaveTermsConditionsTask.Listener getTermsConditionsListener() {
        return new SaveTermsConditionsTask.Listener() {
            @Override
            public void onError(ErrorResponse error) {
                showErrorCallback(EnrolmentActivity.this, error);
            }

            @Override
            public void onTermsAndConditionsSaved() {
                selectPhotoCallback(EnrolmentActivity.this);
            }
        };
    }

    /**
     * Public static bridges like this one let listener objects built elsewhere reach private
     * handlers. Each passes its arguments on unchanged.
     */
    public static void handleTermsDeclined(EnrolmentActivity enrolmentActivity, DialogInterface dialogInterface, int which) {
        enrolmentActivity.onTermsDeclined(dialogInterface, which);
    }

    /**
     * Hiding the welcome also makes Back finish at once and disables the buttons. A missing layout
     * view is only logged.
     */
    private void hideFrameWellcome() {
        try {
            this.mFinishOnBackPressed = true;
            this.findViewById(R.id.layoutWellcome).setVisibility(View.INVISIBLE);
            this.setEnableButtons(false);
        } catch (Exception e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n", e);
        }

    }

    /**
     * Hides the current message and re-enables all three buttons. Callers that need them disabled
     * must disable them afterwards, as initComponents does through hideFrameWellcome and
     * selectPhoto does directly.
     */
    private void hideMessageFrame() {
        this.mMensajeModal.ocultarMensaje();
        this.setEnableButtons(true);
    }

    public static void dispatchAcceptClick(View.OnClickListener onClickListener, View view) {
        invokeAcceptListener(onClickListener, view);
    }

    private void initComponents() {
        // The toolbar id comes from the R class of the shared tui module, not from this module's
        // R.
        Toolbar toolbar = this.findViewById(es.seldatro.android.tui.R.id.toolbarTui);

        try {
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n al iniciar el toolBar", e);
        }
        try {
            // AppCompat throws when the window already supplies an action bar. In that case the
            // toolbar is hidden, and the title below goes to the window's own bar.
            this.setSupportActionBar(toolbar);
        } catch (Exception e) {
            toolbar.setVisibility(View.GONE);
        }

        // Repeats the check made in onCreate. If it fails, the screen has already been finished
        // and the buttons are left unassigned.
        if (!this.isEnrolmentInitialized()) {
            return;
        }


        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.activity_enrolment_title));
            // The stock back arrow is tinted with the app's primary colour before it becomes the
            // Up indicator; requireNonNull turns a missing drawable into an immediate exception.
            Drawable drawable = Objects.requireNonNull(this.getDrawable(R.drawable.abc_ic_ab_back_material));
            drawable.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(es.seldatro.android.tui.R.string.buttonTextVolver);
        }

        // All three buttons use this activity as their listener, and onClick tells them apart by
        // view id. A styling failure is only logged, so the button keeps its default look but
        // still works.
        this.mButonContinuar = this.findViewById(R.id.buttonContinuar);
        this.mButonContinuar.setOnClickListener(this);

        try {
            this.mButonContinuar.setTextColor(Color.WHITE);
            this.mButonContinuar.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n al inicializar los botones", e);
        }

        this.mButtonSalir = this.findViewById(R.id.buttonSalir);
        this.mButtonSalir.setOnClickListener(this);

        try {
            this.mButtonSalir.setTextColor(Color.WHITE);
            this.mButtonSalir.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n al inicializar los botones", e);
        }

        this.mButtonAyudaPpal = this.findViewById(R.id.buttonAyudaPrincipal);
        this.mButtonAyudaPpal.setOnClickListener(this);

        try {
            this.mButtonAyudaPpal.setTextColor(Color.WHITE);
            this.mButtonAyudaPpal.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception e) {
            Log.w(TAG, "Se ha producido un excepci\u00f3n al inicializar los botones", e);
        }

        try {
            // Bold for the toolbar and regular for the message and welcome layouts. If the
            // provider throws, the overrides after the failing one in this block are skipped.
            TypeFaceProvider.overrideFonts(this, toolbar, CommonsBase.getTypeFaceProvider().getFontBold());
            TypeFaceProvider.overrideFonts(this, this.findViewById(R.id.layoutMessage), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, this.findViewById(R.id.layoutWellcome), CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
            Log.w(TAG, "No se ha podido aplicar las fuentes", e);
        }

        // The modal must exist before hideMessageFrame uses it. After the two hide calls the
        // screen is blank and the buttons are disabled until a server reply shows something:
        // hideMessageFrame enables them and hideFrameWellcome turns them off again.
        this.mMensajeModal = (new MensajeModal.Builder(this.findViewById(R.id.frameCardViewMessage))).build();
        this.hideMessageFrame();
        this.hideFrameWellcome();
        this.mTextViewWellcomeMensaje = this.findViewById(R.id.textViewWellcomeMensaje);
        // Default welcome text from resources, with its links made clickable. processState later
        // replaces it with a new user's notification message.
        Spanned linkify = Html.fromHtml(this.getString(R.string.activity_enrollment_message));
        this.mTextViewWellcomeMensaje.setText(linkify);
        this.mTextViewWellcomeMensaje.setMovementMethod(LinkMovementMethod.getInstance());
        this.mTerminosCondicionesSolicitados = false;
    }

    private boolean isCommonsInitialized() {
        // initComponents reads both the resources manager and the typeface provider, so both must
        // be set before the screen is built.
        return CommonsBase.getResourcesManager() != null && CommonsBase.getTypeFaceProvider() != null;
    }

    private boolean isEnrolmentInitialized() {
        // Not a pure check: when it returns false it has also posted the event and finished the
        // activity, so callers only need to return.
        if (Commons.isEnrolmentEnabled() && this.isLoginProviderInitialized() && this.isCommonsInitialized()) {
            return true;
        } else {
            this.finishWithEvent();
            return false;
        }
    }

    private boolean isLoginProviderInitialized() {
        return CommonsBase.getLoginProvider() != null;
    }

    public static void showErrorHelp(EnrolmentActivity enrolmentActivity, View view) {
        enrolmentActivity.onErrorHelpClick(view);
    }

    public static void acceptTermsDialog(EnrolmentActivity instance, DialogInterface dialogInterface, int which) {
        instance.onTermsAccepted(dialogInterface, which);
    }

    public static void enableButtonsOnDialogOk(EnrolmentActivity enrolmentActivity, DialogInterface dialogInterface, int which) {
        enrolmentActivity.onSourceDialogOk(dialogInterface, which);
    }

    private void onTermsAccepted(DialogInterface dialogInterface, int which) {
        // Either answer marks the terms as asked and sends the choice. After a successful save,
        // the save listener opens photo selection.
        this.mTerminosCondicionesSolicitados = true;
        this.doSendTermsConditions(true);
    }

    private void onTermsDeclined(DialogInterface dialogInterface, int which) {
        this.mTerminosCondicionesSolicitados = true;
        this.doSendTermsConditions(false);
    }

    private void onSourceDialogOk(DialogInterface dialogInterface, int which) {
        // Only re-enables the buttons and does nothing else with the dialog.
        this.setEnableButtons(true);
    }

    private static void invokeAcceptListener(View.OnClickListener onClickListener, View view) {
        // Accept and cancel forwarding are identical; both call onClick on the given listener with
        // the given view.
        onClickListener.onClick(view);
    }

    private static void invokeCancelListener(View.OnClickListener onClickListener, View view) {
        onClickListener.onClick(view);
    }

    private void onErrorHelpClick(View view) {
        // Opens help for a result under REQUEST_ERROR_CAMPAGNA. That result brings back the
        // welcome frame.
        this.showHelp(REQUEST_ERROR_CAMPAGNA);
    }

    private void onCancelledCardClick(View view) {
        this.showTarjetaCancelada();
    }

    private void onWellcomeClick(View view) {
        this.showFrameWellcome();
    }

    public static void showWellcomeOnClick(EnrolmentActivity enrolmentActivity, View view) {
        enrolmentActivity.onWellcomeClick(view);
    }

    private void mostrarDialogSoloSourceUniversity() {
        // Non-cancelable notice with one OK button, shown when the record offers no usable photo
        // source.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage("No disponemos de tu fotograf\u00eda para generar la TUI virtual. Por favor, accede a la web Portal del Alumno UNIEJEMPLO y accede a Mis datos para subir o actualizar tu fotograf\u00eda: https://alumnos.example/foto")
                .setPositiveButton("OK", new EnrolmentDialogClickDispatcher(this, 2))
                .setCancelable(false)
                .create();
        dialog.show();

        // Make the link in the message clickable
        TextView messageView = dialog.findViewById(android.R.id.message);
        // The message view of an AlertDialog is only available after show(), which is why the
        // lookup follows show() and the null check guards the linking of the web address in the
        // text.
        if (messageView != null) {
            Linkify.addLinks(messageView, Linkify.ALL);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void showCancelledCardOnClick(EnrolmentActivity enrolmentActivity, View view) {
        enrolmentActivity.onCancelledCardClick(view);
    }


    public static void dispatchCancelClick(View.OnClickListener onClickListener, View view) {
        invokeCancelListener(onClickListener, view);
    }

    public static void readStateCallback(EnrolmentActivity enrolmentActivity) {
        enrolmentActivity.readState();
    }

    private void processState(TuiEnrolment tuiEnrolment) {
        // Routes one server reply to the next screen. A null reply shows the unexpected-error
        // frame, and any status not listed below has no case and does nothing.
        if (tuiEnrolment == null) {
            this.showError(new ErrorResponse(new NullPointerException(), this.getResources().getString(R.string.unexpected_error_enrolment)));
        } else {
            Notificacion notificacion;
            Spanned spanned;
            switch (tuiEnrolment.getStatus()) {
                case STATUS_NEW_USER:
                    // For a new user, an ERROR notification opens a retry dialog. Any other type
                    // stores the record, puts the title on the action bar and the HTML message on
                    // the welcome screen, then shows it. A reply with no notification is treated
                    // as an unexpected error.
                    notificacion = tuiEnrolment.getNotificacion();
                    if (notificacion != null) {
                        if (notificacion.getType() == Notificacion.NotificationType.ERROR) {
                            // Comes back as REQUEST_IMAGE_ERROR_PHOTO: OK shows the welcome frame,
                            // and any other result reopens photo selection.
                            this.showDialogResult(EnrolmentDialogActivity.DIALOG_CONFIRM, REQUEST_IMAGE_ERROR_PHOTO, R.drawable.ic_cara_triste, notificacion.getTitle(), notificacion.getMessage(), tuiEnrolment.getSecurityCode(), this.getResources().getString(R.string.buttonTextRepetir), null, null, false);
                        } else {
                            this.mLastTuiUser = tuiEnrolment;
                            ActionBar actionBar = this.getSupportActionBar();
                            Objects.requireNonNull(actionBar).setTitle(notificacion.getTitle());
                            spanned = Html.fromHtml(notificacion.getMessage());
                            this.mTextViewWellcomeMensaje.setText(spanned);
                            this.showFrameWellcome();
                        }
                    } else {
                        this.showError(new ErrorResponse(new NullPointerException(), this.getResources().getString(R.string.unexpected_error_enrolment)));
                    }
                    break;
                case STATUS_CONTACTED_USER:
                    // An already-contacted user goes straight to the card screen, and this
                    // activity closes.
                    this.showDefaultCard();
                    break;
                case STATUS_PENDING_BIRTHDATE:
                    // Each pending-input status keeps its record so that its dialog can be
                    // reopened later, and it pre-fills the value the server sent back.
                    this.mLastTuiBirthday = tuiEnrolment;
                    this.showDialogBirthDate(tuiEnrolment, tuiEnrolment.getBirthdate());
                    break;
                case STATUS_PENDING_PHONE:
                    this.mLastTuiPhone = tuiEnrolment;
                    this.showDialogTelefono(tuiEnrolment, tuiEnrolment.getPhone());
                    break;
                case STATUS_PENDING_TIME_SLOT:
                    this.mLastTimeSlot = tuiEnrolment;
                    this.showDialogSelectHorario(tuiEnrolment, tuiEnrolment.getTimeSlot());
                    break;
                case STATUS_PENDING_CALLBACK:
                    notificacion = tuiEnrolment.getNotificacion();
                    // Both waiting states show the same pending card with help. Its request code
                    // has no case in onActivityResult, so closing the card finishes the screen.
                    this.showDialogResult(EnrolmentDialogActivity.DIALOG_NONE, REQUEST_TARJETA_PENDIENTE, R.drawable.ic_cara_sonriente, notificacion.getTitle(), notificacion.getMessage(), tuiEnrolment.getSecurityCode(), null, null, null, true);
                    break;
                case STATUS_USER_HELD:
                    notificacion = tuiEnrolment.getNotificacion();
                    this.showDialogResult(EnrolmentDialogActivity.DIALOG_NONE, REQUEST_TARJETA_PENDIENTE, R.drawable.ic_cara_sonriente, notificacion.getTitle(), notificacion.getMessage(), tuiEnrolment.getSecurityCode(), null, null, null, true);
                    break;
                case STATUS_USER_NOT_ANSWER:
                    notificacion = tuiEnrolment.getNotificacion();
                    // No answer and incomplete data both offer to modify the contact. OK sends
                    // ModifyContactTask, and any other result finishes the screen.
                    this.showDialogResult(EnrolmentDialogActivity.DIALOG_CONFIRM, REQUEST_USUARIO_NO_RESPONDE, R.drawable.ic_cara_neutra, notificacion.getTitle(), notificacion.getMessage(), tuiEnrolment.getSecurityCode(), this.getResources().getString(R.string.buttonTextModificarContacto), null, null, true);
                    break;
                case STATUS_INCOMPLETE_DATA:
                    notificacion = tuiEnrolment.getNotificacion();
                    this.showDialogResult(EnrolmentDialogActivity.DIALOG_CONFIRM, REQUEST_DATOS_ERRONEOS, R.drawable.ic_cara_neutra, notificacion.getTitle(), notificacion.getMessage(), tuiEnrolment.getSecurityCode(), this.getResources().getString(R.string.buttonTextModificarContacto), null, null, true);
            }
        }

    }

    public static void processStateCallback(EnrolmentActivity enrolmentActivity, TuiEnrolment tuiEnrolment) {
        enrolmentActivity.processState(tuiEnrolment);
    }

    public static void showErrorCallback(EnrolmentActivity enrolmentActivity, ErrorResponse errorResponse) {
        enrolmentActivity.showError(errorResponse);
    }

    private void readState() {
        // Shows the loading frame, with buttons disabled, while GetEnrollmentTask runs. A task
        // that cannot start replaces the frame with the error frame.
        this.showMessageFrame(es.seldatro.android.tui.R.string.cargando_datos, false, true);

        try {
            this.doReadStateAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private SynchronizeStatusTask.Listener readStateAfterSynchronize() {
        // Both outcomes of the sync lead to the same read, so a failed sync still shows the
        // current state.
        return new SynchronizeStatusTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                readStateCallback(EnrolmentActivity.this);
            }

            @Override
            public void onSynchronizeStatusCompleted(TuiEnrolment tuiEnrolment) {
                readStateCallback(EnrolmentActivity.this);
            }
        };
    }

    public static void selectPhotoCallback(EnrolmentActivity enrolmentActivity) {
        enrolmentActivity.selectPhoto();
    }

    private void selectPhoto() {
        // showFrameWellcome may re-enable the buttons, so they are disabled again right after to
        // block taps while the permission request or the picker is open.
        this.showFrameWellcome();
        this.setEnableButtons(false);

        if (checkPermisions()) {
            // SIEMPRE que se pida una imagen tendremos que verificar si tenemos los permisos
            this.showPicker();
        }
    }

    private void sendBirthdate() {
        // Each send wrapper shows the updating frame before its task starts and swaps in the error
        // frame if the task cannot start. Replies arrive later through the default listener.
        this.showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);

        try {
            this.doSendBirthdateAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private void sendHorario() {
        this.showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);

        try {
            this.doSendHorarioAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private void sendModifyContact() {
        this.showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);

        try {
            this.doSendModifyContactAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private void sendPhone() {
        this.showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);

        try {
            this.doSendPhoneAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private void sendPhoto() {
        this.showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);

        try {
            this.doSendPhotoAsync();
        } catch (NetworkTaskException e) {
            this.showError(new ErrorResponse(e));
        }

    }

    private void setEnableButtons(boolean visible) {
        // Sets the enabled state of all three buttons together. It requires the buttons to have
        // been assigned by initComponents.
        this.mButonContinuar.setEnabled(visible);
        this.mButtonSalir.setEnabled(visible);
        this.mButtonAyudaPpal.setEnabled(visible);
    }

    private boolean shouldTCDialogBeShowed() {
        // True only when a stored new-user record has non-null terms text.
        return this.mLastTuiUser != null && this.mLastTuiUser.getTermsAndConditions() != null;
    }

    private void showAskFrame(int title, int message, View.OnClickListener acceptOnClickListener, View.OnClickListener cancelOnClickListener) {
        this.setEnableButtons(false);
        // Builds a fresh two-action modal on the shared frame. A null listener is passed on as
        // null rather than being wrapped in ViewClickDispatcher.
        this.mMensajeModal = (new MensajeModal.Builder(this.findViewById(R.id.frameCardViewMessage))).setTitle(title).setMessage(message).setAcceptOnClickListener(acceptOnClickListener == null ? null : new ViewClickDispatcher(acceptOnClickListener, 0)).setCancelOnClickListener(cancelOnClickListener == null ? null : new ViewClickDispatcher(cancelOnClickListener, 1)).build();
        this.mMensajeModal.mostrarMensaje();
    }

    private void showDefaultCard() {
        Intent nextIntent = new Intent(this, TuiCondensedSelectorActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to the card screen, so
        // a caller waiting for a result receives it from there. This path finishes without posting
        // the EventBus event.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(nextIntent);
        finish();
    }

    private void showDialogBirthDate(TuiEnrolment tuiEnrolment, String previousBirthday) {
        // A null record shows the welcome frame instead; this happens when the phone dialog is
        // cancelled and no birth-date record was stored. DateRangeHelper turns the record's limits
        // and the previous entry into the picker's minimum, maximum and starting date.
        if (tuiEnrolment != null) {
            Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
            nextIntent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_DATEPICKER);
            nextIntent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
            nextIntent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
            nextIntent.putExtra("DIALOG_UNDER_TEXT", this.getResources().getString(R.string.activity_enrollment_dialog_birthday_message));
            nextIntent.putExtra("DIALOG_TEXT_OK", this.getResources().getString(R.string.buttonTextContinuar));

            DateRangeHelper dateRangeHelper = new DateRangeHelper(tuiEnrolment.getMinBirthdate(), tuiEnrolment.getMaxBirthdate(), previousBirthday);

            nextIntent.putExtra("DIALOG_DATEPICKER_MIN", dateRangeHelper.getMinDate());
            nextIntent.putExtra("DIALOG_DATEPICKER_MAX", dateRangeHelper.getMaxDate());
            nextIntent.putExtra("DIALOG_DATEPICKER_DEFAULT_VALUE", dateRangeHelper.getCurrentDate());

            EnrolmentDialogActivity.setImageDrawable(0);

            this.startActivityForResult(nextIntent, REQUEST_INPUT_BIRTHDAY);
        } else {
            this.showFrameWellcome();
        }

    }

    private void showDialogPhoto(ImagePicker.Result mImageResult) {
        // Preview of the chosen photo. The bitmap goes through a static setter on the dialog class
        // rather than the intent extras, and 250 is sent as DIALOG_IMAGE_SIZE. The result returns
        // as REQUEST_IMAGE_SHOW_PHOTO, where OK sends the photo.
        Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
        nextIntent.putExtra("DIALOG_TITLE", this.getResources().getString(R.string.activity_enrollment_dialog_foto_title));
        nextIntent.putExtra("DIALOG_UNDER_TEXT", this.getResources().getString(R.string.activity_enrollment_dialog_foto_message));
        nextIntent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_CONFIRM);
        nextIntent.putExtra("DIALOG_TEXT_OK", this.getResources().getString(R.string.buttonTextContinuar));
        nextIntent.putExtra("DIALOG_IMAGE_SIZE", 250);

        EnrolmentDialogActivity.setImage(mImageResult.getBitmap());

        this.startActivityForResult(nextIntent, REQUEST_IMAGE_SHOW_PHOTO);
    }

    private void showDialogSelectHorario(TuiEnrolment tuiEnrolment, String selectedHorario) {
        if (tuiEnrolment != null) {
            Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
            nextIntent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_LISTPICKER);
            nextIntent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
            nextIntent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
            nextIntent.putExtra("DIALOG_TEXT_OK", this.getResources().getString(R.string.buttonTextConsientoLlamada));
            // The slot list is joined into one string; for example, "9-12" and "16-19" become
            // "9-12;16-19". The previous choice is passed as the default.
            String timeSlots = TextUtils.join(";", tuiEnrolment.getTimeSlotList());
            nextIntent.putExtra("DIALOG_LISTPICKER_ITEMS", timeSlots);
            nextIntent.putExtra("DIALOG_LISTPICKER_DEFAULT_VALUE", selectedHorario);

            this.startActivityForResult(nextIntent, REQUEST_INPUT_HORARIO);
        } else {
            this.showFrameWellcome();
        }

    }

    private void showDialogTelefono(TuiEnrolment tuiEnrolment, String phone) {
        // Phone input dialog with a phone keyboard, a size of 9, the pattern with its error text,
        // and the stored or last typed number as default. Cancelling it reopens the birth-date
        // dialog.
        if (tuiEnrolment != null) {
            Intent nextIntent = new Intent(this, EnrolmentDialogActivity.class);
            nextIntent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_INPUT);
            nextIntent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
            nextIntent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
            nextIntent.putExtra("DIALOG_UNDER_TEXT", this.getResources().getString(R.string.activity_enrollment_dialog_phone_message));
            nextIntent.putExtra("DIALOG_TEXT_OK", this.getResources().getString(R.string.buttonTextContinuar));
            nextIntent.putExtra("DIALOG_INPUT_TYPE", InputType.TYPE_CLASS_PHONE);
            nextIntent.putExtra("DIALOG_INPUT_TITLE", this.getResources().getString(R.string.activity_enrollment_dialog_phone_title));
            nextIntent.putExtra("DIALOG_INPUT_PATTERN", "(6[[:digit:]]{8})|((71|72|73|74)[[:digit:]]{7})");
            nextIntent.putExtra("DIALOG_INPUT_PATTERN_ERROR_MSG", this.getResources().getString(R.string.activity_enrollment_dialog_error_input_telefono));
            nextIntent.putExtra("DIALOG_INPUT_SIZE", 9);
            nextIntent.putExtra("DIALOG_INPUT_DEFAULT_VALUE", phone);

            EnrolmentDialogActivity.setImageDrawable(0);

            this.startActivityForResult(nextIntent, REQUEST_INPUT_PHONE);
        } else {
            this.showFrameWellcome();
        }

    }

    private void showError(ErrorResponse errorResponse) {
        // Generic messages are rewritten first. The modal is error-level, and only errors whose
        // type ends with ERROR_CAMPAGNA get a help action.
        this.transformToEnrolmentResponse(errorResponse);
        this.mMensajeModal = (new MensajeModal.Builder(this.findViewById(R.id.frameCardViewMessage))).setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR).setHelpOnClickListenerer(errorResponse.getTipo().endsWith(ERROR_CAMPAGNA) ? new EnrolmentViewClickDispatcher(this, 0) : null).setMessage(errorResponse.getMensajeCompleto()).build();
        this.mMensajeModal.mostrarMensaje();
    }

    private void showFrameWellcome() {
        // Without a stored new-user record there is nothing to show, so the state is read from the
        // server instead. processState then shows the welcome frame if the reply is a new user.
        this.hideMessageFrame();
        if (this.mLastTuiUser == null) {
            this.readState();
        } else {
            try {
                this.mFinishOnBackPressed = false;
                this.findViewById(R.id.layoutWellcome).setVisibility(View.VISIBLE);
                this.setEnableButtons(true);
            } catch (Exception e) {
                Log.w(TAG, "Se ha producido un excepci\u00f3n", e);
            }

        }
    }

    private void showHelp(int requestCode) {
        // Starts a status sync with no follow-up read, then builds the help form with one extra
        // module entry.
        this.doSynchronizeStatusAsync(false);
        Context applicationContext = this.getApplication().getApplicationContext();
        HashMap<String, String> additional = new HashMap<>();

        additional.put(applicationContext.getString(R.string.help_enrolment_aditional_module_key), applicationContext.getString(R.string.help_enrolment_aditional_module_value));

        HelpHelper helpHandler = (new HelpHelper.Builder()).setSubject(applicationContext.getString(R.string.help_enrolment_subject)).setMailbox(applicationContext.getString(R.string.help_enrolment_mailbox)).setAdditional(additional).setTipoFormulario(HelpHelper.TipoFormulario.FORMULARIO_AYUDA_ENROLMENT).build();
        // A requestCode of 0 opens help with no result. Any other code sends its result back to
        // onActivityResult under that code.
        if (requestCode == 0) {
            helpHandler.show(this);
        } else {
            helpHandler.showForResult(this, requestCode);
        }
    }

    private void showMessageFrame(int message, boolean showNotification, boolean showProgress) {
        // Disables the buttons and shows one message. showNotification chooses the normal info
        // level over none, and showProgress adds a progress indicator.
        this.setEnableButtons(false);
        this.mMensajeModal = new MensajeModal.Builder(this.findViewById(R.id.frameCardViewMessage))
                .setMessage(message)
                .setInfoLevel(showNotification ? MensajeModal.INFO_LEVEL.INFO_NORMAL : MensajeModal.INFO_LEVEL.INFO_NONE)
                .setShowProgress(showProgress)
                .build();

        mMensajeModal.mostrarMensaje();
    }

    private void showPicker() {
        try {
            File externalFile;
            boolean isDefaultSource = false;
            boolean isPhotoError = false;
            Intent pickIntent;
            // No stored record leaves both flags false, which ends in the cancelled card.
            if (this.mLastTuiUser != null) {
                // A null or empty filter sets isDefaultSource, so the photo notice is shown
                // instead of a picker.
                if (this.mLastTuiUser.getmSourceImageFilter() == null) {
                    isDefaultSource = true;
                } else {
                    if (this.mLastTuiUser.getmSourceImageFilter().size() == 0 || this.mLastTuiUser.getmSourceImageFilter().isEmpty()) {
                        isDefaultSource = true;
                    }
                    // For example, a filter holding only SOURCE_UNIVERSITY with an empty record
                    // image sets isDefaultSource, so no picker opens. The same filter with an
                    // image passes on and enables only the university source.
                    if (this.mLastTuiUser.getmSourceImageFilter().size() == 1) {
                        String sourceImage = this.mLastTuiUser.getmSourceImageFilter().get(0);
                        if ((sourceImage.equals("SOURCE_UNIVERSITY") || sourceImage.equals("SOURCE_UNKNOWN")) && (this.mLastTuiUser.getImage() == null || this.mLastTuiUser.getImage().isEmpty())) {
                            isDefaultSource = true;
                        }
                    }
                    if (this.mLastTuiUser.getmSourceImageFilter().size() > 0 && !isDefaultSource) {
                        // Every source is switched off first so that only the entries listed in
                        // this filter end up enabled.
                        ImagePicker.setExternalPhotoPath(null);
                        ImagePicker.setGalleryEnabled(false);
                        ImagePicker.setCameraEnabled(false);
                        ImagePicker.setDNIEnabled(false);
                        ImagePicker.setUniversityEnabled(false);

                        for (String sourceImage : this.mLastTuiUser.getmSourceImageFilter()) {
                            if (Objects.equals(sourceImage, "SOURCE_UNIVERSITY")) {
                                String externalPhoto = this.mLastTuiUser.getImage();
                                if (externalPhoto != null && !externalPhoto.isEmpty()) {
                                    // The record's image is written to a file so the picker can
                                    // offer it as the university photo. A failed write throws
                                    // IOException, which is logged and re-enables the buttons.
                                    externalFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), FILENAME_EXTERNAL_PHOTO);
                                    BitmapHelper.saveBase64ToFile(externalFile.getAbsolutePath(), externalPhoto);
                                    ImagePicker.setUniversityEnabled(true);
                                    ImagePicker.setExternalPhotoPath(externalFile.getAbsolutePath());
                                }
                            }

                            // The camera is enabled only if camera permission is granted at this
                            // moment. onRequestPermissionsResult calls showPicker whether or not
                            // the request was granted.
                            if (Objects.equals(sourceImage, "SOURCE_CAMERA") && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                ImagePicker.setCameraEnabled(true);
                            }

                            if (Objects.equals(sourceImage, "SOURCE_GALLERY")) {
                                ImagePicker.setGalleryEnabled(true);
                            }

                            if (Objects.equals(sourceImage, "SOURCE_DNI")) {
                                ImagePicker.setDNIEnabled(true);
                            }
                        }

                        // Setting isPhotoError true means the picker intent is built below with
                        // the sources just chosen.
                        isPhotoError = true;
                    }
                }
            }

            if (isPhotoError) {
                pickIntent = ImagePicker.getPickImageIntent(this);
                // If ImagePicker returns no intent, the cancelled card is shown instead.
                if (pickIntent != null) {
                    this.startActivityForResult(pickIntent, REQUEST_IMAGE_SELECT_PHOTO);
                } else {
                    this.showTarjetaCancelada();
                }
            } else if (isDefaultSource) {
                this.mostrarDialogSoloSourceUniversity();
            } else {
                this.showTarjetaCancelada();
            }
        } catch (IOException e) {
            Log.w(TAG, "Se ha producido una excepci\u00f3n en showPicker", e);
            this.setEnableButtons(true);
        }

    }

    private void showTarjetaCancelada() {
        // Cancelled-card dialog with a sad face, a finish button and help. Its result always ends
        // the screen through finishWithEvent.
        this.showDialogResult(EnrolmentDialogActivity.DIALOG_CONFIRM, REQUEST_TARJETA_CANCELADA, R.drawable.ic_cara_triste, R.string.activity_enrollment_dialog_cancelada_title, R.string.activity_enrollment_dialog_cancelada_message, R.string.buttonTextTerminar, 0, true);
    }

    private void showTermsConditionsDialog() {
        // Shows the stored terms as HTML, with a bold authorize button and a refuse button. Each
        // button is handled by an EnrolmentDialogClickDispatcher built with index 0 or 1.
        Spanned termsConditions = Html.fromHtml(this.mLastTuiUser.getTermsAndConditions());
        Spanned styleAutorizar = Html.fromHtml("<b>" + this.getString(R.string.activity_enrolment_dialog_autorizar) + "<b>");
        (new AlertDialog.Builder(this)).setTitle(R.string.activity_enrolment_dialog_advertencia).setMessage(termsConditions).setPositiveButton(styleAutorizar, new EnrolmentDialogClickDispatcher(this, 0)).setNegativeButton(R.string.activity_enrolment_dialog_no_autorizar, new EnrolmentDialogClickDispatcher(this, 1)).create().show();
    }

    private void startEnrolment() {
        // Runs after initComponents. It shows the loading frame, then syncs with a read on
        // completion, which ends in processState.
        if (!this.isEnrolmentInitialized()) {
            return;
        }
        this.showMessageFrame(es.seldatro.android.tui.R.string.cargando_datos, false, true);
        this.doSynchronizeStatusAsync(true);

    }

    private void transformToEnrolmentResponse(ErrorResponse errorResponse) {
        // Swaps the app's generic connection and unexpected-error texts for enrolment-specific
        // ones by exact text match. Other messages, a null response or a null message are left
        // unchanged.
        if (errorResponse != null && errorResponse.getMensaje() != null) {
            if (errorResponse.getMensaje().equals(this.getApplicationContext().getResources().getString(R.string.error_conexion))) {
                errorResponse.setMessage(this.getApplicationContext().getResources().getString(R.string.error_conexion_enrolment));
            } else if (errorResponse.getMensaje().equals(this.getApplicationContext().getResources().getString(R.string.unexpected_error))) {
                errorResponse.setMessage(this.getApplicationContext().getResources().getString(R.string.unexpected_error_enrolment));
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues the flow after each dialog. Cancelling moves back along the input chain: time
        // slot to phone, phone to birth date, and birth date to the photo preview or the welcome.
        // super is called after every case.
        switch (requestCode) {
            case REQUEST_IMAGE_SELECT_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        this.mCapturedImage = ImagePicker.getImageFromResult(this, resultCode, data);
                        this.showDialogPhoto(this.mCapturedImage);
                    } catch (IOException e) {
                        this.showError(new ErrorResponse(e, "Error", "Error"));
                    }
                } else {
                    this.showFrameWellcome();
                }
                break;
            case REQUEST_IMAGE_SHOW_PHOTO:
                // RESULT_OK sends the photo, RESULT_CANCELED only hides the message frame, and any
                // other code reopens photo selection.
                if (resultCode == Activity.RESULT_OK) {
                    this.sendPhoto();
                } else {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        this.hideMessageFrame();
                    } else {
                        this.selectPhoto();
                    }
                }
                break;
            case REQUEST_TARJETA_CANCELADA:
                // The cancelled card ends the flow whatever button closed it.
                this.finishWithEvent();
                break;
            case REQUEST_DATOS_ERRONEOS:
            case REQUEST_USUARIO_NO_RESPONDE:
                // Both codes come from the contact-modify dialog. OK sends the modify task, and
                // anything else ends the screen.
                if (resultCode == Activity.RESULT_OK) {
                    this.sendModifyContact();
                } else {
                    this.finishWithEvent();
                }
                break;
            case REQUEST_IMAGE_ERROR_PHOTO:
                // OK on the retry dialog returns to the welcome frame, where Continue restarts
                // photo selection. Other results reopen selection directly.
                if (resultCode == Activity.RESULT_OK) {
                    this.showFrameWellcome();
                } else {
                    this.selectPhoto();
                }
                break;
            case REQUEST_INPUT_PHONE:
                if (resultCode == Activity.RESULT_OK) {
                    // Entered text comes back under DIALOG_INPUT_RESULT. Missing extras throw
                    // NullPointerException at requireNonNull instead of letting a null value be
                    // sent.
                    Bundle extras = data.getExtras();
                    Objects.requireNonNull(extras);
                    this.mPhoneNumber = extras.getString("DIALOG_INPUT_RESULT");
                    this.sendPhone();
                } else {
                    // Cancelling the phone dialog reopens the birth-date dialog with the last
                    // typed date. With no stored birth-date record, the welcome frame shows
                    // instead.
                    this.showDialogBirthDate(this.mLastTuiBirthday, this.mBirthday);
                }
                break;
            case REQUEST_INPUT_BIRTHDAY:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Objects.requireNonNull(extras);
                    this.mBirthday = extras.getString("DIALOG_INPUT_RESULT");
                    this.sendBirthdate();
                } else {
                    // showDialogPhoto reads the bitmap of mCapturedImage, so without a photo
                    // captured earlier the welcome frame is shown instead.
                    if (this.mCapturedImage != null) {
                        this.showDialogPhoto(this.mCapturedImage);
                    } else {
                        this.showFrameWellcome();
                    }
                }
                break;
            case REQUEST_INPUT_HORARIO:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Objects.requireNonNull(extras);
                    this.mTimeSlot = extras.getString("DIALOG_INPUT_RESULT");
                    this.sendHorario();
                } else {
                    // Cancelling the time-slot list reopens the phone dialog with the last typed
                    // number, or the welcome frame if no phone record was stored.
                    this.showDialogTelefono(this.mLastTuiPhone, this.mPhoneNumber);
                }
                break;
            case REQUEST_ERROR_CAMPAGNA:
                // Help opened from the campaign-error frame returns here to the welcome screen.
                this.showFrameWellcome();
                break;
            default:
                // Reached by REQUEST_TARJETA_PENDIENTE and by any code not listed above.
                this.finishWithEvent();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // With the welcome visible, Back asks before leaving. In every other state it finishes at
        // once.
        if (!this.mFinishOnBackPressed) {
            this.doActionSalir();
        } else {
            this.finishWithEvent();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonContinuar) {
            // The terms dialog appears only when the stored record has terms that have not yet
            // been answered. Otherwise Continue goes straight to photo selection.
            if (!this.shouldTCDialogBeShowed() || this.mTerminosCondicionesSolicitados) {
                this.selectPhoto();
            } else {
                this.showTermsConditionsDialog();
            }
        } else if (view.getId() == R.id.buttonSalir) {
            this.doActionSalir();
        } else if (view.getId() == R.id.buttonAyudaPrincipal) {
            // Code 0 opens help without waiting for a result.
            this.showHelp(0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the check because initComponents looks up its views. A
        // failed check has already finished the screen, so nothing else runs.
        this.setContentView(R.layout.activity_enrolment);
        if (this.isEnrolmentInitialized()) {
            this.initComponents();
            this.startEnrolment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up arrow follows the same rule as Back.
        if (id == android.R.id.home) {
            if (!this.mFinishOnBackPressed) {
                this.doActionSalir();
            } else {
                this.finishWithEvent();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the enrolment permission request is handled. The grant results are not read here,
        // and showPicker checks the camera permission again itself.
        switch (requestCode) {
            // Este caso es para la obtención de imagenes desde la galeria
            case REQUEST_PERMISSIONS_ENROLMENT: {
                //LLegado aqui hay que llamar a showPicker que es el método que pide la imagen
                showPicker();
            }
        }
    }

}
