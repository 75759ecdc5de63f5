package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** From the app's start: the public info screen's access button, the login form, then Home (or the form's refusal and the server's error); the form's focused field reads by day and at night. */
@RunWith(AppSandboxRunner.class)
public class LoginTest {

    @Test
    public void anEmptyPasswordIsNotSentAWrongOneShowsTheErrorTheRightOneLandsOnHome() throws Exception {
        StartFlow.prepare();
        Activity publicInfo = StartFlow.openPublicInfo();
        View access = ContentScreens.onScreen(publicInfo, publicInfo.findViewById(R.id.accessBtn));
        assertEquals(publicInfo.getString(net.cyritro.libuniversiacore.R.string.BTN_ACCESS), ContentScreens.primaryButtonWord(access));
        StartFlow.tap(access);
        LoginActivity login = (LoginActivity) StartFlow.follow(publicInfo, LoginActivity.class);
        // the form on the phone's window: each input with its hint, the button with its word, no error yet
        assertEquals(login.getString(net.cyritro.libuniversiacore.R.string.LOGIN_USERNAME_USER_EMPTY), hint(login, R.id.containerUser));
        assertEquals(login.getString(R.string.LOGIN_USERNAME_PASS_EMPTY), hint(login, R.id.containerPass));
        assertEquals(login.getString(net.cyritro.libuniversiacore.R.string.BTN_ACCESS), ContentScreens.primaryButtonWord(ContentScreens.onScreen(login, login.findViewById(R.id.loginBtn))));
        assertFalse(login.findViewById(R.id.tvLoginErrorWarning).isShown());
        // "Acceder" waits for both boxes: tapped before anything is typed, it is disabled and sends nothing
        View loginBtn = login.findViewById(R.id.loginBtn);
        View fill = loginBtn.findViewById(net.cyritro.libuniversiacore.R.id.btnBackground);
        assertFalse(fill.isEnabled());
        int grey = ((android.graphics.drawable.GradientDrawable) fill.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(grey != login.getColor(net.cyritro.libuniversiacore.R.color.appCrueCustomButtonsDefaultColor)); // looks disabled, its word on it
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) loginBtn.findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText)).getCurrentTextColor(), grey) >= 3);
        StartFlow.tap(loginBtn);
        StartFlow.settle();
        assertEquals("", ((TextView) login.findViewById(R.id.tvLoginErrorWarning)).getText().toString());
        // a focused field's floating label and cursor read on its box
        ContentScreens.focusedReads(login.findViewById(R.id.containerUser));
        // the help link opens the server's access help on a panel: its row, then its close button, each on the window
        StartFlow.tap(ContentScreens.onScreen(login, login.findViewById(R.id.txtLoginCannotAccess)));
        StartFlow.await(() -> login.getSupportFragmentManager().findFragmentByTag("LoginAccessHelpDialog") instanceof androidx.fragment.app.DialogFragment
                && ((androidx.fragment.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginAccessHelpDialog")).getView() != null);
        androidx.fragment.app.DialogFragment help = (androidx.fragment.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginAccessHelpDialog");
        android.view.ViewGroup rows = ((net.cyritro.databinding.LoginAccessHelpBinding) androidx.databinding.DataBindingUtil.getBinding(help.requireView())).llHelpItems;
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("support@example.com", ContentScreens.words(ContentScreens.onScreen(help.requireDialog().getWindow(), row.findViewById(R.id.tvLoginHelpSubtitle))));
        StartFlow.tap(ContentScreens.onScreen(help.requireDialog().getWindow(), help.requireView().findViewById(R.id.imgCloseLoginHelp)));
        StartFlow.await(() -> login.getSupportFragmentManager().findFragmentByTag("LoginAccessHelpDialog") == null);
        // the panel open and the phone turned: the system rebuilds the form with the panel and its rows
        org.robolectric.android.controller.ActivityController<LoginActivity> turned = org.robolectric.Robolectric.buildActivity(LoginActivity.class, login.getIntent()).setup();
        StartFlow.tap(turned.get().findViewById(R.id.txtLoginCannotAccess));
        StartFlow.settle();
        turned.recreate();
        StartFlow.settle();
        androidx.fragment.app.DialogFragment rebuilt = (androidx.fragment.app.DialogFragment) turned.get().getSupportFragmentManager().findFragmentByTag("LoginAccessHelpDialog");
        assertTrue(((net.cyritro.databinding.LoginAccessHelpBinding) androidx.databinding.DataBindingUtil.getBinding(rebuilt.requireView())).llHelpItems.getChildCount() > 0);
        turned.pause().stop().destroy();
        StartFlow.submit(login, "student@example.com", ""); // the form's own check: no password, no login
        StartFlow.settle();
        assertEquals("", ((TextView) login.findViewById(R.id.tvLoginErrorWarning)).getText().toString());
        assertFalse(fill.isEnabled());
        assertFalse(login.isFinishing());

        StartFlow.submit(login, "student@example.com", "wrong");
        TextView warning = login.findViewById(R.id.tvLoginErrorWarning);
        StartFlow.await(() -> warning.getText().length() > 0);
        assertEquals(login.getString(R.string.LOGIN_CREDENTIALS_ERROR_401), warning.getText().toString());
        ContentScreens.onScreen(login, warning);

        StartFlow.submit(login, "student@example.com", "secret1");
        assertTrue(StartFlow.follow(login, HomeActivity.class) instanceof HomeActivity);
        // and at night (dark mode on), on the field's dark box: the password the form asks the remembered user for
        ContentScreens.focusedReads(net.cyritro.BarContrast.atNight(LoginActivity.class, login.getIntent()).findViewById(R.id.containerPass));
    }

    private static String hint(Activity screen, int input) {
        return String.valueOf(((com.google.android.material.textfield.TextInputLayout) ContentScreens.onScreen(screen, screen.findViewById(input))).getHint());
    }
}
