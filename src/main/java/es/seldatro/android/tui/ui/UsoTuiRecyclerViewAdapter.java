/*
 * Feeds a list of UsoTui entries to a RecyclerView two per row, each row built as a
 * UsoTuiDobleViewHolder. setItems replaces the list and redraws every row, and the adapter exposes
 * its FragmentActivity so holders reach the shared view model.
 */
package es.seldatro.android.tui.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.ArrayList;
import java.util.List;

public class UsoTuiRecyclerViewAdapter extends RecyclerView.Adapter<UsoTuiDobleViewHolder> {

	/**
	 * Public and mutable; direct changes skip the notification that setItems sends.
	 */
	public final ArrayList<UsoTui> items = new ArrayList<>();

	private FragmentActivity mFragmentActivity;

	public UsoTuiRecyclerViewAdapter(@NonNull FragmentActivity fragmentActivity) {
		mFragmentActivity = fragmentActivity;
	}

	public FragmentActivity getFragmentActivity() {
		return mFragmentActivity;
	}

	@Override
	public int getItemCount() {
		// Rounds up so an odd count gets a half-filled last row: 5 items give (5+1)/2 = 3 rows, 4
		// give 2, 0 give 0.
		return items == null ? 0 : (items.size() + 1) / 2;
	}

	@Override
	@NonNull
	public UsoTuiDobleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_uso_tui_doble, viewGroup, false);
		return new UsoTuiDobleViewHolder(this, itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull UsoTuiDobleViewHolder viewHolder, int position) {
		UsoTui u1 = null, u2 = null;
		if (items != null) {
			// Row position shows entries 2*position and 2*position+1, e.g. row 2 shows indices 4 and 5.
			int firstIndex = position * 2;
			u1 = items.get(firstIndex);
			// With 5 items, row 2 reads index 4 and index 5 does not exist, so the second slot
			// gets null.
			u2 = items.size() > firstIndex + 1 ? items.get(firstIndex + 1) : null;
		}
		viewHolder.setUsosTui(u1, u2);
	}

	/**
	 * Refills the same list object and rebinds every row, since the row count may change.
	 */
	public void setItems(List<UsoTui> usos) {
		items.clear();
		items.addAll(usos);
		notifyDataSetChanged();
	}
}
