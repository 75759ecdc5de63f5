/*
 * Shows the organizer's summary after an event has been closed. onCreateView binds four labels and
 * reads the closed event once from the activity-scoped AsistenciaAutoViewModel. On success it
 * fills the event name, schedule text, attendee count and organizer. The info panel border is
 * tinted from the primary colour at reduced alpha. Accept and the system Back key both navigate to
 * the navigation_auto destination through the same action.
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
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.Member;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.view.DrawableUtils;

public class FinEventoFragment extends Fragment {

	/**
	 * Assigned in onCreateView. mostrarEventoCerrado writes to these labels, so the findViewById
	 * assignments must run before it is called.
	 */
	public TextView nombreActividad;
	public TextView infoActividad;
	public TextView organizador;
	public TextView numeroAsistentes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configurarBotonAtras();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fin_evento, container, false);

		nombreActividad = view.findViewById(R.id.id_textView_nombre_actividad_fin_evento);
		infoActividad = view.findViewById(R.id.id_textView_info_actividad_fin_evento);
		numeroAsistentes = view.findViewById(R.id.id_textView_numero_asistentes_fin_evento);
		organizador = view.findViewById(R.id.id_textView_organizador_fin_evento);

		configurarFondoInfoEvento(view.findViewById(R.id.id_grupo_info_fin_evento));

		AsistenciaAutoViewModel mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
		// Takes the wrapper's current value once instead of observing it, so a later change to the
		// closed event does not update this screen.
		Evento<Resource<EventInfoBase>> evento = mViewModel.getEventoCerrado().getValue();
		// getContenido is used rather than a handled-once accessor, so the content is read
		// whatever state the wrapper is in.
		Resource<EventInfoBase> contenidoEvento = evento.getContenido();
		mostrarEventoCerrado(contenidoEvento);

		configurarBotonAceptar(view.findViewById(R.id.id_button_aceptar_fin_evento));

		((MainActivity) requireActivity()).configFuentesView(view);
		return view;
	}

	private void configurarBotonAtras() {
		// Created enabled and registered in onCreate with this fragment as lifecycle owner. It is
		// active only while the fragment is started, and it reaches requireView only when Back is
		// pressed.
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				irAAutomatico(requireView());
			}
		};
		requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
	}

	private void configurarBotonAceptar(Button botonAceptar) {
		// If the colour or rounded background cannot be applied, the error is logged and the
		// default style stays.
		try {
			botonAceptar.setTextColor(Color.WHITE);
			botonAceptar.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
		} catch (Exception ex) {
			Log.d("Asistencia", "Error", ex);
		}
		// Set outside the try block, so the click listener is attached either way.
		botonAceptar.setOnClickListener(this::onAceptarClick);
	}

	private void onAceptarClick(View view) {
		irAAutomatico(view);
	}

	private void irAAutomatico(View view) {
		// The argument view is not used; navigation always goes through the fragment's root view,
		// so Back and Accept behave the same.
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_fin_evento_to_navigation_auto);
	}

	private void mostrarEventoCerrado(Resource<EventInfoBase> eventoVigente) {
		// For LOADING or ERROR nothing is written, and the labels keep their layout text.
		if (eventoVigente.status == Status.SUCCESS) {
			nombreActividad.setText(eventoVigente.data.getTopic().getNombre());
			String strHorario = eventoVigente.data.getInfoHorarioTopic();
			infoActividad.setText(strHorario);
			// The count, a space and the localized word: a count of 12 becomes "12 " followed by
			// that string.
			String strAsistentes = eventoVigente.data.getNumeroAsistentes() + " " + getString(R.string.rotulo_asistentes);
			numeroAsistentes.setText(strAsistentes);
			Member organizadorDestacado = eventoVigente.data.getTopic().getMember();
			String strnombreOrganizador = organizadorDestacado.getNombreCompleto();
			// The localized role label, ": " and the organizer's full name.
			organizador.setText(getString(R.string.text_valor_rol_organizador) + ": " + strnombreOrganizador);
		}
	}

	private void configurarFondoInfoEvento(ConstraintLayout infoEvento) {
		GradientDrawable background = (GradientDrawable) infoEvento.getBackground();
		int colorPrimary = CommonsBase.getResourcesManager().getColorPrimary();
		// Scales the primary colour's alpha to 30% and rounds it. A primary with alpha 200 gives
		// 0.3 × 200 = 60.
		int alfaPct = Math.round(0.3f * Color.alpha(colorPrimary));
		int color = Color.argb(alfaPct, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary));
		// Draws an 8-pixel stroke. The background must be a GradientDrawable for the cast above to
		// succeed.
		background.setStroke(8, color);
	}

}
