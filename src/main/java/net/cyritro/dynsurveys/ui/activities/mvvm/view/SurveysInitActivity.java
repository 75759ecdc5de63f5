/*
 * Shows a toolbar with a back arrow and a vertical list of four entry options, and routes a tap on
 * each option to the matching next screen. onCreate inflates the layout through data binding and
 * keeps the binding, which the toolbar and list setup both read, so setupView has to run after
 * setContentView. The activity registers itself as the adapter's click listener, so every tap
 * comes back to onPollOptionClick, which chooses what to open from the tapped item's creation
 * type.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.databinding.ActivityInitSurveysBinding;
import net.cyritro.dynsurveys.global.listeners.SurveyClickListener;
import net.cyritro.dynsurveys.global.models.SurveyListItem;
import net.cyritro.dynsurveys.ui.activities.adapter.SurveysCreationAdapter;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class SurveysInitActivity extends SurveyBaseActivity implements SurveyClickListener {

    public static final String TAG = "SurveysInitActivity";

    /**
     * Assigned once in onCreate and null until then, so any method touching the toolbar or the
     * list must run after it.
     */
    private ActivityInitSurveysBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the generated binding for the layout
        // in one step.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_init_surveys);
        setupView();
    }

    /**
     * Sets up the toolbar, then fills the list with the entry options.
     */
    public void setupView() {
        initActivity();
        unregisterAllReceivers();
    }

    private void initActivity() {
        Log.d(TAG, "setupToolbar");
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it; if that still returns null, the title, arrow tint and navigation click are
        // all skipped.
        this.setSupportActionBar(this.binding.tbSurveys);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Sondeos");
            Drawable upArrow =
                    ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            // Tints the standard back arrow with the app's text and icon colour; SRC_ATOP keeps
            // the arrow's shape and replaces only its colour.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    getResources().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons),
                    BlendModeCompat.SRC_ATOP));

            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            // The title colour follows the dark mode setting: white when it is on, black
            // otherwise.
            if (Global.isDarkModeEnabled(this)) {
                binding.tbSurveys.setTitleTextColor(Color.WHITE);
            } else {
                binding.tbSurveys.setTitleTextColor(Color.BLACK);
            }

            // Tapping the back arrow only finishes this activity, returning to the previous screen
            // on the back stack.
            binding.tbSurveys.setNavigationOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds the entries (create, my surveys, templates, answer a poll) in this order, then binds them to
     * the vertical list.
     */
    private void unregisterAllReceivers() {
        SurveysCreationAdapter adapter = new SurveysCreationAdapter();

        // onPollOptionClick checks each entry's creation type, not its title, so titles can change
        // without changing where a tap leads.
        SurveyListItem newpoll = new SurveyListItem(SurveyListItem.SurveyCreationType.CREATE);
        newpoll.setItemTitle("Crear nuevo");
        newpoll.setItemBackground(net.cyritro.ucomillas.R.mipmap.santanderlogo);

        adapter.addPollItem(newpoll);

        SurveyListItem mypolls = new SurveyListItem(SurveyListItem.SurveyCreationType.MYSURVEYS);
        mypolls.setItemTitle("Mis sondeos");
        mypolls.setItemBackground(net.cyritro.ucomillas.R.mipmap.santanderlogo);
        adapter.addPollItem(mypolls);

        SurveyListItem templatePolls = new SurveyListItem(SurveyListItem.SurveyCreationType.TEMPLATES);
        templatePolls.setItemTitle("Plantillas");
        templatePolls.setItemBackground(net.cyritro.ucomillas.R.mipmap.santanderlogo);
        adapter.addPollItem(templatePolls);

        SurveyListItem solvePoll = new SurveyListItem(SurveyListItem.SurveyCreationType.SOLVE);
        solvePoll.setItemTitle("Responder sondeo");
        solvePoll.setItemBackground(net.cyritro.ucomillas.R.mipmap.santanderlogo);
        adapter.addPollItem(solvePoll);

        // Passing this activity routes taps on any entry to onPollOptionClick below.
        adapter.setItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        binding.rvPolls.setLayoutManager(manager);
        binding.rvPolls.setAdapter(adapter);
    }

    @Override
    public void onPollOptionClick(SurveyListItem item) {
        // Enum constants are compared by identity; CREATE, MYSURVEYS and SOLVE each open their own
        // activity, and any other type, which among the four entries built above is TEMPLATES,
        // only shows a short toast.
        if (item.getType() == SurveyListItem.SurveyCreationType.CREATE) {
            Intent intent = new Intent(this, SurveyCreationActivity.class);
            startActivity(intent);
        } else if (item.getType() == SurveyListItem.SurveyCreationType.MYSURVEYS) {
            Intent intent = new Intent(this, SurveysListActivity.class);
            startActivity(intent);
        } else if (item.getType() == SurveyListItem.SurveyCreationType.SOLVE) {
            startActivity(new Intent(this, SolvePollActivity.class));
        } else {
            Toast.makeText(this, "Open templates view", Toast.LENGTH_SHORT).show();
        }
    }
}
