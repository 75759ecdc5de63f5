/*
 * Shows one SymEvent passed as a parcelable extra under EVENT_ARG. onCreate inflates the
 * data-binding layout and reads the event, closing the screen when there is none. Otherwise it
 * sets up the toolbar, the header, four tabbed fragments and the colors, then wires the listeners.
 * The header, the title and the introduction, programme, speakers and attendees fragments all
 * receive the same event. A share button hides as the app bar collapses and passes the event's
 * title, description and header image view to ShareUtils. The event field is set once in onCreate
 * and is read afterwards by the population and share methods.
 */
package net.cyritro.dynsymposium.ui.activities.eventDetails.mvvm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivityEventDetailsBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.activities.adapters.SymCustomPagerAdapter;
import net.cyritro.dynsymposium.ui.fragments.attendees.mvvm.view.SymAttendeesFragment;
import net.cyritro.dynsymposium.ui.fragments.introduction.mvvm.view.SymIntroductionFragment;
import net.cyritro.dynsymposium.ui.fragments.programme.mvvm.view.SymProgrammeFragment;
import net.cyritro.dynsymposium.ui.fragments.speakers.mvvm.view.SymSpeakersFragment;
import net.cyritro.dynsymposium.utils.sharing.ShareUtils;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymEventDetailsActivity extends SymBaseActivity {

    public static final String TAG = SymEventDetailsActivity.class.getSimpleName();
    public static final String EVENT_ARG = "event";

    private SymActivityEventDetailsBinding binding;
    private SymEvent event;

    /**
     * Dependencies are injected only when the Symposium component already exists; otherwise the
     * activity is built without injection.
     */
    public SymEventDetailsActivity() {
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sym_activity_event_details);

        loadEventFromIntent();
        // loadEventFromIntent has already called finish at this point; returning keeps initViews
        // and setupListeners from dereferencing a null event.
        if (event == null) {
            return;
        }
        initViews();
        setupListeners();
    }

    private void loadEventFromIntent() {
        if (getIntent() != null) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                event = args.getParcelable(EVENT_ARG);
            }
        }
        // A missing intent, missing extras and an absent or null parcelable all end here, and each
        // closes the activity.
        if (event == null) {
            finish();
        }
    }

    private void initViews() {
        setupToolbar();
        populateContent();
        applyTabColors();
    }

    private void setupListeners() {
        binding.eventDetailsAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        binding.fabShare.setOnClickListener(this::onShareClicked);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero when the bar is expanded and grows negative as it collapses, so
        // its absolute value is the distance scrolled; with a 168 px toolbar, an offset of -200
        // hides the button and -100 shows it.
        if (Math.abs(verticalOffset) > binding.eventItemToolbar.getHeight()) {
            binding.fabShare.hide();
        } else {
            binding.fabShare.show();
        }
    }

    private void onShareClicked(View view) {
        shareEvent();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.eventItemToolbar);
        // The toolbar must be the action bar first, and home-as-up must be enabled before the
        // navigation icon is read, because requireNonNull throws if either is still missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        Objects.requireNonNull(binding.eventItemToolbar.getNavigationIcon())
                .setColorFilter(BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
        binding.eventItemToolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    /**
     * Toolbar up navigation behaves the same as the system back button.
     */
    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    private void populateContent() {
        binding.vOverShadow.setBackground(ResourcesCompat.getDrawable(
                getResources(),
                Symposium.getInstance(this).getDrawableRes().getOverShadowGradient(),
                getTheme()));

        binding.imgCurvedToEventDetail.setImageResource(Symposium.getInstance(this).getDrawableRes().getCurvedViewLayer());
        // SRC_IN recolors only the curved layer's opaque pixels with the screen background color,
        // so its curve shape is kept.
        binding.imgCurvedToEventDetail
                .setColorFilter(ContextCompat.getColor(
                        this,
                        net.cyritro.ucomillas.R.color.appCrueGlobalScreensBackground),
                        PorterDuff.Mode.SRC_IN);

        binding.tvEventTitle.setText(event.getTitle());

        // Without an image URL, the pattern drawable becomes the header background; with one, the
        // URL goes through changeUrlProtocol with https, and the pattern drawable is passed to the
        // loader twice.
        if (!StringUtils.isEmptyOrNull(event.getImage())) {
            BitmapsUtils.GlideLoadImage(this, SymUrlUtils.changeUrlProtocol(event.getImage(), "https"), R.drawable.symposium_pattern, binding.eventItemImgHeader, R.drawable.symposium_pattern, null, true, true, null);
        } else {
            binding.eventItemImgHeader.setBackgroundResource(R.drawable.symposium_pattern);
        }

        SymCustomPagerAdapter adapterPager = new SymCustomPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the tab order; each fragment gets the same event and an
        // upper-cased title.
        adapterPager.addFragment(SymIntroductionFragment.newInstance(event), getString(net.cyritro.ucomillas.R.string.SYMP2_EVENT_INIT).toUpperCase());
        adapterPager.addFragment(SymProgrammeFragment.newInstance(event), getString(net.cyritro.ucomillas.R.string.SYMP2_EVENT_PROGRAM).toUpperCase());
        adapterPager.addFragment(SymSpeakersFragment.newInstance(event), getString(net.cyritro.ucomillas.R.string.SYMP2_EVENT_SPEAKERS).toUpperCase());
        adapterPager.addFragment(SymAttendeesFragment.newInstance(event), getString(net.cyritro.ucomillas.R.string.SYMP2_EVENT_ATTENDEES).toUpperCase());

        // The tabs are linked before the adapter is set; TabLayout follows the adapter change and
        // builds its tabs at that point.
        binding.eventTabLayout.setupWithViewPager(binding.eventViewPager);
        binding.eventViewPager.setAdapter(adapterPager);
    }

    private void applyTabColors() {
        int primaryColor = getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary);
        int textColor = getColor(net.cyritro.ucomillas.R.color.tabTextColor);
        int indicatorColor = getColor(net.cyritro.ucomillas.R.color.tabIndicatorColor);

        // Unselected tab text uses tabTextColor and the selected tab uses the primary color, which
        // also tints the share button.
        binding.eventTabLayout.setTabTextColors(textColor, primaryColor);
        binding.eventTabLayout.setSelectedTabIndicatorColor(indicatorColor);
        binding.fabShare.setColorFilter(primaryColor);
    }

    /**
     * Needs a non-null event, so it works only after onCreate has passed its null check; the title
     * fills both the first and third arguments.
     */
    public void shareEvent() {
        ShareUtils.getInstance(this).shareContent(event.getTitle(), event.getDescription(), event.getTitle(), binding.eventItemImgHeader, SymEventDetailsActivity::onShareFinished);
    }

    private static void onShareFinished() {
        // Share finished
    }

}
