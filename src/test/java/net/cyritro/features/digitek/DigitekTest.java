package net.cyritro.features.digitek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The digital ID from Home: the server's credential drawn as a QR a reader decodes, with its countdown, expired, and refreshed. */
@RunWith(AppSandboxRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the server's image into real pixels, as a device does
public class DigitekTest {

    @Test
    public void showsQrCountsDownAndRefreshes() throws Exception {
        DigitekActivity digitek = ContentScreens.open("digitek", "digitek", DigitekActivity.class);
        View countdown = digitek.findViewById(R.id.rlDigitekProgressBar);
        ContentScreens.await(() -> countdown.getVisibility() == View.VISIBLE);
        Bitmap qr = ((BitmapDrawable) ((ImageView) digitek.findViewById(R.id.ivDigitekQr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(read, read.startsWith("ID-"));

        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        View refresh = digitek.findViewById(R.id.flDigitekRefresh);
        View qrView = digitek.findViewById(R.id.ivDigitekQr);
        ContentScreens.await(() -> refresh.getVisibility() == View.VISIBLE && countdown.getVisibility() == View.GONE && qrView.getAlpha() < 1f);
        assertEquals(digitek.getString(net.cyritro.libuniversiacore.R.string.BTN_UPDATE), ((TextView) digitek.findViewById(R.id.btnDigitekRefresh)).getText().toString());
        refresh.performClick();
        // until the new credential comes only the loader shows: the expired one is not handled again as if valid
        assertEquals(View.GONE, digitek.findViewById(R.id.flDigitekCont).getVisibility());
        ContentScreens.await(() -> countdown.getVisibility() == View.VISIBLE && qrView.getAlpha() == 1f);
    }
}
