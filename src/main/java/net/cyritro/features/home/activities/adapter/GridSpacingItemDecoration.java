/*
 * Adds gaps between the cells of a grid that fills columns left to right, with column = position %
 * spanCount. Horizontal space is split between neighbouring cells so every column keeps the same
 * width. includeEdge also pads the outer border.
 */
package net.cyritro.features.home.activities.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private final int spanCount;
	private final int spacing;
	private final boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge){
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);

		int column = position % spanCount;

		if (includeEdge) {
			// Example with spanCount 3 and spacing 30: the left/right offsets are 30/10, 20/20 and
			// 10/30, giving 30 at each edge and between cells.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
			if (position < spanCount) {
				outRect.top = spacing;
			}
			outRect.bottom = spacing;
		} else {
			// Same numbers without edges: 0/20, 10/10 and 20/0, so gaps of 30 appear only between
			// cells.
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
			// Only rows after the first get a top gap.
			if (position >= spanCount) {
				outRect.top = spacing;
			}
		}
	}
}
