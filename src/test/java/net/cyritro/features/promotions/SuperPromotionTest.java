/*
 * Runs two separate tests. The first opens the promotions list from the app's start and expects
 * the super promotion dialog with a known title. The second needs no activity: it builds the
 * carousel's AutoSlideTask with a page count and a callback, runs it by hand and records each page
 * it hands out.
 */
package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talnedex.carrousel.AutoSlideTask;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static net.cyritro.features.promotions.PromotionScreens.*;

/** Shows the days super promotion, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class SuperPromotionTest {

    @Test
    public void showsTheDaysSuperPromotion() throws Exception {
        PromotionsActivity promotions = ContentScreens.open("promotions", 20, "promotions", "Promociones", PromotionsActivity.class);
        // The dialog helper waits until the fragment tagged SuperPromoDialog exists and has a
        // view, so the title is read only after the dialog is shown.
        assertEquals("Semana del deporte", ((TextView) dialog(promotions, "SuperPromoDialog").findViewById(R.id.tvPromoTitle)).getText().toString());
    }

    /** The highlighted carousel's auto-slide, past its last page, goes on from the first page. */
    @Test
    public void theCarouselSlidesOnFromItsFirstPageAfterTheLast() {
        List<Integer> pages = new ArrayList<>();
        AutoSlideTask slide = new AutoSlideTask(2, pages::add);
        slide.run();
        slide.run();
        slide.run();
        // With 2 pages, each run moves one page on: to 1, then past the last index 1 back to 0,
        // then to 1 again, which gives 1, 0, 1.
        assertEquals(Arrays.asList(1, 0, 1), pages);
    }
}
