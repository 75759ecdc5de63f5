/*
 * Serves two unrelated callback interfaces from one stored object and boolean. As a completion
 * listener it reads source as a TaskCompletionSource for HaBridge.b. As a navigation-bar item
 * listener it reads source as a NavController for NavigationUI.f. Only the method that matches the
 * runtime type of source can run without a ClassCastException.
 */
package app.nav.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.huawei.agconnect.common.api.HaBridge;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public final class NavItemListener implements NavigationBarView.OnItemSelectedListener, OnCompleteListener {

    public final boolean flag;
    public final Object source;

    public NavItemListener(Object source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final void onComplete(Task task) {
        HaBridge.b((TaskCompletionSource) source, flag, task);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The helper's boolean is returned directly as the selection result.
        return NavigationUI.f((NavController) source, flag, menuItem);
    }

}
