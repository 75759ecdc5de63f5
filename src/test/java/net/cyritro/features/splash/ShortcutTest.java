package net.cyritro.features.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import net.cyritro.AppRunner;

import net.cyritro.StartFlow;
import net.cyritro.features.start.StartActivity;

/** Logged in, the launcher's TUI shortcut (the one the app publishes) opens the university card through Splash and Home. */
@RunWith(AppRunner.class)
public class ShortcutTest {

    @Test
    public void tuiShortcutOpensTheCard() throws Exception {
        Application app = StartFlow.login().getApplication();
        System.out.println("LOGGEDIN token=" + net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        ShortcutInfo tui = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("TUI", tui.getId());
        Intent launch = tui.getIntent();
        Activity card = StartFlow.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), es.seldatro.android.enrolment.ui.EnrolmentActivity.class,
                a -> System.out.println("SCREEN " + a.getClass().getName()));
        System.out.println("REACHED " + card);
    }
}
