/*
 * Shows the detail screen of an active challenge inside its host detail activity. The fragment
 * takes either a parcelled Challenge or a challenge id; with a Challenge it binds at once,
 * otherwise it fetches the challenge through the repository and then binds. Binding runs in a
 * fixed order: the loader is shown, the content is hidden, the toolbar, sections, related
 * challenges, listeners and analytics are set up, and the content then fades in and hides the
 * loader. Afterwards it reacts to EventBus participation events, opens an answer screen chosen by
 * the challenge's answer type, and overlays a prize detail screen when a prize in the list is
 * tapped.
 */
package com.caltemex.features.challenges.fragments.mvvm.view;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentChallengeActiveDetailBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import com.caltemex.features.challenges.fragments.adapter.ChallengeCarruselAdapter;
import com.caltemex.features.challenges.fragments.adapter.ChallengePrizesAdapter;
import com.caltemex.features.challenges.fragments.listener.IChallengePrizeClickListener;
import com.caltemex.features.challenges.fragments.mvvm.ParticipateEvent;
import com.caltemex.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.Attachments;
import com.caltemex.global.models.Challenge;
import com.caltemex.global.models.Prize;
import com.caltemex.utils.drawables.ColorUtils;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.texts.HtmlParser;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the prize click listener so the prizes adapter and the prize detail fragment can call
 * back into onPrizeClicked and dismissPrizeFragment.
 */
public class ChallengeActiveDetailFragment extends BaseFragment implements IChallengePrizeClickListener {

    public static final String TAG = "ChallengeActiveDetail";
    /**
     * Argument key for the parcelled Challenge; onParticipateEvent also uses it as the extra key
     * for the challenge id in the result intent.
     */
    public static final String CHALLENGE_SELECTED = "CHALLENGES_DETAIL_ID";
    /**
     * Argument key for the challenge id string, used only when no Challenge was parcelled;
     * loadChallenge parses it with Integer.parseInt.
     */
    public static final String CHALLENGE_ID = "CHALLENGE_ID";
    /**
     * Result code set on the host activity when a participation event for a challenge arrives.
     */
    public static final int UPDATE_CHALLENGE = 1;
    /**
     * Created in onCreateView; every view access goes through it, so no binding or listener method
     * may run before the view is inflated.
     */
    private FragmentChallengeActiveDetailBinding binding;
    private String originItemType;
    /**
     * Filled from the arguments or by the repository callback; the bind, listener and tracking
     * methods all dereference it, so showChallenge is only reached once it is set.
     */
    private Challenge challenge;
    private ChallengesRepository repository;
    /**
     * The menu and share item are set in onCreateOptionsMenu; the app bar offset listener checks
     * both for null because offset changes can arrive before the menu exists.
     */
    private Menu menu;
    private MenuItem shareMenuItem;
    private String challengeId;

