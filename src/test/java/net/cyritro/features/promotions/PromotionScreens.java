package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.ucomillas.R;

import org.robolectric.Shadows;

/** Shared steps of the promotions tests. */
final class PromotionScreens {

    private PromotionScreens() {
    }


    /** The dialog tagged tag in activity, laid out as on a screen. */
    static View dialog(FragmentActivity activity, String tag) {
        StartFlow.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        ContentScreens.layout(root);
        return root;
    }

    /** The detail of the list's first promotion, opened from the list, with the disclaimer's explanation accepted. */
    static PromotionDetailActivity openFirst() throws Exception {
        PromotionsActivity promotions = ContentScreens.open("promotions", 20, "promotions", "Promociones", PromotionsActivity.class);
        RecyclerView list = promotions.findViewById(R.id.rvAllPromos);
        StartFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        StartFlow.settle();
        assertTrue("the list shows its rows on the screen", list.getChildCount() > 0 && list.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
        ContentScreens.tapItem(list, 0);
        PromotionDetailActivity detail = (PromotionDetailActivity) StartFlow.follow(promotions, PromotionDetailActivity.class);
        StartFlow.tap(dialog(detail, "AlertDisclaimerExplanationFragment").findViewById(R.id.btnDisclaimerExplanation));
        return detail;
    }

    /** The user subscribes with the promotion's button elsewhere (another device of the same session), as the app's form call does. */
    static void subscribedElsewhere(String promotion, int button) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StartFlow.server().baseUrl() + "/api/v7_7/promotions/" + promotion + "/subscribe").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("accessToken=" + net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs.getInstance().getLastStoredToken() + "&subscribedButton=" + button).getBytes());
        assertEquals(200, http.getResponseCode());
    }

    /** The user's promotions disclaimer as the server holds it. */
    static com.google.gson.JsonElement promotionsDisclaimer() {
        for (com.google.gson.JsonElement d : ContentScreens.ask("/api/v7_1/disclaimers", "{}").getAsJsonArray("disclaimers")) {
            if (d.getAsJsonObject().get("type").getAsString().equals("PROMOTION_PRIVACY")) return d.getAsJsonObject().get("accepted");
        }
        return null;
    }
}
