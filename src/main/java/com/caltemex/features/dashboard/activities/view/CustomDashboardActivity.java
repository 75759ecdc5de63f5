/*
 * Lets the user rearrange a dashboard of widgets held in four lists, and stores the result when
 * the screen is left. The Widgets extra from the launching intent is split into a highlighted
 * list, a sortable list partitioned by isDeactivated into active and deactivated entries, and a
 * footer list, each shown in its own RecyclerView. Adapter callbacks through
 * OnWidgetsListChangedListener and OnStartDragListener replace the active and deactivated fields,
 * then both sortable RecyclerViews are rebuilt from those fields and an analytics event is logged.
 * Leaving through onBackPressed serializes the current fields to JSON and stores them via
 * AppCrueCryptedPrefs before finishing.
 */
package com.caltemex.features.dashboard.activities.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.caltemex.R;
import com.caltemex.databinding.ActivityCustomDashboardBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.dashboard.activities.helper.OnStartDragListener;
import com.caltemex.features.dashboard.activities.helper.OnWidgetsListChangedListener;
import com.caltemex.features.dashboard.activities.helper.SimpleItemTouchHelperCallback;
import com.caltemex.features.home.fragments.adapter.WidgetsActiveAdapter;
import com.caltemex.features.home.fragments.adapter.WidgetsDeactivatedAdapter;
import com.caltemex.features.home.fragments.adapter.WidgetsFooterAdapter;
import com.caltemex.features.home.fragments.adapter.WidgetsHighlightedAdapter;
import com.caltemex.global.models.Widgets;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.global.AnalyticsInterface;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.Footer;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.Highlighted;
import net.cyritro.libuniversiacore.Sortable;

public class CustomDashboardActivity extends BaseActivity implements OnStartDragListener, OnWidgetsListChangedListener, AnalyticsInterface {

    public static final String TAG = "CustomDashboardActivity";

