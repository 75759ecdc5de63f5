package net.cyritro.features.promotions.activities.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.ralsania.twinpush.sdk.communications.requests.notifications.GetInboxRequest
import com.ralsania.twinpush.sdk.entities.InboxNotification
import com.talnedex.carrousel.Carrousel
import com.talnedex.carrousel.CarrouselInitException
import com.talnedex.carrousel.CarrouselViewFragment
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.PromosGlobalBinding
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.cashback.mvvm.viewmodel.CashbackViewModel
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.features.notifications.fragments.mvvm.model.NotificationsViewModel
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.features.promotions.fragments.events.PromoSubscribedEvent
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository
import net.cyritro.features.promotions.fragments.mvvm.view.NpsPromosDialogFragment
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionCarrouselFragment
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsListFragment
import net.cyritro.features.promotions.fragments.mvvm.view.SuperPromoDialogFragment
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.FirebaseNotification
import net.cyritro.global.models.PromoButton
import net.cyritro.global.models.PromoCategory
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.libuniversiacore.ChipViewGroup
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.CashbackStartResponse
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.TwinPushErrorListener
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

class PromotionsActivity: BaseActivity(), CarrouselViewFragment.CarrouselFragmentOnClick,
    Carrousel.CarrouselItemSelected {

    // Binding
    private lateinit var mBinding: PromosGlobalBinding

    // ViewModels
    private lateinit var mNotifViewModel: NotificationsViewModel
    private lateinit var mCashbackViewModel: CashbackViewModel
    private var mCashbackErrorObserved = false
    lateinit var promotionsRepository: PromotionsRepository

    // Response handlers
    var promotionsData: PromotionsResponse? = null
    var promotionsHighlightedData: List<Promotion>? = null

    // Carousels
    private var mCarouselImportant: Carrousel? = null
    private var mCarouselContent: List<CarrouselViewFragment>? = ArrayList()

    // Sub-fragments installed in the activity
    private val mPromotionsListFragment: PromotionsListFragment = PromotionsListFragment()
    private var mSuperPromoDialogFragment: SuperPromoDialogFragment? = null

    // Base models
    private var mCommercialNotifs: CommercialNotificationsResponse? = null
    private var mBaseItem: BaseItem? = null
    private var mActivityParameters: Bundle? = null

    // PROMO Menu Item
    private var mPromosMenu: Menu? = null
    private var mPromosMenuItem: MenuItem? = null

    // Pagination ctrl
    private val mPageControlTwinpush: PaginationController = PaginationController(-1, 12)

    private val mTwinpushUtils: TwinPushUtils = AppCrueApplication.appInstance.twinpushUtils
    private var mPromoCategoryId: String? = ""

    /*** LISTENERS ***/
    private val mRefreshListener: View.OnClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            loadContent()
        }
    }

    private val mSuperPromotionClickListener = PromotionClickListener { promotion ->
        promotion?.let {
            // For external web promos the dialog stays open when urlDestiny is missing. Every
            // other destiny opens the detail screen and closes the dialog.
            if (!it.destiny.isNullOrEmpty() && it.destiny == Promotion.PromoDestiny.WEB_EXTERNA.value) {
                if (!it.urlDestiny.isNullOrEmpty()) {
                    navigateToCustomTab(it.urlDestiny)
                    dismissSuperPromoDialog()
                } else AppLog.e(TAG, "onSuperPromotionClick: Promotion urlDestiny is null or empty but destiny is externalWeb")
            } else {
                openSuperPromotion(promotion)
                dismissSuperPromoDialog()
            }
        }
    }

    /**
     * Mover el [Chip] enviado al índice de Scroll Horizontal.
     *
     * @param index Indice del chip a mover.
     */
    private fun scrollToChipIndex(index: Int) {
        mBinding.chipLayout.hsvChipsFilter
            .scrollTo(mBinding.chipLayout.chipGroup.getChildAt(index).x.toInt(),
                mBinding.chipLayout.chipGroup.getChildAt(index).y.toInt())
    }

    /**
     * Comprobar el escenario a mostrar.
     *
     * Se dará más prioridad a la NPS por encima de las Súper Promociones.
     *
     * Si hemos accedido a las categorías de promociones, omitiendo estos diálogos.
     */
    private fun checkScenery() {
        // Opening with a category id skips both dialogs.
        if (mPromoCategoryId.isNullOrEmpty()) {
            // The NPS survey takes priority: when its url is present, the Súper promo is not
            // considered.
            if (!promotionsData?.npsSurveyUrl.isNullOrEmpty()) {
                showNpsPromos(promotionsData?.npsSurveyUrl.toString())
            } else {
                /* Enable SuperPromos */
                showSuperPromo() // Comprobar si mostrar la super promo.
            }
        }
    }

    /**
     * Click sobre el Promos Icon de la ToolBar.
     */
    private fun clickExclusiveForYou() {
        // The unread dot is cleared before leaving, so it is already gone when the user returns.
        updateNotificationBadge(false) // Ocultar punto rojo "no leídos"
        goToNotifications()
    }

    /**
     * Create a Chip for a Category
     *
     * @param promoCategory [Chip] de categoría.
     * @return [ChipView] inflado con la información de [promoCategory].
     */
    private fun createChipView(promoCategory: PromoCategory): ChipView {
        val chipView = ChipView(this.applicationContext)
        chipView.setChipText(promoCategory.name)
        chipView.hideSelectedChipIcon = true
        chipView.setChipHeight(48F)
        chipView.setChipIcon(null)
        chipView.toggleChipIconVisibility(false)

        chipView.setEnabledTextColor(getCategoryTextColor(promoCategory.textColor))
        chipView.setDisabledTextColor(getCategoryTextColor(promoCategory.textColor))
        chipView.setChipBackgroundColorEnabled(
            getEnabledCategoryBackColor(promoCategory.textBackgroundColor)
        )
        chipView.setChipBackgroundColorDisabled(
            getDisabledCategoryBackColor(promoCategory.textBackgroundColor)
        )

        chipView.tag = promoCategory.id

        return chipView
    }

    /**
     * Cerrar dialog de Súper promoción
     */
    private fun dismissSuperPromoDialog() {
        mSuperPromoDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * Obtener la lista de Fragments dentro del Carrousel.
     *
     * @param promotionsContent Lista de promociones.
     * @param cornerRadius Rounded corners in dp.
     * @return Lista de [CarrouselViewFragment].
     */
    private fun getCarouselFragmentsFromPromotions(
        promotionsContent: List<Promotion>,
        cornerRadius: Float
    ): List<CarrouselViewFragment> {

        val carrouselViewFragments = ArrayList<CarrouselViewFragment>()

        // Apply corner radius in pixels
        val roundedCornersInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            resources.displayMetrics
        )

        // Fill the content of the Carrousel.
        promotionsContent.forEach {
            val promoCarrouselFrag = PromotionCarrouselFragment.newInstance(it)
            promoCarrouselFrag.setCornerRadius(roundedCornersInPx)
            promoCarrouselFrag.setFragmentOverAlpha(0.2F)
            promoCarrouselFrag.showLeftTimeBackground(false)

            // The carousel id is the promotion id as a string; onItemClick parses it back.
            val carouselFragment = CarrouselViewFragment.newInstance("" + it.id, promoCarrouselFrag)
            carouselFragment.setBackgroundDrawable(null)
            carrouselViewFragments.add(carouselFragment)
        }

        return carrouselViewFragments
    }

    /**
     * Get Text Color value of the incoming category.
     *
     * @param textColor Color en Hexadecimal de la letra del Chip.
     *
     * @return [String] con valor primitivo del color.
     */
    private fun getCategoryTextColor(textColor: String?): String {
        // In dark mode the category's own text color is ignored and white is used. Outside dark
        // mode only null falls back to black; an empty string is passed through.
        return if (Global.isDarkModeEnabled(this))
            CHIP_DEFAULT_DARK_MODE_TEXT
        else
            textColor ?: CHIP_DEFAULT_TEXT
    }

    /**
     * Get Disabled Background Color value of the incoming category.
     *
     * @param textBackgroundColor Color en Hexadecimal del fondo del Chip deshabilitado.
     *
     * @return [String] con valor primitivo del color.
     */
    private fun getDisabledCategoryBackColor(textBackgroundColor: String?): String {
        // Only dark mode with no color gets CHIP_DISABLED_BACK. Outside dark mode a missing color
        // becomes an empty string, as in getEnabledCategoryBackColor.
        val textBackColor = if (Global.isDarkModeEnabled(this) && textBackgroundColor.isNullOrEmpty())
            CHIP_DISABLED_BACK
        else if (textBackgroundColor.isNullOrEmpty()) {
            ""
        } else {
            textBackgroundColor
        }
        return textBackColor
    }

    /**
     * Get Enabled Background Color value of the incoming category.
     *
     * @param textBackgroundColor Color en Hexadecimal del fondo del Chip habilitado.
     *
     * @return [String] con valor primitivo del color.
     */
    private fun getEnabledCategoryBackColor(textBackgroundColor: String?): String {
        val textBackColor = if (!textBackgroundColor.isNullOrEmpty())
            textBackgroundColor.toString()
        else ""
        return textBackColor
    }

    /**
     * Abrir mis notificaciones.
     */
    private fun goToNotifications() {
        logAnalyticsNew(AnalyticsPromotions.getParamsOpenCommercialNotifs(), "event_click")
        val args = Bundle()
        val baseItem = BaseItem()
        baseItem.destinyType = "notifications"
        args.putParcelable(BASE_INFO_ITEM, baseItem)
        args.putParcelable("notificationsCommercial", null)
        NavigationManager.navigateToActivity(
            this,
            NotificationsActivity::class.java,
            args,
            true
        )
    }

    /**
     * Handle Chip onclick event action.
     * @param chipView [ChipView] que ha sido clicado.
     */
    private fun handleChipClick(chipView: ChipView) {
        showLoader(true)

        // While the list is loading, the click is undone on the group instead of updating the
        // chip. The loader is shown in both cases.
        if (mPromotionsListFragment.isLoading) {
            mBinding.chipLayout.chipGroup.invalidateLastClick()
        } else updateChipViewUI(chipView)
    }

    /**
     * Handle onto which way to take action based on the incoming filtered [Chip] list.
     * Manages whether the [Chip] is Enabled or Disabled before FILTERING.
     *
     * @param chipsEnabled lista de [Chip] activados o desactivados por el usuario.
     */
    private fun handleChipsEnabledChanged(chipsEnabled: List<ChipView>) {
        if (!mPromotionsListFragment.isLoading) {
            // isLoading is raised before reloading, so chip changes that arrive while the list is
            // still loading are ignored here.
            mPromotionsListFragment.isLoading = true
            mPromotionsListFragment.reloadDataWithFilters(chipsEnabled)
        }
    }

    /**
     * Ocultar [Loader] con delay de dos segundos.
     */
    private fun hideLoader() {
        try {
            // Posting to the main looper lets this be called from any thread. Each call schedules
            // its own hide two seconds later.
            Handler(Looper.getMainLooper()).postDelayed({
                showLoader(false)
            }, 2000)
        } catch (e: Exception) {
            AppLog.e(TAG, "hideLoader: ${e.message}")
        }
    }

    /**
     * Cargar los datos de la vista.
     */
    private fun loadContent() {
        observeViewModelForHighlightAndSuperPromo()
        setupPromotionListFragment() // Fragment PromotionsListFragment
        // When Twinpush is active, the inbox instead of the view model decides the menu item.
        // loadContent also reruns from the retry view, replacing the list fragment again.
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive) {
            val ELEMENT = "commercial_message"
            observeUserInbox(mutableListOf(ELEMENT))
        } else {
            observeViewModelCommercialNotifications()
        }
    }

    /**
     * Map arguments passed to this activity.
     */
    private fun mapArguments() {
        AppLog.d(TAG, "mapArguments")
        mActivityParameters = intent.extras
        if (mActivityParameters != null) {
            // The category id is read only when a base item is also passed.
            if (mActivityParameters!!.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = mActivityParameters!!.getParcelable(BASE_INFO_ITEM)
                mPromoCategoryId = mActivityParameters!!.getString(PROMOTION_CATEGORY_ID_KEY)
            }
        }
    }

    /**
     * Marcar como subscrito el botón indicado de la promoción.
     *
     * @param buttons Datos a actualizar.
     * @param promoButton PromoButton con la subscripción al efecto.
     * @param buttonPos Posición del botón a marcar.
     */
    private fun marksButton(buttons: List<PromoButton>?, promoButton: PromoButton, buttonPos: Int) {
        // buttonPos 0 targets the first button and any other value targets the second, so a
        // non-zero buttonPos needs at least two buttons or get throws IndexOutOfBoundsException.
        // Null buttons do nothing.
        buttons?.get(if (buttonPos == 0) 0 else 1)?.subscribed = true
        buttons?.get(if (buttonPos == 0) 0 else 1)?.textSubscribed = promoButton.textSubscribed
    }

    /**
     * Comprobar si se debe mostrar la Súper promoción: no se vuelve a mostrar
     * la misma promoción en el mismo día.
     *
     *  @param promo Súper promoción a comprobar.
     */
    private fun mustShowSuperpromo(promo: Promotion?): Boolean {
        val DAY_FORMAT = DateUtils.DateFormat.READABLE_FORMAT
        val superPromoTimestamp = AppCrueCryptedPrefs.getInstance().superPromoTimestamp
        val superPromoDate = DateUtils.getDateFormat(DAY_FORMAT.value, Date(superPromoTimestamp))
        val currentDateLong = Date(System.currentTimeMillis())
        val currentDateString = DateUtils.getDateFormat(DAY_FORMAT.value, currentDateLong)
        val idEquals = (promo != null && promo.id  == AppCrueCryptedPrefs.getInstance().superPromoId)
        // The day check compares both dates as strings formatted with DAY_FORMAT, not as raw
        // timestamps, so it is exactly as fine-grained as that format.
        val dateEquals = (superPromoDate == currentDateString)

        // Returns false only when both the stored id and the stored day match. Example: promo 5
        // was shown today, so id 5 and today's timestamp are stored. Asking again today for promo
        // 5 gives false, while promo 7 today or promo 5 tomorrow gives true. A null promo always
        // gives true.
        return !idEquals || !dateEquals // If !dateEquals, we have to show SuperPromo.
    }

    /****************************/
    /**** OBSERVERS / EVENTS ****/
    /****************************/

    /**
     * Set visible the promotions menu item.
     *
     * @param isVisible Indicador de visibilidad de Promos.
     */
    private fun setPromosMenuItemVisible(isVisible: Boolean) {
        mPromosMenuItem?.isVisible = isVisible
    }

    /**
     * Obervar la url de Cashback o gestionar su error.
     *
     */
    private fun observeCashbackUrl() {
        showLoader(true)
        // The loader shown above is hidden by whichever observer fires.
        mCashbackViewModel.getCashbackStart().observe(this, Observer {
            it?.let {
                showLoader(false)
                openCashBack(it, CashbackDestinationMode.WEBVIEW)
            }
        })
        // getCashbackStart returns a new LiveData on each call, but the error LiveData is shared,
        // so its observer is added once.
        if (mCashbackErrorObserved) return
        mCashbackErrorObserved = true
        mCashbackViewModel.error.observe(this, Observer {
            showLoader(false)
            it?.let {
                togglePromosMenuItem(false)
                // Any error hides the promotions menu item. 401 logs out with false here, while
                // the promotions load passes true.
                when (it) { // Comprobar resultado de la llamada a Cashback
                    401 -> launchLogoutEvent(false)
                    409 -> launchRestartEvent()
                }
            }
        })
    }

    /**
     * Observe Twinpush's Inbox View Model callback.
     *
     * @param type Etiquetas a filtrar en el inbox.
     */
    private fun observeUserInbox(type: MutableList<String>) {
        AppLog.i(TAG, "observeUserInbox: SDK method call getUserInbox()")

        mTwinpushUtils.twinPushSDK.getUserInbox(
            mPageControlTwinpush.page,
            mPageControlTwinpush.rowsPerPage,
            type,
            null,
            object : GetInboxRequest.Listener {

                override fun onSuccess(userInbox: MutableList<InboxNotification>, pageNum: Int) {
                    AppLog.i(TAG, "Twinpush callback observeUserInbox Success")

                    // A non-empty inbox shows the menu item and, if commercial notifications are
                    // pending, the badge. An empty inbox hides the item.
                    if (userInbox.isNotEmpty()) {
                        AppLog.i(
                            TAG,
                            "observeUserInbox userInbox not null: ${GsonBuilder().setPrettyPrinting().create().toJson(userInbox)}"
                        )
                        this@PromotionsActivity.togglePromosMenuItem(true)
                        showExclusiveBadge()
                    } else {
                        AppLog.i(TAG, "observeUserInbox userInbox null or empty")
                        this@PromotionsActivity.togglePromosMenuItem(false)
                    }
                }

                override fun onError(ex: Exception) {
                    TwinPushUtils.getInstance(this@PromotionsActivity).checkError(ex, object : TwinPushErrorListener {
                        // An unauthorized Twinpush error logs out; any other error only hides the
                        // menu item.
                        override fun onUnhauthorized() {
                            launchLogoutEvent(true)
                        }

                        override fun onDefaultError() {
                            this@PromotionsActivity.togglePromosMenuItem(false)
                        }
                    })
                }
            }
        )
    }

    /**
     * Observar respuesta del ViewModel de Commerical Notifications.
     */
    private fun observeViewModelCommercialNotifications() {
        mNotifViewModel.getCommercialNotifications(null).observe(this, { notifsResponse ->
            mCommercialNotifs = notifsResponse
            // A null response or one without valid commercial notifications hides the item.
            if (mCommercialNotifs?.hasValidCommNotifications() == true) {
                setupPromosOpenNotifsItem()
            } else {
                togglePromosMenuItem(false)
            }
        })
        mNotifViewModel.errorNotifComm.observe(this, { error ->
            error?.let {
                togglePromosMenuItem(false)
                when (it) {
                    401 -> launchLogoutEvent(false)
                    409 -> launchRestartEvent()
                }
            }
        })
    }

    /**
     * Observar los datos recibidos por obtener las promociones de tipo destacadas y superpromo.
     *
     */
    private fun observeViewModelForHighlightAndSuperPromo() {
        val promotionsRequest = RequestManager.getInstance().promotionsRequest
        promotionsRequest.groupBy = "superpromotion|highlighted"

        promotionsRepository.getPromotions(null, object : net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository.PromotionsListener {
                override fun onPromotionsReceived(promotions: PromotionsResponse?) {
                    // Fresh results go through the same handler as cached ones. If both arrive,
                    // the carousel is rebuilt and checkScenery runs again, but the Súper promo is
                    // not shown a second time because showSuperPromo already recorded it for
                    // today.
                    onPromotionsCacheRead(promotions)
                }

                override fun onPromotionsCacheRead(promosCached: PromotionsResponse?) {
                    hideLoader() // Comprobar caché
                    promotionsData = promosCached

                    promotionsHighlightedData = promotionsData?.promotions?.highlighted
                    setupCarrouselAndPopulatedViews()
                    checkScenery()
                }

                override fun onPromotionsError(error: Int?) {
                    hideLoader()
                    // A null error code only hides the loader and leaves the current views as they
                    // are; unlike other codes it does not show the retry views.
                    if (error == null) return

                    when (error) {
                        401 -> launchLogoutEvent(true)
                        409 -> launchRestartEvent()
                        else -> showRetryViews()
                    }
                }
            }, promotionsRequest)
    }

   /**
    * Elección de cómo se debe abrir el enlace.
    *
    * @param cashbackStartResponse Llamada a la URL de cashback.
    * @param openMode de apertura para el enlace de cashback
    *
    * @see CustomTabsIntent
    * @see WebView
    */
    private fun openCashBack(
        cashbackStartResponse: CashbackStartResponse,
        openMode: CashbackDestinationMode
    ) {
        when (openMode) {
            CashbackDestinationMode.WEBVIEW -> {
                val args = Bundle()
                args.putString("CASHBACK_URL", cashbackStartResponse.url)
                NavigationManager.navigateToActivity(
                    this,
                    CashbackWebViewActivity::class.java,
                    args
                )
            }
            CashbackDestinationMode.CUSTOMTAB -> {
                navigateToCustomTab(cashbackStartResponse.url)
            }
            else -> {
                // Either also handles CashbackDestinationMode.BROWSER.
                navigateToExtBrowser(cashbackStartResponse.url, "cashback")
            }
        }
    }

    /**
     * Abrir el detalle de la Súper promoción seleccionada.
     *
     * @param promo Promoción seleccionada
     */
    private fun openSuperPromotion(promo: Promotion) {
        val args = Bundle()
        args.putParcelable("PROMO_DETAIL_KEY", promo)
        args.putString("PROMOTION_ORIGIN", "superPromotions") // Super Promotion Origin Detected!
        // Request code 2 is shared with the carousel launch in onItemClick; only PROMOTION_ORIGIN
        // tells them apart.
        NavigationManager.navigateToActivityForResult(
            this,
            PromotionDetailActivity::class.java,
            args,
            2
        )
    }

    /**
     * Toggle PromosMenuItem's visibility based on the incoming flag.
     *
     * @param isVisible Indicador de visibilidad de Promos.
     */
    internal fun togglePromosMenuItem(isVisible: Boolean) {
        mPromosMenuItem?.let {
            // Twinpush callbacks call this, so the visibility change is moved onto the UI thread.
            // It does nothing until onCreateOptionsMenu has stored mPromosMenuItem.
            runOnUiThread { setPromosMenuItemVisible(isVisible) }
        }
    }

    /**
     * Set up OnBackPressedDispatcher. Manage leaving the PromotionsActivity.
     */
    private fun setUpOnBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back always opens HomeActivity and finishes this screen, whichever screen came
                // before. The toolbar navigation and android.R.id.home both route here, so the
                // close event is logged on every exit.
                logAnalyticsNew(AnalyticsPromotions.getParamsClosePromotions(), "event_click")
                NavigationManager.navigateToActivity(
                    this@PromotionsActivity,
                    HomeActivity::class.java,
                    null,
                    null,
                    true
                )
                this@PromotionsActivity.finish()
            }
        })
    }

    /**
     * Configure Carrousel and show the Views for Success content.
     */
    private fun setupCarrouselAndPopulatedViews() {
        if (promotionsData != null && promotionsData!!.promotions != null) {
            // Scrolls back to the top so reloaded content starts at its first item.
            mBinding.svContent.fullScroll(View.FOCUS_UP)
            showPopulatedViews()
            setupCarousel(true, promotionsHighlightedData)
            // The menu item is shown whenever promotions load, independently of the inbox or
            // notifications result.
            setupPromosOpenNotifsItem()
        } else showRetryViews()
    }

    /**
     * Configuración de Interacción sobre los [Chip] de categorías.
     */
    private fun setupChipGroupListeners() {
        mBinding.chipLayout.chipGroup.setMultiselectEnabled(false)
        mBinding.chipLayout.chipGroup.setItemClickListener(object : ChipViewGroup.OnChipItemClickListener {
            override fun onChipClicked(chipView: ChipView) {
                handleChipClick(chipView)
            }

            override fun onChipsEnabledChanged(chipsEnabled: MutableList<ChipView>) {
                handleChipsEnabledChanged(chipsEnabled)
            }
        })
    }

    /**
     * Set up the PROMOTIONS ACTIVITY Item.
     */
    private fun setupPromosOpenNotifsItem() {
        togglePromosMenuItem(true)
        showExclusiveBadge()
    }

    /**
     * Set of the basic promotions content's Fragment.
     */
    private fun setupPromotionListFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.framePromoTodas,
                mPromotionsListFragment,
                "PromotionsListFragment"
            ).commitAllowingStateLoss()
    }

    /**
     * Analytics for screen_view, about promotions activity.
     */
    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(AnalyticsPromotions.getParamsPromotionsScreenView(), "screen_view")
    }

    /**
     * Customization of the promotions screen's toolbar.
     */
    private fun setupToolbar() {
        AppLog.d(TAG, "setupToolbar")
        setSupportActionBar(mBinding.tbToolbar)
        getSupportActionBar()?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            val promoTitle = resources.getString(net.cyritro.ucomillas.R.string.PROMOTIONS)
            it.title = promoTitle
            title = promoTitle

            val arrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            arrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            it.setHomeAsUpIndicator(arrow)

            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
            mBinding.tbToolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        }
    }

    /**
     * Customization of the promotions screen.
     */
    private fun setupView() {
        setupToolbar()
    }

    /**
     * Show red dot on main header bar. Check if there are new Commertial Notifications.
     */
    private fun showExclusiveBadge() {
        if (AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS)) {
            updateNotificationBadge(true)
        }
    }

    /**
     * Start NPS PROMO DIALOG
     *
     * @param npsUrl Url de NPS de Promociones.
     */
    private fun showNpsPromos(npsUrl: String) {
        val npsPromos = NpsPromosDialogFragment()
        npsPromos.setNpsWebUrl(npsUrl)
        npsPromos.showAllowingStateLoss(supportFragmentManager, "NpsPromotionsDialogFragment")
    }

    /**
     * Show the [View]s to display populated data.
     */
    private fun showPopulatedViews() {
        mBinding.let {
            it.lyInfoNotFound.rlNoData.visibility = View.GONE
            it.lyInfoNotFound.rlNoConnection.visibility = View.GONE
            it.svContent.visibility = View.VISIBLE
        }
    }

    /**
     * Show the [View]s to display an error view to retry the API call.
     */
    private fun showRetryViews() {
        mBinding.let {
            it.lyInfoNotFound.rlNoData.visibility = View.GONE
            it.lyInfoNotFound.rlNoConnection.visibility = View.VISIBLE
            it.lyInfoNotFound.rlNoConnection.setOnClickListener(mRefreshListener)
            it.svContent.visibility = View.GONE
        }
    }

    /**
     * Marcar botones subscritos en la promoción solicitada
     *
     * @param promoId Id identificador de Promoción.
     * @param promoButton PromoButton con la información a actualizar.
     * @param buttonPos Posición del botón a marcar.
     */
    private fun updateCarouselPromos(promoId: Int, promoButton: PromoButton, buttonPos: Int) {
        mCarouselContent?.forEach {
            // The cast holds because getCarouselFragmentsFromPromotions wraps every entry in a
            // PromotionCarrouselFragment.
            val promotion = (it.content as PromotionCarrouselFragment).promotion
            promotion?.let { promotion ->
                promotion.id?.let { promotionId ->
                    if (promoId == promotionId) {
                        marksButton(promotion.buttons, promoButton, buttonPos) // Actualizar botones
                    }
                }
            }
        }
    }

    /**
     * Update the contents of a [ChipView] based on its use
     *
     * @param chipView [ChipView] a actualizar.
     */
    private fun updateChipViewUI(chipView: ChipView) {
        chipView.setContentDescription(
            this.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_ITEM_SELECTED)
                    + " " + chipView.chipText
        )

        // Aquí cambiaremos el icono del chip si queremos cambiar al confirmado.
        chipView.toggleChipIconVisibility(false) // Ocultar de momento.
        chipView.setChipIcon(null) // Iconos
        chipView.setChipEnabled(chipView.isEnabled)
    }

    /**
     * Update the notification existence indicator.
     *
     * @param isVisible Indicador de visibilidad de "no leídos".
     */
    private fun updateNotificationBadge(isVisible: Boolean) {
        mPromosMenu?.let { menu ->
            if (isVisible) {
                // An item with an action view no longer delivers clicks to onOptionsItemSelected,
                // so the badge layout gets its own listener doing the same as the menu_promos_ex
                // case there. setActionView(null) brings back the plain icon.
                menu.findItem(R.id.menu_promos_ex)?.setActionView(R.layout.promos_pending)
                menu.findItem(R.id.menu_promos_ex)?.actionView?.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        clickExclusiveForYou()
                    }
                })
            } else menu.findItem(R.id.menu_promos_ex)?.setActionView(null)
        }
    }

    /**
     * Con este método se comprueba que viene el ID de Categoría por parte del push
     * y en caso de ser así se selecciona la categoría adecuada en el listado.
     */
    fun checkCategoryToSelect() {
        if (mPromoCategoryId.isNullOrEmpty()) { // If is empty, we don't have to select Categories chip.
            mPromotionsListFragment.hideLoadingItems()
        } else {
            // We have data into mPromoCategoryId, so we have to check the chips.
            for (i in 0 until mBinding.chipLayout.chipGroup.childCount) {
                val chipView = mBinding.chipLayout.chipGroup.getChildAt(i)
                // Chip tags hold the category id set in createChipView, compared here as strings.
                if (chipView.tag.toString() == mPromoCategoryId) {
                    // Then it's a Categories bypass. But it's time to set ChipView selected.
                    val chipViewGroup = ArrayList<ChipView>()
                    chipViewGroup.add(chipView as ChipView)
                    // Toggles the matching chip and reloads the list filtered to that single chip.
                    chipView.setChipEnabled(!chipView.isEnabled)

                    // Focus the category seeked.
                    mBinding.chipLayout.hsvChipsFilter.post {
                        scrollToChipIndex(i)
                    }

                    // Reset mPromoCategoryId.
                    mPromoCategoryId = ""
                    mPromotionsListFragment.reloadDataWithFilters(chipViewGroup)
                }
            }
        }
    }

    /***************************/
    /** GETTERS and SETTERS **/
    /*************************/

    /**
     * Getter de BaseItem, en caso de ser nulo devuelve uno nuevo.
     *
     *  @return Item base recibido al crear la clase.
     */
    fun getBaseItem(): BaseItem? {
        // Never returns null despite the nullable type. A missing item yields a fresh BaseItem
        // that is not stored, so changes to it are not kept.
        return mBaseItem ?: BaseItem()
    }

    /**
     * Getter del tipo de Destino.
     *
     *  @return Tipo de destino del [BaseItem], o [NO_DATA] si no lo hay.
     */
    val destinyType: String
        get() = mBaseItem?.destinyType ?: NO_DATA
    val keyName: String
        get() = mBaseItem?.keyName ?: NO_DATA

    /**
     * Setter de BaseItem
     */
    fun setBaseItem(baseItem: BaseItem?) {
        mBaseItem = baseItem
    }

    /***********************************/
    /** AppCompatActivity's overrides **/
    /**********************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Remove Promos Notification points */AppCrueCryptedPrefs.getInstance().removePendingNotifications(
            PrefSharedKey.PENDING_PROMOS)
        promotionsRepository = RepositoryFactoryEvolution.getInstance().getRepository(PromotionsRepository::class.java) as PromotionsRepository
        mNotifViewModel = AppCrueApplication.appInstance.appViewModelFactory.notificationsViewModel
        mCashbackViewModel = AppCrueApplication.appInstance.appViewModelFactory.cashbackViewModel

        // Must come before setupView and loadContent, which read the lateinit mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.promos_global)

        setUpOnBackPressedDispatcher()
        setupView()
        loadContent()
        // hideLoader only posts a hide 2000 ms later, so this loader stays up until two seconds
        // after the first promotions callback or error.
        showLoader(true)
        // mapArguments runs after loadContent, so mPromoCategoryId and mBaseItem are only filled
        // once loading has been started. Anything on that path that reads mPromoCategoryId before
        // this line sees the initial empty string.
        mapArguments()
    }

    /**
     * Menú de ajustes de [PromotionsActivity]
     * @param menu Menú con los datos establecidos.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mPromosMenu = menu
        menuInflater.inflate(R.menu.menu_promotions, mPromosMenu)

        // Change icon color if must show!
        if (AppInfoDataModel.getInstance().appConfig.mustShowPromotions()) {
            // Set icon color and tint it.
            mPromosMenuItem = mPromosMenu?.findItem(R.id.menu_promos_ex)
            // mPromosMenuItem is assigned only in this branch. When promotions are not to be shown
            // it stays null, and togglePromosMenuItem never changes the item.
            var icon = mPromosMenuItem?.icon

            // Wrapping lets DrawableCompat tint on every API level. The wrapped drawable can be a
            // different object, so it is written back to the item below.
            icon?.let { icon = DrawableCompat.wrap(it) }
            icon?.let { DrawableCompat.setTint(it, Color.WHITE) }

            mPromosMenuItem?.icon = icon

            // Make applicable the view.
            mPromosMenuItem?.isVisible = true
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCarouselImportant?.resetCarousel()
    }

    /**
     * Postback de notificaciones. (solo se aplica a notificaciones comerciales)
     * @param firebaseNotification Evento recibido.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(firebaseNotification: FirebaseNotification?) {
        AppLog.i(TAG, "onEvent")
        firebaseNotification?.let {
            AppLog.i(TAG, "onEvent NotificationType: ${it.targetType}")
            if (it.targetType == "commercial_message") showExclusiveBadge()
            // Sticky events are delivered to every later subscriber until removed. Removing it
            // here stops the same notification from lighting the badge again. Other target types
            // are consumed with no effect.
            EventBus.getDefault().removeStickyEvent(it)
        }
    }

    /**
     *  Click en un elemento del Carrousel.
     *
     *  @param id ID identificador de promoción de Carrousel.
     */
    override fun onItemClick(id: String) {
        promotionsHighlightedData?.let { promotions ->
            promotions.forEach { promo ->
                if (promo.id != null && promo.id == id.toInt()) {
                    logAnalyticsNew(
                        AnalyticsPromotions.getParamsOpenCarrouselPromo(promo),
                        "select_item"
                    )
                    val args = Bundle()
                    args.putParcelable("PROMO_DETAIL_KEY", promo)
                    args.putString("PROMOTION_ORIGIN", "highlightedPromotions") // Highlight Origin Detected!
                    NavigationManager.navigateToActivityForResult(this, PromotionDetailActivity::class.java,
                        args, 2
                    )
                    // forEach is inline, so this return leaves onItemClick itself, not just the
                    // lambda; at most one detail screen opens per click.
                    return // Salir del Bucle
                }
            }
        }
    }

    /**
     *  Indicador de Posición de Carrousel
     *
     *  @param carrouselViewFragment Foto o imagen seleccionada si la hay.
     */
    override fun onItemSelected(carrouselViewFragment: CarrouselViewFragment?) {}

    /**
     * Click en los iconos de la ToolBar.
     *
     *  @param item Botón de la [Toolbar] que ha sido pulsado.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_promos_ex -> {
                clickExclusiveForYou()
                true
            }
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPromotionSubscribed(event: PromoSubscribedEvent) {
        AppLog.i(TAG, "onPromotionSubscribed: Updating Carousel with received event -> $event")
        // mCarouselContent is null when the last response had no highlighted list.
        if (mCarouselContent != null && event.promoButton != null) {
            updateCarouselPromos(event.promoId, event.promoButton!!, event.buttonPos)
        }
        event.promoButton?.let {
            mPromotionsListFragment.updatePromoStatusById(event.promoId, it, event.buttonPos)
        }

        // Removed after handling so the same subscription is not applied again on a later
        // registration. An event without a promoButton is still consumed, without updating
        // anything.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        setupScreenViewAnalytics()
    }

    /**
     * Configurar el [Carrousel] con su correspondiente carga de datos.
     *
     */
    fun setupCarousel(
        redrawHighlightedCarrousel: Boolean,
        highlighted: List<Promotion>?
    ) {
        AppLog.d(TAG, "SettingUp Carousel...")
        // With false nothing is rebuilt and the current carousel is kept.
        if (redrawHighlightedCarrousel) {

            // Crear el Carrousel junto a Binding
            mCarouselImportant = mBinding.carrouselDestacadas

            // Agregar las promociones que tenemos en el Carrousel.
            mCarouselContent = if (highlighted != null) {
                getCarouselFragmentsFromPromotions(highlighted, 0F)
            } else null

            // Only CarrouselInitException is caught; it is logged and the screen goes on without a
            // configured carousel.
            try {
                // Configuración avanzada que precisa el Carrousel.
                mCarouselImportant?.let {
                    it.init(mCarouselContent)
                        .configDots(
                            R.color.appCrueColorTertiary,
                            android.R.color.white,
                            null,
                            null,
                            null,
                            Carrousel.DotsPosition.BELOW,
                            false)
                        .setDotsGravity(8)
                        .setClickListener(this)
                        .setCarrouselItemSelected(this)
                        .setPaddingAndOrMargin(0, 0)
                        .setSlideAnimationDuration(700)
                        .startSliding(6000)
                }
            } catch (e: CarrouselInitException) {
                AppLog.e(TAG, "setupCarousel: ${e.message}")
            }
        }
    }
    /**
     * Preparar el modo de filtrado de contenido filtrado mediante las categorías del servicio.
     * @param mPromotionCategories Categorías que existen en [PromotionsResponse]
     */
    fun setupChipFiltersView(mPromotionCategories: List<PromoCategory>) {
        // Chips are created only the first time. Later calls keep the existing chips even if the
        // category list differs.
        if (mBinding.chipLayout.chipGroup.childCount == 0) {
            mBinding.let {
                it.rlPromoFilters.visibility = View.VISIBLE // Mostrar RL que contiene el HorizontalScrollView
                it.tbToolbar.elevation = 0F // Hacemos desaparecer la sombra que separa la barra de chips.

                // Crear el Chip Chip de cada categoría
                for (category in mPromotionCategories) {
                    it.chipLayout.chipGroup.addChipItem(createChipView(category))
                }

                // Hacer Seteo de listener para atender a los Click de los chips y sus fondos.
                setupChipGroupListeners()
            }
        }
    }

    fun showCashbackBtn() {
        mBinding.cashbackLayout.cvCashback.visibility = View.VISIBLE

        mBinding.cashbackLayout.cvCashback.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                logAnalyticsNew(AnalyticsPromotions.getParamsSeeUnicash(), "event_click")
                observeCashbackUrl()
            }
        })
    }

    /**
     * Configurar y mostrar Súper Promoción.
     *
     * <br></br>Cada día se mostrará una singular superpromoción.
     */
    fun showSuperPromo() {
        val promoList = promotionsData?.promotions?.superPromoList
        // Only the first entry of superPromoList is ever considered.
        if (!promoList.isNullOrEmpty() && mustShowSuperpromo(promoList[0])) {
            val promo = promoList[0]
            mSuperPromoDialogFragment = SuperPromoDialogFragment()
            mSuperPromoDialogFragment?.let {
                it.setPromotion(promo)
                it.setItemClickListener(mSuperPromotionClickListener)
                it.showAllowingStateLoss(supportFragmentManager, "SuperPromoDialog")
                // The id and timestamp are stored right after the dialog is shown, so a later
                // mustShowSuperpromo call for this promo on the same day returns false. A promo
                // without an id is stored as -1.
                AppCrueCryptedPrefs.getInstance().setSuperPromoId(promo.id ?: -1)
                AppCrueCryptedPrefs.getInstance().setSuperPromoTimestamp()
            }
        }
    }

    enum class CashbackDestinationMode {
        WEBVIEW,
        CUSTOMTAB,
        BROWSER
    }

    companion object {
        const val TAG = "PromotionsActivity"
        const val NO_DATA = "No data"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val DESTINY_TITLE = "mDestinytitle"

        const val CHIP_DEFAULT_TEXT = "#000000"
        const val CHIP_DEFAULT_DARK_MODE_TEXT = "#FFFFFF"
        const val CHIP_DISABLED_BACK = "#2B2F34"

        //Chain key identificador de categoria de push commercial
        const val PROMOTION_CATEGORY_ID_KEY = "PROMOTION_CATEGORY_ID_KEY"
    }
}
