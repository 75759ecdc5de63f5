package net.cyritro.features.challenges;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.challenges.ChallengeScreens.*;

/** Answers a photo challenge with a picture from the gallery, from the app's start. */
@RunWith(AppSandboxRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked picture from its file as a device does (the legacy shadows lack SDK 35's decoder from a file)
public class ChallengePhotoAnswerTest {

    @Test
    public void answersAPhotoChallengeWithAPictureFromTheGallery() throws Exception {
        View answer = answerScreen(1, "ChallengesPhotoAnswerFragment");
        Shadows.shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        answer.findViewById(R.id.btnOpenGallery).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData()); // the user's photos, not the system's internal images
        // the gallery hands back a picture of the campus
        File photo = new File(detail.getCacheDir(), "campus.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(detail.getString(net.cyritro.libuniversiacore.R.string.BTN_USE), ContentScreens.primaryButtonWord(answer.findViewById(R.id.btnUsePhoto))); // the preview's buttons
        StartFlow.tap(answer.findViewById(R.id.btnUsePhoto)); // the picture used: the send button shows
        StartFlow.tap(answer.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> answered(702));
        shownSent(answer);
    }
}
