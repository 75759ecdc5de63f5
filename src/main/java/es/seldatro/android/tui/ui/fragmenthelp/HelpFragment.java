/*
 * Shows a help request form bound to a HelpViewModel shared with the host activity, and reports
 * progress of loading the user configuration and of sending the request through a modal message.
 * On activity creation the fragment seeds the view model from its HELP and FORM arguments, builds
 * one label and one tagged value view per visible additional field, fills the form, registers two
 * observers and starts the configuration load. The send button copies the form back into the
 * shared HelpRequest before asking the view model to send it. HelpFragmentObserver and
 * HelpFragmentClickListener route live data changes and modal accept clicks into this fragment
 * through its public static bridge methods, which forward to private handlers.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;
import es.seldatro.android.tui.network.objects.response.HelpResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class HelpFragment extends Fragment implements View.OnClickListener
{

    /**
     * Argument key under which onActivityCreated reads a Serializable HelpRequest to seed the view
     * model.
     */
    public static final String HELP = "HELP";
    /**
     * Argument key for the form type string, which the view model passes as the form to both
     * network tasks.
     */
    public static final String FORM = "FORM";

    /**
     * Campos adicionales que no deben mostrarse en el formulario.
     */
    public static final List<String> HIDDEN_ADDITIONAL_FIELDS = Arrays.asList("module");

    /**
     * Root frame of the form; the accept handlers that keep the user on the form set it visible.
     */
    private ConstraintLayout mFrameHelp;
    private Button mButtonSend;
    private EditText mEditTextEmailAddress;
    private EditText mEditTextPhone;
    private TextView mTextViewFullName;
    private TextView mTextViewDocument;
    private TextView mTextViewMoreInfo;
    private Spinner mSpinnerReason;
    private LinearLayout mAdditionalFieldsContainer;
    /**
     * Backs the reason spinner; it is created empty in initComponents and refilled by applyReasons
     * when the configuration arrives.
     */
    private ArrayAdapter<String> mReasonAdapter;
    private HelpViewModel mViewModel;
    /**
     * Holds the modal built most recently; each state needing a different message builds a new
     * instance into this field, so ocultarMensaje acts on whichever one was built last.
     */
    private MensajeModal mMensajeModal;


    /**
     * The window token comes from the focused view, so the method returns early when nothing has
     * focus.
     */
    public static void hideSoftKeyboard(Activity activity)
    {
        if (activity.getCurrentFocus() == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Copia los valores adicionales de la petición en las vistas etiquetadas con su clave.
     *
     * @param help petición con los campos adicionales
     */
    private void applyAdditionaFieldsValues(HelpRequest help)
    {
        HashMap<String, String> additional = help.getAdditional();

        if (additional == null)
            return;

        Set<String> keys = additional.keySet();

        if (keys == null)
            return;

        for (String key : keys)
        {
            String value = additional.get(key);
            // Value views are found by the tag set in applyAdditionalFieldsKeys, so keys without a
            // view, such as hidden ones, are skipped by the null check below.
            TextView textView = mAdditionalFieldsContainer.findViewWithTag(key);

            if (textView != null)
                textView.setText(value);
        }
    }

    /**
     * Rebuilds the additional fields section from the keys of the current HelpRequest, adding a
     * bold label and a value view per key not in HIDDEN_ADDITIONAL_FIELDS; for example keys
     * "module" and "ref" produce only the pair for "ref". Rows follow HashMap iteration order, not
     * the order in which the keys were inserted.
     */
    private void applyAdditionalFieldsKeys()
    {
        HelpRequest help = mViewModel.getHelp();

        // Clearing first keeps a second call from stacking duplicate rows.
        mAdditionalFieldsContainer.removeAllViews();

        HashMap<String, String> additional = help.getAdditional();

        if (additional == null)
            return;

        Set<String> keys = additional.keySet();

        if (keys == null)
            return;

        for (String key : keys)
        {
            // Se ocultan los campos que se han indicado como "no visibles"
            if (HIDDEN_ADDITIONAL_FIELDS.contains(key)) continue;

            String value = additional.get(key);

            // The generated id lets the label point at its value view through setLabelFor, which
            // accessibility services use to announce the field.
            int id = View.generateViewId();

            TextView textViewKey = new TextView(getActivity());

            textViewKey.setText(key != null ? key : "");
            textViewKey.setLabelFor(id);
            textViewKey.setTypeface(null, Typeface.BOLD);
            setLayoutParams(textViewKey);

            TextView textViewValue = new TextView(getActivity());

            textViewValue.setId(id);
            textViewValue.setHint(key);
            // The tag must stay equal to the map key, because updateModel and
            // applyAdditionaFieldsValues look value views up by it.
            textViewValue.setTag(key);
            textViewValue.setText(value != null ? value : "");
            textViewValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            setLayoutParams(textViewValue);

            mAdditionalFieldsContainer.addView(textViewKey);
            mAdditionalFieldsContainer.addView(textViewValue);
        }
    }

    /**
     * Pre-fills the form from the HelpRequest taken from the arguments; a null request leaves the
     * form untouched.
     */
    private void applyHelp()
    {
        HelpRequest help = mViewModel.getHelp();

        if (help != null)
        {
            // getPosition returns -1 when the reason is not among the adapter's entries, and
            // Math.max turns that into the first entry; applyReasons re-selects the reason once
            // the reasons arrive.
            int position = mReasonAdapter.getPosition(help.getReason());

            mSpinnerReason.setSelection(Math.max(position, 0));

            mTextViewFullName.setText(help.getFullname());
            mTextViewDocument.setText(help.getDocument());
            mEditTextEmailAddress.setText(help.getEmail());
            mEditTextPhone.setText(help.getPhone());
            mButtonSend.setText(R.string.buttonTextConsultar);
            applyAdditionaFieldsValues(help);
        }
    }

    /**
     * Replaces the spinner entries with the configured reasons, treating null as no entries, then
     * re-selects the request's reason when it is among them; otherwise the selection is left as
     * the adapter change leaves it.
     */
    private void applyReasons(List<String> reasons)
    {
        mReasonAdapter.clear();

        if (reasons != null)
            mReasonAdapter.addAll(reasons);

        mReasonAdapter.notifyDataSetChanged();

        HelpRequest help = mViewModel.getHelp();
        int position = help != null ? mReasonAdapter.getPosition(help.getReason()) : -1;
        if (position >= 0)
            mSpinnerReason.setSelection(position);
    }

    /**
     * Fills the user fields from the configuration response, overwriting what applyHelp set from
     * the argument, turns the more-information text into a link and loads the reasons; a null
     * response changes nothing.
     */
    private void applyUserInfo(ConfigHelpResponse configHelpResponse)
    {
        if (configHelpResponse != null)
        {
            mTextViewFullName.setText(configHelpResponse.getFullname());
            mTextViewDocument.setText(configHelpResponse.getDocument());
            mEditTextEmailAddress.setText(configHelpResponse.getEmail());
            mEditTextPhone.setText(configHelpResponse.getPhone());
            mTextViewMoreInfo.setClickable(true);
            mTextViewMoreInfo.setMovementMethod(LinkMovementMethod.getInstance());
            final String linkMarkedString = "<a href=" + configHelpResponse.getUrlHelp() + ">" + configHelpResponse.getUrlHelpText() + "</a>";
            // Html.fromHtml turns the anchor built from the response's URL and text into a link
            // span that the movement method set above makes tappable.
            mTextViewMoreInfo.setText(Html.fromHtml(linkMarkedString, Html.FROM_HTML_MODE_COMPACT));
            applyReasons(configHelpResponse.getReasons());
        }
    }

    /**
     * These static bridges let HelpFragmentObserver and HelpFragmentClickListener reach the
     * private handlers; each forwards its arguments unchanged.
     */
    public static void onErrorEnvioAccepted(HelpFragment fragment, View view)
    {
        fragment.onErrorEnvioAcceptedClick(view);
    }

    public static void onSendMailStatusChanged(HelpFragment fragment, HelpViewModel.SendMailStatusAndResponse statusAndResponse)
    {
        fragment.onSendMailStatusChangedResponse(statusAndResponse);
    }

    public static void onErrorDatosUsuarioAccepted(HelpFragment fragment, View view)
    {
        fragment.onErrorDatosUsuarioAcceptedClick(view);
    }

    public static void onEnvioCorrectoFinish(HelpFragment fragment, View view)
    {
        fragment.onEnvioCorrectoFinishClick(view);
    }

    public static void onConfigHelpStatusChanged(HelpFragment fragment, HelpViewModel.ConfigHelpStatusAndResponse statusAndResponse)
    {
        fragment.onConfigHelpStatusChangedResponse(statusAndResponse);
    }

    public static void onEnvioCorrectoShowForm(HelpFragment fragment, View view)
    {
        fragment.onEnvioCorrectoShowFormClick(view);
    }

    public static void onEnvioCorrectoCloseForm(HelpFragment fragment, View view)
    {
        fragment.onEnvioCorrectoCloseFormClick(view);
    }

    /**
     * Binds the inflated layout's views; it runs from onCreateView, before onActivityCreated calls
     * the apply methods that write to these fields.
     */
    private void initComponents(View view)
    {
        mFrameHelp = view.findViewById(R.id.frame_help);

        // A first modal is built and hidden at once so that a START state arriving before any
        // other message has an instance to hide.
        mMensajeModal = new MensajeModal.Builder(view).build();
        mMensajeModal.ocultarMensaje();

        mSpinnerReason = view.findViewById(R.id.spinnerReason);
        // Built on the application context with an empty list; entries only arrive through
        // applyReasons.
        mReasonAdapter = new ArrayAdapter<>(requireActivity().getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());
        mSpinnerReason.setAdapter(mReasonAdapter);
        mTextViewFullName = view.findViewById(R.id.textViewFullName);
        mTextViewDocument = view.findViewById(R.id.textViewDocument);
        mTextViewMoreInfo = view.findViewById(R.id.tv_mas_informacion);
        mEditTextEmailAddress = view.findViewById(R.id.editTextEmailAddress);
        mEditTextPhone = view.findViewById(R.id.editTextPhone);
        mAdditionalFieldsContainer = view.findViewById(R.id.additionalFieldsContainer);
        mButtonSend = view.findViewById(R.id.buttonSend);
        mButtonSend.setOnClickListener(this);
        mButtonSend.setTextColor(Color.WHITE);
        mButtonSend.setBackground(DrawableUtils.getDrawableRoundedButton(view.getContext()));
    }

    /**
     * Both finish handlers end the host activity; they differ only in which listener action, 1 or
     * 2, reaches them.
     */
    private void onEnvioCorrectoFinishClick(View v)
    {
        requireActivity().finish();
    }

    private void onEnvioCorrectoCloseFormClick(View v)
    {
        requireActivity().finish();
    }

    /**
     * Accepting the modal returns the user to the form by making its frame visible.
     */
    private void onEnvioCorrectoShowFormClick(View v)
    {
        mFrameHelp.setVisibility(View.VISIBLE);
    }

    private void onErrorDatosUsuarioAcceptedClick(View v)
    {
        mFrameHelp.setVisibility(View.VISIBLE);
    }

    private void onErrorEnvioAcceptedClick(View v)
    {
        mFrameHelp.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each configuration state to the modal: START hides it, DOWNLOADING shows a progress
     * message, ERROR shows an error whose accept returns to the form, and SUCCESS hides it and
     * fills the user data and reasons. A null value is ignored.
     */
    private void onConfigHelpStatusChangedResponse(HelpViewModel.ConfigHelpStatusAndResponse statusAndResponse)
    {
        if (statusAndResponse != null)
        {
            switch (statusAndResponse.getStatus())
            {
                case START:
                    mMensajeModal.ocultarMensaje();
                    break;
                case DOWNLOADING:
                    mMensajeModal = new MensajeModal.Builder(requireView())
                            .setMessage(R.string.obteniendo_datos_usuario)
                            .setShowProgress(true)
                            .build();
                    mMensajeModal.mostrarMensaje();
                    break;
                case ERROR:
                    mostrarMensajeErrorDatosUsuario();
                    break;
                case SUCCESS:
                    mMensajeModal.ocultarMensaje();
                    applyUserInfo(statusAndResponse.getResponse());
                    break;
            }
        }
    }

    /**
     * Send states are ignored unless the current configuration state is START; doHelpAsync posts
     * START for the configuration before sending whenever an earlier task exists, so while a
     * configuration load is still DOWNLOADING or in ERROR no send modal replaces its message.
     */
    private void onSendMailStatusChangedResponse(HelpViewModel.SendMailStatusAndResponse statusAndResponse)
    {
        if (statusAndResponse != null && mViewModel.getConfigStatusAndResponse() != null)
        {
            if (mViewModel.getConfigStatusAndResponse().getStatus() == HelpViewModel.GetConfigHelpStatus.START)
            {
                switch (statusAndResponse.getStatus())
                {
                    case START:
                        mMensajeModal.ocultarMensaje();
                        break;
                    case SENDING:
                        mMensajeModal = new MensajeModal.Builder(requireView())
                                .setMessage(R.string.enviando_mensaje_ayuda)
                                .setShowProgress(true)
                                .build();
                        mMensajeModal.mostrarMensaje();
                        break;
                    case ERROR:
                        mostrarMensajeErrorEnvio(statusAndResponse.getErrorResponse());
                        break;
                    case SUCCESS:
                        mostrarMensajeEnvioCorrecto(statusAndResponse.getHelpResponse());
                        break;
                }
            }
        }
    }

    /**
     * Without a response body the success modal uses fixed strings and action 1 finishes the
     * activity; with one, the server's title and message are shown and getCloseForm picks action
     * 2, which finishes, or 3, which returns to the form.
     */
    private void mostrarMensajeEnvioCorrecto(HelpResponse helpResponse)
    {
        if (helpResponse == null)
        {
            mMensajeModal = new MensajeModal.Builder(requireView())
                    .setTitle(R.string.envio_mensaje_ayuda_correcto_title)
                    .setMessage(R.string.envio_mensaje_ayuda_correcto_message)
                    .setAcceptOnClickListener(new HelpFragmentClickListener(this, 1))
                    .build();
        }
        else
        {
            mMensajeModal = new MensajeModal.Builder(requireView())
                    .setTitle(helpResponse.getTitle())
                    .setMessage(helpResponse.getMessage())
                    .setAcceptOnClickListener(
                            helpResponse.getCloseForm() ?
                                    new HelpFragmentClickListener(this, 2) :
                                    new HelpFragmentClickListener(this, 3))
                    .build();
        }
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Action 4 has no case of its own in HelpFragmentClickListener and reaches it through the
     * default branch.
     */
    private void mostrarMensajeErrorDatosUsuario()
    {
        mMensajeModal = new MensajeModal.Builder(requireView())
                .setMessage(R.string.error_datos_usuario)
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                .setAcceptOnClickListener(new HelpFragmentClickListener(this, 4))
                .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Prefers the server's non-empty error text and falls back to a fixed string; for example the
     * ERROR that sendMail posts when building the task throws carries no ErrorResponse, so the
     * fixed string is shown.
     */
    private void mostrarMensajeErrorEnvio(ErrorResponse errorResponse)
    {
        MensajeModal.Builder builder = new MensajeModal.Builder(requireView())
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                .setAcceptOnClickListener(new HelpFragmentClickListener(this, 0));
        if (errorResponse != null && errorResponse.getMensaje() != null && !errorResponse.getMensaje().isEmpty())
        {
            builder.setMessage(errorResponse.getMensaje());
        }
        else
        {
            builder.setMessage(R.string.error_envio_mensaje_ayuda);
        }
        mMensajeModal = builder.build();
        mMensajeModal.mostrarMensaje();
    }

    public static HelpFragment newInstance()
    {
        return new HelpFragment();
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop with the view; id 0 routes to
     * configuration handling and any other id to send handling.
     */
    private void observeGetUserInfoStatus()
    {
        mViewModel.getConfigStatusAndResponseObservable().observe(getViewLifecycleOwner(), new HelpFragmentObserver(this, 0));
    }

    private void observeSendMailStatus()
    {
        mViewModel.getMailStatusAndResponseObservable().observe(getViewLifecycleOwner(), new HelpFragmentObserver(this, 1));
    }

    /**
     * The form must be copied into the request before sendMail, because the view model sends the
     * HelpRequest it holds.
     */
    private void sendMail()
    {
        hideSoftKeyboard(requireActivity());
        updateModel();
        mViewModel.sendMail();
    }

    /**
     * Gives generated views full width and the same margins as the phone field so they line up
     * with the static fields; it needs mEditTextPhone bound and its layout params to be margin
     * params.
     */
    private void setLayoutParams(View view)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mEditTextPhone.getLayoutParams();

        layoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);

        view.setLayoutParams(layoutParams);
    }

    /**
     * Copies every form value back into the shared HelpRequest. With entries but no selection
     * (position -1) the first reason is used; with no entries the stored reason is left as it was.
     */
    private void updateModel()
    {
        HelpRequest help = mViewModel.getHelp();
        if (mSpinnerReason.getAdapter().getCount() != 0)
        {
            int index = mSpinnerReason.getSelectedItemPosition();
            help.setReason(mSpinnerReason.getItemAtPosition(index == -1 ? 0 : index).toString());
        }

        help.setFullname(mTextViewFullName.getText().toString());
        help.setDocument(mTextViewDocument.getText().toString());
        help.setEmail(mEditTextEmailAddress.getText().toString());
        help.setPhone(mEditTextPhone.getText().toString());
        HashMap<String, String> additional = help.getAdditional();

        if (additional != null)
        {
            Set<String> keys = additional.keySet();

            if (keys != null)
            {
                for (String key : keys)
                {
                    // Only keys that have a view are overwritten, so hidden keys such as "module"
                    // keep the value from the argument and are still sent.
                    TextView textView = mAdditionalFieldsContainer.findViewWithTag(key);
                    if (textView != null)
                        additional.put(key, textView.getText().toString());
                }
            }
        }
        // help is the object getHelp returned and was mutated in place, so this stores the same
        // reference again.
        mViewModel.setHelp(help);
    }

    /**
     * The request and form type are set before the apply calls and before readConfigHelp, which
     * reads the form type; the observers deliver the latest state once the view is started.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the model and its running task outlive this fragment's view
        // and are shared with anything else that requests it from the same activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(HelpViewModel.class);
        mViewModel.setHelp((HelpRequest) getArguments().getSerializable(HELP));
        mViewModel.setTipoFormulario(requireArguments().getString(FORM));
        applyAdditionalFieldsKeys();
        applyHelp();
        observeSendMailStatus();
        observeGetUserInfoStatus();
        mViewModel.readConfigHelp();
    }

    /**
     * Only the send button is handled; other views registered with this listener do nothing.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.buttonSend)
        {
            sendMail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_help, container, false);
        initComponents(root);
        return root;
    }

}
