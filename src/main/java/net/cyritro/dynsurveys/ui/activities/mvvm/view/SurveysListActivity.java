/*
 * Lets the user search surveys by code and shows the list, reacting to the view model's results
 * and errors. onCreate injects the view model factory and builds the view model from it. It then
 * sets up the toolbar, list layout and search view, logs the screen opening and subscribes to the
 * view model. Each pass through observeViewModel starts a fresh list request; it runs again on a
 * non-empty search submit and, half a second later, on refresh. Errors are routed by code: 401 and
 * 409 go to the navigation manager, and any other code shows the no-connection panel.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.global.BaseAnalytics;

import javax.inject.Inject;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.databinding.ActivitySurveysListBinding;
import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;
import net.cyritro.dynsurveys.network.responses.SurveyListResponse;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;
import net.cyritro.dynsurveys.utils.SurveysNavigationManager;

public class SurveysListActivity extends SurveyBaseActivity implements SearchView.OnQueryTextListener,
        IRefreshListener {

    public static final String TAG = "SurveysListActivity";

    private ActivitySurveysListBinding binding;

    /**
     * Filled by the members injector only when the surveys component exists; the ViewModelProvider
     * call in onCreate needs it set before use.
     */
    @Inject SurveysViewModelFactory viewModelFactory;

    private SurveysViewModel viewModel;

    /**
     * Holds the last submitted search text after trimming; starts empty.
     */
    private String query = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Surveys.getSurveysComponent() != null) {
            // Injection has to happen before the ViewModelProvider call below reads
            // viewModelFactory.
            Surveys.getSurveysComponent().injectDeps(this);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_surveys_list);
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(SurveysViewModel.class);

        registerDownloadReceiver();
        hideSystemUi();
        restartApplication();
        initActivity();
        observeViewModel();
    }

    private void initActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "directory");
        logAnalytics(bundle, "openScreen");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void logAnalytics(final Bundle bundle, final String... evt) {
        // Logs only when a bundle and at least one event name are given; any names after the first
        // are ignored.
        if (bundle != null && evt != null && evt.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(evt[0], bundle);
        }
    }

    /**
     * Logs a search event with an empty bundle; it runs on every search submit, even when the
     * query is blank.
     */
    private void unregisterAllReceivers() {
        Bundle bundle = new Bundle();
        logAnalytics(bundle, "directorySearch");
    }

    private void hideSystemUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMyPolls.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item also falls through to the superclass handler after going back.
        return super.onOptionsItemSelected(item);
    }

    private void registerDownloadReceiver() {

        int color = this.getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons);

        setSupportActionBar(binding.tbSearchPolls);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Mis sondeos");
            Drawable upArrow =
                    ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color,
                    BlendModeCompat.SRC_ATOP));

            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            binding.tbSearchPolls.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void restartApplication() {
        // The search field takes focus on open, and registering this activity sends submits to
        // onQueryTextSubmit.
        binding.pollsSearchView.searchView.requestFocus();
        binding.pollsSearchView.searchView.setOnQueryTextListener(this);
        binding.pollsSearchView.searchView.setQueryHint("Buscar sondeo por código");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        unregisterAllReceivers();
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.tbSearchPolls.setSubtitle("");

        // Trimming turns a whitespace-only query, such as three spaces, into an empty string that
        // starts no request.
        this.query = query.trim();
        if (!this.query.equals("")) {
            observeViewModel();
        }
        binding.pollsSearchView.searchView.clearFocus();
        // Returning true tells SearchView the submit was handled, so it does not run its own
        // default search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView's default handling; nothing is requested
        // until submit.
        return false;
    }

    @Override
    public void onRefreshView(Boolean... showUnfollow) {
        refresh();
    }

    public void refresh() {
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        showLoader(true);
        Handler handler = new Handler();
        // Waits 500 ms with the loader showing before re-subscribing, which starts a new list
        // request.
        handler.postDelayed(this::observeViewModel, 500);
    }

    private void showNoConnection() {
        binding.rvMyPolls.setVisibility(View.GONE);
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        // Passes this activity, an IRefreshListener whose onRefreshView calls refresh.
        binding.rlNotFoundLayout.toggleNoConnectionPanel(true, SurveysListActivity.this);
    }

    private void observeViewModel() {
        // getSurveys must come first: it replaces the view model's errorSended holder, so the
        // error observer then attaches to the same holder this request's callback writes to.
        viewModel.getSurveys().observe(this, this::onSurveysReceived);
        viewModel.getErrorSended().observe(this, this::onErrorReceived);
    }

    private void onSurveysReceived(SurveyListResponse surveyResponse) {
        Toast.makeText(getApplicationContext(), "Surveys received", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * A null code is ignored; 401 and 409 each go to a navigation call, and every other code, such
     * as 500, hides the list and shows the no-connection panel.
     */
    private void onErrorReceived(Integer errorCode) {
        if(errorCode != null) {
            if (errorCode == 401) {
                // Go to login
                SurveysNavigationManager.getInstance().goToLogin(this);
            } else if (errorCode == 409) {
                // Restart app
                SurveysNavigationManager.getInstance().restartApp(this);
            } else {
                showNoConnection();
            }
        }
    }
}
