/*
 * A click listener that holds a NavController and an AppBarConfiguration. On each click it passes
 * both, together with the clicked view, to NavigationUI.d for mode 0 or to NavigationUI.a
 * otherwise.
 */
package app.nav.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavClickListener implements View.OnClickListener {

    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration configuration;

    public NavClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.configuration = appBarConfiguration;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NavigationUI.d(navController, configuration, view);
                return;
            // Every nonzero mode, negative ones included, goes to NavigationUI.a.
            default:
                NavigationUI.a(navController, configuration, view);
                return;
        }
    }

}
