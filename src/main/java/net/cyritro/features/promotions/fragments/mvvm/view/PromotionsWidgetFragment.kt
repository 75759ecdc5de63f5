/*
 * Shows a horizontal strip of promotions inside whatever activity hosts it, loading them through
 * the promotions repository. The adapter is rebuilt whenever data arrives or a subscription event
 * comes in. Arguments read in onCreateView supply an optional selected promotion and title.
 * onViewCreated then obtains the repository and starts the fetch, whose cache, network and error
 * callbacks switch between the loading, error and populated view states. When relatedPromotions is
 * set, only widget promotions sharing a category id with the selected promotion are listed, and
 * the list is trimmed to MAX_PROMOTIONS_IN_WIDGET.
 */
package net.cyritro.features.promotions.fragments.mvvm.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.PromosWidgetLayoutBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.features.promotions.fragments.adapters.PromotionsWidgetAdapter
import net.cyritro.features.promotions.fragments.events.PromoSubscribedEvent
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository
import net.cyritro.global.models.Promotion
import net.cyritro.global.models.Promotions
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.cyritro.di.factories.RepositoryFactoryEvolution

/**
 * Renderiza el widget que se quiera dentro de la actividad contenedora.
 */
@Singleton
class PromotionsWidgetFragment : BaseFragment() , PromotionClickListener {

    /* Views */
    private lateinit var mBinding: PromosWidgetLayoutBinding
    /* Platform Properties */
    @Inject
    @JvmField
    var mContext: Context? = null
    /* Data */
    private var mPromotionSelected: Promotion? = null
    /**
     * Holds the last promotions from cache or network; setupPromotionsAdapter overwrites its
     * widgetList with the trimmed (and, for related mode, filtered) list, so any later filtering
     * starts from that reduced list.
     */
    private var mPromotionsData: Promotions? = null
    /**
     * Starts empty so setupViews falls back to the BENEFITS string when no "Title_key" argument is
     * given; a null title does not trigger that fallback, because only isEmpty() == true selects
     * it.
     */
    private var mFragmentTitle: String? = ""
    /* Logic */
    private val mPagControl = PaginationController(1, MAX_PROMOTIONS_IN_WIDGET)
    /**
     * Retry hook handed to the error panel; it reruns the whole fetch through observeViewModel.
     */
    private val mRefreshListener = IRefreshListener { observeViewModel() }
    private var mAppStyle: Int = Configuration.AppStyles.STYLE_1.value

    /* MVVM */
    private lateinit var promotionsRepository: PromotionsRepository


    /**
     * Public so the host can switch it; it is read each time the adapter is built and is also
     * reported in the click analytics, so it must be set before data arrives to affect the first
     * render.
     */
    var relatedPromotions = false /* Control property */

