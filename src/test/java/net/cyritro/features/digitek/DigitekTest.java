package net.cyritro.features.digitek;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The digital ID from Home: the server's credential as a QR with its countdown, expired, and refreshed. */
@RunWith(AppSandboxRunner.class)
public class DigitekTest {

    @Test
    public void showsQrCountsDownAndRefreshes() throws Exception {
        DigitekActivity digitek = ContentScreens.open("digitek", "digitek", DigitekActivity.class);
        View countdown = digitek.findViewById(R.id.rlDigitekProgressBar);
        ContentScreens.await(() -> countdown.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) digitek.findViewById(R.id.ivDigitekQr)).getDrawable());

        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        View refresh = digitek.findViewById(R.id.flDigitekRefresh);
        View qr = digitek.findViewById(R.id.ivDigitekQr);
        ContentScreens.await(() -> refresh.getVisibility() == View.VISIBLE && countdown.getVisibility() == View.GONE && qr.getAlpha() < 1f);
        refresh.performClick();
        ContentScreens.await(() -> countdown.getVisibility() == View.VISIBLE && qr.getAlpha() == 1f);
    }
}
