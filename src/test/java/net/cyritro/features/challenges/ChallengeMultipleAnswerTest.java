package net.cyritro.features.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.settings.SettingsScreens;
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

/**
 * Answers a multiple choice challenge, from the app's start at night (Settings' dark mode): "Enviar" waits for a choice; Home's
 * challenges widget, the sent answer's button, the challenge's page after it (its prize cards), and the related challenges'
 * cards read on what lies behind them.
 */
@RunWith(AppSandboxRunner.class)
public class ChallengeMultipleAnswerTest {

    @Test
    public void answersAMultipleChoiceChallenge() throws Exception {
        System.setProperty("standin.homeWidgets", "[{\"keyName\":\"challenges\",\"title\":\"Retos\",\"destinyType\":\"challenges\",\"id\":21,\"layoutType\":\"partial\"}]");
        System.setProperty("standin.appInfo", "{\"appStyle\":2}"); // the app's style 2: its cards' titles take no colour of their own
        HomeActivity home = SettingsScreens.darkHome();
        TextView widget = (TextView) SignedInStart.await(home, R.id.txtWidgetTitleChallenges, v -> ((TextView) v).length() > 0);
        ContentScreens.readsOn(widget.getCurrentTextColor(), widget); // Home's widget heading on the dark page
        RecyclerView cards = (RecyclerView) SignedInStart.await(home, R.id.rvChallenges, v -> ((RecyclerView) v).getChildCount() > 0);
        ContentScreens.readsOnCard(cards.getChildAt(0).findViewById(net.cyritro.R.id.itemChallengeTitle)); // a challenge's title on its dark card
        // its "Ver más" shows its word, reads on the dark page and opens the challenges list
        TextView seeAll = home.findViewById(R.id.txtWidgetSeeAllChallenges);
        assertEquals(home.getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE), seeAll.getText().toString());
        ContentScreens.readsOn(seeAll.getCurrentTextColor(), seeAll);
        StartFlow.tap(seeAll);
        StartFlow.follow(home, ChallengesActivity.class).finish();
        StartFlow.settle();
        View answer = answerScreen(home, 0, "ChallengesMultipleAnswerFragment");
        assertEquals("Año de fundación", ((TextView) answer.findViewById(R.id.tvChallengeMultipleQuestion)).getText().toString());
        RecyclerView options = answer.findViewById(R.id.rvChallengeAnswer);
        ContentScreens.layout(answer);
        // "Enviar" before an option is chosen: disabled, a tap neither crashes (settle rethrows) nor sends; a choice enables it
        TextView send = answer.findViewById(R.id.challengeTakePart);
        assertFalse("Enviar is enabled before an option is chosen", send.isEnabled());
        StartFlow.tap(send);
        StartFlow.settle();
        assertFalse(answered(701));
        StartFlow.tap(options.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.rlAnswer));
        StartFlow.settle(); // the tap's click runs
        ContentScreens.layout(answer);
        assertTrue(options.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.imgAnswerCheck).isShown());
        assertTrue(send.isEnabled());
        optionReads(options, 0); // the chosen option, white at night
        optionReads(options, 1); // an unchosen one, dark grey at night
        StartFlow.tap(answer.findViewById(R.id.challengeTakePart));
        StartFlow.await(() -> answered(701));
        shownSent(answer);
        // back on the challenge's white page: its take-part button, disabled now, still shows its word
        ChallengeDetailActivity answered = detail;
        answered.getOnBackPressedDispatcher().onBackPressed();
        TextView takePart = (TextView) SignedInStart.await(answered, R.id.challengeTakePart, v -> !v.isEnabled());
        ContentScreens.readsOn(takePart.getCurrentTextColor(), takePart);
        // one of its two prizes opened: its page's title reads on it (it lay over the white page)
        RecyclerView prizes = (RecyclerView) SignedInStart.await(answered, R.id.rvChallengePrizes, v -> ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() == 2 && ((RecyclerView) v).getChildCount() > 0);
        for (int id : new int[] {R.id.tvChallengeItemPrizeTitle, R.id.tvChallengeItemPrizeDesc}) {
            ContentScreens.readsOnCard(prizes.getChildAt(0).findViewById(id)); // a prize card's words on the card, on the white page
        }
        StartFlow.tap(prizes.getChildAt(0).findViewById(R.id.btnChallengePrizeShowMore));
        TextView prize = SignedInStart.await(answered, R.id.llPrizeDetail, v -> v.findViewById(R.id.tvChallengePrizeTitleText) instanceof TextView
                && ((TextView) v.findViewById(R.id.tvChallengePrizeTitleText)).length() > 0)
                .findViewById(R.id.tvChallengePrizeTitleText);
        ContentScreens.readsOn(prize.getCurrentTextColor(), prize);
        // its close button (ic_close, a primary blue disc) shows on the page
        android.widget.ImageView close = answered.findViewById(net.cyritro.R.id.imgPrizeDetailClose);
        android.content.res.ColorStateList tint = androidx.core.widget.ImageViewCompat.getImageTintList(close);
        assertTrue(close.isShown());
        ContentScreens.readsOn(tint != null ? tint.getDefaultColor() : ((android.graphics.drawable.GradientDrawable) close.getDrawable()).getColor().getDefaultColor(), close);
        // another challenge's page: the related challenges' heading, and the answered one's "Participado" on its green
        answered.finish();
        tapItem(challenges, 1);
        ContentScreens.readsOnCard(ContentScreens.row(challenges.findViewById(R.id.rvChallengesActiveList), 0).findViewById(net.cyritro.R.id.itemChallengeTitle)); // the list's too
        ChallengeDetailActivity other = (ChallengeDetailActivity) StartFlow.follow(challenges, ChallengeDetailActivity.class);
        TextView related = (TextView) SignedInStart.await(other, R.id.txtWidgetTitleChallenges, v -> ((TextView) v).length() > 0);
        ContentScreens.readsOn(related.getCurrentTextColor(), related);
        TextView participated = (TextView) SignedInStart.await(other, R.id.participedIndicator, v -> true);
        assertEquals(other.getString(R.string.CHALLENGE_PARTICIPATED), participated.getText().toString());
        BarContrast.reads("\"Participado\"", participated.getCurrentTextColor(), participated);
    }
}