    /**
     * Injection runs at construction so mContext is filled before any lifecycle callback; if the
     * app component is missing, the error is logged and the app restarted instead of continuing
     * without dependencies.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent != null) {
            // We can obtain the app component and inject
            AppCrueApplication.getAppInstance().appComponent?.injectDeps(this)
        } else {
            AppLog.e(
                "DisclaimersViewModel",
                "Error Appinstance is null? : "
                        + (AppCrueApplication.getAppInstance().appComponent == null)
            )
            AppCrueApplication.getAppInstance().restartApp()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate<PromosWidgetLayoutBinding>(
            inflater,
            net.cyritro.R.layout.promos_widget_layout, container, false
        )
        // Registered here so sticky PromoSubscribedEvent posts can reach onPromotionSubscribed;
        // the matching unregister is in onDestroy.
        AppCrueBus.registerAppCrueBus(this)
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        if (mAppStyle == 2) mBinding.txtWidgetTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, null
        )
        // Arguments are parsed before the fetch, which only starts in onViewCreated, so
        // mPromotionSelected and mFragmentTitle are ready when setupViews runs.
        parseArguments()

        return mBinding.root
    }

    /**
     * Filtrar los datos de una promocion para obtener sus promociones relacionadas
     * @return promociones relacionadas con esta promocion -> [promosRelFiltered]
     */
    private fun filterRelatedPromos(): MutableList<Promotion> {
        // Compares every category id of each widget promotion with every id of the selected
        // promotion; duplicates are checked by identity. Example: A has ids [3,5], B has [8],
        // selected has [5,8,5] gives [A, B], with A added only once.
        val promosRelFiltered: MutableList<Promotion> = ArrayList()
        // Collects widget promotions that share at least one category id with mPromotionSelected.
        // A promotion is added at most once, even when several of its ids match.
        val widgetIndices = mPromotionsData?.widgetList?.indices
        if (widgetIndices != null) {
            for (i in widgetIndices) {
                val widgetCategoriesIds = mPromotionsData?.widgetList?.get(i)?.promotionsCategoriesIds
                if (widgetCategoriesIds != null && widgetCategoriesIds.isNotEmpty()) {

                    for (j in widgetCategoriesIds.indices) {

                        val widgetPromoId = widgetCategoriesIds[j]

                        // If the selected promotion or its id list is null, every inner loop is
                        // skipped and the result is empty.
                        val selectedIndices = mPromotionSelected?.promotionsCategoriesIds?.indices ?: continue
                        for (k in selectedIndices) {

                            val selectedPromoId =
                                mPromotionSelected?.promotionsCategoriesIds?.get(k)

                            if (selectedPromoId != null && widgetPromoId == selectedPromoId) {
                                mPromotionsData?.widgetList?.get(i)?.let { promo ->
                                    if (promosRelFiltered.none { it === promo }) promosRelFiltered.add(promo)
                                }
                            }
                        }
                    }
                } else {
                    // Widget promotions with a null or empty id list are logged and never
                    // included.
                    AppLog.w(
                        TAG, "filterRelatedPromos: Category Id is null for this promotion -> " +
                                mPromotionsData?.widgetList?.get(i)?.title
                    )
                }
            }
        }
        return promosRelFiltered
    }

    private fun logSeeMorePromotionsAnalytics() {
        // Logged under "event_click" when the see-all link is tapped.
        logAnalyticsNew(
            AnalyticsPromotions.getParamsSeeMorePromotions(),
            "event_click"
        )
    }

    private fun logWatchRelatedPromotionDetail(
        relatedPromotions: Boolean,
        promotionSelected: Promotion?
    ) {
        // Sends the related flag and the clicked promotion under "select_item".
        logAnalyticsNew(
            AnalyticsPromotions.getParamsSeeRelatedPromotionFromWidget(
                relatedPromotions,
                promotionSelected,
            ),
            "select_item"
        )
    }

    override fun onDestroy() {
        // Undoes the bus registration made in onCreateView.
        AppCrueBus.unRegisterAppCrueBus(this)
        super.onDestroy()
    }

    /**
     * Click event firing from the list of promotions.
     *
     * @param promotion -> Promotion data info.
     */
    override fun onPromotionClick(promotion: Promotion?) {
        // Analytics are logged first, before the host may be finished below.
        logWatchRelatedPromotionDetail(relatedPromotions, promotion)
        // When the widget sits inside a detail screen, that screen is finished before the new
        // detail opens, so detail screens do not pile up.
        if (compatActivity is PromotionDetailActivity) {
            compatActivity.finish()
        }
        // The clicked promotion, possibly null, travels under "PROMO_DETAIL_KEY" together with the
        // "promotionsWidget" origin tag.
        val promotionsBundle = Bundle()
        promotionsBundle.putParcelable(
            "PROMO_DETAIL_KEY", promotion
        )
        promotionsBundle.putString("PROMOTION_ORIGIN", "promotionsWidget")

        NavigationManager.navigateToActivityForResult(
            compatActivity, PromotionDetailActivity::class.java,
            promotionsBundle, 2
        )
    }

