/*
 * Shows the student's confirmation screen once attendance has been recorded. It reads the current
 * registration result once from the activity-scoped AsistenciaAutoViewModel and, when that result
 * succeeded, fills the topic, organizer, date and time labels. It also tints the info panel border
 * from the app's primary colour. The Accept button and the system Back key both run the same
 * navigation action to the student welcome screen.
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
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.Member;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FinAsistenciaAsistenteFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered in onCreate, before any view exists; the callback only calls requireView when
		// Back is pressed, which happens after the view has been created.
		configurarBotonAtras();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fin_asistencia_asistente, container, false);

		// Scoped to the activity, so every fragment of the same activity gets this same view-model
		// instance.
		AsistenciaAutoViewModel mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

		configurarFondoInfoEvento(view.findViewById(R.id.id_grupo_info_fin_evento_alumno));
		configurarBotonAceptar(view.findViewById(R.id.id_button_aceptar_asistencia_alumno));

		// Read once rather than observed, so later changes to the registration do not refresh this
		// screen. Any status other than SUCCESS leaves the labels with their layout text.
		Resource<EventInfo> eventoVigente = mViewModel.getRegistroAlumno().getValue();
		if (eventoVigente.status == Status.SUCCESS) {
			mostrarRegistroAsistencia(view, eventoVigente.data);
		}

		((MainActivity) requireActivity()).configFuentesView(view);
		return view;
	}

	private void configurarBotonAtras() {
		// Constructed enabled (true); this callback takes over the Back key while it is
		// registered.
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				irABienvenidaAlumno(requireView());
			}
		};
		// Passing this fragment as owner keeps the callback active only while the fragment is at
		// least started, and removes it when the fragment is destroyed.
		requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
	}

	private void configurarBotonAceptar(Button botonAceptar) {
		// A styling failure is logged at debug level and swallowed, so the button keeps its
		// default look.
		try {
			botonAceptar.setTextColor(Color.WHITE);
			botonAceptar.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
		} catch (Exception ex) {
			Log.d("Asistencia", "Error", ex);
		}
		// Set outside the try block, so the click listener is attached even when styling failed.
		botonAceptar.setOnClickListener(this::onAceptarClick);
	}

	private void onAceptarClick(View view) {
		irABienvenidaAlumno(view);
	}

	private void irABienvenidaAlumno(View view) {
		// Navigates from the fragment's own root view, not from the argument, so the Back callback
		// and the Accept click lead to the same action.
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_fin_asistencia_alumno_to_navigation_bienvenida_alumno);
	}

	private void mostrarRegistroAsistencia(View viewAlumnoAsistencia, EventInfo registroAsistencia) {
		TextView textViewEtiquetaNombreTopic = viewAlumnoAsistencia.findViewById(R.id.id_textView_nombre_actividad_asistencia_alumno);
		TextView textViewEtiquetaTextoInfo = viewAlumnoAsistencia.findViewById(R.id.id_textView_info_actividad_asistencia_alumno);
		TextView textViewEtiquetaOrganizador = viewAlumnoAsistencia.findViewById(R.id.id_textView_organizador_actividad_asistencia_alumno);
		TextView textViewEtiquetaFechaRegistro = viewAlumnoAsistencia.findViewById(R.id.id_textView_fecha_asistencia_alumno);
		TextView textViewEtiquetaHoraRegistro = viewAlumnoAsistencia.findViewById(R.id.id_textView_hora_asistencia_alumno);

		textViewEtiquetaNombreTopic.setText(registroAsistencia.getTopic().getNombre());
		textViewEtiquetaTextoInfo.setText(registroAsistencia.getTopic().getInfo());
		Member organizador = registroAsistencia.getTopic().getMember();
		String nombreOrganizador = organizador.getNombreCompleto();
		// The label is the localized role text, then ": ", then the organizer's full name.
		textViewEtiquetaOrganizador.setText(getString(R.string.text_valor_rol_organizador) + ": " + nombreOrganizador);
		// Both labels format the same server time with the device default locale. HH is a 24-hour
		// field, so 2:07 pm shows as 14:07.
		textViewEtiquetaFechaRegistro.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(registroAsistencia.getServerTime()));
		textViewEtiquetaHoraRegistro.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(registroAsistencia.getServerTime()));
	}

	private void configurarFondoInfoEvento(ConstraintLayout infoEvento) {
		GradientDrawable background = (GradientDrawable) infoEvento.getBackground();
		int colorPrimary = CommonsBase.getResourcesManager().getColorPrimary();
		// Keeps the primary colour's RGB and scales its alpha to 30%, rounded. An opaque primary
		// has alpha 255: 0.3 × 255 = 76.5, which rounds to 77.
		int alfaPct = Math.round(0.3f * Color.alpha(colorPrimary));
		int color = Color.argb(alfaPct, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary));
		// The stroke is 8 pixels wide. The cast above requires the panel background to be a
		// GradientDrawable, otherwise it throws ClassCastException.
		background.setStroke(8, color);
	}

}
