/*
 * Drives the initial screen. When its view is created, it takes the activity-scoped view model,
 * observes the communication state and the Bluetooth error events, and asks a new backend client
 * for configuration. The backend result controls a modal: loading shows progress, an error shows a
 * message whose accept button finishes the activity, and success hides the modal, stores the
 * configuration in the view model and asks the activity to check Bluetooth. Each communication
 * state sets texts, colours, the start button and one of three icon sets, and a successful send
 * navigates to the final screen. Back is blocked with a warning while connecting or sending;
 * otherwise it finishes the activity.
 */
package es.seldatro.android.elatecble.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.elatecble.R;
import es.seldatro.android.elatecble.modelo.ConfigParams;
import es.seldatro.android.elatecble.network.ClienteBackendElatecBLE;
import es.seldatro.android.elatecble.viewmodel.ElatecBLEViewModel;
import es.seldatro.android.elatecble.viewmodel.EstadoComunicacion;

public class InicialFragment extends Fragment {

    @SuppressWarnings("unused")
    private static final String TAG = "ElatecVTUI";
    /**
     * Holds the most recently built modal. Each new message replaces it, and the backend SUCCESS
     * branch hides whatever it holds at that moment.
     */
    private MensajeModal mMensajeModal;
    /**
     * Assigned in onViewCreated. The back callback and the click handlers read it only when they
     * fire, which is after it has been set.
     */
    private ElatecBLEViewModel mViewModel;

    //region Componentes UI
    /*******************************************
     * Componentes UI
     *******************************************/
    public TextView titulo;
    /**
     * These views are looked up in onCreateView, and the state handlers below write to them
     * directly.
     */
    public TextView ayudaProceso;
    public TextView incidenciaProceso;
    public Button botonInicio;
    public ImageView imagenMovil;
    public ImageView imagenFlecha;
    public ImageView imagenMultifuncional;
    public ImageView imagenBle20ms;
    public ImageView imagenBle40ms;
    //endregion

    //region observadores de datos que viven en ciclo de vida de fragment
    private void observarRespuestaBackend(ClienteBackendElatecBLE mBackendClient) {
    	//El observador del evento de recepción de la configuración de backend
        mBackendClient.getResultadoActivacionObservable().observe(getViewLifecycleOwner(), new Observer<Resource<ConfigParams>>() {
            @Override
            public void onChanged(Resource<ConfigParams> configParams) {
                // LOADING and ERROR each store a new modal in mMensajeModal; SUCCESS depends on
                // that field to hide the progress modal.
                switch (configParams.status) {
                    case LOADING:
                        //Muestra aviso de actualización de datos
                        mMensajeModal = new MensajeModal.Builder(requireView())
                                .setMessage(R.string.actualizando_datos)
                                .setShowProgress(true)
                                .build();
                        mMensajeModal.mostrarMensaje();
                        break;
                    case ERROR:
                        //Se muestra el mensaje de error y se cierra la Activity al aceptar
                        mMensajeModal = new MensajeModal.Builder(requireView())
                                .setMessage(configParams.message)
                                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                                .setAcceptOnClickListener(v -> {
                                    //Cerramos la actividad, si el usuario ha pulsado Aceptar
                                    requireActivity().finish();
                                })
                                .build();
                        mMensajeModal.mostrarMensaje();
                        break;
                    case SUCCESS:
                        // Hides the last modal stored in the field. If no LOADING modal was built
                        // first, this is the empty modal from onCreateView or whichever modal was
                        // built later.
                        mMensajeModal.ocultarMensaje();
                        //Grabar la configuración en el ViewModel
                        //y seguir con el proceso (comprobar estado del Bluetooth y permisos, luego buscar lectores)
                        mViewModel.setConfigParams(configParams.data);
                        //Comprobamos el Bluetooth
                        ((ElatecBLEMainActivity) requireActivity()).comprobarEstadoBluetooth();
                        break;
                }
            }
        });
    }
    //endregion

