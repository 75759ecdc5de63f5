package net.cyritro.features.onboardbiometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.net.URL;
import java.util.Map;

/**
 * An app whose app_info has the university-card onboarding on Home: it opens, at night, with the server's texts,
 * signing up opens the server's biometric page, and once that page is done the gathered photo is sent and the new
 * card is shown.
 */
@RunWith(AppSandboxRunner.class)
public class CardOnboardingTest {

    @Test
    public void homeOpensTheCardOnboardingItsBiometricPageAndShowsTheCard() throws Exception {
        HomeActivity home = StartFlow.login();
        // dark mode switched on: the app restarts into the Home that opens the onboarding
        System.setProperty("standin.appInfo", "{\"onboarding\":{\"active\":true,\"roles\":[],\"tags\":[],\"viewFilters\":\"HOME\"}}");
        OnboardTuiActivity onboarding = (OnboardTuiActivity) StartFlow.follow(SettingsScreens.darkHome(home), OnboardTuiActivity.class);
        TextView initial = onboarding.findViewById(R.id.tvInitialText);
        StartFlow.await(() -> initial.getText().toString().contains("Consigue tu tarjeta universitaria"));
        linesRead(onboarding.findViewById(R.id.lyBenefitsContainer));

        onboarding.findViewById(R.id.btnNext).performClick();
        StartFlow.await(() -> onboarding.findViewById(R.id.lyTerms).getVisibility() == View.VISIBLE);
        onboarding.findViewById(R.id.btnSignup).setEnabled(true); // the terms were scrolled to their end
        onboarding.findViewById(R.id.btnSignup).performClick();
        String page = StartFlow.server().baseUrl() + "/onboarding/biometrics/";
        StartFlow.await(() -> onboarding.findViewById(R.id.webview) != null
                && String.valueOf(Shadows.shadowOf((WebView) onboarding.findViewById(R.id.webview)).getLastLoadedUrl()).startsWith(page));
        WebView web = onboarding.findViewById(R.id.webview);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url.length() > page.length());

        // the user goes through the biometric page, whose finish link leads to the redirect URL the app waits for
        String body = new String(new URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        String done = body.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(done); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));

        // the photos the page gathered; the one shown goes on the card
        StartFlow.await(() -> onboarding.findViewById(R.id.vpImages) != null && ((ViewPager) onboarding.findViewById(R.id.vpImages)).getAdapter() != null);
        assertEquals(2, ((ViewPager) onboarding.findViewById(R.id.vpImages)).getAdapter().getCount());
        linesRead(onboarding.findViewById(R.id.llBullets));
        assertEquals(onboarding.getString(R.string.ACCESSIBILITY_NEXT_BUTTON), word(onboarding, R.id.btnNext));
        StartFlow.tap(onboarding.findViewById(R.id.btnNext));
        StartFlow.await(() -> onboarding.findViewById(R.id.ivTuiCard) != null && onboarding.findViewById(R.id.btnWantIt).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) onboarding.findViewById(R.id.ivTuiCard)).getDrawable()); // the card the server made
        assertEquals("Cine a mitad de precio", ((TextView) onboarding.findViewById(R.id.tvPromoText)).getText().toString());
        assertNull(onboarding.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)); // no error alert
        assertEquals(onboarding.getString(net.cyritro.libuniversiacore.R.string.ONBOARD_DIGITAL_BUTTON_WANTIT), word(onboarding, R.id.btnWantIt));
    }

    /** Each row's line (onboardtui_listitem) reads on the white page, at night too. */
    private static void linesRead(ViewGroup rows) {
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView line = rows.getChildAt(i).findViewById(R.id.tvBulletText);
            ContentScreens.readsOn(line.getCurrentTextColor(), line);
        }
    }

    /** The word a custom button shows. */
    private static String word(OnboardTuiActivity onboarding, int button) {
        return ((TextView) onboarding.findViewById(button).findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText)).getText().toString();
    }
}
