package net.cyritro.features.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.challenges.ChallengeScreens.*;

/** Answers a text challenge, from the app's start: a blank answer refused by the server shows the error, then a real one is taken. */
@RunWith(AppSandboxRunner.class)
public class ChallengeTextAnswerTest {

    @Test
    public void answersATextChallenge() throws Exception {
        View answer = answerScreen(2, "ChallengesUniqueAnswerFragment");
        assertFalse("Enviar is enabled before an answer is written", answer.findViewById(R.id.challengeTakePart).isEnabled()); // it would send an empty one
        ((TextView) answer.findViewById(R.id.txtChallengeAnswer)).setText("   "); // a blank answer, which the server refuses
        StartFlow.tap(answer.findViewById(R.id.challengeTakePart));
        String refused = detail.getString(R.string.CHALLENGE_LABEL_ANSWER_ERROR);
        StartFlow.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && refused.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastDesc)).getText().toString()));
        assertFalse(answered(703));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the button takes a second tap after a moment
        ((TextView) answer.findViewById(R.id.txtChallengeAnswer)).setText("Lux et veritas");
        StartFlow.tap(answer.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> answered(703));
        shownSent(answer);
    }
}
