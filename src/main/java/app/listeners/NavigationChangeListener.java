package app.listeners;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commonui.util.AppSeldatroToolBar;

/**
 * Dispatches navigation destination changes by kind. Kinds 0, 1 and 2 all go to AppSeldatroToolBar,
 * and any other value goes to MainActivity.onDestinoCambiado.
 */
public final class NavigationChangeListener implements NavController.OnDestinationChangedListener {

    public final KeyEvent.Callback target;
    public final int               kind;

    public NavigationChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(
        NavController navController, NavDestination navDestination, Bundle bundle) {
        // The target must match the kind: an AppSeldatroToolBar for 0 to 2, and a MainActivity
        // otherwise. A mismatch throws ClassCastException on the first destination change, not at
        // construction.
        switch (this.kind) {
            case 0:
                ((AppSeldatroToolBar) target).actualizarBarra(navController, navDestination);
                break;
            case 1:
                ((AppSeldatroToolBar) target).actualizarBarra(navController, navDestination);
                break;
            case 2:
                ((AppSeldatroToolBar) target).actualizarBarra(navController, navDestination);
                break;
            default:
                ((MainActivity) target).onDestinoCambiado(navController, navDestination, bundle);
                break;
        }
    }
}
