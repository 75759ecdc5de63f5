package es.seldatro.android.tui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import es.seldatro.android.qractivation.QRActivationActivity;
import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The launcher's TUI shortcut that the app publishes, and a card module's widget key: StartActivity, Splash, Home, then the screen the key names. */
@RunWith(AppSandboxRunner.class)
public class ShortcutTest {

    private static void launch(Intent intent, Class<? extends android.app.Activity> screen) {
        StartFlow.follow(Robolectric.buildActivity(StartActivity.class, intent).setup().get(), screen);
    }

    @Test
    public void shortcutAndWidgetKeysOpenTheirScreens() throws Exception {
        Application app = StartFlow.login().getApplication();
        Intent shortcut = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntents()[0];
        launch(shortcut, TuiCondensedSelectorActivity.class);

        launch(new Intent(app, StartActivity.class).putExtra("ACTION_KEY_SELDATRO_QR_ACTIVATION", ""), QRActivationActivity.class);
    }
}
