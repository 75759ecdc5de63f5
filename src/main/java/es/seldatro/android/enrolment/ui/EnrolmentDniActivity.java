/*
 * Reads the photo stored on a DNIe card over NFC and writes it as a PNG to a path given by the
 * launching intent, then finishes with the result. onCreate checks that enrolment is enabled,
 * builds the screen and opens the CAN input dialog in EnrolmentDialogActivity. A non-empty CAN
 * switches on NFC reader mode, and onTagDiscovered then opens the card with that CAN, reads data
 * group 2, decodes its image and saves it. A wrong CAN opens an error dialog, and its result
 * brings back the CAN dialog. mCanNumber is written in onActivityResult and read in
 * onTagDiscovered, and the static nfcAdapter is shared between enabling and disabling reader mode.
 */
package es.seldatro.android.enrolment.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import de.tsenger.androsmex.mrtd.DG2;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.utils.J2kStreamDecoder;
import es.gob.torlelor.dniedroid.gui.PasswordUI;
import es.gob.torlelor.dniedroid.help.Loader;
import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import net.cyritro.base.Commons;

/**
 * Actividad para leer la foto del DNIE via NFC
 */
public class EnrolmentDniActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    /**
     * Expresión regular para el formato del CAN del DNIE
     */
    public static final String DNI_CAN_PATTERN = "^\\d{6}$";

    /**
     * Código de petición del diálogo de error del CAN
     */
    private static final int REQUEST_ERROR_CAN = 2;
    /**
     * Código de petición del diálogo de lectura del CAN
     */
    private static final int REQUEST_LEER_CAN = 1;
    /**
     * Código de petición del permiso NFC
     */
    private static final int REQUEST_NFC = 1;
    /**
     * Clave para hacer log de esta activity
     */
    private static final String TAG = "EnrolmentDniActivity";
    /**
     * Instancia del adaptador NFC
     */
    private static NfcAdapter nfcAdapter;
    /**
     * Objeto para mostrar animación de aproximación del DNIE
     */
    private Animation mAnimation;
    /**
     * Número CAN introducido por el usuario
     */
    private String mCanNumber;
    /**
     * Imagen para mostrar que el dni debe acercarse al móvil
     */
    private ImageView mImgViewDNI;
    /**
     * Icono para mostrar que se está leyendo la foto del DNIE
     */
    private ProgressBar mProgressBar;
    /**
     * Campo para mostrar los mensajes al usuario
     */
    private TextView mTextViewMessage;

    /**
     * Lanza el modo lectura NFC
     */
    private void EnableReaderMode() {
        // Kept in the static field so the REQUEST_ERROR_CAN branch of onActivityResult can later
        // disable reader mode on the same adapter.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Clearing the NDEF push message and its callback stops the device from offering to push
        // data while it reads the card.
        nfcAdapter.setNdefPushMessage(null, this);
        nfcAdapter.setNdefPushMessageCallback(null, this);
        Bundle options = new Bundle();
        // The adapter checks every 1000 ms that the card is still in the field.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
        // Listens for NFC-A and NFC-B cards and skips the NDEF check, so the raw Tag goes straight
        // to onTagDiscovered for as long as this activity stays in reader mode.
        nfcAdapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, options);
    }

    /**
     * Obtiene el nombre del fichero de imagen
     *
     * @return nombre del fichero
     */
    private String getTargetFileName() {
        String fichero = null;
        Intent intent = getIntent();

        // The path is read only when the action is the package name followed by ".IMAGE_DNIE"; any
        // other action yields null. A null action makes requireNonNull throw, and saveFoto catches
        // that.
        if (intent != null && Objects.requireNonNull(intent.getAction()).equals(getPackageName() + ".IMAGE_DNIE")) {
            fichero = Objects.requireNonNull(intent.getExtras()).getString("internal_file_name");
        }
        return fichero;
    }

    /**
     * Inicializa los componentes de la activity
     */
    private void initComponents() {
        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbarTui);
        // A failure while colouring the toolbar is only logged, and setup continues.
        try {
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception ex) {
            Log.w(TAG, "Se ha producido un excepción al iniciar el toolBar", ex);
        }

        // If installing the toolbar as the action bar throws, the toolbar is hidden, and
        // getSupportActionBar may then return null, which the check below handles.
        try {
            setSupportActionBar(toolbar);
        } catch (Exception ex) {
            toolbar.setVisibility(View.GONE);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.activity_enrollment_dialog_can_title));
            Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            // SRC_ATOP paints the primary colour over the arrow's opaque pixels only, so the arrow
            // keeps its shape.
            Objects.requireNonNull(upArrow).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(es.seldatro.android.tui.R.string.buttonTextVolver);
        }

        // Texto informativo
        TextView textViewInfo = findViewById(R.id.textViewInfo);
        // The string resources contain HTML markup, and FROM_HTML_MODE_LEGACY turns it into styled
        // text.
        textViewInfo.setText(Html.fromHtml(getResources().getString(R.string.activity_enrollment_dialog_dni_info), Html.FROM_HTML_MODE_LEGACY));

        // TextView
        mTextViewMessage = findViewById(R.id.textViewMessage);
        mTextViewMessage.setText(Html.fromHtml(getResources().getString(R.string.activity_enrollment_dialog_dni_message_aproxime), Html.FROM_HTML_MODE_LEGACY));

        // ProgressBar
        mProgressBar = findViewById(R.id.progressBar);

        // Imagen DNIE
        mImgViewDNI = findViewById(R.id.imageViewDNI);

        ImageView imageViewAnimacion = findViewById(R.id.imageViewAnimacion);
        imageViewAnimacion.setBackgroundResource(R.drawable.phone_reader);


        // Animación
        mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE,
            0f, Animation.ABSOLUTE, 0f);
        mAnimation.setDuration(2000);
        // -1 is Animation.INFINITE and 1 is Animation.RESTART, so every 2000 ms cycle starts again
        // from the right, and the overshoot makes the image pass its spot and settle back.
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(1);
        mAnimation.setInterpolator(new OvershootInterpolator());
        mImgViewDNI.setAnimation(mAnimation);
        mAnimation.start();

        // If the font provider fails, the exception is ignored and the default fonts stay.
        try {
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutEnrolmentDni), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, toolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException ignored) {
        }
    }

    /**
     * Comprueba si el módulo de enrolamiento ha sido inicializado
     *
     * @return Si el módulo de enrolamiento ha sido inicializado
     */
    private boolean isEnrolmentInitialized() {
        // Finishes at once when enrolment is disabled, and onCreate then returns before any view
        // is set up.
        if (!Commons.isEnrolmentEnabled()) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * Lee el código CAN del usuario
     */
    private void leerCAN() {
        showLeerCan();
    }

    /**
     * Lee la foto del DNI con NFC
     */
    private void leerFotoDNIe() {
        // Reader mode is switched on only after a CAN exists, because onTagDiscovered needs
        // mCanNumber to open the card.
        EnableReaderMode();
        PasswordUI.setAppContext(this);
        PasswordUI.setPasswordDialog(null);
    }

    /**
     * Guarda la foto y emite el intent de fin del lector
     *
     * @param bitmap Foto obtenida del DNI
     */
    private void saveFoto(Bitmap bitmap) {
        // Try-with-resources closes the stream on success and on failure. PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream fos = new FileOutputStream(getTargetFileName())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Intent data = new Intent();
            data.putExtra("RESULT_ORIGIN", "RESULT_ORIGIN_DNI");
            // RESULT_OK carries RESULT_ORIGIN=RESULT_ORIGIN_DNI. On an IOException, or when no
            // file name is available, the result is RESULT_CANCELED, and the activity finishes in
            // both cases.
            setResult(Activity.RESULT_OK, data);

        } catch (IOException | NullPointerException e) {
            setResult(Activity.RESULT_CANCELED);
        }
        // Runs after either result has been set, so the caller always gets a result and this
        // activity closes.
        finish();
    }

    /**
     * Muestra un diálogo con el error de leer el DNIE
     */
    private void showErrorCan() {
        Intent intent;
        String error = getResources().getString(R.string.activity_enrollment_dialog_can_title);
        String message = getResources().getString(R.string.activity_enrollment_dialog_dni_message_can_error);
        // Texto del botón
        String textOk = getResources().getString(R.string.buttonTextContinuar);

        intent = new Intent(this, EnrolmentDialogActivity.class);
        // DIALOG_NONE shows text and a single continue button with no input field.
        intent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_NONE);
        intent.putExtra("DIALOG_TITLE", error);
        intent.putExtra("DIALOG_ABOVE_TEXT", message);
        intent.putExtra("DIALOG_TEXT_OK", textOk);
        // The image is passed through a static setter and not through the intent, so it must be
        // set before the dialog starts.
        EnrolmentDialogActivity.setImageDrawable(R.drawable.ic_cara_triste);
        // Whatever this dialog returns, the REQUEST_ERROR_CAN branch reopens the CAN dialog.
        startActivityForResult(intent, REQUEST_ERROR_CAN);
    }

    /**
     * Muestra el diálogo para la lectura del CAN
     */
    private void showLeerCan() {
        String title = getResources().getString(R.string.activity_enrollment_dialog_can_title);

        String message = getResources().getString(R.string.activity_enrollment_dialog_can_description);
        String under_message = getResources().getString(R.string.activity_enrollment_dialog_can_message);
        String textOk = getResources().getString(R.string.buttonTextContinuar);

        Intent intent = new Intent(this, EnrolmentDialogActivity.class);
        intent.putExtra("DIALOG_TITLE", title);
        intent.putExtra("DIALOG_ABOVE_TEXT", message);
        intent.putExtra("DIALOG_UNDER_TEXT", under_message);
        intent.putExtra("DIALOG_TEXT_OK", textOk);
        // In input mode the dialog returns the typed value as DIALOG_INPUT_RESULT, which
        // onActivityResult reads.
        intent.putExtra("DIALOG_MODE", EnrolmentDialogActivity.DIALOG_INPUT);
        intent.putExtra("DIALOG_INPUT_TYPE", InputType.TYPE_CLASS_NUMBER);
        // The pattern accepts exactly six digits: "123456" passes, while "12345" or "1234567"
        // shows the CAN error message. The size limit of 6 matches the pattern.
        intent.putExtra("DIALOG_INPUT_PATTERN", DNI_CAN_PATTERN);
        intent.putExtra("DIALOG_INPUT_PATTERN_ERROR_MSG", getResources().getString(R.string.activity_enrollment_dialog_error_input_can));
        intent.putExtra("DIALOG_INPUT_SIZE", 6);
        intent.putExtra("DIALOG_IMAGE_SIZE", 200);

        EnrolmentDialogActivity.setImageDrawable(R.drawable.dni_ejemplo);
        startActivityForResult(intent, REQUEST_LEER_CAN);
    }

    /**
     * Actualiza la información sobre el estado de la lectura de la foto del DNIE
     *
     * @param msgId          Identificador del mensaje
     * @param showProgressBa Flag para mostrar / ocultar la barra de progreso
     * @param playAnimation  Flag para pausar / reanudar animación
     */
    private void updateInfo(int msgId, boolean showProgressBa, boolean playAnimation) {
        // Every view change goes through runOnUiThread, because onTagDiscovered calls this method
        // from the NFC callback and not from the UI thread.
        runOnUiThread(() -> {
            mTextViewMessage.setText(Html.fromHtml(getResources().getString(msgId), Html.FROM_HTML_MODE_LEGACY));
            mProgressBar.setVisibility(!showProgressBa ? View.GONE : View.VISIBLE);
            if (playAnimation) {
                // clearAnimation detaches the animation, so it has to be attached again before it
                // can restart.
                mImgViewDNI.setAnimation(mAnimation);
                mAnimation.start();
            } else {
                mImgViewDNI.clearAnimation();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_LEER_CAN and REQUEST_NFC are both 1. Permission results arrive in
        // onRequestPermissionsResult, so only the CAN dialog reaches this case.
        switch (requestCode) {
            case REQUEST_LEER_CAN:
                if (resultCode == Activity.RESULT_OK) {
                    // Leemos el CAN para poder operar con el lector NFC
                    mCanNumber = Objects.requireNonNull(data.getExtras()).getString("DIALOG_INPUT_RESULT");
                    // A missing or empty CAN is treated like closing the dialog: the activity
                    // cancels and finishes.
                    if (mCanNumber != null && mCanNumber.length() > 0) {
                        leerFotoDNIe();
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;

            // The error dialog's result code is ignored. The message and animation are reset,
            // reader mode is switched off, and the CAN is asked for again. A new CAN switches
            // reader mode back on through leerFotoDNIe.
            case REQUEST_ERROR_CAN:
                try {
                    updateInfo(R.string.activity_enrollment_dialog_dni_info, false, true);

                    // Any exception here is swallowed, so showLeerCan below still runs.
                    nfcAdapter.disableReaderMode(EnrolmentDniActivity.this);
                } catch (Exception ex) {
                    //  Do Nothing
                }
                showLeerCan();
                break;
        }

        // The parent class is told of every result after it has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrolment_dni);

        // Returning here stops the views from being set up for an activity that has already called
        // finish.
        if (!isEnrolmentInitialized()) {
            return;
        }

        initComponents();

        leerCAN();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves exactly like the back button.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_NFC:
                // An empty grantResults array is treated as a denial, so the activity cancels and
                // finishes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showLeerCan();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        try {
            // While it connects, the progress bar is shown and the animation is stopped. The two
            // updates below only change the message.
            updateInfo(R.string.activity_enrollment_dialog_dni_message_conectando, true, false);
            // The CAN is passed as the only element of the password array, together with the
            // discovered tag.
            MrtdCard mrtdCard = Loader.init(new String[]{mCanNumber}, tag).getMrtdCardInfo();
            updateInfo(R.string.activity_enrollment_dialog_dni_message_leyendo, true, false);
            // In the MRTD layout, data group 2 holds the encoded face image.
            DG2 dg2 = mrtdCard.getDataGroup2();
            updateInfo(R.string.activity_enrollment_dialog_dni_message_procesando, true, false);
            ByteArrayInputStream bis = new ByteArrayInputStream(dg2.getImageBytes());
            J2kStreamDecoder decoder = new J2kStreamDecoder();
            // J2kStreamDecoder turns the image bytes into a Bitmap, and saveFoto then stores it
            // and finishes the activity.
            Bitmap foto = decoder.decode(bis);
            saveFoto(foto);
        } catch (Exception e) {
            // Errors are told apart only by their message. A message containing "CAN incorrecto"
            // opens the CAN error dialog, and the screen is reset when that dialog returns.
            if (e.getMessage() != null && e.getMessage().contains("CAN incorrecto")) {
                showErrorCan();
            } else {
                // For any other failure, reader mode stays on, so holding the card to the phone
                // again retries the read, and the animation starts again.
                updateInfo(R.string.activity_enrollment_dialog_dni_message_reintentar, false, true);
            }
        }
    }
}
