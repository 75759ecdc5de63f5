/*
 * Drives the app under Robolectric from its launcher activity, through onboarding, to the public
 * info screen, saving a PNG of each activity it reaches. start() prepares the environment through
 * StartFlow and passes shoot as the callback to StartFlow.follow, so each activity that follow
 * starts is captured as it appears. The screen counter is shared across all the captures and
 * numbers the files in the order they are taken.
 */
package net.cyritro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the stand-in server up, the app launched from its launcher activity as a new user,
 * and a screenshot of each screen it reaches written to app/target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Pre-incremented before use, so the first capture of StartActivity is written as
     * 01-StartActivity.png.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        StartFlow.prepare();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shoot(start);
        Activity onboarding = StartFlow.follow(start, OnBoardingActivity.class, this::shoot);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        Activity publicInfo = StartFlow.follow(onboarding, PublicInfoActivity.class, this::shoot);
        StartFlow.settle();
        shoot(publicInfo);
    }

    private void shoot(Activity activity) {
        // Settling first lets posted work and network replies reach the views before they are
        // drawn.
        StartFlow.settle();
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out reports 0, and Bitmap.createBitmap rejects a zero
        // size, so 1080x1920 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the test JVM's working directory.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Rethrown unchecked because shoot is used as a Consumer, which cannot throw checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + file.getAbsolutePath());
    }
}
