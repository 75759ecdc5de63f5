/*
 * Shows the outcome of a QR activation. onCreateView binds the views, gets the activity-scoped
 * QRActivationViewModel and observes its activation Resource with the view lifecycle.
 * handleResource shows a progress modal while loading, then hides it and fills the title,
 * description and image from the result or from the error message. For a result, the image depends
 * on the response code: a check mark, a decoded bitmap or a generated QR code.
 */
package es.seldatro.android.qractivation.result;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;

import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.qractivation.QRActivationActivity;
import es.seldatro.android.qractivation.QRActivationViewModel;
import es.seldatro.android.qractivation.R;
import es.seldatro.android.qractivation.utils.BarcodeUtils;
import es.seldatro.android.qractivation.utils.BitmapHelper;

public class ActivationResultFragment extends Fragment {
	/**
	 * Used as both width and height of the generated QR bitmap, so the code comes out square.
	 */
	private static final int CODE_WIDTH_APROX = 500;

	private TextView textViewTitulo;
	private TextView textViewDescripcion;
	private TextView textViewError;
	private ImageView imageResultValue;

	private MensajeModal mensajeModal;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View vista = inflater.inflate(R.layout.fragment_activation_result, container, false);

		// Obtener vistas
		textViewTitulo = vista.findViewById(R.id.id_texto_titulo_resultado);
		textViewDescripcion = vista.findViewById(R.id.id_texto_descripcion_resultado);
		imageResultValue = vista.findViewById(R.id.id_image_resultado);
		textViewError = vista.findViewById(R.id.textViewError);

		// Built without a message, so SUCCESS or ERROR can call ocultarMensaje even if no LOADING
		// state came first.
		mensajeModal = new MensajeModal.Builder(vista).build();

		// Keyed to the activity, so this fragment gets the same instance and activation result as
		// other fragments of that activity; NewInstanceFactory builds it through a no-argument
		// constructor.
		QRActivationViewModel model = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(QRActivationViewModel.class);

		// Observing with the view lifecycle stops updates after onDestroyView, when the bound
		// views are gone.
		model.getResultadoActivacionObservable().observe(getViewLifecycleOwner(), this::handleResource);

		((QRActivationActivity)requireActivity()).configFuentesView(vista);
		return vista;
	}

	/** The observer dispatchers' form of handleResource. */
	@SuppressWarnings("unchecked")
	public static void handleResource(ActivationResultFragment target, Resource value) {
		// The unchecked cast is erased at runtime, so the data type is only checked when the
		// SUCCESS branch passes the data on as a QRActivationResult.
		target.handleResource((Resource<QRActivationResult>) value);
	}

	private void handleResource(Resource<QRActivationResult> resultadoActivacion) {
		switch (resultadoActivacion.status) {
			case LOADING:
				// Each LOADING replaces the field with a new progress modal, so the later hide
				// call acts on the most recent one.
				mensajeModal = new MensajeModal.Builder(this.requireView())
								.setMessage(R.string.qr_activation_activando_servicio)
								.setShowProgress(true)
								.build();
				mensajeModal.mostrarMensaje();
				break;
			case SUCCESS:
				mensajeModal.ocultarMensaje();
				mostrarResultadoActivacion(resultadoActivacion.data);
				break;
			case ERROR:
				mensajeModal.ocultarMensaje();
				mostrarErrorActivacion(resultadoActivacion.message);
				break;
			default:
				break;
		}
	}

	private void mostrarErrorActivacion(final String mensaje) {
		// The error path leaves textViewError's visibility as it was.
		textViewTitulo.setText("Error");
		textViewDescripcion.setText(mensaje);
		imageResultValue.setImageResource(R.drawable.ic_error_white_24dp);
		imageResultValue.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.error_background));
	}

	/**
	 * Muestra el resultado tras realizar la activación
	 * @param resultado Resultado de la activación
	 */
	private void mostrarResultadoActivacion(QRActivationResult resultado) {
		textViewTitulo.setText(resultado.getTitle());
		textViewDescripcion.setText(resultado.getDescription());
		// Hidden on every success, so an image error text from an earlier result does not stay on
		// screen.
		textViewError.setVisibility(View.INVISIBLE);

		// Según el tipo de respuesta del servicio
		switch (resultado.getResponseCode()) {
			case Empty:
				// Mostrar tick de activado correctamente
				imageResultValue.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.check_ok));
				break;
			case UserPhoto:
			case Image:
				// BitmapHelper decodes the response value; if it returns null, the image is
				// cleared and the error text is shown instead.
				Bitmap bitmap = BitmapHelper.decodeBitmap(resultado.getResponseValue());
				imageResultValue.setImageBitmap(bitmap);

				if (bitmap == null) {
					textViewError.setVisibility(View.VISIBLE);
					textViewError.setText(R.string.qr_error_mostrar_imagen);
				}

				break;
			case QrCode:
				// Mostrar un QR en el visualizador
				imageResultValue.setImageBitmap(createBitmapFromQrCode(resultado.getResponseValue()));
				break;
			default:
				break;
		}
	}

	private Bitmap createBitmapFromQrCode(String data){
		return BarcodeUtils.generateBitmap(getContext(), data, BarcodeFormat.QR_CODE, CODE_WIDTH_APROX, CODE_WIDTH_APROX, false, false);
	}
}
