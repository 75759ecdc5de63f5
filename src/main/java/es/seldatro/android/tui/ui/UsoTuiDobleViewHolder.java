/*
 * Shows two UsoTui entries side by side in one RecyclerView row, each as a card with an icon and
 * text. The adapter calls setUsosTui to store both entries and refresh the views; a tap on either
 * card posts that card's entry to the activity-scoped UsosViewModel, whose LiveData carries the
 * choice to observers. Font and tint errors from CommonsBase are swallowed so the row still
 * renders.
 */
package es.seldatro.android.tui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.room.objects.UsoTui;

class UsoTuiDobleViewHolder extends RecyclerView.ViewHolder {

	private static final String TAG = UsoTuiDobleViewHolder.class.getSimpleName();

	/**
	 * Owning adapter, used at click time to reach the host FragmentActivity.
	 */
	private final UsoTuiRecyclerViewAdapter usoTuiRecyclerViewAdapter;

	private UsoTui mUsoTui1;

	private CardView cardView1;
	private ImageView imageViewIcono1;
	private TextView textViewTexto1;

	/**
	 * Entry for the second card, or null when the row holds a single item.
	 */
	private UsoTui mUsoTui2;

	private CardView cardView2;
	private ImageView imageViewIcono2;
	private TextView textViewTexto2;


	public UsoTuiDobleViewHolder(UsoTuiRecyclerViewAdapter usoTuiRecyclerViewAdapter, View root) {
		super(root);
		this.usoTuiRecyclerViewAdapter = usoTuiRecyclerViewAdapter;
		this.cardView1 = root.findViewById(R.id.cardView1);
		this.imageViewIcono1 = root.findViewById(R.id.imageViewIcono1);
		this.textViewTexto1 = root.findViewById(R.id.textViewTexto1);
		// If the font provider throws, the text keeps its default typeface.
		try {
			TypeFaceProvider.overrideFonts(root.getContext(), this.textViewTexto1, CommonsBase.getTypeFaceProvider().getFontRegular());
		} catch (TypeFaceProviderException e) { /* N.A */ }

		// The listener is set once here but reads mUsoTui1 only at click time, so a recycled
		// holder acts on whichever entry was bound last.
		this.cardView1.setOnClickListener(
		        new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
				        UsoTuiDobleViewHolder.this.cardOneClick(v);
			        }
		        });

		this.cardView2 = root.findViewById(R.id.cardView2);
		this.imageViewIcono2 = root.findViewById(R.id.imageViewIcono2);
		this.textViewTexto2 = root.findViewById(R.id.textViewTexto2);
		try {
			TypeFaceProvider.overrideFonts(root.getContext(), this.textViewTexto2, CommonsBase.getTypeFaceProvider().getFontRegular());
		} catch (TypeFaceProviderException e) { /* N.A */ }

		this.cardView2.setOnClickListener(
		        new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
				        UsoTuiDobleViewHolder.this.cardTwoClick(v);
			        }
		        });
	}

	// Entry points used by UsoTuiDobleViewHolderClickListener
	public static void onCardTwoClick(UsoTuiDobleViewHolder holder, View view) {
		holder.cardTwoClick(view);
	}

	public static void onCardOneClick(UsoTuiDobleViewHolder holder, View view) {
		holder.cardOneClick(view);
	}

	/**
	 * ViewModelProvider uses the factory from createFor only when the activity holds no
	 * UsosViewModel yet, so every row and the activity share one instance.
	 */
	private void doAction(UsoTui mUsoTui) {
		FragmentActivity activity = usoTuiRecyclerViewAdapter.getFragmentActivity();

		new ViewModelProvider(activity, TuiCondensedSelectorActivity.createFor(new UsosViewModel(activity.getApplication()))).get(UsosViewModel.class).onClick(mUsoTui);
	}

	private void cardOneClick(View view) {
		doAction(mUsoTui1);
	}

	/**
	 * When mUsoTui2 is null the second card is INVISIBLE, and invisible views receive no taps.
	 */
	private void cardTwoClick(View view) {
		doAction(mUsoTui2);
	}

	private void loadData(){
		this.imageViewIcono1.setImageResource(loadIcon(mUsoTui1.getType()));
		// Any exception from the colour lookup is only printed, and the icon keeps its own
		// colours.
		try {
			this.imageViewIcono1.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null value clears the text and content description.
		if (this.mUsoTui1 != null) {
			this.textViewTexto1.setText(this.mUsoTui1.getValue());
			this.cardView1.setContentDescription(this.mUsoTui1.getValue());
		}
		// INVISIBLE rather than GONE keeps the second card's space in the layout.
		if (this.mUsoTui2 == null) {
			this.cardView2.setVisibility(View.INVISIBLE);
		} else {
			this.cardView2.setVisibility(View.VISIBLE);
			this.imageViewIcono2.setImageResource(loadIcon(mUsoTui2.getType()));
			try {
				this.imageViewIcono2.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (this.mUsoTui2 != null) {
				this.textViewTexto2.setText(this.mUsoTui2.getValue());
				this.cardView2.setContentDescription(this.mUsoTui2.getValue());
			}
		}
	}

	/**
	 * Any type not listed falls back to the identification icon; a null type throws
	 * NullPointerException at the switch.
	 */
	private int loadIcon(UsoTui.Type type){
		switch (type) {
			case IC_IDENTIFICATION:
				return R.drawable.ic_uso_identity;
			case IC_LIBRARY:
				return R.drawable.ic_uso_library;
			case IC_ACCESS:
				return R.drawable.ic_uso_access;
			case IC_PARKING:
				return R.drawable.ic_uso_parking;
			case IC_DINING_ROOM:
				return R.drawable.ic_uso_dining_room;
			case IC_PAYMENTS:
				return R.drawable.ic_uso_payment;
			case IC_PRINTING:
				return R.drawable.ic_uso_printing;
			case IC_VENDING:
				return R.drawable.ic_uso_vending;
			case IC_BIKE_RENTING:
				return R.drawable.ic_uso_bike_renting;
			case IC_ATTENDANCE:
				return R.drawable.ic_uso_attendance;
			case IC_TRANSPORT:
				return R.drawable.ic_uso_transport;
			case IC_ELATEC_BLE:
				return R.drawable.ic_uso_ble;
			case IC_QR_ACTIVATION:
				return R.drawable.ic_uso_qr_activation;
			default:
				return R.drawable.ic_uso_identity;
		}
	}

	/**
	 * The adapter calls this on each bind; both fields are set first because loadData reads them
	 * rather than taking arguments.
	 */
	public void setUsosTui(UsoTui mUsoTui1, UsoTui mUsoTui2) {
		this.mUsoTui1 = mUsoTui1;
		this.mUsoTui2 = mUsoTui2;
		loadData();
	}

}
