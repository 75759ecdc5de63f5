package es.seldatro.android.tui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.LauncherWidget;
import net.cyritro.R;
import net.cyritro.StartFlow;
import net.cyritro.features.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The launcher's TUI shortcut that the app publishes, and a tap on the launcher's TUI widget: StartActivity, Splash, Home, then the card selector. */
@RunWith(AppSandboxRunner.class)
public class ShortcutTest {

    @Test
    public void shortcutAndWidgetOpenTheCardSelector() throws Exception {
        Application app = StartFlow.login().getApplication();
        Intent shortcut = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntents()[0];
        StartFlow.follow(Robolectric.buildActivity(StartActivity.class, shortcut).setup().get(), TuiCondensedSelectorActivity.class);

        StartFlow.follow(LauncherWidget.tap(R.xml.widget_tui_provider, R.id.rlTuiWidget), TuiCondensedSelectorActivity.class);
    }
}
