/*
 * Last screen of the flow. Its button and the back key both close the host activity. When the view
 * is created, the regular font is applied to the whole layout through `ElatecBLEMainActivity`, and
 * then the bold font is applied to the title. The host must be that activity, because the view
 * setup casts to it.
 */
package es.seldatro.android.elatecble.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.elatecble.R;

public class FinalFragment extends Fragment {

	private static final String TAG = "ElatecVTUI";

	private void configurarBotonAtras() {
		// Created enabled. It is registered with the fragment as lifecycle owner, so it only
		// intercepts back presses while this fragment is at least started, and it is removed when
		// the fragment is destroyed.
		final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				requireActivity().finish();
			}
		};

		requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
	}

	/**
	 * A styling failure is only printed, and the click listener is still attached.
	 */
	private void configurarBotonFinalizar(final Button boton) {
		try {
			boton.setTextColor(Color.WHITE);
			boton.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		boton.setOnClickListener(v -> {
			requireActivity().finish();
		});
	}

	/**
	 * Applies bold only to the title view. This must run after the regular font is set on the
	 * whole view, or the regular font would overwrite it.
	 */
	public void configFuentesFragmento(final View view) {
		try {
			TypeFaceProvider.overrideFonts(requireContext(), view.findViewById(R.id.textView_titulo_fin_transmision),
					CommonsBase.getTypeFaceProvider().getFontBold());
		} catch (final TypeFaceProviderException e) {
			// Font provider not available: the default fonts are kept
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurarBotonAtras();
	}

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view = inflater.inflate(R.layout.fragment_final, container, false);

		configurarBotonFinalizar(view.findViewById(R.id.button_finalizar));

		((ElatecBLEMainActivity) requireActivity()).configFuentesView(view);

		// Runs after the activity's regular-font pass on the whole view, so the title keeps its
		// bold font.
		configFuentesFragmento(view);

		return view;
	}

}
