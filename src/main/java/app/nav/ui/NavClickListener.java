package app.nav.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavClickListener implements View.OnClickListener {

    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration configuration;

    public NavClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int i) {
        this.mode = i;
        this.navController = navController;
        this.configuration = appBarConfiguration;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppBarConfiguration appBarConfiguration = this.configuration;
        NavController navController = this.navController;
        // Mode 0 hands the click to NavigationUI.d and any other mode to NavigationUI.a. Both get
        // the same controller, configuration and clicked view.
        switch (i) {
            case 0:
                NavigationUI.d(navController, appBarConfiguration, view);
                return;
            default:
                NavigationUI.a(navController, appBarConfiguration, view);
                return;
        }
    }

}
