/*
 * Shows a list of residences for one type, read from the launching intent, and opens a detail
 * screen when an item is tapped. onCreate injects dependencies, inflates the binding and reads the
 * extras, then builds the view model and sets up analytics, the back button, the toolbar and the
 * observers. Loading and error live data drive the loader and a retry dialog, and the response
 * live data fills the list. The type and title fields are shared state: the type picks what
 * getResidences fetches, and the title feeds the toolbar, analytics and the detail screen.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtResidencesActivityBinding
import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory
import net.cyritro.libuniversiaet.models.EtResidence
import net.cyritro.libuniversiaet.network.responses.EtResidencesResponse
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidenceAdapter
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel
import net.cyritro.libuniversiaet.ui.fragments.EtAlertNoConnectionFragment
import net.cyritro.libuniversiaet.utils.EtAnalytics
import net.cyritro.libuniversiaet.utils.EtNavigationManager
import net.cyritro.libuniversiaet.utils.OnConnectionErrorRetryListener

class EtResidencesActivity : EtBaseActivity() {

    private lateinit var mEtResidencesViewModel: EtResidencesViewModel

    @Inject
    lateinit var mViewModelsFactory: EtViewModelFactory

    private lateinit var mBinding: EtResidencesActivityBinding
    private var mEtResidencesType: String? = null
    private var mEtResidencesTitle: String? = null
    /**
     * Both fields stay null when the intent has no extras or lacks a key, so the later steps must
     * cope with a null title or type.
     */
    private fun getArguments() {
        if(intent != null)
            intent?.extras?.let {bundle ->
                mEtResidencesType = bundle.getString("RESIDENCES_TYPE_SELECTED_KEY")
                mEtResidencesTitle = bundle.getString("RESIDENCES_TYPE_SELECTED_TITLE")
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Et.etComponent?.injectDeps(this)
        mBinding = EtResidencesActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before the analytics, toolbar and observer setup below, because each of them
        // reads the type or title fields.
        getArguments()
        mViewModelsFactory = EtViewModelFactory()
        // The provider is scoped to this activity, so a configuration change gets back the same
        // view model rather than a new one.
        mEtResidencesViewModel = ViewModelProvider(this, mViewModelsFactory)[EtResidencesViewModel::class.java]
        setUpWindowInsets(mBinding.rlEtResidencesContainer)
        setUpAnalytics()
        setUpClicks()
        setUpResidencesToolbar()
        observeResidencesViewModel()
    }
    /**
     * A null residence still logs an event, with a null name passed into the click parameters.
     */
    private fun logAnalyticsResidenceItemClick(residence: EtResidence?) {
        val params = EtAnalytics.getInstance()?.getParamsResidenceClick(residence?.name, mEtResidencesTitle)
        val event = AppCrueBusAnalyticsEvent("log_analytics_data", params, "select_item")
        EtAnalytics.getInstance()?.postEtAnalyticsEvent(event)
    }
    private fun navigateToResidenceDetail(residence: EtResidence?) {
        val bundle = Bundle().apply {
            putParcelable("RESIDENCE_DETAIL_KEY", residence)
            putString("RESIDENCES_TYPE_SELECTED_TITLE", mEtResidencesTitle)
        }
        EtNavigationManager.navigateToActivity(this, EtResidenceDetailActivity::class.java, null, bundle)
    }
    private fun observeResidencesViewModel(){
        mEtResidencesViewModel.mLoading.observe(this){loading ->
            showLoader(loading)
        }
        mEtResidencesViewModel.mError.observe(this){
            showNoConnectionAlertFragment()
        }
        observeResidences()
    }
    /**
     * Runs at startup and again from the retry dialog, so each retry sends a fresh getResidences
     * request with the same type and registers one more observer on the response.
     */
    private fun observeResidences(){
        mEtResidencesViewModel.getResidences(mEtResidencesType)
        mEtResidencesViewModel.mResponse.observe(this){ residences ->
            setUpViews(residences)
        }
    }
    private fun setUpResidencesToolbar(){
        with(mBinding){
            tbResidences.tvTbTitle.text = mEtResidencesTitle
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Layout params take pixels, so the fixed 116 dp toolbar height is converted with
            // dpToPx before it is assigned.
            params.height = dpToPx(116)
            tbResidences.tbEt.layoutParams = params
        }
    }
    private fun setUpAnalytics(){
        // With a null title, toString yields the literal text "null" for the screen-view
        // parameters.
        val params = EtAnalytics.getInstance()?.getParamsResidencesScreenView(applicationContext, mEtResidencesTitle.toString())
        val etAnalyticsEventScreenView = AppCrueBusAnalyticsEvent("log_analytics_data", params, "screen_view")
        EtAnalytics.getInstance()?.postEtAnalyticsEvent(etAnalyticsEventScreenView)
    }
    private fun setUpClicks(){
        mBinding.tbResidences.ivTbBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    /**
     * A null response leaves the adapter null, which shows an empty list. The layout manager is
     * replaced on each response.
     */
    private fun setUpRecyclerView(residences : EtResidencesResponse?){
        mBinding.rvResidences.layoutManager = LinearLayoutManager(applicationContext)
        val rvResidencesAdapter = residences?.let {
            // On a tap, the click is logged before navigating, so the event is posted even if the
            // detail screen fails to open.
            EtResidenceAdapter(applicationContext, it) { residence ->
                logAnalyticsResidenceItemClick(residence)
                navigateToResidenceDetail(residence)
            }
        }
        mBinding.rvResidences.adapter = rvResidencesAdapter
    }
    private fun setUpViews(residences : EtResidencesResponse?){
        setUpRecyclerView(residences)
    }

    /**
     * Each emission of mError adds a new dialog. Its retry dismisses that dialog and then fetches
     * the list again.
     */
    private fun showNoConnectionAlertFragment(){
        val etAlertNoConnection =  EtAlertNoConnectionFragment()
        etAlertNoConnection.setRetryListener(object : OnConnectionErrorRetryListener {
            override fun onRetry() {
                etAlertNoConnection.dismiss()
                observeResidences()
            }
        })
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(etAlertNoConnection, "EtAlertNoConnectionFragment")
        // Allowing state loss lets the dialog be added even after the activity state has been
        // saved, but it may not come back on restore.
        ft.commitAllowingStateLoss()
    }

    companion object{
        const val TAG = "EtResidencesActivity"
    }
}
