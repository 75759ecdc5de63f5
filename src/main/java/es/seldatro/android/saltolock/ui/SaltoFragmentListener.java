/*
 * Serves SaltoFragment both as an activity-result callback and as a swipe-to-refresh listener. For
 * results, the action code set at construction picks both the handler and the cast. Code 0 and any
 * code other than 0 to 2 expect an ActivityResult, for the primary and secondary handlers. Codes 1
 * and 2 expect a permissions Map, for the main and popup handlers.
 */
package es.seldatro.android.saltolock.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class SaltoFragmentListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int action;
    public final SaltoFragment fragment;

    public SaltoFragmentListener(SaltoFragment saltoFragment, int action) {
        this.action = action;
        this.fragment = saltoFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.action) {
            case 0:
                SaltoFragment.onPrimaryActivityResult(this.fragment, (ActivityResult) result);
                return;
            case 1:
                SaltoFragment.onPermissionsResult(this.fragment, (Map) result);
                return;
            case 2:
                SaltoFragment.onPopupPermissionsResult(this.fragment, (Map) result);
                return;
            default:
                SaltoFragment.onSecondaryActivityResult(this.fragment, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        SaltoFragment.onSwipeRefresh(this.fragment);
    }
}