    //region Ciclo de Vida del Fragmento
    /*******************************************
     * Ciclo de Vida del Fragmento
     *******************************************/
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View layout = inflater.inflate(R.layout.inicial_fragment, container, false);

        // Builds a blank modal, so mMensajeModal is non-null before any backend or Bluetooth event
        // arrives.
        mMensajeModal = new MensajeModal.Builder(layout)
                .build();

        titulo = layout.findViewById(R.id.textView_titulo);
        ayudaProceso = layout.findViewById(R.id.textView_ayuda_proceso);
        incidenciaProceso = layout.findViewById(R.id.textView_incidencia_proceso);

        botonInicio = layout.findViewById(R.id.button_inicio);
        // Styles the button and wires its click handler to iniciarComunicacion.
        configurarBotonEnviar(botonInicio);

        imagenMovil = layout.findViewById(R.id.imageView_movil);
        imagenFlecha = layout.findViewById(R.id.imageView_flecha);
        imagenMultifuncional = layout.findViewById(R.id.imageView_multifuncional);
        imagenBle20ms = layout.findViewById(R.id.imageView_ble_20ms);
        imagenBle40ms = layout.findViewById(R.id.imageView_ble_40ms);

        ((ElatecBLEMainActivity) requireActivity()).configFuentesView(layout);

        // Runs after the activity's font setup on the whole layout, so these title and help-text
        // overrides are applied last.
        configFuentesFragmento();
        // Registered here, but the callback reads mViewModel only when back is pressed.
        configurarBotonAtras();

        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the activity as the owner, so this fragment gets the same instance as anything else
        // that asks this activity for it. Configuration and state therefore outlive this
        // fragment's view.
        mViewModel = new ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(ElatecBLEViewModel.class);

        //Observador para los cambios en el estado de comunicación
        mViewModel.getEstadoComunicacionObservable().observe(getViewLifecycleOwner(), this::mostrarEstadoComunicacion);

        //Y también para el estado del Bluetooth
        mViewModel.getEstadoBluetoothObservable().observe(getViewLifecycleOwner(), this::observarEstadoBluetooth);

        //Solicita la configuración de nuestro backend
        ClienteBackendElatecBLE mBackendClient = new ClienteBackendElatecBLE();
        // A new client is made each time the view is created, so every recreation of the view
        // requests the configuration again and observes that client's own result.
        mBackendClient.solicitarConfigBackend();