    /**
     * Intent extra key for the Widgets parcelable passed by the launching screen; it is read once,
     * in unregisterAllReceivers.
     */
    public static final String WIDGETS = "widgets";
    private ActivityCustomDashboardBinding binding;
    /**
     * Drag helper bound to rvWidgetsAct; a new one is created every time the active adapter is
     * rebuilt.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * These four fields are the state that saveDashboard writes; a field left null because the
     * extra lacked that list is skipped when saving.
     */
    private List<Highlighted> highlightedWidgets;
    private List<Sortable> activeWidgets;
    private List<Sortable> deactivatedWidgets;
    private List<Footer> footerWidgets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_dashboard);

        // Both steps use binding, which only exists after setContentView above.
        initActivity();
        // Fills the four lists from the intent extra; every setter it reaches writes to a
        // RecyclerView in binding.
        unregisterAllReceivers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow is routed to onBackPressed so that leaving this way also saves the
        // dashboard; super still runs afterwards with the same item.
        if (id == android.R.id.home) {
            //Exit activity
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The save runs before super.onBackPressed finishes the activity. In this class
        // saveDashboard is only reached from here, so edits are stored only when the user leaves
        // through back or up.
        restartApplication();
        super.onBackPressed();
    }

    private void initActivity() {
        setSupportActionBar(binding.tbToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            String title = getString(R.string.CUSTOMIZE_TITLE);
            actionBar.setTitle(title);
            setTitle(title);

            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, this.getTheme());
            assert upArrow != null;

            // SRC_ATOP keeps the arrow's shape and replaces its colour with the app's
            // text-and-icon colour.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

            // The title colour follows the dark mode flag: white when it is enabled, black
            // otherwise.
            if (Global.isDarkModeEnabled(this)) {
                binding.tbToolbar.setTitleTextColor(Color.WHITE);
            } else {
                binding.tbToolbar.setTitleTextColor(Color.BLACK);
            }

            // Set a custom icon for the back button
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // Toolbar navigation clicks also end in onBackPressed, so the toolbar arrow saves as well.
        binding.tbToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void unregisterAllReceivers() {
        // If the extra is missing, all four fields stay null and no adapter is set on any list.
        Widgets widgets = getIntent().getParcelableExtra(WIDGETS);

        if (widgets != null) {
            if (widgets.getHighlighted() != null) {
                setHighlighted(widgets.getHighlighted());
            }

            // getActives and getDeactives each partition the same sortable list; the first builds
            // the active RecyclerView and the second the deactivated one. Example: items A
            // (active), B (deactivated), C (active) give actives [A, C] and deactivated [B] in
            // both calls, in their original order.
            if (widgets.getSortable() != null) {
                getActives(widgets.getSortable());
            }

            if (widgets.getSortable() != null) {
                getDeactives(widgets.getSortable());
            }

            if (widgets.getFooter() != null) {
                setFooters(widgets.getFooter());
            }
        }
    }

    @Override
    public void onStartDragActive(RecyclerView.ViewHolder viewHolder) {
        // Called by the active adapter to begin a drag; itemTouchHelper is only set once
        // setActives or registerDownloadReceiver has built the active list.
        itemTouchHelper.startDrag(viewHolder);
    }

    private void hideSystemUi() {
        // Rebuilds the deactivated list from the current fields. Passing true to swapAdapter
        // removes and recycles the existing views, so view holders from the old adapter are not
        // reused.
        final WidgetsDeactivatedAdapter widgetsDeactivatedAdapter = new WidgetsDeactivatedAdapter(activeWidgets, deactivatedWidgets, this);
        binding.rvWidgetsDeact.setAdapter(null);
        binding.rvWidgetsDeact.swapAdapter(widgetsDeactivatedAdapter, true);
        binding.rvWidgetsDeact.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onActiveWidget(List<Sortable> active, List<Sortable> deactived) {
        // The active list is rebuilt before the deactivated one here, and after it in
        // onDeactiveWidget; in both cases both lists end up rebuilt from the same two fields.
        this.activeWidgets = active;
        this.deactivatedWidgets = deactived;
        registerDownloadReceiver();
        hideSystemUi();

        // Log analytics
        Bundle extras = new Bundle();
        extras.putString("name", "customDashboard");
        logAnalytics(extras, "insertDashboardWidget");
    }

    @Override
    public void onDeactiveWidget(List<Sortable> active, List<Sortable> deactivated) {
        this.activeWidgets = active;
        this.deactivatedWidgets = deactivated;
        hideSystemUi();
        registerDownloadReceiver();

        // Log analytics
        Bundle extras = new Bundle();
        extras.putString("name", "customDashboard");
        logAnalytics(extras, "deleteDashboardWidget");
    }

    @Override
    public void onActiveWidgetsListChanged(List<Sortable> sortables) {
        // Only the field changes here and nothing is rebuilt; this new order is what saveDashboard
        // stores.
        this.activeWidgets = sortables;
    }

    private void registerDownloadReceiver() {
        final WidgetsActiveAdapter adapter = new WidgetsActiveAdapter(activeWidgets, deactivatedWidgets, this, this);
        // The previous helper is detached before a new one is attached, so only one
        // ItemTouchHelper handles gestures on rvWidgetsAct.
        binding.rvWidgetsAct.setAdapter(null);
        binding.rvWidgetsAct.swapAdapter(adapter, true);
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        binding.rvWidgetsAct.setLayoutManager(new LinearLayoutManager(this));

        // The callback gets the new adapter, so drag moves act on the list that adapter was built
        // with.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rvWidgetsAct);
    }

    private void restartApplication() {
        // Passes all four current fields; saveDashboard skips any that are null.
        saveDashboard(highlightedWidgets, activeWidgets, footerWidgets, deactivatedWidgets);
    }

    public void setActives(List<Sortable> actives, List<Sortable> deactivatedWidgets) {
        this.activeWidgets = actives;
        this.deactivatedWidgets = deactivatedWidgets;

        final WidgetsActiveAdapter adapter = new WidgetsActiveAdapter(activeWidgets, deactivatedWidgets, this, this);
        // setHasFixedSize(true) declares that adapter changes cannot alter the RecyclerView's own
        // size, which spares a full layout pass on item changes.
        binding.rvWidgetsAct.setHasFixedSize(true);
        binding.rvWidgetsAct.setAdapter(adapter);
        binding.rvWidgetsAct.setLayoutManager(new LinearLayoutManager(this));

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rvWidgetsAct);
    }

    public void setDeactives(List<Sortable> deactivatedWidgets, List<Sortable> actives) {
        this.deactivatedWidgets = deactivatedWidgets;
        this.activeWidgets = actives;

        final WidgetsDeactivatedAdapter adapter = new WidgetsDeactivatedAdapter(activeWidgets, deactivatedWidgets, this);
        binding.rvWidgetsDeact.setHasFixedSize(true);
        binding.rvWidgetsDeact.setAdapter(adapter);
        binding.rvWidgetsDeact.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setHighlighted(List<Highlighted> highlightedWidgets) {
        this.highlightedWidgets = highlightedWidgets;

        final WidgetsHighlightedAdapter adapter = new WidgetsHighlightedAdapter(this.highlightedWidgets);
        binding.rvWidgetsBlockTop.setHasFixedSize(true);
        binding.rvWidgetsBlockTop.setAdapter(adapter);
        binding.rvWidgetsBlockTop.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setFooters(List<Footer> footers) {
        this.footerWidgets = footers;

        final WidgetsFooterAdapter adapter = new WidgetsFooterAdapter(this.footerWidgets);
        binding.rvWidgetsBlockBottom.setHasFixedSize(true);
        binding.rvWidgetsBlockBottom.setAdapter(adapter);
        binding.rvWidgetsBlockBottom.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each non-null list is copied into an ArrayList, serialized with Gson and written through its
     * own AppCrueCryptedPrefs save method. A null list leaves its stored value untouched, and an
     * empty list is stored as "[]".
     */
    public void saveDashboard(List<Highlighted> highlightedWidgets, List<Sortable> activeWidgets, List<Footer> footerWidgets, List<Sortable> deactivatedWidgets) {
        if (highlightedWidgets != null) {
            ArrayList<Highlighted> transaction = new ArrayList<>(highlightedWidgets);
            AppCrueCryptedPrefs.getInstance().saveHightlightedWidgets(new Gson().toJson(transaction));
        }

        if (activeWidgets != null) {
            ArrayList<Sortable> transaction = new ArrayList<>(activeWidgets);
            AppCrueCryptedPrefs.getInstance().saveActiveWidgets(new Gson().toJson(transaction));
        }

        if (deactivatedWidgets != null) {
            ArrayList<Sortable> transaction = new ArrayList<>(deactivatedWidgets);
            AppCrueCryptedPrefs.getInstance().saveDeactivatedWidgets(new Gson().toJson(transaction));
        }

        if (footerWidgets != null) {
            ArrayList<Footer> transaction = new ArrayList<>(footerWidgets);
            AppCrueCryptedPrefs.getInstance().saveFooterWidgets(new Gson().toJson(transaction));
        }
    }

    /**
     * Two passes put every element into exactly one of the two results and keep their relative
     * order; only the active RecyclerView is built from them.
     */
    public void getActives(List<Sortable> list) {
        List<Sortable> actives = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isDeactivated()) {
                actives.add(list.get(i));
            }
        }

        List<Sortable> deactivated = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDeactivated()) {
                deactivated.add(list.get(i));
            }
        }
        this.setActives(actives, deactivated);
    }

    /**
     * Same partition as getActives, but the result goes to setDeactives, which takes the
     * deactivated list first and builds only the deactivated RecyclerView.
     */
    public void getDeactives(List<Sortable> list) {
        List<Sortable> actives = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isDeactivated()) {
                actives.add(list.get(i));
            }
        }

        List<Sortable> deactivated = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDeactivated()) {
                deactivated.add(list.get(i));
            }
        }
        this.setDeactives(deactivated, actives);
    }

    @Override
    public void logAnalytics(Bundle extras, String... eventName) {
        // Only the first event name is used; any further names are ignored, and a call with none
        // logs nothing.
        if (eventName != null && eventName.length > 0) {
            Analytics.getInstance(this).logEvent(eventName[0], extras, "Produccion");
        }
    }
}
