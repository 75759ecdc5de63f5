/*
 * Lets the user customize the dashboard by splitting widgets from the launching intent into four
 * RecyclerViews: highlighted, sortable active, sortable deactivated and footer. The edited lists
 * are saved as Gson JSON through AppCrueCryptedPrefs on every stop. The current lists live in the
 * activity's fields, and the activity passes itself to the sortable adapters as listener. Its
 * change callbacks update those fields and rebuild both sortable adapters, while drag requests go
 * to the active list's ItemTouchHelper. onCreate must bind the layout before the toolbar and lists
 * are set up, and whatever the fields hold at onStop is what gets saved.
 */
package net.cyritro.features.dashboard.activities.view

import android.annotation.SuppressLint
import android.graphics.Color.WHITE
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat.SRC_ATOP
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import net.cyritro.databinding.CustomDashboardActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.adapter.WidgetsActiveAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsDeactivatedAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsFooterAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsHighlightedAdapter
import net.cyritro.features.dashboard.activities.helper.OnStartDragListener
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.features.dashboard.activities.helper.SimpleItemTouchHelperCallback
import net.cyritro.global.models.Widgets
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.ucomillas.R
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

@SuppressLint("Registered")
class CustomDashboardActivity: BaseActivity(),
                               OnStartDragListener,
                               OnWidgetsListChangedListener {

    companion object {
        const val TAG = "CustomDashboardActivity"
        /**
         * Intent extra key for the Widgets parcelable read in initLists.
         */
        const val WIDGETS = ""
    }

    /**
     * Footer widgets as set in setFooters; saveDashboard passes them as the locked bottom list.
     */
    private var footerWidgets: List<BaseItem>? = null

    private var highlightedWidgets: List<BaseItem>? = null

    /**
     * Current sortable lists, replaced by the listener callbacks; both swap methods build adapters
     * from whatever these hold, so they must be updated before a swap.
     */
    private var widgetsActive: List<BaseItem>? = null
    private var widgetsDeactivate: List<BaseItem>? = null

    private lateinit var mBinding: CustomDashboardActivityBinding
    /**
     * Drag helper for the active list, created in setActives and replaced in every
     * swapActivesAdapter, so onStartDragActive always uses the one attached to the current
     * adapter. Being lateinit, reading it before setActives has run throws.
     */
    private lateinit var mItemTouchHelperActives: ItemTouchHelper

    /**
     * ---------------------------------------------------------------------------------------------
     * @METHODS --------------------------------------------------------------------------
     *
     */
    private fun saveDashboard() = saveDashboard(
            highlightedWidgets, widgetsActive, footerWidgets, widgetsDeactivate
            )

    private fun onToolbarNavigationClick(view: View?) = onBackPressedDispatcher.onBackPressed()

    /**
     * Fills only the sections whose part of the extra is non-null; without the extra nothing is
     * shown and the fields stay null. The sortable list feeds both getActives and getDeactives,
     * which partition it the same way.
     */
    private fun initLists() {
        intent.getParcelableExtra<Widgets?>(WIDGETS)?.apply {
            highlighted?.apply { setHighlighted(highlighted) }
            // getActives must run before any drag or adapter swap, because it is what creates
            // mItemTouchHelperActives.
            sortable?.apply { getActives(sortable) }
            sortable?.apply { getDeactives(sortable) }
            footer?.apply { setFooters(footer) }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The same string becomes both the action bar title and the activity title.
            getString(R.string.CUSTOMIZE_TITLE).also { txt ->
                this.title = txt
                this@CustomDashboardActivity.title = txt
            }
            // The back arrow is tinted white with SRC_ATOP to match the white title text.
            setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(
                            resources,
                            com.altevel.core.R.drawable.abc_ic_ab_back_material,
                            theme
                    )?.apply {
                        colorFilter = createBlendModeColorFilterCompat(
                                WHITE, SRC_ATOP
                        )
                    })
            mBinding.tbToolbar.setTitleTextColor(WHITE)
        }
        // Toolbar navigation and the home menu item both route to the back dispatcher.
        mBinding.tbToolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    /**
     * Each non-null list is copied into an ArrayList, turned into JSON with Gson and written by
     * its own AppCrueCryptedPrefs save call, while a null list makes no call. Parameter names
     * shadow the fields, so widgetsActive and widgetsDeactivate here are the arguments.
     */
    private fun saveDashboard(widgetsLockedTop: List<BaseItem?>?,
                              widgetsActive: List<BaseItem?>?,
                              widgetsLockedBottom: List<BaseItem?>?,
                              widgetsDeactivate: List<BaseItem?>?) {
        widgetsLockedTop?.let {
            AppCrueCryptedPrefs.getInstance()
                .saveHightlightedWidgets(Gson().toJson(ArrayList(it)))
        }

        widgetsActive?.let {
            ArrayList(it).let {
                AppCrueCryptedPrefs.getInstance().saveActiveWidgets(Gson().toJson(it))
            }
        }

        widgetsDeactivate?.let {
            ArrayList(it).let {
                AppCrueCryptedPrefs.getInstance().saveDeactivatedWidgets(Gson().toJson(it))
            }
        }

        widgetsLockedBottom?.let {
            ArrayList(it).let {
                AppCrueCryptedPrefs.getInstance().saveFooterWidgets(Gson().toJson(it))
            }
        }

        // Runs only when the screen is finishing, even when nothing was written. Because onStop
        // calls this, leaving the screen triggers it.
        if (isFinishing) navigateToHome()
    }

    /**
     * Splits by isDeactivated while keeping order. For example, [A, B(deactivated), C] gives
     * actives [A, C] and deactivated [B], and both go to setActives.
     */
    private fun getActives(widgetList: List<BaseItem>) {
        widgetList.filterTo(mutableListOf()) { !it.isDeactivated }.also {
            widgetList.filterTo(mutableListOf()) { it.isDeactivated }.also { deactivatedWidgets ->
                setActives(it, deactivatedWidgets)
            }
        }
    }

    /**
     * Same split as getActives, but feeds setDeactives, whose parameters take the deactivated list
     * first.
     */
    private fun getDeactives(widgetList: List<BaseItem>) {
        widgetList.filterTo(mutableListOf()) { !it.isDeactivated }.also {
            widgetList.filterTo(mutableListOf()) { it.isDeactivated }.also { deactivatedWidgets ->
                setDeactives(deactivatedWidgets, it)
            }
        }
    }

    /**
     * Stores both lists and gives the active RecyclerView an adapter built from both lists, with
     * the activity passed twice as listener. It then attaches a new ItemTouchHelper whose callback
     * drives that adapter.
     */
    private fun setActives(widgetListAct: List<BaseItem>, widgetListDeact: List<BaseItem>) {
        widgetsActive = widgetListAct
        widgetsDeactivate = widgetListDeact
        val adapterActives = WidgetsActiveAdapter(widgetListAct, widgetListDeact, this,
                                                  this)
        mBinding.rvWidgetsAct.apply {
            setHasFixedSize(true)
            adapter = adapterActives
            layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }

        ItemTouchHelper(SimpleItemTouchHelperCallback(adapterActives)).also {
            mItemTouchHelperActives = it
            it.attachToRecyclerView(mBinding.rvWidgetsAct)
        }

    }

    /**
     * Stores both lists again and sets the deactivated RecyclerView's adapter, which takes the
     * active list first; no touch helper is attached here.
     */
    private fun setDeactives(widgetListDeact: List<BaseItem>, widgetListAct: List<BaseItem>) {
        widgetsDeactivate = widgetListDeact
        widgetsActive = widgetListAct
        val adapterDeactives = WidgetsDeactivatedAdapter(widgetListAct, widgetListDeact, this)
        mBinding.rvWidgetsDeact.apply {
            setHasFixedSize(true)
            adapter = adapterDeactives
            layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }
    }

    /**
     * Footer and highlighted sections get adapters built from the list alone, with no listener or
     * touch helper.
     */
    private fun setFooters(widgetList: List<BaseItem>) {
        footerWidgets = widgetList
        val adapterBlBottom = WidgetsFooterAdapter(widgetList)
        mBinding.rvWidgetsBlockBottom.apply {
            setHasFixedSize(true)
            adapter = adapterBlBottom
            layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }
    }

    /**
     * Stored so saveDashboard writes it as the locked top list.
     */
    private fun setHighlighted(widgetList: List<BaseItem>) {
        highlightedWidgets = widgetList
        val adapterBlTop = WidgetsHighlightedAdapter(widgetList)
        mBinding.rvWidgetsBlockTop.apply {
            setHasFixedSize(true)
            adapter = adapterBlTop
            layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }
    }

    /**
     * Builds a new active adapter from the current fields instead of updating the old one, so the
     * list shows exactly what the fields hold.
     */
    private fun swapActivesAdapter() {
        val adapterActives = WidgetsActiveAdapter(widgetsActive, widgetsDeactivate, this@CustomDashboardActivity, this)
        mBinding.rvWidgetsAct.apply {
            // With the adapter cleared first, swapAdapter has no old adapter's views left to
            // recycle; a new LinearLayoutManager is set after every swap.
            adapter = null
            swapAdapter(adapterActives, true)
            layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }

        // The previous helper is detached, so its callback on the old adapter stops handling moves.
        mItemTouchHelperActives.attachToRecyclerView(null)
        ItemTouchHelper(SimpleItemTouchHelperCallback(adapterActives)).also {
            mItemTouchHelperActives = it
            it.attachToRecyclerView(mBinding.rvWidgetsAct)
        }
    }

    /**
     * Same rebuild for the deactivated list, which has no touch helper to replace.
     */
    private fun swapDeactivesAdapter() {
        val adapter = WidgetsDeactivatedAdapter(widgetsActive, widgetsDeactivate, this@CustomDashboardActivity)
        mBinding.rvWidgetsDeact.let {
            it.adapter = null
            it.swapAdapter(adapter, true)
            it.layoutManager = LinearLayoutManager(this@CustomDashboardActivity)
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * @OVERRIDE --------------------------------------------------------------------------
     *
     */

    override fun onStartDragActive(viewHolder: RecyclerView.ViewHolder?) {
        // A null view holder starts no drag.
        viewHolder?.let {
            mItemTouchHelperActives.startDrag(it)
        }
    }

    /**
     * Only records the new order; no adapter is rebuilt, and this list is what onStop saves.
     */
    override fun onActiveWidgetsListChanged(widgetList: List<BaseItem>?) {
        widgetsActive = widgetList
    }

    /**
     * Fields are set before the swaps because both swaps read them; the analytics event is logged
     * after the lists are rebuilt.
     */
    override fun onActiveWidget(widgetsListActive: List<BaseItem>?, widgetListDeactive: List<BaseItem>?) {
        widgetsActive = widgetsListActive
        widgetsDeactivate = widgetListDeactive
        swapActivesAdapter()
        swapDeactivesAdapter()

        logAnalytics(bundleOf("name" to "customDashboard"),"insertDashboardWidget")
    }

    /**
     * Same as onActiveWidget but with the two swaps in the other order and a different event name.
     */
    override fun onDeactiveWidget(widgetsListActive: List<BaseItem>?, widgetListDeactive: List<BaseItem>?) {
        widgetsActive = widgetsListActive
        widgetsDeactivate = widgetListDeactive
        swapDeactivesAdapter()
        swapActivesAdapter()
        logAnalytics(bundleOf("name" to "customDashboard"),"deleteDashboardWidget")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolbar and initLists, which both use mBinding.
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.custom_dashboard_activity)
        initToolbar()
        initLists()
    }

    override fun onStop() {
        super.onStop()
        // Saving here means every stop writes the current lists, not only a finishing one.
        saveDashboard()
    }

    /**
     * A home press goes to the back dispatcher, and the item still reaches the superclass, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
