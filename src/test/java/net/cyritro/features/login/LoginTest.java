package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** From the app's start: the public info screen's access button, the login form, then Home (or the form's refusal and the server's error). */
@RunWith(AppSandboxRunner.class)
public class LoginTest {

    @Test
    public void anEmptyPasswordIsNotSentAWrongOneShowsTheErrorTheRightOneLandsOnHome() throws Exception {
        StartFlow.prepare();
        LoginActivity login = StartFlow.openLogin();
        StartFlow.submit(login, "student@example.com", ""); // the form's own check: no password, no login
        StartFlow.settle();
        assertEquals("", ((TextView) login.findViewById(R.id.tvLoginErrorWarning)).getText().toString());
        assertFalse(login.findViewById(R.id.loginBtn).findViewById(net.cyritro.libuniversiacore.R.id.btnBackground).isEnabled());
        assertFalse(login.isFinishing());

        StartFlow.submit(login, "student@example.com", "wrong");
        TextView warning = login.findViewById(R.id.tvLoginErrorWarning);
        StartFlow.await(() -> warning.getText().length() > 0);
        assertEquals(login.getString(R.string.LOGIN_CREDENTIALS_ERROR_401), warning.getText().toString());

        StartFlow.submit(login, "student@example.com", "secret1");
        assertTrue(StartFlow.follow(login, HomeActivity.class) instanceof HomeActivity);
    }
}
