package es.seldatro.android.asistencia.ui.auto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

/**
 * Diálogo un poco especial que usa BottomSheetDialogFragment para que se muestre desde la parte
 * de abajo. Además se muestra totalmente desplegado para que se use todo el alto de la pantalla.
 *
 * Contiene una entrada de texto para las notas y varios botones; las notas o la petición de
 * lectura con cámara se entregan al comunicador, que decide qué hacer con ellas.
 */
public class AttendanceNotesDialogFragment extends BottomSheetDialogFragment {
	private static final String TAG = "Asistencia";

	private ConstraintLayout mLayoutIconosAsistencia;
	private ConstraintLayout mGrupoTextoNotas;
	private TextInputEditText mNotasAsistencia;
	private TextView mErrorNotasAsistencia;
	/**
	 * When non-empty, these notes are shown read-only instead of letting the user type.
	 */
	private String mNotasAsistenciaOrigenExterno;

	/**
	 * Interfaz mediante la cual el diálogo entrega al comunicador las notas introducidas o la
	 * petición de leerlas con la cámara.
	 */
	public interface OnAttendanceNotesListener {
		/**
		 * Notas introducidas en el diálogo.
		 */
		void onNotesSubmit(String notes);

		/**
		 * Petición desde la app para almacenar las notas a través de un código QR. El comunicador
		 * se hará cargo.
		 */
		void onQRCodeRequest();
	}

	/**
	 * Puntero a la clase necesario para retornar las notas, etc.
	 */
	private OnAttendanceNotesListener callback;

	/**
	 * The callback and external notes are set through setters, not arguments, so a recreated
	 * instance starts with both null.
	 */
	public AttendanceNotesDialogFragment() {
		// Required empty public constructor
	}

	public static AttendanceNotesDialogFragment newInstance() {
		return new AttendanceNotesDialogFragment();
	}

