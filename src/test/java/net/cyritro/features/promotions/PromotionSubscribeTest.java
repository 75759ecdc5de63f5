package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static net.cyritro.features.promotions.PromotionScreens.*;

/**
 * Lists opens and subscribes a promotion, from the app's start at night (Settings' dark mode): Home's promotions widget, the
 * first visit's privacy dialogs and the promotion read on what lies behind their words.
 */
@RunWith(AppSandboxRunner.class)
public class PromotionSubscribeTest {

    @Test
    public void listsOpensAndSubscribesAPromotion() throws Exception {
        System.setProperty("standin.appInfo", "{\"appStyle\":2}"); // the app's style 2: its cards' titles take no colour of their own
        HomeActivity home = homeAtNight();
        RecyclerView cards = (RecyclerView) SignedInStart.await(home, R.id.rvPromotions, v -> ((RecyclerView) v).getChildCount() > 0);
        ContentScreens.readsOnCard(cards.getChildAt(0).findViewById(net.cyritro.R.id.tvPromoTitle)); // a promotion's title on its dark card
        TextView seeAll = (TextView) SignedInStart.await(home, R.id.txtWidgetSeeAll, View::isShown);
        readOnWhatLiesBehind(home.findViewById(R.id.txtWidgetTitle), seeAll);
        StartFlow.tap(seeAll);
        PromotionsActivity promotions = (PromotionsActivity) StartFlow.follow(home, PromotionsActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.await(() -> ((RecyclerView) promotions.findViewById(R.id.rvAllPromos)).getAdapter().getItemCount() >= 3);
        ContentScreens.readsOnCard(ContentScreens.row(promotions.findViewById(R.id.rvAllPromos), 0).findViewById(net.cyritro.R.id.tvPromoTitle)); // the list's too
        PromotionDetailActivity detail = first(promotions);
        // a promotion's last 3 days: PromoUtils colours "Quedan N días" promotionDaysLeftColor; it reads on the list's dark card
        int lastDays = promotions.getColor(net.cyritro.R.color.promotionDaysLeftColor);
        View card = ((RecyclerView) promotions.findViewById(R.id.rvAllPromos)).getChildAt(0).findViewById(net.cyritro.R.id.itemPromoContent);
        assertTrue("a promotion's last days read on its card", ColorUtils.calculateContrast(lastDays, ((androidx.cardview.widget.CardView) card).getCardBackgroundColor().getDefaultColor()) >= 4.5);
        View explanation = dialog(detail, "AlertDisclaimerExplanationFragment");
        readOnWhatLiesBehind(explanation.findViewById(R.id.tvDiscExplanationTitle), explanation.findViewById(R.id.tvDiscExplanationDesc));
        StartFlow.tap(explanation.findViewById(R.id.btnDisclaimerExplanation));
        View disclaimer = dialog(detail, "AlertDisclaimerFragment");
        readOnWhatLiesBehind(disclaimer.findViewById(R.id.disclaimerTitle), disclaimer.findViewById(R.id.disclaimerContent));
        // the accept button's word on its fill, as the enabled button draws them
        TextView accept = disclaimer.findViewById(R.id.btnDiscAccept);
        int[] enabled = {android.R.attr.state_enabled};
        assertTrue("the accept button's word reads on it", ColorUtils.calculateContrast(accept.getTextColors().getColorForState(enabled, 0),
                accept.getBackgroundTintList().getColorForState(enabled, 0)) >= 4.5);
        accept.performClick();
        StartFlow.await(() -> detail.findViewById(net.cyritro.R.id.promotionContainer).getVisibility() == View.VISIBLE);
        assertTrue(promotionsDisclaimer().getAsBoolean());
        assertEquals("Cine a mitad de precio", ((TextView) detail.findViewById(net.cyritro.R.id.rlPromoHeaderLayout).findViewById(R.id.tvPromoTitle)).getText().toString());
        readOnWhatLiesBehind(detail.findViewById(R.id.tvPromoDescText), detail.findViewById(R.id.tvPromoConditionsText));
        // "Quedan N días" over the header's photo, and where an "under" promotion shows it on the #FFE0B2 page: its words and
        // a promotion's last days read on what the layouts put behind them
        for (int title : new int[] {net.cyritro.R.id.rlPromoHeaderLayout, net.cyritro.R.id.rlPromoUnderLayout}) {
            TextView daysLeft = detail.findViewById(title).findViewById(net.cyritro.R.id.tvDaysLeft);
            ContentScreens.readsOn(daysLeft.getCurrentTextColor(), daysLeft);
            ContentScreens.readsOn(lastDays, daysLeft);
        }

        StartFlow.tap(detail.findViewById(R.id.btnPromoFirst));
        StartFlow.await(() -> ContentScreens.ask("/api/v8/promotions/601", "{}").getAsJsonArray("buttons").get(0).getAsJsonObject().get("subscribed").getAsBoolean());
    }
}