    /**
     * Event reporting that promotion has been subscribed. We should update our data and views.
     *
     * @param promoSubscribedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPromotionSubscribed(promoSubscribedEvent: PromoSubscribedEvent) {
        // Being sticky, an event posted before registration is still delivered on the main thread;
        // if no promotions are loaded yet nothing changes.
        val widgetList = mPromotionsData?.widgetList
        if (widgetList != null) {
            for (promotion in widgetList) {
                // Only the first promotion with a matching non-null id is updated: buttonPos 0
                // marks its first button, any other value marks the second, and the adapter is
                // rebuilt so the subscribed state shows.
                if (promotion.id != null && promotion.id == promoSubscribedEvent.promoId) {
                    if (promoSubscribedEvent.buttonPos == 0) {
                        promotion.buttons?.get(0)?.subscribed = true
                    } else {
                        promotion.buttons?.get(1)?.subscribed = true
                    }
                    setupPromotionsAdapter()
                    return
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Whenever the ventajasDisclaimer preference is false the whole widget is hidden on
        // resume, even with data loaded; it becomes visible again only when setupViews runs on a
        // later data callback.
        if (!AppCrueCryptedPrefs.getInstance().ventajasDisclaimer) mBinding.rlPromosWidget.visibility =
            View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Obtained after the view exists, since every fetch callback touches mBinding.
        promotionsRepository = RepositoryFactoryEvolution.getInstance().getRepository(PromotionsRepository::class.java)
        observeViewModel()
    }

    /**
     * MVVM
     * Main activation method that launches our data fetching.
     */
    private fun observeViewModel() {
        showLoadingViews(true)
        val promotionsRequest = RequestManager.getInstance().promotionsRequest
        // Sets the grouping on the request object from RequestManager before it is handed to the
        // repository.
        promotionsRequest.groupBy = "widget"
        promotionsRepository.getPromotions(mPagControl, object : PromotionsRepository.PromotionsListener {
            // Cache and network results are both stored, but views are rebuilt only while the
            // fragment is still attached, since setupViews reads resources.
            override fun onPromotionsCacheRead(promosCached: PromotionsResponse?) {
                showLoadingViews(false)
                mPromotionsData = promosCached?.promotions
                if (compatActivity != null && context != null) {
                    setupViews()
                }
            }

            override fun onPromotionsError(errCode: Int?) {
                showLoadingViews(false)
                // 401 sends a logout and 409 a restart through the host if it is a BaseActivity;
                // other codes show the error panel only when nothing was loaded before, otherwise
                // the earlier data stays on screen.
                when (errCode) {
                    401 -> {
                        AppLog.w(
                            TAG,
                            "onChallengesError: SENDING EVENT LOGOUT! "
                        )
                        (compatActivity as? BaseActivity)?.launchLogoutEvent(true)
                    }
                    409 -> {
                        AppLog.w(
                            TAG,
                            "onChallengesError: SENDING EVENT LOGOUT! "
                        )
                        (compatActivity as? BaseActivity)?.launchRestartEvent()
                    }
                    else -> {
                        if (mPromotionsData == null) {
                            AppLog.e(
                                TAG,
                                "getErrorNotifications() onChanged: " + errCode
                            )
                            showErrorViews()
                        } else {
                            showPopulatedViews()
                        }
                    }
                }
            }

            override fun onPromotionsReceived(promotionsResponse: PromotionsResponse?) {
                showLoadingViews(false)
                mPromotionsData = promotionsResponse?.promotions
                if (compatActivity != null && context != null) setupViews()
            }
        }, promotionsRequest)
    }

    /**
     * Initial parsing of data passed into this fragment
     */
    private fun parseArguments() {
        // Missing keys keep the defaults: no selected promotion and an empty title.
        if (arguments != null) {
            if (arguments?.containsKey("Promotion") == true) {
                mPromotionSelected =
                    arguments?.getParcelable("Promotion")
            }
            if (arguments
                    ?.containsKey("Title_key") == true
            ) {
                mFragmentTitle = arguments?.getString("Title_key")
            }
        } else {
            AppLog.w(TAG, "parseArguments: NO WIDGET ARGUMENTS")
        }
    }