        //observamos la respuesta del backend
        observarRespuestaBackend(mBackendClient);
    }
    //endregion

    //region Acciones
    /*******************************************
     * Acciones
     *******************************************/
    private void onBotonEnviarClick(View ignored) {
        //Inicia la comunicación con el lector
        mViewModel.iniciarComunicacion();
    }

    /**
     * Accept handler of the Bluetooth error modal, so any Bluetooth error event ends up closing
     * the activity.
     */
    private void onEstadoBluetoothAceptarClick(View ignored) {
        //Cerramos la actividad si el estado del bluetooth no es el correcto.
        requireActivity().finish();
    }

    /**
     * Accept handler of the data error modal shown for ERROR_DATOS_TRANSMITIR.
     */
    private void onErrorDatosAceptarClick(View ignored) {
        //Cerramos la actividad si hemso pulsado Aceptar al error de formato de datos
        requireActivity().finish();
    }
    //endregion

    //region Utilidades Internas
    /*******************************************
     * Utilidades Internas
     *******************************************/
    private void configurarBotonAtras() {
        // Enabled from the start, so it replaces default back handling for as long as the view
        // lifecycle is active.
        OnBackPressedCallback atras = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Reads only the current value. If no state has been posted yet it is null, which
                // does not match either blocking state and so takes the finish branch.
                EstadoComunicacion estadoActual = mViewModel.getEstadoComunicacionObservable().getValue();
                //Si estamos en modo conexión, no dejar atrás
                if(estadoActual == EstadoComunicacion.CONECTANDO_LECTOR
                        || estadoActual == EstadoComunicacion.ENVIANDO_IDENTIFICADOR){
                    //advertir que se está comunicando de no abandonar la transmisión
                    AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());

                    // The only button has a null listener, so it just dismisses the dialog and the
                    // communication carries on undisturbed.
                    alert.setTitle("Bluetooth")
                            .setMessage("Espere a que finalice la comunicación con el lector, por favor")
                            .setIcon(R.drawable.ic_baseline_warning_24)
                            .setPositiveButton(getString(R.string.aceptar), null);
                    alert.show();
                } else {
                    //Si NO estamos en modo conexión, permite cerrar la app
                    requireActivity().finish();
                }
            }
        };

        //Asociar ese OnBackCallback al ciclo de vida del fragmento
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), atras);
    }

    private void configurarBotonEnviar(Button button) {
        // If the rounded drawable cannot be built, the error is logged and ignored. The click
        // listener is set after the try, so the button still works with default styling.
        try {
            button.setTextColor(Color.WHITE);
            button.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        button.setOnClickListener(this::onBotonEnviarClick);
    }

    /**
     * The title gets the bold font and the two help texts get italic. All three calls share one
     * try, so if an earlier call throws, the later ones are skipped and keep the default font.
     */
    public void configFuentesFragmento() {
        //configuración de fuentes a utilizar en texto en fragmento
        try {
            TypeFaceProvider.overrideFonts(requireContext(), titulo, CommonsBase.getTypeFaceProvider().getFontBold());
            TypeFaceProvider.overrideFonts(requireContext(), ayudaProceso, CommonsBase.getTypeFaceProvider().getFontItalic());
            TypeFaceProvider.overrideFonts(requireContext(), incidenciaProceso, CommonsBase.getTypeFaceProvider().getFontItalic());
        } catch (TypeFaceProviderException e) {
            // se mantienen las fuentes por defecto
        }
    }
    //endregion

    //region UI Flow

    //Muestra el estado del Bluetooth
    private void observarEstadoBluetooth(Evento<ElatecBLEViewModel.MotivoErrorBluetooth> motivoErrorBluetoothEvento) {
        // Only a non-null reason leads to a modal; when the event wrapper returns null, nothing is
        // shown.
        ElatecBLEViewModel.MotivoErrorBluetooth motivoErrorBluetooth = motivoErrorBluetoothEvento.getContenidoSiEventoNoProcesado();
        if(motivoErrorBluetooth != null) {
            int mensaje;
            // SIN_ERROR and any unlisted value fall through to the generic message. A non-null
            // event therefore always shows an error modal that finishes the activity on accept.
            switch (motivoErrorBluetooth) {
                case SIN_PERMISOS:
                    mensaje = R.string.mensaje_error_sin_permisos;
                    break;
                case BLUETOOTH_DESACTIVADO:
                    mensaje = R.string.mensaje_error_ble_no_activo;
                    break;
                case SIN_UBICACION:
                    mensaje = R.string.mensaje_error_sin_ubicacion;
                    break;
                case SIN_ERROR:
                default:
                    mensaje = R.string.mensaje_error_generico;
                    break;
            }
            //Avisar del error al usuario
            mMensajeModal = new MensajeModal.Builder(requireView())
                    .setTitle("Bluetooth")
                    .setMessage(mensaje)
                    .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                    .setAcceptOnClickListener(view -> {
                        onEstadoBluetoothAceptarClick(view);
                    })
                    .build();
            mMensajeModal.mostrarMensaje();
        }
    }

    /**
     * Each state sets some of the following: title text and colour, help and incident visibility,
     * the start button and an icon set. Anything a state does not touch keeps what the previous
     * state set. The default branch changes nothing.
     */
    private void mostrarEstadoComunicacion(EstadoComunicacion estadoComunicacion) {
        // Update UI
        switch (estadoComunicacion) {
            // Cancelling a search returns to the same ready screen as a ready device, with the
            // start button visible again.
            case DISPOSITIVO_LISTO:
            case BUSQUEDA_CANCELADA:
                //Pantalla Inicial - Mostrar Listo
                titulo.setTextColor(Color.BLACK);
                titulo.setText(R.string.estado_listo);
                ayudaProceso.setVisibility(View.VISIBLE);
                ayudaProceso.setText(R.string.ayuda_estado_listo);
                establecerIconosEstadoOk();
                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.VISIBLE);
                break;
            case DISPOSITIVO_NO_LISTO:
                //Bluetooth no está activado o no se solicitaron y/o concedieron permisos
                mostrarEstadoErrorBluetooth();
                break;
            case ERROR_ENVIO_IDENTIFICADOR:
                //Mostrar Error en el envío del identificador al lector
                titulo.setText(R.string.estado_error_envio);
                // Colours both the title and the incident text with the error colour. The incident
                // text is made visible a few lines below.
                establecerRotulosEstadoError();
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosEstadoError();

                incidenciaProceso.setVisibility(View.VISIBLE);
                incidenciaProceso.setText(R.string.ayuda_error_envio);
                botonInicio.setVisibility(View.VISIBLE);
                break;
            case ERROR_DATOS_TRANSMITIR:
                //Mostrar Error que impide pasar datos (adicional a Avisar aparte del error en los datos)
                titulo.setText(R.string.error_dispositivo_no_listo);
                titulo.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError));
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosEstadoError();

                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.GONE);

                //Error en los Datos a transmitir al lector
                mostrarAvisoErrorDatos();
                break;
            case ERROR_INICIO:
                //Problema al intentar iniciar la transmisión
                titulo.setText(R.string.error_dispositivo_no_listo);
                titulo.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError));
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosEstadoError();

                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.GONE);
                break;
            case INICIO_TRANSMISION:
                //inicio
                titulo.setTextColor(Color.BLACK);

                incidenciaProceso.setVisibility(View.INVISIBLE);
                break;
            case BUSCANDO_LECTOR:
                //búsqueda activada
                titulo.setText(R.string.estado_buscando);
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosTransmitiendo();

                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.GONE);
                break;
            case LECTOR_NO_ENCONTRADO:
                //No ha encontrado el lector, o no responde (timeout)
                //Mostrar ayuda con el error al buscar el lector
                titulo.setText(R.string.estado_lector_no_encontrado);
                establecerRotulosEstadoWarning();
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosEstadoOk();

                incidenciaProceso.setVisibility(View.VISIBLE);
                incidenciaProceso.setText(R.string.ayuda_lector_no_encontrado);
                botonInicio.setVisibility(View.VISIBLE);
                break;
            case LECTOR_ENCONTRADO:
                //mostrar aviso de lector alejado
                titulo.setText(R.string.estado_lector_alejado);
                establecerRotulosEstadoWarning();
                ayudaProceso.setVisibility(View.INVISIBLE);

                establecerIconosTransmitiendo();

                incidenciaProceso.setVisibility(View.VISIBLE);
                incidenciaProceso.setText(R.string.ayuda_lector_alejado);
                //no hay opción a volver a lanzar búsqueda
                botonInicio.setVisibility(View.GONE);
                break;
            case CONECTANDO_LECTOR:
                //mostrar mensaje mientras conecta
                titulo.setText(R.string.estado_conectado);
                titulo.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
                ayudaProceso.setVisibility(View.VISIBLE);
                ayudaProceso.setText(R.string.ayuda_conectado);

                establecerIconosTransmitiendo();

                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.GONE);
                break;
            case ENVIANDO_IDENTIFICADOR:
                titulo.setText(R.string.estado_conectado);
                titulo.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
                ayudaProceso.setVisibility(View.VISIBLE);
                ayudaProceso.setText(R.string.ayuda_conectado);

                establecerIconosTransmitiendo();

                incidenciaProceso.setVisibility(View.INVISIBLE);
                botonInicio.setVisibility(View.GONE);
                break;
            case IDENTIFICADOR_ENVIADO_OK:
                //Envío correcto, enviar usuario a página final
                Navigation.findNavController(requireView()).navigate(R.id.action_FirstFragment_to_finalFragment);
                break;
            default:
                break;
        }
    }

    /**
     * The title depends on the view model's current Bluetooth reason. An unlisted value keeps the
     * previous title text but still gets the error colour, and the incident text is left as it
     * was.
     */
    private void mostrarEstadoErrorBluetooth() {
        //Mostrar tipo de error según lo que nos dice el ViewModel
        switch (mViewModel.getEstadoBluetooth()) {
            case BLUETOOTH_DESACTIVADO:
                titulo.setText(R.string.titulo_error_ble_no_activo);
                break;
            case SIN_PERMISOS:
                titulo.setText(R.string.titulo_error_sin_permisos);
                break;
            case SIN_UBICACION:
                titulo.setText(R.string.titulo_error_sin_ubicacion);
                break;
            case SIN_ERROR:
                titulo.setText(R.string.error_dispositivo_no_listo);
                break;
            default:
                break;
        }

        //títulos
        titulo.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError));
        ayudaProceso.setVisibility(View.INVISIBLE);

        //iconos
        establecerIconosEstadoError();

        botonInicio.setVisibility(View.GONE);
    }

    /**
     * Colours both the title and the incident text. Later states that reset the title to black do
     * not reset the incident text colour.
     */
    private void establecerRotulosEstadoWarning() {
        // Textos color aviso
        titulo.setTextColor(ContextCompat.getColor(requireContext(), R.color.appCrueColorWarning));
        incidenciaProceso.setTextColor(ContextCompat.getColor(requireContext(), R.color.appCrueColorWarning));
    }

    private void establecerRotulosEstadoError() {
        // Textos color error
        titulo.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError));
        incidenciaProceso.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError));
    }

    /**
     * Shows all icons in black with the arrow visible and both BLE images removed, so the screen
     * shows phone, arrow and device.
     */
    private void establecerIconosEstadoOk() {
        imagenMovil.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenFlecha.setVisibility(View.VISIBLE);
        imagenFlecha.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenMultifuncional.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenBle20ms.setVisibility(View.GONE);
        imagenBle40ms.setVisibility(View.GONE);
    }

    /**
     * Uses the same layout as the ready icons, but tinted in the error colour.
     */
    private void establecerIconosEstadoError() {
        imagenMovil.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenFlecha.setVisibility(View.VISIBLE);
        imagenFlecha.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenMultifuncional.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenBle20ms.setVisibility(View.GONE);
        imagenBle40ms.setVisibility(View.GONE);
    }

    /**
     * Hides the arrow with INVISIBLE, so its space is kept, and shows the 20 ms BLE image in its
     * place. The arrow's tint is left as the previous icon set left it. All three icon setters
     * hide imagenBle40ms.
     */
    private void establecerIconosTransmitiendo() {
        imagenMovil.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenFlecha.setVisibility(View.INVISIBLE);
        imagenMultifuncional.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        imagenBle20ms.setVisibility(View.VISIBLE);
        imagenBle40ms.setVisibility(View.GONE);
        // The drawable is reloaded each time this method runs, and the request is tied to this
        // fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(R.drawable.bluetooth_20ms).into(imagenBle20ms);
    }

    /**
     * Called only from the ERROR_DATOS_TRANSMITIR branch. It replaces mMensajeModal, so a later
     * backend SUCCESS would hide this modal.
     */
    private void mostrarAvisoErrorDatos() {
        //Mostramos modal de aviso de error en los datos a transmitir
        mMensajeModal = new MensajeModal.Builder(requireView())
                .setMessage(getResources().getString(R.string.error_datos_a_transmitir))
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                .setAcceptOnClickListener(view -> {
                    onErrorDatosAceptarClick(view);
                })
                .build();
        mMensajeModal.mostrarMensaje();
    }
    //endregion

}
