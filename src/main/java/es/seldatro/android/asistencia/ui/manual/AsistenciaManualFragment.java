/*
 * Lets the user record attendance by choosing an existing activity by name, or by creating a new
 * one, instead of scanning an activity QR. onCreateView binds the views, restores the current
 * choice from the activity-scoped AsistenciaManualViewModel and wires the notes field, camera
 * button and attend button; onActivityCreated subscribes to the activity list and starts loading
 * it. Picking the header entry opens a name dialog whose result arrives in onFinishEditDialog.
 * Pressing attend checks the choice and the notes, then either creates the activity first and
 * continues once it succeeds, or starts the attendance event in AsistenciaAutoViewModel at once
 * and navigates to confirmation. actividadManualElegida is shared state, copied into the view
 * model whenever it becomes usable.
 */
package es.seldatro.android.asistencia.ui.manual;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.topicinfo.ItemListaConCabecera;
import es.seldatro.android.asistencia.adapter.topicinfo.ItemTopicCabecera;
import es.seldatro.android.asistencia.adapter.topicinfo.ItemTopicDatos;
import es.seldatro.android.asistencia.adapter.topicinfo.TipoItemLista;
import es.seldatro.android.asistencia.adapter.topicinfo.TopicInfoArrayAdapter;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.ui.utils.SoftKeyboard;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaManualViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment que gestiona la pantalla de asistencia sin QR, indicando el nombre de la actividad.
 */
public class AsistenciaManualFragment extends Fragment implements EditarPropiedadFragment.EditPropiedadDialogListener {

    private TextInputLayout mTextInputActividades;
    private AutoCompleteTextView mTextViewActividades;
    private TextView mTextViewObservaciones;
    private TextView mErrorDatosAsistencia;
    private Button mBotonAsistir;

    /**
     * Actividad en curso
     */
    public AsistenciaManualViewModel.ActividadManualElegida actividadManualElegida;
    /**
     * Scoped to the host activity, so the choice stored here is read back when this fragment's
     * view is created again.
     */
    private AsistenciaManualViewModel mViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View vista = inflater.inflate(R.layout.asistencia_manual_fragment, container, false);

