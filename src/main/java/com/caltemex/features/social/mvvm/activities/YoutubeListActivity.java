/*
 * Shows a YouTube content list for a SocialNetwork under a support toolbar. The network and the
 * title come from intent extras; the title goes on the toolbar, and the back icon is tinted with
 * the app's text-and-icon color while the title color follows dark mode. A YoutubeFragment for
 * that network is added to flYoutubeContainer, with slide animations, only on first creation.
 */
package com.caltemex.features.social.mvvm.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.caltemex.R;
import com.caltemex.databinding.ActivityYoutubeBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.social.mvvm.fragments.youtube.mvvm.view.YoutubeFragment;
import com.caltemex.global.models.SocialNetwork;
import com.caltemex.utils.global.Analytics;

import net.cyritro.libuniversiacore.Global;

public class YoutubeListActivity extends BaseActivity {

    public final static String TAG = "YoutubeListActivity";
    public final static String SOCIAL_TITLE = "mSocialTitle";
    public final static String SOCIAL_NETWORK = "mSocialNetwork";
    private SocialNetwork socialNetwork;
    private String socialTitle;
    private ActivityYoutubeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras: getExtras returning null would make this line throw.
        socialNetwork = bundle.getParcelable(SOCIAL_NETWORK);
        socialTitle = bundle.getString(SOCIAL_TITLE);
        initActivity();
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put two in the container.
        if (savedInstanceState == null) {
            // Adds the YoutubeFragment, as the method further down shows.
            unregisterAllReceivers();
        }
    }


    @Override
    public void onBackPressed() {
        // Only delegates, so the toolbar's back arrow and the system back button behave the same.
        super.onBackPressed();
    }

    /**
     * Setup all UI for activity
     */
    private void initActivity() {
        setSupportActionBar(binding.tbYoutube);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(socialTitle);
            // Both the action bar title and the activity title are set to the same value.
            setTitle(socialTitle);
            final Drawable backToolbarIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert backToolbarIcon != null;
            // The back icon always takes appCrueColorTextAndIcons, while the title turns white in
            // dark mode and black otherwise.
            backToolbarIcon.setColorFilter(BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons),
                            BlendModeCompat.SRC_ATOP));

            if (Global.isDarkModeEnabled(this)) {
                binding.tbYoutube.setTitleTextColor(Color.WHITE);
            } else {
                binding.tbYoutube.setTitleTextColor(Color.BLACK);
            }
            getSupportActionBar().setHomeAsUpIndicator(backToolbarIcon);
        }
        // Set outside the null check, so navigation always goes to onBackPressed.
        binding.tbYoutube.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Click event for toolbar's back icon
     *
     * @param v View
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Add the YouTube list fragment to the container
     */
    private void unregisterAllReceivers() {
        YoutubeFragment fragment = YoutubeFragment.newInstance(socialNetwork, socialTitle);
        // The four animators are applied as enter, exit, pop-enter and pop-exit, so the list
        // slides in from the right and slides back out to the right when popped.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.animator.slide_from_right,
                        R.animator.slide_to_left,
                        R.animator.slide_from_left,
                        R.animator.slide_to_right)
                .add(R.id.flYoutubeContainer, fragment)
                .commit();
    }

    @Override
    public void logAnalytics(final Bundle bundle, final String... data) {
        // The data varargs are ignored; every call logs the same event name and fixed last
        // argument.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }
}
