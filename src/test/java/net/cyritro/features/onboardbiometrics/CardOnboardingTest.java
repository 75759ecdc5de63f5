package net.cyritro.features.onboardbiometrics;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** An app whose app_info has the university-card onboarding on Home: it opens after login with the server's texts, and signing up opens the server's biometric page. */
@RunWith(AppSandboxRunner.class)
public class CardOnboardingTest {

    @Test
    public void homeOpensTheCardOnboardingAndItsBiometricPage() throws Exception {
        System.setProperty("standin.appInfo", "{\"onboarding\":{\"active\":true,\"roles\":[],\"tags\":[],\"viewFilters\":\"HOME\"}}");
        HomeActivity home = StartFlow.login();
        OnboardTuiActivity onboarding = (OnboardTuiActivity) StartFlow.follow(home, OnboardTuiActivity.class);
        TextView initial = onboarding.findViewById(R.id.tvInitialText);
        StartFlow.await(() -> initial.getText().toString().contains("Consigue tu tarjeta universitaria"));

        onboarding.findViewById(R.id.btnNext).performClick();
        StartFlow.await(() -> onboarding.findViewById(R.id.lyTerms).getVisibility() == View.VISIBLE);
        onboarding.findViewById(R.id.btnSignup).setEnabled(true); // the terms were scrolled to their end
        onboarding.findViewById(R.id.btnSignup).performClick();
        StartFlow.await(() -> onboarding.findViewById(R.id.webview) != null
                && String.valueOf(Shadows.shadowOf((WebView) onboarding.findViewById(R.id.webview)).getLastLoadedUrl()).startsWith(StartFlow.server().baseUrl() + "/onboarding/biometrics/"));
        assertTrue(Shadows.shadowOf((WebView) onboarding.findViewById(R.id.webview)).getLastLoadedUrl().length() > (StartFlow.server().baseUrl() + "/onboarding/biometrics/").length());
    }
}