        mViewModel = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaManualViewModel.class);

        // A null choice means nothing is selected yet; onBotonAsistirClicked then shows the
        // unknown-topic error.
        actividadManualElegida = mViewModel.getActividadManualElegida();

        mTextInputActividades = vista.findViewById(R.id.text_ly_actividades_manual);
        mTextViewActividades = vista.findViewById(R.id.autoCompleteTextViewActividades);
        // Only the name field is put back in the input; the helper text and the dropdown list are
        // rebuilt later.
        if (actividadManualElegida != null)  mTextViewActividades.setText(actividadManualElegida.getNombreNuevaActividad());
        mErrorDatosAsistencia = vista.findViewById(R.id.textView_error_notas_organizador_manual);
        // The error line starts hidden and is shown only by failed validation in
        // onBotonAsistirClicked.
        mErrorDatosAsistencia.setVisibility(View.GONE);
        mTextViewObservaciones = vista.findViewById(R.id.text_observaciones_manual);
        // Notes read by the camera screen arrive through CameraXViewModel and fill the
        // observations field.
        observarLecturaNotasEventoQR();
        mTextViewObservaciones.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text clears the error; emptying the field again does not bring it
                // back.
                if (s.length() > 0) {
                    mErrorDatosAsistencia.setVisibility(View.GONE);
                }
            }
        });

        Button btnCamara = vista.findViewById(R.id.button_camara_notas_profesor_manual);
        btnCamara.setOnClickListener(this::abrirCamaraNotas);
        ViewModelProvider modelProvider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        AsistenciaAutoViewModel asistenciaAutoViewModel = modelProvider.get(AsistenciaAutoViewModel.class);
        // When QR reading of the organizer notes is disabled, the camera button is hidden and
        // notes can only be typed.
        if (asistenciaAutoViewModel.esLecturaQRNotasProfesorDesactivada()) {
            btnCamara.setVisibility(View.GONE);
        }
        mBotonAsistir = vista.findViewById(R.id.buttonAsistenciaManual);
        configurarBotonAsistir();
        configurarSelectorActividades();
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here and in the status handlers.
        final MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.ocultarBarraNavegacion();
        mainActivity.configFuentesView(vista);

        LinearLayout layAsistente = vista.findViewById(R.id.id_asistente_profesor_manual_2);
        int[] estadoIndiceAsistente = new int[] {0,1,0,0};
        IndiceAsistente.configurarIndiceAsistente(layAsistente, estadoIndiceAsistente);
        return vista;
    }

    private void configurarBotonAsistir() {
        // Styling failures are only logged, so the click listener below is still attached.
        try {
            mBotonAsistir.setTextColor(Color.WHITE);
            mBotonAsistir.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception e) {
            Log.d("Asistencia", "Error", e);
        }
        mBotonAsistir.setOnClickListener(this::ocultarTecladoYAsistir);
    }

    private void configurarSelectorActividades() {
        mTextViewActividades.setOnItemClickListener((parent, view, position, id) -> {
            // The choice is cleared first, so an item that is not an ItemListaConCabecera leaves
            // nothing selected.
            actividadManualElegida = null;
            mErrorDatosAsistencia.setVisibility(View.GONE);
            final Object item = parent.getItemAtPosition(position);
            if (item instanceof ItemListaConCabecera) {
                mTextInputActividades.setHintEnabled(false);
                // The header entry creates an empty choice and asks for a name; it is not saved to
                // the view model until onFinishEditDialog gets a name.
                if (((ItemListaConCabecera) item).getViewType() == TipoItemLista.ITEM_LISTA_CABECERA.getValue()) {
                    actividadManualElegida = new AsistenciaManualViewModel.ActividadManualElegida();
                    solicitarDatosNuevaActividad();
                } else {
                    // Every non-header entry is taken to be an ItemTopicDatos; an existing topic
                    // is saved as the choice at once, with its info as helper text.
                    final ItemTopicDatos itemTopicDatos = (ItemTopicDatos) item;
                    actividadManualElegida = new AsistenciaManualViewModel.ActividadManualElegida(itemTopicDatos.getTopic(), itemTopicDatos.getNombre());
                    mTextInputActividades.setHelperText(itemTopicDatos.getInfo());
                    mViewModel.setActividadManualElegida(actividadManualElegida);
                }
            }
        });
    }

    private void ocultarTecladoYAsistir(View view) {
        // The keyboard is hidden before validation so that the error line and any dialog are not
        // covered.
        SoftKeyboard.hideKeyboardFrom(requireContext(), view);
        onBotonAsistirClicked();
    }

    private void mostrarNotasQR(Evento<String> evento) {
        final String notas = evento.getContenidoSiEventoNoProcesado();
        // A null or empty result leaves the field untouched, so an empty or already handled event
        // does not erase notes the user typed.
        if (notas != null && notas.length() > 0) {
            mTextViewObservaciones.setText(notas);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscription follows the view lifecycle, and the list is requested again each time
        // the host activity is created, so a recreated view reloads it.
        mViewModel.getListaActividadesObservable().observe(getViewLifecycleOwner(), this::procesarListaActividades);

        mViewModel.leerListaActividades();
    }

    private void observarLecturaNotasEventoQR() {
        // This view model is taken with the default factory, unlike the ones built through
        // ViewModelFactory.
        final CameraXViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(CameraXViewModel.class);
        final LiveData<Evento<String>> liveData = viewModel.getCodigoQRLeidoObservable();
        // Returning when an observer is already active keeps a second subscription from filling
        // the notes twice.
        if (liveData.hasActiveObservers()) {
            return;
        }
        liveData.observe(getViewLifecycleOwner(), this::mostrarNotasQR);
    }

    private void observarNuevaActividad() {
        final LiveData<Resource<Topic>> liveData = mViewModel.getNuevaActividadCreada();
        if (liveData.hasActiveObservers()) {
            return;
        }
        liveData.observe(getViewLifecycleOwner(), this::procesarNuevaActividad);
    }

    private void procesarNuevaActividad(Resource<Topic> recurso) {
        // Only these three statuses are handled; any other is ignored.
        switch (recurso.status) {
            case LOADING:
                ((MainActivity)requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            case ERROR:
                ((MainActivity)requireActivity()).mostrarMensajeError(recurso.message);
                break;
            case SUCCESS:
                ((MainActivity)requireActivity()).ocultarMensajeModal();
                // The created topic becomes the chosen activity, is saved, and the flow continues
                // as for an existing activity. actividadManualElegida is not null here because
                // creation starts only after onBotonAsistirClicked has checked it.
                actividadManualElegida.setEsElegidaNuevaActividad(true);
                actividadManualElegida.setActividadElegida(recurso.data);
                mViewModel.setActividadManualElegida(actividadManualElegida);
                confirmarNuevoEventoEnActividad();
                break;
        }
    }

    private void procesarListaActividades(Resource<List<Topic>> recurso) {
        if (recurso.status == Status.LOADING) {
            ((MainActivity)requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
        } else if (recurso.status == Status.SUCCESS) {
            ((MainActivity)requireActivity()).ocultarMensajeModal();
            // On success the dropdown gets a new adapter; loading shows the waiting message and
            // errors show the resource message.
            mostrarListaActividades(recurso.data);
        } else if (recurso.status == Status.ERROR) {
            ((MainActivity)requireActivity()).mostrarMensajeError(recurso.message);
        }
    }

    private void abrirCamaraNotas(View view) {
        mErrorDatosAsistencia.setVisibility(View.GONE);
        SoftKeyboard.hideKeyboardFrom(requireContext(), view);
        // The notes read on the camera screen come back through the observer set up in
        // observarLecturaNotasEventoQR.
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_manual_to_cameraXLivePreviewFragment);
    }

    private List<ItemListaConCabecera> convertirTopicsAUI(List<Topic> topics) {
        final ArrayList<ItemListaConCabecera> uis = new ArrayList<>();
        // When creation is allowed the header goes first, so position 0 is the new-activity entry;
        // for example, three topics give four items, or three without permission.
        if (mViewModel.esCreacionNuevaActividadPermitida()) {
            uis.add(new ItemTopicCabecera());
        }
        // topics must not be null; a SUCCESS resource with null data would throw here.
        for (Topic topic: topics) {
            uis.add(new ItemTopicDatos(topic));
        }
        return uis;
    }

    private void mostrarListaActividades(List<Topic> topics) {
        final List<ItemListaConCabecera> actividades = convertirTopicsAUI(topics);
        final TopicInfoArrayAdapter adaptador = new TopicInfoArrayAdapter(requireContext(), R.layout.flat_topic_layout, actividades);
        mTextViewActividades.setAdapter(adaptador);
    }

    /**
     * Checks run in order: choice present, notes acceptable, then new or existing activity. For
     * example, a chosen existing topic with required notes left empty stops at the second check
     * with the notes error.
     */
    private void onBotonAsistirClicked() {
        if (actividadManualElegida == null) {
            mErrorDatosAsistencia.setVisibility(View.VISIBLE);
            mErrorDatosAsistencia.setText(R.string.text_error_topic_unknown);
            return;
        }
        final String notas = mTextViewObservaciones.getText().toString();
        if (! sonNotasCorrectas(notas)) {
            mErrorDatosAsistencia.setVisibility(View.VISIBLE);
            mErrorDatosAsistencia.setText(R.string.error_notas_obligatorias);
            return;
        }
        if (actividadManualElegida.esElegidaNuevaActividad()) { // Se ha elegido crear nueva actividad
            // The name is read from the input rather than from the choice, so edits made after the
            // dialog are the ones used.
            final String nombreNuevaActividad = mTextViewActividades.getText().toString();
            if (actividadManualElegida.esElegidaNuevaActividad() && nombreNuevaActividad.length() > 0) {
                // Crear primero actividad.
                mViewModel.crearNuevaActividadManual(nombreNuevaActividad);
                // The observer is added after the request; the active-observer check in
                // observarNuevaActividad stops repeated taps from adding more.
                observarNuevaActividad();
            } else {
                mErrorDatosAsistencia.setVisibility(View.VISIBLE);
                mErrorDatosAsistencia.setText(R.string.text_error_topic_unknown);
            }
        } else {
            confirmarNuevoEventoEnActividad();
        }
    }

    /**
     * Uses the topic in the choice, either one picked from the list or the one just created in
     * procesarNuevaActividad.
     */
    private void confirmarNuevoEventoEnActividad() {
        final ViewModelProvider provider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        final AsistenciaAutoViewModel viewModel = provider.get(AsistenciaAutoViewModel.class);
        final String notas = mTextViewObservaciones.getText().toString();
        viewModel.iniciarNuevoEventoAsistenciaManual(actividadManualElegida.getActividadElegida(), notas);
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_manual_to_navigation_confirmacion_evento);
    }

    private boolean sonNotasCorrectas(String notas) {
        final ViewModelProvider provider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        final AsistenciaAutoViewModel viewModel = provider.get(AsistenciaAutoViewModel.class);
        // Notes pass if they are not required or not empty: not required with "" gives true,
        // required with "" gives false. Text is not trimmed, so spaces alone pass.
        return ! viewModel.sonNotasAsistenciaOrganizadorObligatorias() || ! notas.isEmpty();
    }

    private void solicitarDatosNuevaActividad() {

        String tituloDialog = getString(R.string.text_rotulo_nueva_actividad);
        String propiedad = getString(R.string.nombre_actividad);

        EditarPropiedadFragment editNameDialogFragment = new EditarPropiedadFragment();

        final Bundle args = new Bundle();
        args.putString("Título", tituloDialog);
        args.putString("Propiedad", propiedad);
        editNameDialogFragment.setArguments(args);
        // Registering this fragment as listener is how the typed name reaches onFinishEditDialog.
        editNameDialogFragment.setListener(this);
        editNameDialogFragment.show(requireActivity().getSupportFragmentManager(), "dialog");

    }

    @Override
    public void onFinishEditDialog(String titulo) {
        // A null or empty name is ignored, leaving the choice created by the header click neither
        // marked as new nor saved in the view model.
        if (titulo != null && ! titulo.isEmpty() && titulo.length()>0) {
            // Se recibe nombre de actividad.
            actividadManualElegida.setEsElegidaNuevaActividad(true);
            actividadManualElegida.setNombreNuevaActividad(titulo);
            mTextViewActividades.setText(titulo);
            mViewModel.setActividadManualElegida(actividadManualElegida);
        }
    }
}
