package net.cyritro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new user starts the app from the launcher and reaches the public info screen with the server's items. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void newUserReachesPublicInfo() throws Exception {
        StartFlow.prepare();
        Activity onboarding = StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        // the page dots show under the pages, as the window lays them out
        View dot = ((ViewGroup) onboarding.findViewById(R.id.llOnboardingIndicators)).getChildAt(0);
        assertTrue(dot.isShown() && dot.getWidth() > 0 && dot.getHeight() > 0);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        Activity publicInfo = StartFlow.follow(onboarding, PublicInfoActivity.class);
        RecyclerView items = publicInfo.findViewById(R.id.rvPublicItems);
        StartFlow.await(() -> items.getAdapter() != null);
        assertEquals(2, items.getAdapter().getItemCount());
        // the access button, inflated from its XML, holds its face once
        assertEquals(1, ((ViewGroup) publicInfo.findViewById(R.id.accessBtn)).getChildCount());
    }
}