    /**
     * Setup the promotions adapter for the horizontal recyclerview.
     */
    private fun setupPromotionsAdapter() {
        // Both branches keep at most MAX_PROMOTIONS_IN_WIDGET items: 12 promotions become the
        // first 9, 4 stay as 4. In related mode the filter runs first and the cap applies to its
        // result.
        if (mPromotionsData?.widgetList != null) {
            val mListPromotions =
                if (relatedPromotions) filterRelatedPromos() else mPromotionsData?.widgetList
            if (mListPromotions!!.size >= MAX_PROMOTIONS_IN_WIDGET) {
                mPromotionsData?.widgetList =
                    mListPromotions.subList(0, MAX_PROMOTIONS_IN_WIDGET)
            } else {
                mPromotionsData?.widgetList =
                    mListPromotions.subList(0, mListPromotions.size)
            }
        }

        val activity = compatActivity
        val promotionsAdapter = PromotionsWidgetAdapter(
            activity,
            mPromotionsData,
            mPromotionSelected,
            this
        )
        // Only a non-empty list installs the adapter with a horizontal layout manager; a null or
        // empty list hides the whole widget. The see-all link is hidden inside a detail screen.
        if (promotionsAdapter.promotions != null && promotionsAdapter.promotions?.isEmpty() != true) {
            mBinding.rvPromotions.adapter = promotionsAdapter
            val horizontalLayoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvPromotions.layoutManager = horizontalLayoutManager
            showPopulatedViews()
            if (compatActivity is PromotionDetailActivity) mBinding.txtWidgetSeeAll.visibility =
                View.GONE
            promotionsAdapter.notifyDataSetChanged()
        } else {
            mBinding.rlPromosWidget.visibility = View.GONE
            promotionsAdapter.notifyDataSetChanged()
        }
    }

    private fun setupViews() {
        // Each call makes the widget visible and rewires the see-all click, which logs analytics
        // and opens the full promotions screen.
        logAnalytics(Bundle())
        mBinding.rlPromosWidget.visibility = View.VISIBLE
        // Accessibility label built from the "see more" and "promotions" strings joined by a
        // space.
        mBinding.txtWidgetSeeAll.contentDescription =
            resources.getString(
                R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE
            ) + " " + resources.getString(
                R.string.PROMOTIONS
            )
        mBinding.txtWidgetSeeAll.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                logSeeMorePromotionsAnalytics()
                NavigationManager.navigateToActivity(
                    compatActivity, PromotionsActivity::class.java,
                    null, true
                )
            }
        })
        // An empty title falls back to the BENEFITS string.
        mBinding.txtWidgetTitle.text = if (mFragmentTitle?.isEmpty() == true) resources.getString(
            R.string.BENEFITS
        ) else mFragmentTitle
        setupPromotionsAdapter()
    }

    private fun showErrorViews() {
        // Shows the not-found panel with the retry listener, hides loader and list, and makes
        // see-all INVISIBLE so it keeps its layout space.
        mBinding.framePromosLoader.rlNotFoundWidgetLayout.visibility =  View.VISIBLE
        mBinding.framePromosLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
        mBinding.framePromosLoader.imgLoader.visibility = View.GONE
        mBinding.rvPromotions.visibility = View.GONE
        mBinding.txtWidgetSeeAll.visibility = View.INVISIBLE
    }

    private fun showLoadingViews(shouldLoad: Boolean) {
        // Skipped once the fragment has no activity; loader and list always get opposite
        // visibility.
        if (compatActivity != null) {
            mBinding.framePromosLoader.imgLoader.visibility =  when (shouldLoad) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            mBinding.rvPromotions.visibility =  when (shouldLoad) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun showPopulatedViews() {
        // Hides the no-data panel and loader and shows the list, used both after a successful
        // build and when an error follows earlier data.
        mBinding.framePromosLoader.rlNotFoundWidgetLayout.toggleNoDataPanel(false)
        mBinding.framePromosLoader.imgLoader.visibility = View.GONE
        mBinding.rvPromotions.visibility = View.VISIBLE
    }

    companion object {
        /* Class logic */
        const val TAG = "PromotionsWidget"
        /**
         * Cap for the widget list, also passed to mPagControl.
         */
        const val MAX_PROMOTIONS_IN_WIDGET = 9
        /**
         * Returns a fragment with no arguments, so parseArguments only logs a warning unless the
         * caller sets arguments itself.
         */
        fun newInstance(): PromotionsWidgetFragment {
            return PromotionsWidgetFragment()
        }

    }
}
