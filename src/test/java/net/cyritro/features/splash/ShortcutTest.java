package net.cyritro.features.splash;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import net.cyritro.AppRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.start.StartActivity;

/** Logged in, the launcher's TUI shortcut (the one the app publishes) opens the university card through Splash and Home. */
@RunWith(AppRunner.class)
public class ShortcutTest {

    @Test
    public void tuiShortcutOpensTheCard() throws Exception {
        Application app = StartFlow.login().getApplication();
        ShortcutInfo tui = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("TUI", tui.getId());
        // no card stored yet: the card viewer starts the enrolment
        StartFlow.follow(Robolectric.buildActivity(StartActivity.class, tui.getIntent()).setup().get(), EnrolmentActivity.class);
    }
}
