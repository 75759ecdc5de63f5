/*
 * Hides the app bar once the user scrolls down while the content is already at its top, and shows
 * it again on any upward scroll. The default app bar scroll handling runs first.
 */
package net.cyritro.features.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomBehavior extends AppBarLayout.Behavior {
	public CustomBehavior() {
		super();
	}
	
	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		if (dy > 0) {
			// canScrollVertically(-1) is false only when the content cannot move further up.
			if (!target.canScrollVertically(-1)) {
				child.setVisibility(View.GONE);
			}
		} else if (dy < 0) {
			if (child.getVisibility() == View.GONE) {
				child.setVisibility(View.VISIBLE);
			}
		}
	}
}
