/*
 * Runs a three-step poll flow (code validation, poll detail, finish), each step a fragment held in
 * a PollFragmentWrapper and swapped into framePollContent. onCreate builds the three wrappers
 * once, sets up the toolbar and shows the code-validation step. navigate then moves forward or
 * back from whichever step is current, may pass a Bundle to the target fragment as arguments, and
 * ends the activity with finish at either end of the flow. Every fragment switch commits the
 * transaction stored in the transaction field, so a new one must be begun before each showFragment
 * call. poll is a Survey held by the activity and exposed through getPoll and setPoll.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.databinding.ActivityCreateSurveysBinding;
import net.cyritro.dynsurveys.global.models.FragmentSteps;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.PollCodeValidationFragment;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.PollDetailFragment;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.PollFragmentWrapper;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.SurveyFinishFragment;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class SolvePollActivity extends SurveyBaseActivity
{
    public static final String TAG = "SolvePollActivity";
    private ActivityCreateSurveysBinding binding;
    /**
     * The step now on screen; showFragment sets it, and navigate reads it to choose the next step.
     */
    private PollFragmentWrapper currentWrapper;
    /**
     * A committed transaction cannot be committed again, so setupView and navigate each begin a
     * new one before showFragment uses it.
     */
    private FragmentTransaction transaction;
    /**
     * One wrapper per step, created once and reused, so arguments set by navigate stay on the same
     * fragment instance.
     */
    private final List<PollFragmentWrapper> fragmentWrappers = new ArrayList<>();
    private Survey poll;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, net.cyritro.dynsurveys.R.layout.activity_create_surveys);

        // Must run before setupView: otherwise getFragment finds no CODE_VALIDATION wrapper and
        // showFragment returns without showing anything.
        initActivity();
        setupView();
    }

    public Survey getPoll()
    {
        return poll;
    }

    public void setPoll(Survey poll)
    {
        this.poll = poll;
    }


    private void initActivity()
    {
        PollFragmentWrapper wrapper = new PollFragmentWrapper();
        wrapper.mFragment = PollCodeValidationFragment.newInstance();
        wrapper.mFragmentStep = FragmentSteps.CODE_VALIDATION;
        this.fragmentWrappers.add(wrapper);

        wrapper = new PollFragmentWrapper();
        wrapper.mFragment = PollDetailFragment.newInstance();
        wrapper.mFragmentStep = FragmentSteps.POLL_DETAIL;
        this.fragmentWrappers.add(wrapper);

        wrapper = new PollFragmentWrapper();
        wrapper.mFragment = SurveyFinishFragment.newInstance();
        wrapper.mFragmentStep = FragmentSteps.FINISH;
        this.fragmentWrappers.add(wrapper);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void setupView()
    {
        setupToolbar();

        transaction = getSupportFragmentManager().beginTransaction();
        showFragment(getFragment(FragmentSteps.CODE_VALIDATION));
    }

    private void setupToolbar()
    {
        Log.d(TAG, "setupToolbar");
        setSupportActionBar(binding.tbToolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            binding.tbTitle.setText("Sondeos");

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The toolbar's back arrow is tinted with the app's text-and-icon colour; SRC_ATOP
            // keeps the arrow's shape and replaces its colour.
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getResources().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            // White title on the dark theme, black otherwise.
            if (Global.isDarkModeEnabled(this))
            {
                binding.tbTitle.setTextColor(Color.WHITE);
            }
            else
            {
                binding.tbTitle.setTextColor(Color.BLACK);
            }

            // The toolbar's up arrow behaves exactly like the system back button.
            binding.tbToolbar.setNavigationOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v)
                {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Linear search that returns the first wrapper for the step, or null if there is none.
     */
    public PollFragmentWrapper getFragment(FragmentSteps step)
    {
        for (PollFragmentWrapper w : fragmentWrappers)
        {
            if (w.mFragmentStep.equals(step))
            {
                return w;
            }
        }

        return null;
    }

    /**
     * Transitions: CODE_VALIDATION forward goes to POLL_DETAIL and back does nothing; POLL_DETAIL
     * forward goes to FINISH and back finishes the activity; FINISH forward finishes and back
     * returns to POLL_DETAIL with the reverse slide.
     */
    public void navigate(boolean next, Bundle... extras)
    {
        // Needs currentWrapper to be set already, which the first showFragment call in setupView
        // does.
        final FragmentSteps currentStep = currentWrapper.mFragmentStep;
        PollFragmentWrapper nextWrapper = null;
        transaction = getSupportFragmentManager().beginTransaction();

        switch (currentStep)
        {
            case CODE_VALIDATION:
            {
                if (next)
                {
                    nextWrapper = getFragment(FragmentSteps.POLL_DETAIL);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_right, net.cyritro.ucomillas.R.anim.slide_to_left);
                }
                // Going back from code validation leaves nextWrapper null, so the screen stays as
                // it is.
                break;
            }
            case POLL_DETAIL:
            {
                if (next)
                {
                    nextWrapper = getFragment(FragmentSteps.FINISH);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_right, net.cyritro.ucomillas.R.anim.slide_to_left);
                }
                else
                {
                    finish();
                }
                break;
            }
            case FINISH:
            {
                if (next)
                {
                    finish();
                }
                else
                {
                    nextWrapper = getFragment(FragmentSteps.POLL_DETAIL);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_left, net.cyritro.ucomillas.R.anim.slide_to_right);
                }
                break;
            }
        }

        // Only the first Bundle is used, and only when there is a step to move to.
        if (nextWrapper != null && extras.length > 0)
            nextWrapper.mFragment.setArguments(extras[0]);

        // A null target, as after finish(), makes showFragment return, so that transaction is
        // never committed.
        showFragment(nextWrapper);
    }

    private void showFragment(PollFragmentWrapper fragment)
    {
        if (fragment == null) return;

        // Set before the commit so the next navigate call starts from this step.
        currentWrapper = fragment;
        transaction.replace(net.cyritro.dynsurveys.R.id.framePollContent, currentWrapper.mFragment).commit();
    }
}
