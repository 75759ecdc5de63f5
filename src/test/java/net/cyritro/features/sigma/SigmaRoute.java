package net.cyritro.features.sigma;

import android.app.Activity;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

/** The student logs in from the app's start, reaches Home, and opens a Sigma destination from it. */
final class SigmaRoute {

    private SigmaRoute() {
    }

    /** The Home the last open started from. */
    static HomeActivity home;

    static <T extends Activity> T open(String destinyType, Class<T> module) throws Exception {
        home = StartFlow.login();
        NavigationManager.navigateToDestiny(home, new BaseItem("sigma", "Sigma", destinyType));
        return module.cast(StartFlow.follow(home, module));
    }
}
