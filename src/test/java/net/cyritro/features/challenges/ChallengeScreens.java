package net.cyritro.features.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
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


    static ChallengesActivity challenges;

    static ChallengeDetailActivity detail;

    /** The challenge at position, opened from the list, with its answer screen (tagged answerTag) on top. */
    static View answerScreen(int position, String answerTag) throws Exception {
        return answerScreen(StartFlow.login(), position, answerTag);
    }

    /** The same from home (a dark one, say). */
    static View answerScreen(HomeActivity home, int position, String answerTag) {
        challenges = ContentScreens.open(home, "challenges", 21, "challenges", "Retos", ChallengesActivity.class);
        tapItem(challenges, position);
        detail = (ChallengeDetailActivity) StartFlow.follow(challenges, ChallengeDetailActivity.class);
        assertEquals(detail.getString(net.cyritro.libuniversiacore.R.string.CHALLENGE_DETAIL_TAKE_PART), ((TextView) detail.findViewById(R.id.challengeTakePart)).getText().toString());
        StartFlow.tap(detail.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> detail.getSupportFragmentManager().findFragmentByTag(answerTag) != null && detail.getSupportFragmentManager().findFragmentByTag(answerTag).getView() != null);
        View answer = detail.getSupportFragmentManager().findFragmentByTag(answerTag).requireView();
        assertEquals(detail.getString(R.string.BTN_SEND), ((TextView) answer.findViewById(R.id.challengeTakePart)).getText().toString()); // the send button's word before sending
        return answer;
    }

    /**
     * The answer screen's send button, once the server took the answer, reads that it was sent: shown on the phone's
     * window, its word (the disabled button's) reads on the success green the code tints it (3:1 at least).
     */
    static void shownSent(View answer) {
        String sent = detail.getString(R.string.CHALLENGE_LABEL_ANSWER_SENDED);
        TextView button = answer.findViewById(R.id.challengeTakePart);
        StartFlow.await(() -> sent.equals(button.getText().toString()));
        ContentScreens.onScreen(detail, button);
        int green = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
        double contrast = ColorUtils.calculateContrast(button.getCurrentTextColor(), green);
        assertTrue(String.format("\"%s\" (#%08X) reads on its green #%08X: %.2f:1", sent, button.getCurrentTextColor(), green, contrast), contrast >= 3);
    }

    /** A multiple choice option's words, in the adapter's colour for a chosen or unchosen row, read 3:1 at least on what is drawn behind them. */
    static void optionReads(RecyclerView options, int position) {
        TextView words = options.findViewHolderForAdapterPosition(position).itemView.findViewById(net.cyritro.R.id.itemAnswerText);
        int behind = 0;
        for (View v = words; android.graphics.Color.alpha(behind) < 255; v = (View) v.getParent()) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
        }
        double contrast = ColorUtils.calculateContrast(words.getCurrentTextColor(), behind);
        assertTrue(String.format("option \"%s\" (#%08X) reads on #%08X: %.2f:1", words.getText(), words.getCurrentTextColor(), behind, contrast), contrast >= 3);
    }

    /** Taps the list's challenge at position. */
    static void tapItem(ChallengesActivity challenges, int position) {
        RecyclerView list = challenges.findViewById(R.id.rvChallengesActiveList);
        StartFlow.await(() -> list.getAdapter().getItemCount() == 3);
        ContentScreens.tapItem(list, position);
    }

    static boolean answered(int id) {
        return ContentScreens.ask("/api/v7_2/challenges/" + id, "{}").get("isPocket").getAsBoolean();
    }
}
