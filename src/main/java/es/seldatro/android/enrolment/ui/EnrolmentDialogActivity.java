/*
 * A dialog-style activity that callers set up through intent extras. One DIALOG_MODE value chooses
 * the layout: no buttons, confirm, accept/cancel, free text input, date picker or list picker.
 * onCreate inflates the layout and finishes at once when enrolment is disabled; otherwise
 * initComponents reads every extra, hides the blocks the mode does not use and sets up the date or
 * list picker. onClick reads the visible control and returns it in the DIALOG_INPUT_RESULT extra
 * with RESULT_OK, while cancel, back and the toolbar home arrow return RESULT_CANCELED. The
 * optional icon lives in static fields that are set before launch and shared by every instance.
 */
package es.seldatro.android.enrolment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.network.task.SynchronizeStatusTask;
import es.seldatro.android.enrolment.utils.DateRangeHelper;
import es.seldatro.android.tui.ui.util.HelpHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cyritro.base.Commons;

/**
 * The activity is its own click listener for the accept, cancel and help buttons, and its own
 * checked-change listener for the confirmation switch, so onClick and onCheckedChanged tell the
 * sources apart by view id.
 */
public class EnrolmentDialogActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Constant value (in integer) to indicate the type of dialog
     */
    public static final String DIALOG_MODE = "DIALOG_MODE";

    /**
     * Constant value to indicate the no dialog
     */
    public static final int DIALOG_NONE = 0;

    /**
     * Constant value to indicate the confirm dialog
     */
    public static final int DIALOG_CONFIRM = 1;

    /**
     * Constant value to indicate the dialog accep/cancel
     */
    public static final int DIALOG_ACCEPT_CANCEL = 2;

    /**
     * Constant value to indicate the dialog input
     */
    public static final int DIALOG_INPUT = 3;

    /**
     * Constant value to indicate the dialog datepicker
     */
    public static final int DIALOG_DATEPICKER = 4;

    /**
     * Constant value to indicate the dialog listpicker
     */
    public static final int DIALOG_LISTPICKER = 5;

    /**
     * Icon image as bitmap
     */
    private static Bitmap mImage;

    /**
     * Icon image as drawable resource
     */
    private static int mImageDrawable;

    /**
     * Constant value (in string) to indicate the title text
     */
    public static final String DIALOG_TITLE = "DIALOG_TITLE";

    /**
     * Constant value (in string) to indicate the text over image if exists
     */
    public static final String DIALOG_ABOVE_TEXT = "DIALOG_ABOVE_TEXT";

    /**
     * Constant value (in string) to indicate the text under image if exists
     */
    public static final String DIALOG_UNDER_TEXT = "DIALOG_UNDER_TEXT";

    /**
     * Constant value (in string) to indicate the code for the title
     */
    public static final String DIALOG_CODE = "DIALOG_CODE";

    /**
     * Constant value (in string) to indicate the verify text if exists
     */
    public static final String DIALOG_VERIFY_TEXT = "DIALOG_VERIFY_TEXT";

    /**
     * Constant value (in string) to indicate the text of the accept button if exists
     */
    public static final String DIALOG_TEXT_OK = "DIALOG_TEXT_OK";

    /**
     * Constant value (in string) to indicate the text of the cancel button if exists
     */
    public static final String DIALOG_TEXT_CANCEL = "DIALOG_TEXT_CANCEL";

    /**
     * Inital value for image size and constant value in integer to indicate the icon size
     */
    public static final String DIALOG_IMAGE_SIZE = "DIALOG_IMAGE_SIZE";

    /**
     * Inital value for help and constant value (in boolean) to indicate whether the help button is shown
     */
    public static final String DIALOG_HELP = "DIALOG_HELP";

    /**
     * Inital value for input and constant value (in string) to indicate the title of the input
     */
    public static final String DIALOG_INPUT_TITLE = "DIALOG_INPUT_TITLE";

    /**
     * Inital value for input and constant value (in string) to indicate the default value of the input
     */
    public static final String DIALOG_INPUT_DEFAULT_VALUE = "DIALOG_INPUT_DEFAULT_VALUE";

    /**
     * Inital value for input and constant value (in integer) to indicate the input type of the input
     */
    public static final String DIALOG_INPUT_TYPE = "DIALOG_INPUT_TYPE";

    /**
     * Inital value for input and constant value (in integer) to indicate the size value of the dialog
     */
    public static final String DIALOG_INPUT_SIZE = "DIALOG_INPUT_SIZE";

    /**
     * Inital value for input and constant value (in string) to indicate the pattern value of the input value
     */
    public static final String DIALOG_INPUT_PATTERN = "DIALOG_INPUT_PATTERN";

    /**
     * Inital value for input and constant value (in string) to indicate the error message when the pattern does not match
     */
    public static final String DIALOG_INPUT_PATTERN_ERROR_MSG = "DIALOG_INPUT_PATTERN_ERROR_MSG";

    /**
     * Constant value (in string) to indicate the result value of the dialog
     */
    public static final String DIALOG_INPUT_RESULT = "DIALOG_INPUT_RESULT";

    /**
     * Inital value for datepicker and constant value (in string) to indicate the min date
     */
    public static final String DIALOG_DATEPICKER_MIN = "DIALOG_DATEPICKER_MIN";

    /**
     * Inital value for datepicker and constant value (in string) to indicate the max date
     */
    public static final String DIALOG_DATEPICKER_MAX = "DIALOG_DATEPICKER_MAX";

    /**
     * Inital value for datepicker and constant value (in string) to indicate the default date
     */
    public static final String DIALOG_DATEPICKER_DEFAULT_VALUE = "DIALOG_DATEPICKER_DEFAULT_VALUE";

    /**
     * Initial value for listpicker and (in string) to indicate a list of strings with the possible values separated by ;
     */
    public static final String DIALOG_LISTPICKER_ITEMS = "DIALOG_LISTPICKER_ITEMS";

    /**
     * Initial value for listpicker and (in string) to indicate the selected item value
     */
    public static final String DIALOG_LISTPICKER_DEFAULT_VALUE = "DIALOG_LISTPICKER_DEFAULT_VALUE";

    private final static String HELP_ADITIONAL_STATUS = "status";

    /**
     * Value for mode
     */
    private int mModo;

    /**
     * Confirmation switch; while a verify text is shown, its checked state enables or disables the
     * accept button through onCheckedChanged.
     */
    private Switch mSwitchConfirm;
    private Button mButtonAceptar;
    private EditText mEditTextInput;
    /**
     * Regex taken from the intent extras; it is checked in onClick only in DIALOG_INPUT mode, and
     * null means any text is accepted.
     */
    private String mInputPattern;
    /**
     * Custom toast text for a failed pattern match; when null, a string resource is shown instead.
     */
    private String mInputPatternErrorMsg;
    /**
     * Read back in onClick to build the dd/MM/yyyy result; set up only in DIALOG_DATEPICKER mode.
     */
    private DatePicker mDatePicker;
    /**
     * Holds the list picker entries; onClick returns its selected item as the result in
     * DIALOG_LISTPICKER mode.
     */
    private Spinner mSpinner;

    private static final String TAG = "EnrolmentDialogActivity";

    /**
     * Builds a SynchronizeStatusTask from the application context and the global untrusted-server
     * flag, then runs it. A NetworkTaskException is logged as a warning and swallowed, so showHelp
     * goes on to open the help form even if the sync fails.
     */
    private void doSynchronizeStatusAsync() {

        SynchronizeStatusTask task = new SynchronizeStatusTask.Builder()
                .context(getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .build();

        try {
            task.execute();
        } catch (NetworkTaskException e) {
            Log.w(TAG, "Se ha producido un excepción", e);
        }

    }

    /**
     * Passes on the application-wide setting from CommonsBase, so the sync task follows the same
     * server trust policy as the rest of the app.
     */
    private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    /**
     * Reads every intent extra and sets up all widgets. It uses findViewById throughout, so it
     * must run after setContentView in onCreate. Widgets for every mode are filled first, and the
     * switch on mModo then decides which blocks stay visible.
     */
    private void initComponents() {

        Toolbar toolbarTui;
        toolbarTui = findViewById(R.id.toolbarTui);

        // Toolbar colouring is cosmetic, so a failure is only logged and setup continues.
        try {
            toolbarTui.setBackgroundColor(Color.WHITE);
            toolbarTui.setTitleTextColor(Color.BLACK);
        } catch (Exception ex) {
            Log.w(TAG, "Se ha producido un excepción al iniciar el toolBar", ex);
        }

        // AppCompat throws when the window already has an action bar from its theme; in that case
        // the toolbar is hidden instead of being shown twice.
        try {
            setSupportActionBar(toolbarTui);
        } catch (Exception ex) {
            toolbarTui.setVisibility(View.GONE);
        }

        mButtonAceptar = findViewById(R.id.buttonAceptar);
        Button buttonCancelar = findViewById(R.id.buttonCancelar);
        Button buttonAyuda = findViewById(R.id.buttonAyuda);
        ImageView imageViewIcon = findViewById(R.id.imageViewIcon);

        // The icon is made visible first and hidden again below only when neither a bitmap nor a
        // drawable resource was set.
        imageViewIcon.setVisibility(View.VISIBLE);

        // A bitmap wins over a drawable resource. Each static setter clears the other field, so at
        // most one of them is normally set. A resource id of 0 means no icon.
        if (mImage == null) {
            if (mImageDrawable == 0)
                imageViewIcon.setVisibility(View.GONE);
            else
                imageViewIcon.setImageResource(mImageDrawable);
        } else
            imageViewIcon.setImageBitmap(mImage);

        // The icon height is given in dp and turned into pixels for the current screen. For
        // example, the default 100 dp becomes 200 px at a density of 2.0. The variable
        // defaultValueInDp is reused further down for the input type and the maximum length.
        int defaultValueInDp = getIntent().getIntExtra(DIALOG_IMAGE_SIZE, 100);
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultValueInDp, getResources().getDisplayMetrics());
        imageViewIcon.getLayoutParams().height = heightInPixels;

        // The title is kept in a local variable because the action bar block near the end uses it
        // again, with a string resource as the fallback when it is null.
        String title = getIntent().getStringExtra(DIALOG_TITLE);
        if (title != null) {
            setTitle(title);
        }

        String overText = getIntent().getStringExtra(DIALOG_ABOVE_TEXT);
        TextView imageViewOverText = findViewById(R.id.textViewAbove);
        // Null or empty text hides the view; otherwise the text is parsed as HTML, so callers can
        // pass simple markup.
        if (overText == null || overText.isEmpty()) {
            imageViewOverText.setVisibility(View.GONE);
        } else {
            imageViewOverText.setText(Html.fromHtml(overText));
        }

        String underText = getIntent().getStringExtra(DIALOG_UNDER_TEXT);
        TextView imageViewUnderText = findViewById(R.id.textViewUnder);
        if (underText == null || underText.isEmpty()) {
            imageViewUnderText.setVisibility(View.GONE);
        } else {
            // The scrolling movement method lets long text below the image scroll inside its own
            // TextView.
            imageViewUnderText.setMovementMethod(new ScrollingMovementMethod());
            imageViewUnderText.setText(Html.fromHtml(underText));
        }

        String code = getIntent().getStringExtra(DIALOG_CODE);
        TextView textViewCode = findViewById(R.id.textViewCode);
        if (code == null || code.isEmpty()) {
            textViewCode.setVisibility(View.GONE);
        } else {
            // The code is put into a resource format string, and the result is rendered as HTML.
            textViewCode.setText(Html.fromHtml(String.format(getResources().getString(R.string.activity_enrollment_dialog_code_title), code)));
        }

        mButtonAceptar.setOnClickListener(this);

        try {
            mButtonAceptar.setTextColor(Color.WHITE);
            mButtonAceptar.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception ex) {
            Log.w(TAG, "Se ha producido un excepción al inicializar los botones", ex);
        }

        String verifyText = getIntent().getStringExtra(DIALOG_VERIFY_TEXT);
        View layoutConfirm = findViewById(R.id.layoutConfirm);
        TextView textViewConfirm = findViewById(R.id.textViewConfirm);
        mSwitchConfirm = findViewById(R.id.switchConfirm);
        mSwitchConfirm.setOnCheckedChangeListener(this);

        // The confirmation row appears only when a verify text is given. The accept button is
        // disabled for it only in confirm mode, inside the mode switch below.
        if (verifyText == null || verifyText.isEmpty()) {
            layoutConfirm.setVisibility(View.GONE);
            textViewConfirm.setText(null);
        } else {
            layoutConfirm.setVisibility(View.VISIBLE);
            textViewConfirm.setText(verifyText);
        }

        buttonCancelar.setOnClickListener(this);

        try {
            buttonCancelar.setTextColor(Color.WHITE);
            buttonCancelar.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception ex) {
            Log.w(TAG, "Se ha producido un excepción al inicializar los botones", ex);
        }

        String defaultConfirm = getIntent().getStringExtra(DIALOG_TEXT_OK);
        if (defaultConfirm != null && !defaultConfirm.isEmpty()) {
            mButtonAceptar.setText(defaultConfirm);
        }

        String defaultCancel = getIntent().getStringExtra(DIALOG_TEXT_CANCEL);
        if (defaultCancel != null && !defaultCancel.isEmpty()) {
            buttonCancelar.setText(defaultCancel);
        }

        buttonAyuda.setOnClickListener(this);

        try {
            buttonAyuda.setTextColor(Color.WHITE);
            buttonAyuda.setBackground(DrawableUtils.getDrawableRoundedButton(this));
        } catch (Exception ex) {
            Log.w(TAG, "Se ha producido un excepción al inicializar los botones", ex);
        }

        View layoutInputBlock = findViewById(R.id.layoutInputBlock);
        mEditTextInput = findViewById(R.id.editTextInput);
        // Any InputType flags from the caller are applied as given; the default is plain text.
        defaultValueInDp = getIntent().getIntExtra(DIALOG_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);

        mEditTextInput.setInputType(defaultValueInDp);

        // A size of 0 means no length limit. Any other value installs a single LengthFilter, so 6
        // caps the field at six characters. setFilters replaces any filters the field already had.
        defaultValueInDp = getIntent().getIntExtra(DIALOG_INPUT_SIZE, 0);
        if (defaultValueInDp != 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(defaultValueInDp);
            mEditTextInput.setFilters(FilterArray);
        }

        String defaultValue = getIntent().getStringExtra(DIALOG_INPUT_DEFAULT_VALUE);
        // The input field is filled in every mode, but it is visible only in DIALOG_INPUT. In the
        // confirm and accept/cancel modes its text, either the default value or empty, is still
        // what onClick returns.
        mEditTextInput.setText(defaultValue);

        mInputPattern = getIntent().getStringExtra(DIALOG_INPUT_PATTERN);
        mInputPatternErrorMsg = getIntent().getStringExtra(DIALOG_INPUT_PATTERN_ERROR_MSG);
        TextView textViewInputTitle = findViewById(R.id.textViewInputTile);
        String inputTile = getIntent().getStringExtra(DIALOG_INPUT_TITLE);
        if (inputTile != null && !inputTile.isEmpty()) {
            textViewInputTitle.setText(Html.fromHtml(inputTile));
        }

        // The date and list extras are read here for every mode but used only by initDatePicker
        // and initListPicker in their own modes.
        View layoutTimePicker = findViewById(R.id.layoutTimePicker);
        mDatePicker = findViewById(R.id.datePicker);
        String min = getIntent().getStringExtra(DIALOG_DATEPICKER_MIN);
        String max = getIntent().getStringExtra(DIALOG_DATEPICKER_MAX);
        String current = getIntent().getStringExtra(DIALOG_DATEPICKER_DEFAULT_VALUE);

        View layoutListPicker = findViewById(R.id.layoutListPicker);
        mSpinner = findViewById(R.id.spinner);
        String item = getIntent().getStringExtra(DIALOG_LISTPICKER_ITEMS);
        String selectedItem = getIntent().getStringExtra(DIALOG_LISTPICKER_DEFAULT_VALUE);

        // When the extra is missing, the dialog falls back to a single-button confirm.
        mModo = getIntent().getIntExtra(DIALOG_MODE, DIALOG_CONFIRM);

        // Each case sets the visibility of the accept and cancel buttons and of the input, date
        // and list blocks, so no block keeps a stale state. An unknown mode throws
        // IllegalStateException, which escapes from onCreate.
        switch (mModo) {
            // With no accept or cancel button, the user can leave only through back or the home
            // arrow; the help button may still be shown.
            case DIALOG_NONE:
                mButtonAceptar.setVisibility(View.GONE);
                buttonCancelar.setVisibility(View.GONE);
                layoutInputBlock.setVisibility(View.GONE);
                layoutTimePicker.setVisibility(View.GONE);
                layoutListPicker.setVisibility(View.GONE);
                break;
            case DIALOG_CONFIRM:
                // When a verify text is shown, the user must tick the switch before accepting,
                // because onCheckedChanged re-enables the button only once the switch is checked.
                if (verifyText != null && !verifyText.isEmpty()) {
                    mButtonAceptar.setEnabled(false);
                }
                mButtonAceptar.setVisibility(View.VISIBLE);
                buttonCancelar.setVisibility(View.GONE);
                layoutInputBlock.setVisibility(View.GONE);
                layoutTimePicker.setVisibility(View.GONE);
                layoutListPicker.setVisibility(View.GONE);
                break;
            case DIALOG_ACCEPT_CANCEL:
                mButtonAceptar.setVisibility(View.VISIBLE);
                buttonCancelar.setVisibility(View.VISIBLE);
                layoutInputBlock.setVisibility(View.GONE);
                layoutTimePicker.setVisibility(View.GONE);
                layoutListPicker.setVisibility(View.GONE);
                break;
            case DIALOG_INPUT:
                mButtonAceptar.setVisibility(View.VISIBLE);
                buttonCancelar.setVisibility(View.GONE);
                layoutInputBlock.setVisibility(View.VISIBLE);
                layoutTimePicker.setVisibility(View.GONE);
                layoutListPicker.setVisibility(View.GONE);
                mEditTextInput.setVisibility(View.VISIBLE);
                if (inputTile == null || inputTile.isEmpty()) {
                    textViewInputTitle.setVisibility(View.GONE);
                } else {
                    textViewInputTitle.setVisibility(View.VISIBLE);
                }
                break;
            case DIALOG_DATEPICKER:
                mButtonAceptar.setVisibility(View.VISIBLE);
                buttonCancelar.setVisibility(View.GONE);
                layoutInputBlock.setVisibility(View.GONE);
                layoutTimePicker.setVisibility(View.VISIBLE);
                layoutListPicker.setVisibility(View.GONE);
                initDatePicker(min, max, current);
                break;
            case DIALOG_LISTPICKER:
                mButtonAceptar.setVisibility(View.VISIBLE);
                buttonCancelar.setVisibility(View.GONE);
                layoutInputBlock.setVisibility(View.GONE);
                layoutTimePicker.setVisibility(View.GONE);
                layoutListPicker.setVisibility(View.VISIBLE);
                initListPicker(item, selectedItem);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mModo);
        }

        // The help button appears only when the caller passes true; the default is false.
        boolean showHelpDialog = getIntent().getBooleanExtra(DIALOG_HELP, false);
        if (showHelpDialog) {
            buttonAyuda.setVisibility(View.VISIBLE);
        } else {
            buttonAyuda.setVisibility(View.GONE);
        }

        // When the toolbar became the support action bar, the activity title is cleared and the
        // text is set on the action bar instead. The back arrow is tinted with the primary colour.
        // requireNonNull throws if the arrow drawable cannot be loaded.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            setTitle(null);
            String appName = title != null ? title : getString(R.string.activity_enrolment_title);
            supportActionBar.setTitle(appName);
            Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
            Objects.requireNonNull(upArrow).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            supportActionBar.setHomeAsUpIndicator(upArrow);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeActionContentDescription(es.seldatro.android.tui.R.string.buttonTextVolver);
        }

        // Regular font is applied to the dialog body and bold to the toolbar. If the typeface
        // provider fails, the platform fonts stay in place.
        try {
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutEnrolmentDialog), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, toolbarTui, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException ignored) {
        }
    }

    /**
     * DateRangeHelper turns the three string extras into epoch milliseconds. The picker gets its
     * min and max first, then starts at the current value. Calendar and DatePicker both count
     * months from zero, so the month goes across unchanged. The listener is null because the date
     * is read only when accept is pressed.
     */
    private void initDatePicker(String min, String max, String current) {

        DateRangeHelper dateRangeHelper = new DateRangeHelper(min, max, current);

        mDatePicker.setMinDate(dateRangeHelper.getMinDateAsLong());
        mDatePicker.setMaxDate(dateRangeHelper.getMaxDateAsLong());
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateRangeHelper.getCurrentDateAsLong());
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
    }

    /**
     * The items string is split on semicolons, so "A;B;C" gives three entries. The default value
     * is looked up by equality, and getPosition gives -1 when it is not among the items.
     */
    private void initListPicker(String item, String selectedItem) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TextUtils.split(item, ";"));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        int pos = adapter.getPosition(selectedItem);
        mSpinner.setSelection(pos);
    }

    /**
     * When enrolment is disabled, the activity finishes, and onCreate returns before
     * initComponents, so no widget is set up.
     */
    private boolean isEnrolmentInitialized() {

        if (!Commons.isEnrolmentEnabled()) {
            finish();
            return false;
        }

        return true;
    }


    /**
     * Static, so it must be called before the activity starts, and the bitmap remains for every
     * later dialog until it is replaced. It clears the drawable resource so that only the bitmap
     * is used.
     */
    public static void setImage(Bitmap image) {
        mImage = image;
        mImageDrawable = 0;
    }

    /**
     * Clears any bitmap so the resource is used; passing 0 leaves the dialog with no icon.
     */
    public static void setImageDrawable(int image) {
        mImage = null;
        mImageDrawable = image;
    }

    /**
     * Starts the status sync first, then opens the help form with this module's subject, mailbox
     * and one extra key/value pair, all taken from string resources, shown on top of this
     * activity.
     */
    private void showHelp() {

        Context context = getApplication().getApplicationContext();
        doSynchronizeStatusAsync();

        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put(context.getString(R.string.help_enrolment_aditional_module_key), context.getString(R.string.help_enrolment_aditional_module_value));

        new HelpHelper.Builder()
                .setSubject(context.getString(R.string.help_enrolment_subject))
                .setMailbox(context.getString(R.string.help_enrolment_mailbox))
                .setAdditional(extraParams)
                .setTipoFormulario(HelpHelper.TipoFormulario.FORMULARIO_AYUDA_ENROLMENT)
                .build()
                .show(EnrolmentDialogActivity.this);
    }

    /**
     * Both the back key and the toolbar home arrow, through onOptionsItemSelected, end here; the
     * method sets RESULT_CANCELED with an empty intent and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * The only switch wired to this listener is the confirmation switch, and its checked state
     * drives whether accept is enabled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == mSwitchConfirm.getId()) {
            mButtonAceptar.setEnabled(isChecked);
        }
    }

    /**
     * Accept returns a result based on the mode, help opens the help form and keeps the dialog
     * open, and cancel returns RESULT_CANCELED.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonAceptar) {
            // Validation runs only in input mode with a pattern. matches() must match the whole
            // text, so the pattern \d{4} accepts "1234" but not "12345". A pattern that does not
            // compile leaves isMatch false, so the user sees the error toast and the dialog stays
            // open.
            if (mModo == DIALOG_INPUT && mInputPattern != null) {
                boolean isMatch = false;
                try {
                    Pattern pattern = Pattern.compile(mInputPattern);
                    Matcher matcher = pattern.matcher(mEditTextInput.getText().toString());
                    isMatch = matcher.matches();
                } catch (Exception e) {
                    // pattern is not valid
                }
                if (isMatch) {
                    Intent intent = new Intent();
                    intent.putExtra(DIALOG_INPUT_RESULT, mEditTextInput.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mInputPatternErrorMsg != null) {
                    Toast.makeText(this, mInputPatternErrorMsg, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.activity_enrollment_dialog_error_input), Toast.LENGTH_LONG).show();
                }
            } else if (mModo == DIALOG_DATEPICKER) {
                Intent intent = new Intent();
                // The result is day/month/year, zero-padded. getMonth() counts from zero, hence
                // the +1; day 5 with getMonth() returning 2 gives a string starting "05/03/".
                intent.putExtra(DIALOG_INPUT_RESULT, String.format("%02d/%02d/%04d",
                        mDatePicker.getDayOfMonth(),
                        mDatePicker.getMonth() + 1,
                        mDatePicker.getYear()
                ));
                setResult(RESULT_OK, intent);
                finish();
            } else if (mModo == DIALOG_LISTPICKER) {
                Intent intent = new Intent();
                // The returned value is the text of the chosen entry, not its index.
                intent.putExtra(DIALOG_INPUT_RESULT, mSpinner.getSelectedItem().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Confirm, accept/cancel, and input without a pattern all return the text field's
                // content.
                Intent intent = new Intent();
                intent.putExtra(DIALOG_INPUT_RESULT, mEditTextInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.buttonAyuda) {
            showHelp();
        } else if (view.getId() == R.id.buttonCancelar) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /**
     * The layout is set before the enrolment check, so finishing early still leaves a valid
     * content view; initComponents runs only when enrolment is enabled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrolment_dialog);
        if (!isEnrolmentInitialized()) {
            return;
        }
        initComponents();
    }

    /**
     * The home arrow goes through onBackPressed, so it cancels the dialog the same way the back
     * key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
