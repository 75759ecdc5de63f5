package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.ucomillas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the app's start: the public info screen's access button, the login form, then Home (or the form's error). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void prepare() throws Exception {
        StartFlow.prepare();
    }

    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private LoginActivity openLogin() {
        Activity onboarding = StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        Activity publicInfo = StartFlow.follow(onboarding, PublicInfoActivity.class);
        tap(publicInfo.findViewById(R.id.accessBtn));
        return (LoginActivity) StartFlow.follow(publicInfo, LoginActivity.class);
    }

    private static void submit(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.txtInputEdtUser)).setText(user);
        ((TextView) login.findViewById(R.id.txtInputEdPass)).setText(password);
        tap(login.findViewById(R.id.loginBtn));
    }

    @Test
    public void wrongPasswordShowsTheErrorThenTheRightOneLandsOnHome() {
        LoginActivity login = openLogin();
        submit(login, "student@example.com", "wrong");
        TextView warning = login.findViewById(R.id.tvLoginErrorWarning);
        StartFlow.await(() -> warning.getText().length() > 0);
        assertEquals(login.getString(R.string.LOGIN_CREDENTIALS_ERROR_401), warning.getText().toString());

        submit(login, "student@example.com", "secret1");
        assertTrue(StartFlow.follow(login, HomeActivity.class) instanceof HomeActivity);
    }
}
