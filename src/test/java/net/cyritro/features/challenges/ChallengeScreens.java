package net.cyritro.features.challenges;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.ucomillas.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.TimeUnit;

/** Shared steps of the challenges tests. */
final class ChallengeScreens {

    private ChallengeScreens() {
    }


    static ChallengeDetailActivity detail;

    /** The challenge at position, opened from the list, with its answer screen (tagged answerTag) on top. */
    static View answerScreen(int position, String answerTag) throws Exception {
        ChallengesActivity challenges = ContentScreens.open("challenges", 21, "challenges", "Retos", ChallengesActivity.class);
        RecyclerView list = challenges.findViewById(R.id.rvChallengesActiveList);
        StartFlow.await(() -> list.getAdapter().getItemCount() == 3);
        ContentScreens.tapItem(list, position);
        detail = (ChallengeDetailActivity) StartFlow.follow(challenges, ChallengeDetailActivity.class);
        assertEquals(detail.getString(net.cyritro.libuniversiacore.R.string.CHALLENGE_DETAIL_TAKE_PART), ((TextView) detail.findViewById(R.id.challengeTakePart)).getText().toString());
        StartFlow.tap(detail.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> detail.getSupportFragmentManager().findFragmentByTag(answerTag) != null && detail.getSupportFragmentManager().findFragmentByTag(answerTag).getView() != null);
        View answer = detail.getSupportFragmentManager().findFragmentByTag(answerTag).requireView();
        assertEquals(detail.getString(R.string.BTN_SEND), ((TextView) answer.findViewById(R.id.challengeTakePart)).getText().toString()); // the send button's word before sending
        return answer;
    }

    /** The answer screen's send button, once the server took the answer, reads that it was sent. */
    static void shownSent(View answer) {
        String sent = detail.getString(R.string.CHALLENGE_LABEL_ANSWER_SENDED);
        StartFlow.await(() -> sent.equals(((TextView) answer.findViewById(R.id.challengeTakePart)).getText().toString()));
    }

    static boolean answered(int id) {
        return ContentScreens.ask("/api/v7_2/challenges/" + id, "{}").get("isPocket").getAsBoolean();
    }
}
