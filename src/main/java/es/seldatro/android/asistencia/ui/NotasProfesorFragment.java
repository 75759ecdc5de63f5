/*
 * Lets the organizer enter notes for a new attendance event, either by typing or from a QR code
 * read on the camera screen. The QR result arrives through CameraXViewModel LiveData, observed
 * with the view lifecycle, and procesarLecturaQR copies non-empty content into the field.
 * Continuing checks whether notes are mandatory: an empty field then shows the error label instead
 * of moving on, and typing any character hides the label again. Valid notes are stored in the
 * activity-scoped AsistenciaAutoViewModel before the app navigates to event confirmation.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputEditText;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.ui.utils.SoftKeyboard;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.view.DrawableUtils;

public class NotasProfesorFragment extends Fragment {

	/**
	 * Obtained with activity scope in onCreateView, so it is the same instance the activity's
	 * other fragments receive from this factory.
	 */
	public AsistenciaAutoViewModel viewModel;

	public TextInputEditText inputNotas;
	public TextView errorNotas;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View viewNotas = inflater.inflate(R.layout.fragment_notas_profesor, container, false);

		viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

		inputNotas = viewNotas.findViewById(R.id.textInputNotasAsistencia);
		// inputNotas is bound just before this call, and procesarLecturaQR writes into it.
		// LiveData only delivers once the view lifecycle has started, so errorNotas is also bound
		// by then.
		observarLecturaNotasEventoQR();
		errorNotas = viewNotas.findViewById(R.id.textView_error_notas_organizador);
		errorNotas.setVisibility(View.GONE);
		inputNotas.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only hides the error. Clearing the field again does not show the error; only
				// continuarNotas shows it.
				if (s.length() > 0) {
					errorNotas.setVisibility(View.GONE);
				}
			}
		});
		Button buttonCamara = viewNotas.findViewById(R.id.button_camara_notas_profesor);
		buttonCamara.setOnClickListener(this::abrirCamara);
		// When reading notes by QR is disabled, the camera button is hidden, although its listener
		// was already attached.
		if (viewModel.esLecturaQRNotasProfesorDesactivada()) {
			buttonCamara.setVisibility(View.GONE);
		}
		configurarBotonContinuar(viewNotas.findViewById(R.id.id_button_continuar_notas));

		configurarIndiceAsistente(viewNotas);

		((MainActivity) requireActivity()).configFuentesView(viewNotas);
		return viewNotas;
	}

	/** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
	@SuppressWarnings("unchecked")
	public static void handleEvento(NotasProfesorFragment target, Evento value) {
		target.procesarLecturaQR(value);
	}

	private void procesarLecturaQR(Evento<String> evento) {
		// A null or empty result leaves the field untouched, so an empty read never erases notes
		// the user has typed.
		String nuevaNota = evento.getContenidoSiEventoNoProcesado();
		if (nuevaNota != null && nuevaNota.length() > 0) {
			inputNotas.setText(nuevaNota);
		}
	}

	private void configurarIndiceAsistente(View viewNotas) {
		LinearLayout asistenteNotasProfesor = viewNotas.findViewById(R.id.id_asistente_profesor_2);
		// A fixed four-entry position array passed to the shared step indicator helper.
		int[] indicePosicion = {0, 1, 0, 0};
		IndiceAsistente.configurarIndiceAsistente(asistenteNotasProfesor, indicePosicion);
	}

	private void abrirCamara(View view) {
		errorNotas.setVisibility(View.GONE);
		// The keyboard is closed before leaving for the camera screen.
		SoftKeyboard.hideKeyboardFrom(requireContext(), view);
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_notas_profesor_to_cameraXLivePreviewFragment);
	}

	private void observarLecturaNotasEventoQR() {
		// Activity-scoped with the default factory, so this screen and any other fragment of the
		// activity see the same QR LiveData.
		final CameraXViewModel viewModelCamara = new ViewModelProvider(requireActivity()).get(CameraXViewModel.class);
		// Registers only when no observer is currently active, which avoids a duplicate on a
		// repeated call. An observer that exists but is inactive does not block a new
		// registration.
		if (!viewModelCamara.getCodigoQRLeidoObservable().hasActiveObservers()) {
			// Bound to the view lifecycle, so the observer is removed when this view is destroyed.
			viewModelCamara.getCodigoQRLeidoObservable().observe(getViewLifecycleOwner(), this::procesarLecturaQR);
		}
	}

	private void configurarBotonContinuar(Button botonContinuar) {
		try {
			// Styling errors are logged and ignored; the listener below is attached regardless.
			botonContinuar.setTextColor(Color.WHITE);
			botonContinuar.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
		} catch (Exception ex) {
			Log.d("Asistencia", "Error", ex);
		}
		botonContinuar.setOnClickListener(this::continuarNotas);
	}

	private void continuarNotas(View view) {
		// The keyboard is hidden before validation, so an error label shown next is not covered by
		// it.
		SoftKeyboard.hideKeyboardFrom(requireContext(), view);
		String textoNotas = inputNotas.getText().toString();
		if (sonNotasCorrectas(textoNotas)) {
			guardarNotasAsistencia();
		} else {
			errorNotas.setVisibility(View.VISIBLE);
		}

	}

	private boolean sonNotasCorrectas(String textoNotas) {
		boolean correcto = true;
		// Fails only when the view model marks organizer notes as mandatory and the text is empty.
		// Text made only of whitespace counts as non-empty.
		if (new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class).sonNotasAsistenciaOrganizadorObligatorias() && textoNotas.isEmpty()) {
			correcto = false;
		}
		return correcto;
	}

	private void guardarNotasAsistencia() {
		AsistenciaAutoViewModel activityViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
		// The notes are written to the shared view model before navigating, so they are already
		// stored when the confirmation destination opens.
		activityViewModel.actualizarNotasNuevoEventoAsistencia(inputNotas.getText().toString());
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_notas_profesor_to_navigation_confirmacion_evento);
	}
}
