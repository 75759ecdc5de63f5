/*
 * Lets the organizer reopen a previously recorded attendance event. The record to reopen comes
 * from the activity-scoped AsistenciaAutoViewModel; its topic name and info are shown, and the
 * reopen button sends the request. The result arrives as a Resource on getEventoReabiertoEnCurso.
 * LOADING shows a progress message, and ERROR re-enables the button and shows the error. SUCCESS
 * stores the event as current, starts its timing, begins BLE emission of its attendance code and
 * navigates to the event screen. The base fragment's permission and location callbacks are left
 * empty here.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.DrawableUtils;

public class ReaperturaEventoFragment extends UtilidadesBaseFragment {

	/**
	 * Kept as a field so the result handler can turn the button back on after an ERROR.
	 */
	private Button mBotonReabrirEvento;
	private AsistenciaAutoViewModel mViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reapertura_evento, container, false);

		mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

		// The record the view model holds for reopening. Its name and info fill the two labels
		// below, and the same instance is captured by the click handler.
		RegistroAsistencia eventoReabrir = mViewModel.obtenerRegistroAsistenciaAReabrir();
		TextView textViewNombreTopic = view.findViewById(R.id.id_textView_nombre_topic_reapertura);
		textViewNombreTopic.setText(eventoReabrir.getNombreTopic());
		TextView textViewInfoTopic = view.findViewById(R.id.id_textView_info_topic_reapertura);
		textViewInfoTopic.setText(eventoReabrir.getInfo());
		mBotonReabrirEvento = view.findViewById(R.id.id_button_reabrir_evento);
		configurarBotonReabrirEvento(mBotonReabrirEvento, eventoReabrir);
		configurarFondoInfoEvento(view.findViewById(R.id.id_grupo_info_evento_reabierto));

		configurarIndiceAsistente(view);

		((MainActivity) requireActivity()).ocultarBarraNavegacion();
		((MainActivity) requireActivity()).configFuentesView(view);
		return view;
	}

	private void configurarIndiceAsistente(View view) {
		LinearLayout asistenteCrearEvento = view.findViewById(R.id.id_asistente_profesor_5);
		int[] indicePosicion = {0, 0, 1, 0};
		IndiceAsistente.configurarIndiceAsistente(asistenteCrearEvento, indicePosicion);
	}

	private void configurarBotonReabrirEvento(Button botonReabrir, RegistroAsistencia eventoReabrir) {
		try {
			botonReabrir.setTextColor(Color.WHITE);
			botonReabrir.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
		} catch (Exception ex) {
			Log.d("Asistencia", "Error", ex);
		}
		// The lambda captures the record read in onCreateView, so every click reopens that same
		// record.
		botonReabrir.setOnClickListener(v -> ReaperturaEventoFragment.this.onReabrirClick(eventoReabrir, v));
	}

	private void onReabrirClick(RegistroAsistencia eventoReabrir, View v) {
		reabrirEventoSeleccionado(eventoReabrir, v);
	}

	private void reabrirEventoSeleccionado(RegistroAsistencia eventoReabrir, View v) {
		// Disabled before the request so repeated taps cannot send it twice. Only the ERROR branch
		// enables it again, which allows a retry.
		mBotonReabrirEvento.setEnabled(false);

		mViewModel.reabrirEvento(eventoReabrir);

		// Observation starts after the request is sent. It is skipped when an observer is already
		// active, so a retry after an error does not add a second handler.
		observarReaperturaEvento();
	}

	private void observarReaperturaEvento() {
		if (mViewModel.getEventoReabiertoEnCurso().hasActiveObservers()) {
			return;
		}
		mViewModel.getEventoReabiertoEnCurso().observe(getViewLifecycleOwner(), this::mostrarEventoReabierto);
	}

	/** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
	@SuppressWarnings("unchecked")
	public static void handleResource(ReaperturaEventoFragment target, Resource value) {
		target.mostrarEventoReabierto(value);
	}

	private void mostrarEventoReabierto(Resource<EventInfoBase> resultadoConsulta) {
		// Statuses not listed here fall through the switch with no effect.
		switch (resultadoConsulta.status) {
			case LOADING: {
				((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
				break;
			}
			case SUCCESS: {
				((MainActivity) requireActivity()).ocultarMensajeModal();
				EventInfoBase eventoReabierto = resultadoConsulta.data;
				// When data is null the modal is dismissed and the screen stays as it is.
				if (eventoReabierto != null) {
					// All three view-model steps finish before navigate is called, while this
					// fragment's view still exists for requireView.
					mViewModel.establecerEventoEnCurso(eventoReabierto);
					mViewModel.iniciarTemporizacionEvento(resultadoConsulta.data);
					transmitirCodigoAsistenciaPorBLE(resultadoConsulta.data.getCodigoAsistencia());
					Navigation.findNavController(requireView()).navigate(R.id.action_reaperturaEventoFragment_to_navigation_evento_asistencia);
				}
				break;
			}
			case ERROR: {
				mBotonReabrirEvento.setEnabled(true);
				((MainActivity) requireActivity()).mostrarMensajeError(resultadoConsulta.message);
				break;
			}
		}
	}

	private void transmitirCodigoAsistenciaPorBLE(String codigoAsistencia) {
		BLEEmisorBeaconViewModel viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(BLEEmisorBeaconViewModel.class);
		LocationViewModel viewModelUbicacion = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
		// The Bluetooth state, with the permission check inherited from UtilidadesBaseFragment and
		// the location flag, is set before parsing. It is therefore updated even when the code
		// cannot be emitted.
		viewModel.establecerEstadoBluetooth(hayPermisosUsoBluetooth(), viewModelUbicacion.esUbicacionHabilitada());
		try {
			// The code must be a decimal integer string: "0427" becomes 427. A non-numeric or
			// out-of-range code throws NumberFormatException; the exception is logged and emission
			// is not started.
			int codigoNumerico = Integer.parseInt(codigoAsistencia);
			viewModel.iniciarEmision(requireActivity().getApplication(), codigoNumerico);
		} catch (NumberFormatException e) {
			Log.d("Asistencia", "Error", e);
		}
	}

	/**
	 * Final empty overrides: this screen takes no action on permission results or on location
	 * changes, and subclasses cannot change that.
	 */
	@Override
	public final void onPermissionsGranted() {

	}

	@Override
	public final void onPermissionsDenied() {

	}

	@Override
	public final void onLocationEnabled() {

	}

	@Override
	public final void onLocationDisabled() {

	}

	private void configurarFondoInfoEvento(ConstraintLayout infoEvento) {
		GradientDrawable background = (GradientDrawable) infoEvento.getBackground();
		int colorPrimary = CommonsBase.getResourcesManager().getColorPrimary();
		// Reduces the primary colour's alpha to 30%, rounded: alpha 255 gives 76.5, which becomes
		// 77, while RGB is kept.
		int alfaPct = Math.round(0.3f * Color.alpha(colorPrimary));
		int color = Color.argb(alfaPct, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary));
		// An 8-pixel stroke on the panel background, which must be a GradientDrawable for the cast
		// to work.
		background.setStroke(8, color);
	}

}