    /**
     * Either argument may be null: onCreateView prefers the Challenge and falls back to the id, so
     * newInstance(null, "42") makes the screen fetch challenge 42.
     */
    public static ChallengeActiveDetailFragment newInstance(Challenge challenge, String challengeId) {
        ChallengeActiveDetailFragment f = new ChallengeActiveDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHALLENGE_SELECTED, challenge);
        args.putString(CHALLENGE_ID, challengeId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_active_detail, container, false);
        // The repository is obtained before the arguments are read so that loadChallenge can use
        // it on the fallback path.
        this.repository = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository.class);
        readArguments();
        // A parcelled challenge is bound at once; otherwise the id is fetched, and the view is
        // returned empty until the callback arrives.
        if (this.challenge != null) {
            showChallenge();
        } else {
            loadChallenge(this.challengeId);
        }

        // Registers for bus events such as ParticipateEvent; the matching unregister happens in
        // onDestroy, not when the view is destroyed.
        AppCrueBus.registerAppCrueBus(this);
        // Without this flag onCreateOptionsMenu is never called, and the share item would never
        // exist.
        setHasOptionsMenu(true);
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending challenge requests in the repository, but only while the host activity
        // can still be reached.
        if (getChallengeActivity() != null) {
            this.repository.cancelChallenges();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_challenge_detail, this.menu);
        this.shareMenuItem = this.menu.findItem(R.id.menu_share_challenge);
        // Wraps the share icon so the primary-colour tint works across API levels, then sets the
        // tinted drawable back on the item.
        Drawable shareDrawable = DrawableCompat.wrap(this.shareMenuItem.getIcon());
        DrawableCompat.setTint(shareDrawable, ContextCompat.getColor(getChallengeActivity(), R.color.appCrueColorPrimary));
        this.shareMenuItem.setIcon(shareDrawable);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes the whole host activity; the share item hands the challenge and the
        // header image view to the activity. Either way the superclass result is returned.
        if (id == android.R.id.home) {
            getChallengeActivity().finish();
        } else if (id == R.id.menu_share_challenge) {
            getChallengeActivity().checkShareChallenge(this.challenge, this.binding.ivChallengeHeader);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run only once challenge is set. The loader goes on and the scroll view is made fully
     * transparent before binding, so the partly bound content is never seen; it becomes visible
     * only in fadeInContent.
     */
    private void showChallenge() {
        this.getChallengeActivity().showLoader(true);
        this.binding.scrViewChallengeDetail.setAlpha(0.0f);
        this.setupToolbar();
        this.bindChallengeData();
        this.showRelatedChallenges();
        this.setupListeners();
        this.trackScreenOpened();
        // The Handler is created on the main thread here; after 800 ms the content fades in over
        // 500 ms, so it is fully opaque about 1300 ms after this call.
        new Handler().postDelayed(() -> fadeInContent(), 800);
    }

    private void fadeInContent() {
        // Resets the scroll to the top so the content always appears from its start.
        this.binding.scrViewChallengeDetail.scrollTo(0, 0);
        this.binding.scrViewChallengeDetail.animate()
            .setDuration(500)
            .alpha(1.0f)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The animation can end after the fragment has been detached, when getActivity
                    // returns null.
                    if (getChallengeActivity() != null) {
                        getChallengeActivity().showLoader(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

    }

    /**
     * The id must be numeric text, because it is parsed before the request. Both callbacks do
     * nothing when the fragment is no longer attached to an activity.
     */
    private void loadChallenge(String challengeId) {
        this.getChallengeActivity().showLoader(true);
        this.repository.getChallengeById(Integer.parseInt(challengeId), new ChallengesRepository.ChallengesDetailListener() {
            @Override
            public void onChallengeReceived(Challenge challenge) {
                if (getChallengeActivity() != null) {
                    ChallengeActiveDetailFragment.this.challenge = challenge;
                    // showChallenge turns the loader on again, and the following call turns it off
                    // straight away, so on this path the content fades in with no loader shown.
                    showChallenge();
                    getChallengeActivity().showLoader(false);
                }

            }

            @Override
            public void onChallengeError(Integer errorCode) {
                if (getChallengeActivity() != null) {
                    getChallengeActivity().showLoader(false);
                    // 401 triggers a logout, 409 a restart, and any other error closes the detail
                    // activity.
                    if (errorCode == 401) {
                        getChallengeActivity().launchLogoutEvent(true);
                    } else if (errorCode == 409) {
                        getChallengeActivity().launchRestartEvent();
                    } else {
                        getChallengeActivity().finish();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        AppCrueBus.unRegisterAppCrueBus(this);
    }

    /**
     * Sets the take-part and floating share click handlers, which use the challenge field when
     * they run.
     */
    private void setupListeners() {
        binding.challengeTakePart.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                new Intent().putExtra(CHALLENGE_SELECTED, challenge.getId());
                // The funnel event is logged before the switch, so it is recorded even when the
                // answer type matches no case.
                trackAnswerDetailScreen();
                // Only "text", "multiple" and "image" open a screen; any other answer type does
                // nothing after tracking.
                switch (challenge.getAnswerType()) {
                    case "text":
                        openUniqueAnswer();
                        break;
                    case "multiple":
                        openMultipleAnswer();
                        break;
                    case "image":
                        openPhotoAnswer();
                        break;
                }
            }
        });

        // The floating share button does the same as the share menu item; the app bar offset
        // listener shows only one of the two at a time.
        binding.fabShareUnique.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ChallengeActiveDetailFragment.this.getChallengeActivity().checkShareChallenge(ChallengeActiveDetailFragment.this.challenge, binding.ivChallengeHeader);
            }
        });
    }

    /**
     * Called by EventBus for each posted ParticipateEvent; only events of the CHALLENGE type are
     * handled.
     */
    @Subscribe
    public void onParticipateEvent(ParticipateEvent pEvent) {
        if (pEvent.getType() == ParticipateEvent.EventType.CHALLENGE) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(CHALLENGE_SELECTED, this.challenge.getId());
            // Gives the activity that opened this screen the challenge id under UPDATE_CHALLENGE,
            // so it can refresh that challenge.
            getChallengeActivity().setResult(UPDATE_CHALLENGE, resultIntent);

            // The take-part button is disabled once the event reports participation and enabled
            // again otherwise.
            this.binding.challengeTakePart.setEnabled(!pEvent.getPartitipated());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs an "openScreen" event through the base fragment with the screen name, origin type,
     * numeric id and title.
     */
    private void trackScreenOpened() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "challengesDetailActive");
        bundle.putString("originItemType", this.originItemType);
        bundle.putInt("identifier", this.challenge.getId());
        bundle.putString("name", this.challenge.getTitle());
        logAnalytics(bundle, "openScreen");
    }

    /**
     * Each key is read only when present, so a missing key leaves its field at its current value,
     * which is null on a fresh fragment.
     */
    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey(CHALLENGE_SELECTED)) {
                challenge = getArguments().getParcelable(CHALLENGE_SELECTED);
            }

            if (getArguments().containsKey(CHALLENGE_ID)) {
                challengeId = getArguments().getString(CHALLENGE_ID);
            }

            if (getArguments().containsKey(CHALLENGE_ID)) {
                originItemType = getArguments().getString(CHALLENGE_ID);
            }
        }
    }

    /**
     * Installs the binding's toolbar as the support action bar with an up arrow, an empty title
     * and a white navigation icon, then switches between expanded and collapsed styling as the app
     * bar scrolls.
     */
    public void setupToolbar() {
        getCompatActivity().setSupportActionBar(this.binding.tbChallengeDetailToolbar);
        Objects.requireNonNull(getCompatActivity().getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getCompatActivity().getSupportActionBar().setTitle("");
        ColorUtils.setCompatibleColorFilter(this.binding.tbChallengeDetailToolbar.getNavigationIcon(), Color.WHITE);
        this.binding.appbarChallenge.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Reassigned at the start of every callback, so the initial -1 is never used in a
            // comparison.
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                totalScrollRange = appBarLayout.getTotalScrollRange();

                assert binding.tbChallengeDetailToolbar.getNavigationIcon() != null;
                Drawable navigationIcon = binding.tbChallengeDetailToolbar.getNavigationIcon();
                // verticalOffset is 0 when fully expanded and grows more negative while
                // collapsing, so its absolute value is the distance scrolled.
                int abs = Math.abs(verticalOffset);
                // The collapsed style starts 160 px before full collapse: with a total scroll
                // range of 600, offsets of -440 and beyond count as collapsed, while -300 keeps
                // the expanded style.
                if (abs >= totalScrollRange - 160) {
                    int titleColor = Color.WHITE;
                    // In dark mode both title and icon stay white; otherwise the title turns black
                    // and the icon takes the theme's text-and-icon colour.
                    if (Global.isDarkModeEnabled(getChallengeActivity()))
                        ColorUtils.setCompatibleColorFilter(navigationIcon, Color.WHITE);
                    else {
                        titleColor = Color.BLACK;
                        ColorUtils.setCompatibleColorFilter(navigationIcon, getChallengeActivity().getColor(R.color.appCrueColorTextAndIcons));
                    }

                    binding.collapsingChallenge.setCollapsedTitleTextColor(titleColor);
                    // The collapsing layout shows the challenge title only in the collapsed state;
                    // the expanded branch clears it again.
                    binding.collapsingChallenge.setTitle(challenge.getTitle());
                    binding.tbChallengeDetailToolbar.setTitleTextColor(titleColor);
                    binding.fabShareUnique.hide();
                    // The menu may not be created yet when the first offset change arrives.
                    if (menu != null && shareMenuItem != null) {
                        AppLog.i(TAG, "setupToolbar: SHOW");
                        shareMenuItem.setVisible(true);
                    }
                } else {
                    // Expanded state: the toolbar and collapsed title become transparent, the icon
                    // is white again, and sharing moves back from the menu to the floating button.
                    binding.tbChallengeDetailToolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.collapsingChallenge.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    binding.collapsingChallenge.setTitle("");
                    navigationIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
                    binding.fabShareUnique.show();
                    if (menu != null && shareMenuItem != null) {
                        AppLog.i(TAG, "setupToolbar: HIDE");
                        shareMenuItem.setVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when challenge is null. Each section that follows turns itself visible only
     * when the challenge carries data for it.
     */
    private void bindChallengeData() {
        if (this.challenge != null) {
            // A challenge the user already holds gets a disabled take-part button showing the
            // participated text.
            if (challenge.isPocket()) {
                binding.challengeTakePart.setEnabled(false);
                binding.challengeTakePart.setText(getResources().getString(R.string.CHALLENGE_PARTICIPED_DESCRIPTION));
            }

            // The app configuration decides whether the dark overlay is drawn over the header
            // image.
            boolean darkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
            binding.overlayHeaderView.setVisibility(darkImage ? View.VISIBLE : View.GONE);

            BitmapsUtils.GlideLoadImage(getChallengeActivity().getApplicationContext(), challenge.getChallengeImgDetail(), null, binding.ivChallengeHeader,
                null, null, true, true, null);

            binding.tvChallengeTitle.setText(challenge.getTitle());
            binding.tvChallengeSubTitle.setText(challenge.getAuthor());
            // Gives "<formatted end date> | <category>", using the text from formatExpireDate.
            binding.tvChallengeExpireDateAndCategory.setText(String.format(Locale.getDefault(), "%s | %s", formatExpireDate(), challenge.getCategory()));

            bindDescription();
            bindConditions();
            bindAttachments();
            bindPrizes();
        }
    }

    /**
     * The description is shown only when it is not empty; it is parsed as HTML and the movement
     * method makes its links clickable.
     */
    private void bindDescription() {
        if (!StringUtils.isEmptyOrNull(challenge.getChallengeDescription())) {
            binding.lyChallengeDesc.setVisibility(View.VISIBLE);
            HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("Reto", challenge.getId(), challenge.getTitle(), challenge.getChallengeDescription());
            binding.tvChallengeDescText.setText(HtmlParser.setTextViewHTML(params, getChallengeActivity(), true));
            binding.tvChallengeDescText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The first prize is read before the size check. Several prizes hide the single-prize block
     * and use a horizontal list; exactly one fills the title, HTML description and, when it has a
     * URL, a photo with a not-found placeholder.
     */
    private void bindPrizes() {
        if (challenge.hasPrizes()) {
            List<Prize> prizes = challenge.getPrizes();
            Prize prize = prizes.get(0);
            binding.rlImagePrize.setVisibility(View.VISIBLE);
            binding.llChallengePrize.setVisibility(View.VISIBLE);
            if (prizes.size() > 1) {
                binding.llChallengeUniquePrize.setVisibility(View.GONE);
                setupPrizesList();
            } else if (prizes.size() == 1) {
                binding.llChallengeUniquePrize.setVisibility(View.VISIBLE);
                binding.tvChallengePrizeTitle.setVisibility(View.VISIBLE);
                binding.tvChallengePrizeTitleText.setText(prize.getTitle());
                HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("Reto", challenge.getId(), challenge.getTitle(), prize.getDescription());
                binding.tvChallengePrizeText.setText(HtmlParser.setTextViewHTML(params, getChallengeActivity(), true));
                binding.tvChallengePrizeText.setMovementMethod(LinkMovementMethod.getInstance());
                if (!StringUtils.isEmptyOrNull(prize.getFotoUrl())) {
                    binding.imgChallengePrizeCont.setVisibility(View.VISIBLE);
                    BitmapsUtils.GlideLoadImage(getChallengeActivity().getApplicationContext(), prize.getFotoUrl(), R.drawable.not_found_drawable,
                        binding.imgChallengePrize, null, null, true, true, null);
                }
            }
        }
    }

    /**
     * Several attachments use the image carousel; a single one is shown only when it is non-null
     * and has a non-empty URL, otherwise the section stays empty.
     */
    private void bindAttachments() {
        if (challenge.hasAttachments()) {
            List<Attachments> attachments = challenge.getAttachments();
            binding.rlImagePrize.setVisibility(View.VISIBLE);
            binding.llChallengeImage.setVisibility(View.VISIBLE);
            if (attachments.size() > 1) {
                setupImagesCarousel();
            } else if ((attachments.size() == 1)) {
                if (attachments.get(0) != null && !StringUtils.isEmptyOrNull(attachments.get(0).getUrl())) {
                    binding.clChallengeImage.setVisibility(View.VISIBLE);
                    BitmapsUtils.GlideLoadImage(getChallengeActivity().getApplicationContext(), attachments.get(0).getUrl(), R.drawable.not_found_drawable,
                        binding.imgChallengePicture, null, null, true, true, null);
                }
            }
        }
    }

    /**
     * Builds the end-date label from challenge.getEndsAt() and the app language. The templates are
     * "<until> day month" for "en", "month day <until>" for "eu", and "<until> day <of> month" for
     * every other language. Day and month are formatted separately from the same millisecond value
     * and substituted into the placeholders.
     */
    private String formatExpireDate() {

        Date dateChallenge = DateUtils.getServiceDateInMilis(challenge.getEndsAt());
        String language = LocaleHelper.getInstance(getActivity()).getLanguage();
        String challengeDate;
        if (language.equals("en")) {
            challengeDate = getResources().getString(R.string.LABEL_UNTIL_TIME) + " %dia% %mes%";
        } else if (language.equals("eu")) {
            challengeDate = "%mes% %dia% " + getResources().getString(R.string.LABEL_UNTIL_TIME);
        } else {
            challengeDate = getResources().getString(R.string.LABEL_UNTIL_TIME) + " %dia% " + getResources().getString(R.string.LABEL_OF_TIME) + " %mes%";
        }

        String day = DateUtils.convertMilisToFormatedTime(dateChallenge.getTime(), DateUtils.DateFormat.FORMAT_ONLY_DAY.getValue());
        String month = DateUtils.convertMilisToFormatedTime(dateChallenge.getTime(), DateUtils.DateFormat.FORMAT_ONLY_MONTH.getValue());
        // Removes every case-sensitive "De" from the formatted month text before it is
        // substituted.
        month = month.replace("De", "");
        challengeDate = challengeDate.replace("%dia%", day);
        // Only the first character of the month is upper-cased; e.g. day "5" and month "marzo" in
        // the default template give "<until> 5 <of> Marzo".
        challengeDate = challengeDate.replace("%mes%", String.valueOf(month.charAt(0)).toUpperCase() + month.subSequence(1, month.length()));

        return challengeDate;
    }

    /**
     * Each non-null condition is parsed as HTML with a trailing newline and appended to the same
     * TextView, so conditions appear in list order and null entries are skipped.
     */
    private void bindConditions() {
        if (challenge.hasConditions()) {

            binding.lyChallengeConditionsContent.setVisibility(View.VISIBLE);

            for (int i = 0; i < challenge.getConditions().size(); i++) {
                if (challenge.getConditions().get(i) != null) {
                    HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("Reto", challenge.getId(), challenge.getTitle(), challenge.getConditions().get(i) + "\n");
                    binding.tvChallengeConditions.append(HtmlParser.setTextViewHTML(params, getChallengeActivity(), true));
                }
            }

            binding.tvChallengeConditions.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows all attachments in a horizontal RecyclerView under the pictures heading.
     */
    private void setupImagesCarousel() {
        binding.tvChallengePicture.setText(getResources().getString(R.string.CHALLENGE_DETAIL_PICTURES));
        binding.rvChallengeImages.setVisibility(View.VISIBLE);
        binding.rvChallengeImages.setLayoutManager(new LinearLayoutManager(getChallengeActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvChallengeImages.setAdapter(new ChallengeCarruselAdapter(challenge.getAttachments()));
    }

    /**
     * The adapter gets this fragment as its click listener, so tapping a prize reaches
     * onPrizeClicked.
     */
    private void setupPrizesList() {
        binding.tvChallengePrizeTitle.setVisibility(View.VISIBLE);
        binding.tvChallengePrizeTitle.setText(getResources().getString(R.string.CHALLENGE_PRIZES_TITLE));
        binding.llChallengePrizes.setVisibility(View.VISIBLE);
        binding.rvChallengePrizes.setLayoutManager(new LinearLayoutManager(getChallengeActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvChallengePrizes.setAdapter(new ChallengePrizesAdapter(getChallengeActivity(), this, challenge.getPrizes()));
    }

    /**
     * Embeds the related-challenges widget as a child fragment and passes it the current challenge
     * under the "Challenge" key. The database manager's force-cache flag is set before the commit,
     * and commitAllowingStateLoss avoids an exception if the state has already been saved.
     */
    private void showRelatedChallenges() {
        ChallengesWidgetFragment fragment = new ChallengesWidgetFragment();
        Bundle bundle = new Bundle();
        binding.llRelatedChallenges.setVisibility(View.VISIBLE);
        bundle.putParcelable("Challenge", this.challenge);
        fragment.setArguments(bundle);

        AppCrueApplication.getAppInstance().getDBManager().setForceCache(true);
        getChildFragmentManager()
            .beginTransaction()
            .replace(binding.fmRelatedChallenges.getId(), fragment, "ChallengesWidget")
            .commitAllowingStateLoss();
    }

    /**
     * Unlike the openScreen event, the identifier is sent as a string here, together with the
     * answer type and the "button" access source.
     */
    private void trackAnswerDetailScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("identifier", String.valueOf(this.challenge.getId()));
        bundle.putString("screenName", "challengeAnswerDetail");
        bundle.putString("name", this.challenge.getTitle());
        bundle.putString("type", String.valueOf(this.challenge.getAnswerType()));
        bundle.putString("access", "button");
        logAnalytics(bundle, "funnel_reto_pantalla1");
    }

    /**
     * The answer screen is added, not replaced, in the activity's detail container and put on the
     * back stack, so this fragment stays underneath and Back returns to it. The photo and
     * multiple-answer methods below do the same with another fragment class and tag.
     */
    private void openUniqueAnswer() {
        ChallengesUniqueAnswerFragment fUniqueAnswerFragment = new ChallengesUniqueAnswerFragment();
        fUniqueAnswerFragment.setCurrentChallenge(this.challenge);
        getCompatActivity().getSupportFragmentManager().beginTransaction()
            .addToBackStack(null)
            .add(R.id.fmChallengeDetail, fUniqueAnswerFragment, "ChallengesUniqueAnswerFragment")
            .commit();
    }

    private void openPhotoAnswer() {
        ChallengesPhotoAnswerFragment fPhotoAnswerFragment = new ChallengesPhotoAnswerFragment();
        fPhotoAnswerFragment.setCurrentChallenge(this.challenge);
        getCompatActivity().getSupportFragmentManager().beginTransaction()
            .addToBackStack(null)
            .add(R.id.fmChallengeDetail, fPhotoAnswerFragment, "ChallPhotoAnswerFrag")
            .commit();
    }

    private void openMultipleAnswer() {
        ChallengesMultipleAnswerFragment fMultipleAnswerFragment = new ChallengesMultipleAnswerFragment();
        fMultipleAnswerFragment.setCurrentChallenge(this.challenge);
        getCompatActivity().getSupportFragmentManager().beginTransaction()
            .addToBackStack(null)
            .add(R.id.fmChallengeDetail, fMultipleAnswerFragment, "ChallengesMultipleAnswerFragment")
            .commit();
    }

    /**
     * Shows the overlay container and replaces its content with the prize detail, with fade
     * animations. The detail gets this fragment as its listener so it can call
     * dismissPrizeFragment, and the back stack entry lets Back remove it.
     */
    @Override
    public void onPrizeClicked(Prize prize) {
        binding.llPrizeDetail.setVisibility(View.VISIBLE);
        ChallengePrizeDetailFragment challengePrizeDetailFrg = ChallengePrizeDetailFragment.newInstance(prize);
        challengePrizeDetailFrg.setListener(this);
        getCompatActivity().getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(binding.llPrizeDetail.getId(), challengePrizeDetailFrg, "ChallengePrizeDetailFragment")
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void dismissPrizeFragment() {
        // Only hides the overlay container; removing the prize detail fragment is left to the back
        // stack.
        binding.llPrizeDetail.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns null while the fragment is detached, which is why the asynchronous callbacks check
     * it first; the cast assumes the host is always a ChallengeDetailActivity.
     */
    private ChallengeDetailActivity getChallengeActivity() {
        return (ChallengeDetailActivity) getActivity();
    }

}
