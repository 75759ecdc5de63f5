/*
 * Shows a list of navigable entries and routes each tap to a nested list, a PDF preview, a web
 * page or a promotion. A top-level instance gets key, type and id arguments from a BaseItem,
 * fetches the content JSON through NavListViewModel after a short delay and parses it into a
 * NavListResponse. A nested instance gets its response and entry list directly, so it shows them
 * without fetching. Fields mNavListResponse and mNavegableList are shared by loading, rendering
 * and click handling, and the lateinit fields must be set before onViewCreated runs initToolbar
 * and the content is shown.
 */
package net.cyritro.features.navlist.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Locale
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FragmentNavListBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.navlist.activities.NavListActivity
import net.cyritro.features.navlist.fragments.INavListClickListener
import net.cyritro.features.navlist.fragments.adapter.NavListItemsAdapter
import net.cyritro.features.navlist.fragments.mvvm.viewmodel.NavListViewModel
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity
import net.cyritro.features.webview.util.WebviewConfig
import net.cyritro.global.models.Navegable
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.network.responses.NavListResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class NavListFragment : BaseFragment(), INavListClickListener {

    private lateinit var mBinding: FragmentNavListBinding
    private lateinit var mNavListViewModel: NavListViewModel
    private lateinit var mNavListResponse: NavListResponse
    /**
     * Holds the last raw JSON that was parsed; while it is null the fragment has not loaded remote
     * content, and an equal repeat is ignored.
     */
    private var mContentInfoSerialized: String? = null
    private lateinit var mTitle: String
    private lateinit var mKeyName: String
    private lateinit var mDestType: String
    /**
     * Stays 0 when the arguments carry no id, as in nested instances.
     */
    private var mId = 0
    private var mNavegableList: List<Navegable>? = null
    private var mNavListMenu: Menu? = null
    /**
     * Used by the no-connection panel's retry, so a retry re-enters the same loading path as the
     * first load.
     */
    private val mRefreshListener = IRefreshListener { observeContentInfoViewModel() }

    /**
     * The cast throws if the host is not a NavListActivity, so this fragment only works inside
     * that activity.
     */
    private val navListActivity: NavListActivity
        get() = activity as NavListActivity

    private fun initToolbar() {
        mBinding.navListCollapsingToolbar.setExpandedTitleColor(Color.WHITE)
        mBinding.navListCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)

        CollapsingToolbarConfigurator.setupToolbar(
            navListActivity,
            mBinding.navListCollapsingToolbar,
            mBinding.navListAppBar,
            mBinding.navListToolbar,
            mBinding.imgCurvedNavList,
            mTitle.uppercase(Locale.getDefault()),
            80f,
            net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold,
            null,
            true,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )


        // Set icon to toolbar
        val drawable = ResourcesCompat.getDrawable(
            resources,
            com.altevel.core.R.drawable.abc_ic_ab_back_material,
            this@NavListFragment.navListActivity.theme
        )
        // If the drawable cannot be loaded, the null is still passed to setHomeAsUpIndicator
        // below.
        if (drawable != null) {
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE,
                BlendModeCompat.SRC_ATOP
            )
        }
        this.navListActivity.supportActionBar
            ?.setHomeAsUpIndicator(drawable)
    }

    private fun loadContent() {
        // A null list means a top-level entry with nothing passed in; the delayed start checks
        // activity again because the fragment may have been detached during the 300 ms.
        if (mNavegableList == null) // Carga inicial (viene por argumentos)
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) observeViewModels()
            }, 300)
        else // Se cargan los arrays directamente
            prepareScreenData(mNavegableList)
    }

    private fun observeContentInfoViewModel() {
        // A non-null mContentInfoSerialized means the response is already parsed, so the list is
        // redrawn without a new request.
        if (mContentInfoSerialized == null) {
            // The observer uses the activity as lifecycle owner, so it stays registered while the
            // activity lives, across this fragment's view.
            mNavListViewModel.getContentInfo(mKeyName, mDestType, mId).observe(
                this.navListActivity
            ) { data: String? ->
                if (data != null) {
                    try {
                        // LiveData can deliver the same value again; comparing against the stored
                        // JSON skips re-parsing and rebuilding the adapter for it.
                        if (data != mContentInfoSerialized) {
                            mNavListResponse = Gson().fromJson(
                                data, NavListResponse::class.java)
                            // Stored only after parsing succeeds, so a failed parse leaves the
                            // guard null and the retry fetches again.
                            mContentInfoSerialized = data
                            prepareScreenData(mNavListResponse.navegable)
                        }
                    } catch (ex: Exception) {
                        AppLog.e(TAG, "observeContentInfoViewModel: " + ex.message)
                        // Any exception from parsing or rendering ends here and shows the
                        // no-connection panel with a retry button.
                        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                    }
                }
            }
        } else prepareScreenData(mNavegableList)
    }

    private fun observeViewModels() {
        observeContentInfoViewModel()
        mNavListViewModel.loading.observe(this.navListActivity) { isLoading: Boolean? ->
            if (isLoading != null) this.navListActivity.showLoader(isLoading)
        }

        mNavListViewModel.error.observe(this.navListActivity) { error: Int? ->
            if (error != null)
                // 401 triggers logout and 409 a restart; every other code shows the no-connection
                // panel with the retry listener.
                when (error) {
                    401 -> this.navListActivity.launchLogoutEvent(true)
                    409 -> this.navListActivity.launchRestartEvent()
                    else -> mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                }
        }
    }

    /**
     * Null and empty lists both show the no-data panel; only a non-empty list hides the panel and
     * builds header and adapter.
     */
    private fun prepareScreenData(navegable: List<Navegable>?) {
        try {
            if (navegable != null) {
                mNavegableList = navegable
                if (navegable.isNotEmpty()) {
                    mBinding.rlNotFoundLayout.visibility = View.GONE
                    // Reads mNavListResponse, so a response must be set before any non-empty list
                    // is shown; the fetch path sets it just before calling here.
                    setNavListHeader()
                    setAdapter()
                } else mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
            } else mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        } catch (ex: JsonSyntaxException) {
            AppLog.e(TAG, "prepareScreenData: " + ex.message)
            mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        }
    }

    private fun setAdapter() {
        // A new adapter is created on every render, and this fragment receives its item clicks
        // through onClickNavList.
        val mAdapter = NavListItemsAdapter(mNavegableList, this)
        mBinding.rvNavListItems.adapter = mAdapter
        mBinding.rvNavListItems.layoutManager = LinearLayoutManager(this.navListActivity)
        mBinding.rvNavListItems.setHasFixedSize(true)
    }

    private fun setNavListHeader() {
        val headerImage = mNavListResponse.headerImage
        // Without a header URL the static overlay drawable is used and the overlay view keeps its
        // layout visibility.
        if (!headerImage.isNullOrEmpty()) {
            BitmapsUtils.GlideLoadImage(
                requireContext(),
                headerImage,
                null,
                mBinding.navListImgHeader,
                null,
                null,
                isCenterCropImage = true,
                isFlag = true,
                listener = null)
            mBinding.overlayHeaderView.visibility = View.VISIBLE
        } else {
            mBinding.navListImgHeader.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setUpMenu() {
        val menuHost: MenuHost = requireActivity()
        // The provider is bound to the view lifecycle at RESUMED, so the menu is added while the
        // view is resumed and removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_close, menu)
                mNavListMenu = menu

                // Tint the close icon white
                val btnMenuIcon = mNavListMenu?.findItem(R.id.btnClose)
                    ?.icon

                val actualIc = btnMenuIcon?.let { DrawableCompat.wrap(it) }
                actualIc?.let { DrawableCompat.setTint(it, Color.WHITE) }

                // The close item is made visible only when at least two back-stack entries exist,
                // that is, when this list is nested two levels or deeper.
                if (navListActivity.supportFragmentManager.backStackEntryCount >= 2 && mNavListMenu != null) {
                    mNavListMenu?.findItem(R.id.btnClose)?.isVisible = true
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.btnClose) {
                    navListActivity.finish()
                }
                // Returns true for every item, so each selection is reported as handled here.
                return true
            }

            override fun onPrepareMenu(menu: Menu) {
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setUpMenuIcon() {
        // Does nothing when no menu has been stored yet by onCreateMenu.
        mNavListMenu?.let {
            val menuItem = it.findItem(R.id.btnClose)
            val icon = menuItem?.icon?.let { iconItem ->
                DrawableCompat.wrap(iconItem)
            }
            icon?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(this.navListActivity, android.R.color.white)
                )
            }
        }
    }

    private fun setupAnalytics() {
        val bundle = Bundle()
        bundle.putString("screen_name", "navegableList")
        // Runs from onCreate, so each creation of the fragment, nested levels included, logs one
        // openScreen event.
        BaseAnalytics.getInstance(context)?.logEvent("openScreen", bundle)
    }

    private fun showEtPreviewPdfView(pNavegable: Navegable?){
        val url: String? = pNavegable?.url
        // An entry without a URL is logged and nothing is opened.
        if (url.isNullOrEmpty()) {
            AppLog.e(TAG, "La url es vacía o nula")
            return
        }
        else {
            val bundle = Bundle().apply {
                putString("urlKey", pNavegable?.url)
                putString("nameKey", pNavegable?.name)
                putString("sourceKey", "navegableList")
            }
            // The BaseItem is built only to carry the name and destinyType into the navigation
            // call.
            val fakeItem = BaseItem("", pNavegable?.name, pNavegable?.destinyType)
            NavigationManager.navigateToDestiny(this.navListActivity, fakeItem, bundle)
        }
    }

    private fun showNavegableItems(item: Navegable) {
        val transaction =
            navListActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_to_left,
                    R.anim.slide_from_left,
                    R.anim.slide_to_right
                )
        // The caller only reaches here when hasValidNavegables() is true, which the non-null
        // assertion relies on; a null name becomes the title "null".
        val navListFragment =
            newInstance(mNavListResponse, item.name.toString(), item.navegables!!)
        // The new level is added on top of this one rather than replacing it, and the back stack
        // entry lets Back pop to this list with the reverse slide animations.
        transaction.add(R.id.navListContainer, navListFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showPromotion(item: Navegable?) {
        val bundle = Bundle().apply {
            // The id goes through toInt and back to a string, so an id of 42 is sent as "42"; a
            // null id leaves the key out.
            item?.id?.toInt()?.let { putString("PROMOTION_ID_KEY", it.toString()) }
            putString("PROMOTION_ORIGIN", "navegableList")
        }

        NavigationManager.navigateToActivity(
            requireActivity(), PromotionDetailActivity::class.java, bundle)
    }

    private fun showWebViewOrCustomTab(item: Navegable?, destinyType: String?) {
        val url: String? = item?.url
        if (url.isNullOrEmpty()) {
            AppLog.e(TAG, "La url es vacía o nula")
            return
        }
        else {
            val navlistNavegable =
                BaseItem("", item?.name, destinyType)
            // The item's URL is passed to WebviewConfig here, and setOpenParams below reads its
            // URL and name from navlistNavegable.
            WebviewConfig.checkWebViewUrlPattern(navlistNavegable, item?.url)
            val activityDestiny = WebviewConfig.setOpenParams(
                navlistNavegable, -1, navlistNavegable.url, navlistNavegable.name, "navegableList")
            NavigationManager.navigateToDestiny(this.navListActivity, navlistNavegable, activityDestiny)
        }
    }

    // IMPLEMENTS INAV_LIST_CLICK_LISTENER
    override fun onClickNavList(item: Navegable?) {
        // An entry without its own type inherits the list's type: an entry with "" under a
        // response of "webview" opens as webview.
        val destinyType1: String? =
            if (item?.destinyType.isNullOrEmpty()) mNavListResponse.destinyType
            else item?.destinyType

        // Child entries take precedence over any destiny type, and an unmatched type, or a null
        // item with no list type, does nothing.
        when {
            item?.hasValidNavegables() == true -> showNavegableItems(item)
            destinyType1 == "previewPdf" -> showEtPreviewPdfView(item)
            destinyType1 == "webview" || destinyType1 == "customTab" -> {
                showWebViewOrCustomTab(item, destinyType1)
            }
            destinyType1 == "promotion" -> {
                showPromotion(item)
            }
        }
    }
    // END IMPLEMENTS INAV_LIST_CLICK_LISTENER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // toString() on a missing argument yields the text "null" rather than failing, so
            // these lateinit fields are always set when arguments exist.
            mTitle = requireArguments().getString(NAV_LIST_TITLE).toString()
            mKeyName = requireArguments().getString(NAV_LIST_KEYNAME).toString()
            mDestType = requireArguments().getString(NAV_LIST_DESTINY_TYPE).toString()
            mId = requireArguments().getInt(NAV_LIST_ID)
            // A nested level restores its response and list after recreation.
            requireArguments().getString(NAV_LIST_RESPONSE)?.let {
                // Only the nested newInstance stores NAV_LIST_RESPONSE, so top-level instances
                // skip this and fetch their content.
                mNavListResponse = Gson().fromJson(it, NavListResponse::class.java)
                mNavegableList = Gson().fromJson(requireArguments().getString(NAV_LIST_NAVEGABLES),
                    object : TypeToken<List<Navegable>>() {}.type)
            }
        }
        setupAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_nav_list, container, false)
        // The view model comes from the application's shared factory, so it is not scoped to this
        // fragment.
        val viewModelFactory = AppCrueApplication.appInstance.appViewModelFactory
        mNavListViewModel = viewModelFactory.navListViewModel
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cancel calls
        mNavListViewModel.baseRepository.cancelContentInfoCall()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //initial setup
        setUpMenu();
        // The menu provider is registered before the toolbar is set up, and content loading runs
        // last, after the toolbar and menu.
        initToolbar()
        setUpMenuIcon()
        loadContent()
    }

    companion object {
        const val TAG = "NavListFragment"
        private const val NAV_LIST_TITLE = "title"
        private const val NAV_LIST_KEYNAME = "keyName"
        private const val NAV_LIST_DESTINY_TYPE = "destinyType"
        private const val NAV_LIST_ID = "id"
        private const val NAV_LIST_RESPONSE = "navListResponse"
        private const val NAV_LIST_NAVEGABLES = "navegables"
        /**
         * A null baseItem gives null strings and no id, which onCreate turns into "null" and 0.
         */
        fun newInstance(baseItem: BaseItem?): NavListFragment {
            return NavListFragment().apply {
                val args = Bundle().apply {
                    putString(NAV_LIST_TITLE, baseItem?.name)
                    putString(NAV_LIST_DESTINY_TYPE, baseItem?.destinyType)
                    putString(NAV_LIST_KEYNAME, baseItem?.keyName)
                    // The id is narrowed with toInt before storing, matching the getInt read in
                    // onCreate.
                    baseItem?.id?.let { putInt(NAV_LIST_ID, it.toInt()) }
                }
                arguments = args
            }
        }

        /**
         * Used for nested levels; it sets no key name, destiny type or id, so this level never
         * triggers a fetch.
         */
        fun newInstance(navListResponse: NavListResponse, title: String, pNavegableInit: List<Navegable>): NavListFragment {
            return NavListFragment().apply {
                // The title, response and list are also kept in the arguments, so onCreate restores
                // them after recreation. loadContent shows pNavegableInit without fetching.
                mNavegableList = pNavegableInit
                // Setting the fields directly makes them usable before onCreate, which then
                // reassigns them from the arguments.
                mTitle = title
                mNavListResponse = navListResponse
                arguments = Bundle().apply {
                    putString(NAV_LIST_TITLE, title)
                    // The response and list are stored as Gson JSON because the Bundle holds them
                    // as plain strings; onCreate reads them back with a TypeToken for the list.
                    putString(NAV_LIST_RESPONSE, Gson().toJson(navListResponse))
                    putString(NAV_LIST_NAVEGABLES, Gson().toJson(pNavegableInit))
                }
            }
        }
    }
}
