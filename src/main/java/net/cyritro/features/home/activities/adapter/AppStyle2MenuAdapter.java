/*
 * Shows menu items as text rows and passes taps on to a supplied listener. The adapter keeps the
 * caller's list reference, so the row count and the bound text follow that list. Each bind
 * installs a new click listener that captures the item at that position.
 */
package net.cyritro.features.home.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.R;
import net.cyritro.features.home.activities.interfaces.IRedesignMenuClickListener;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class AppStyle2MenuAdapter extends RecyclerView.Adapter<AppStyle2MenuAdapter.ViewHolder> {

	private final List<BaseItem> mListItems;
	private final IRedesignMenuClickListener mClickListener;

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public final TextView nameView;
		public final RelativeLayout itemLayout;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.txtMenuItemName);
			itemLayout = itemView.findViewById(R.id.rlMenuItem);
		}
	}

	public AppStyle2MenuAdapter(List<BaseItem> items, IRedesignMenuClickListener clickListener){
		this.mListItems = items;
		this.mClickListener = clickListener;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// getItemCount reads the same list, so every position RecyclerView passes here is a valid
		// index.
		BaseItem item = mListItems.get(position);
		holder.nameView.setText(item.getName());
		final OnSafeClickListener onSafeClick = new OnSafeClickListener() {
			@Override
			public void onSafeClick(View view) {
				// The row is marked selected before the callback runs, so the listener's reaction
				// happens with the row already shown as chosen.
				holder.itemLayout.setSelected(true);
				mClickListener.onClickMenuItem(item);
			}
		};
		holder.itemLayout.setOnClickListener(onSafeClick);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches rows itself. The parent is still
		// passed so the item layout's layout params are resolved against it.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appstyle2_menu_item,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return mListItems.size();
	}
}
