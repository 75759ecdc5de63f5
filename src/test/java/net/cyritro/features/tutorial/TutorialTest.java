package net.cyritro.features.tutorial;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.tutorial.fragments.mvvm.view.TutorialDialogFragment;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An app whose app_info has tutorials: Home shows the server's tutorial slides once, a slide's button opens its page, and closing them leaves Home. */
@RunWith(AppSandboxRunner.class)
public class TutorialTest {

    @Test
    public void homeShowsTheTutorialSlides() throws Exception {
        // dark mode switched on: the app restarts into the Home that shows the tutorial
        HomeActivity first = StartFlow.login();
        System.setProperty("standin.appInfo", "{\"hasTutorials\":true}");
        HomeActivity home = net.cyritro.features.settings.SettingsScreens.darkHome(first);
        StartFlow.await(() -> home.getSupportFragmentManager().findFragmentByTag("TutorialDialogFragment") != null);
        TutorialDialogFragment tutorial = (TutorialDialogFragment) home.getSupportFragmentManager().findFragmentByTag("TutorialDialogFragment");
        RecyclerView.Adapter<?> slides = ((ViewPager2) tutorial.requireView().findViewById(R.id.vpTutorial)).getAdapter();
        assertEquals(2, slides.getItemCount());
        // the first slide's button, tapped as a user does, opens the slide's page
        StartFlow.tap(net.cyritro.features.ContentScreens.onScreen(tutorial.requireDialog().getWindow(), tutorial.requireView().findViewById(R.id.btnTutorialFullText)));
        assertEquals("https://www.example.com/tutorial/inicio", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        // the close button shows on the dark dialog, and, tapped where it shows on the phone's window
        android.widget.ImageView close = tutorial.requireView().findViewById(R.id.icTutorialFullImgClose);
        int disc = ((android.graphics.drawable.GradientDrawable) close.getDrawable()).getColor().getDefaultColor();
        int card = ((androidx.cardview.widget.CardView) tutorial.requireView().findViewById(R.id.cvSuperPromo)).getCardBackgroundColor().getDefaultColor();
        org.junit.Assert.assertTrue("the close disc shows on the card", androidx.core.graphics.ColorUtils.calculateContrast(disc, card) >= 3);
        StartFlow.tap(net.cyritro.features.ContentScreens.onScreen(tutorial.requireDialog().getWindow(), tutorial.requireView().findViewById(R.id.flTutorialFullImgClose)));
        StartFlow.await(() -> home.getSupportFragmentManager().findFragmentByTag("TutorialDialogFragment") == null);
    }
}