	/**
	 * Retorna las notas, si procede.
	 */
	private void comprobarNotasYCerrar() {
		String notas = mNotasAsistencia.getText().toString();

		if (sonNotasCorrectas(notas)) {
			mErrorNotasAsistencia.setVisibility(View.GONE);

			// With no callback, valid notes are not delivered and the dialog stays open.
			if (callback != null) {
				callback.onNotesSubmit(notas);
				dismiss();
			}
		} else {
			// Invalid notes show the error and keep the dialog open.
			mErrorNotasAsistencia.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Personaliza el borde y la fuente de la entrada de las notas.
	 */
	private void configurarEntradaNotas(TextInputLayout textInputNotasAsistencia) {
		textInputNotasAsistencia.setBoxStrokeColorStateList(ColorStateList.valueOf(Color.BLACK));
		try {
			TypeFaceProvider.overrideFonts(requireContext(), textInputNotasAsistencia,
					CommonsBase.getTypeFaceProvider().getFontOCBR());
		} catch (TypeFaceProviderException ignored) {}
	}

	/*
	 * BOTONES
	 */
	void onMostrarGrupoTextoClick(View v) {
		mostrarGrupoTexto();
	}

	void onComprobarNotasClick(View v) {
		comprobarNotasYCerrar();
	}

	void onCancelarClick(View v) {
		dismiss();
	}

	void onFinMostrarCamaraClick(View v) {
		finMostrarCamara();
	}

	/**
	 * El usuario quiere cerrar el dialogo y proveer un código QR. El comunicador se debe hacer
	 * cargo de todo. Finalizar el diálogo actual.
	 */
	private void finMostrarCamara() {
		// With no callback, the camera button does nothing and the dialog stays open.
		if (callback != null) {
			callback.onQRCodeRequest();
			this.dismiss();
		}
	}

	/**
	 * Despliega por completo el diálogo inferior, sin pasar por el estado colapsado.
	 */
	static void expandirBottomSheet(DialogInterface dialogInterface) {
		// Assumes the dialog comes from onCreateDialog, which always builds a BottomSheetDialog.
		BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
		FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
		// Skipping the collapsed state makes a downward drag close the sheet instead of leaving it
		// half shown.
		behavior.setSkipCollapsed(true);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	/**
	 * Muestra el grupo de texto de las notas y oculta los iconos. Si hay notas de origen externo,
	 * se muestran sin permitir editarlas.
	 */
	private void mostrarGrupoTexto() {
		mErrorNotasAsistencia.setVisibility(View.GONE);
		mLayoutIconosAsistencia.setVisibility(View.GONE);
		mGrupoTextoNotas.setVisibility(View.VISIBLE);

		// External notes overwrite anything typed and disable editing.
		if (mNotasAsistenciaOrigenExterno != null && !mNotasAsistenciaOrigenExterno.isEmpty()) {
			mNotasAsistencia.setText(mNotasAsistenciaOrigenExterno);
			mNotasAsistencia.setEnabled(false);
			mNotasAsistencia.setFocusable(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
    }

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstance) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstance);
		// The sheet view only exists once the dialog is shown, so expanding happens in the show
		// listener.
		dialog.setOnShowListener(new DialogShowListener());
		return dialog;
	}

	private boolean sonNotasCorrectas(String notas) {
		AsistenciaAutoViewModel viewModel = new ViewModelProvider(requireActivity(),
				ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

        // Notes are rejected only when the view model says they are mandatory and the text is
        // empty. Whitespace such as " " passes.
        return !viewModel.sonNotasAsistenciaAsistenteObligatorias() || !notas.isEmpty();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_attendance_notes_dialog, container, false);

		// Resizes the window for the keyboard so the notes field and buttons stay visible.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		configurarEntradaNotas(view.findViewById(R.id.TextInputLyNotasAsistencia));

		mLayoutIconosAsistencia = view.findViewById(R.id.layout_iconos_asistencia);
		mGrupoTextoNotas = view.findViewById(R.id.layoutTextoNotasAsistencia);
		mNotasAsistencia = view.findViewById(R.id.textInputNotasAsistencia);
		mErrorNotasAsistencia = view.findViewById(R.id.textView_error_notas_asistente);
		mErrorNotasAsistencia.setVisibility(View.GONE);

		Button buttonAsistir = view.findViewById(R.id.buttonAsistir);
		Button buttonCancelar =  view.findViewById(R.id.buttonCancelar);

		buttonAsistir.setOnClickListener(v -> onComprobarNotasClick(v));
		buttonCancelar.setOnClickListener(v -> onCancelarClick(v));

		((MainActivity)requireActivity()).configFuentesView(view);

		// Same activity-scoped instance that AsistenciaAutoFragment uses.
		AsistenciaAutoViewModel mViewModel = new ViewModelProvider(requireActivity(),
				ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

		// Si la propiedad es true y no hay notas de origen externo mostramos dos botones - uno para poner las notas
		// manualmente y otro para usar un QR. Si no es así mostramos directamente los campos para poner las notas.
		boolean mostrarBotonesQr = mViewModel.obtenerParametrosConfiguracion()
						.getValor("attendance.note.qr.attendee.enabled").equals("true");

		if (mostrarBotonesQr) {
			// External notes take precedence over the icon choice and go straight to the read-only
			// text.
			if (mNotasAsistenciaOrigenExterno != null && !mNotasAsistenciaOrigenExterno.isEmpty()) {
				mostrarGrupoTexto();
			} else {
				mLayoutIconosAsistencia.setVisibility(View.VISIBLE);
				mGrupoTextoNotas.setVisibility(View.GONE);
			}
		}else {
			mostrarGrupoTexto();
		}

		view.findViewById(R.id.button_icono_camara_notas).setOnClickListener(
				v -> onFinMostrarCamaraClick(v));

		view.findViewById(R.id.button_icono_manual_notas).setOnClickListener(
				v -> onMostrarGrupoTextoClick(v));

		return view;
	}

	public void setOnAttendanceNotesListener(OnAttendanceNotesListener callback) {
		this.callback = callback;
	}

	public void setNotasAsistenciaOrigenExterno(String notasAsistenciaOrigenExterno) {
		mNotasAsistenciaOrigenExterno = notasAsistenciaOrigenExterno;
	}
}
