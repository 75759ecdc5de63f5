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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.challenges.ChallengeScreens.*;

/** Answers a multiple choice challenge, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class ChallengeMultipleAnswerTest {

    @Test
    public void answersAMultipleChoiceChallenge() throws Exception {
        View answer = answerScreen(0, "ChallengesMultipleAnswerFragment");
        assertEquals("Año de fundación", ((TextView) answer.findViewById(R.id.tvChallengeMultipleQuestion)).getText().toString());
        RecyclerView options = answer.findViewById(R.id.rvChallengeAnswer);
        ContentScreens.layout(answer);
        StartFlow.tap(options.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.rlAnswer));
        StartFlow.tap(answer.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> answered(701));
        shownSent(answer);
    }
}
