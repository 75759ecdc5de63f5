package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtResidencesTypesActivityBinding
import net.cyritro.libuniversiaet.models.EtResidenceType
import net.cyritro.libuniversiaet.network.responses.EtResidencesTypesResponse
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidenceTypesAdapter
import net.cyritro.libuniversiaet.utils.EtAnalytics
import net.cyritro.libuniversiaet.utils.EtNavigationManager

/**
 * This activity shows residences types
 **/
open class EtResidencesTypesActivity : EtBaseActivity() {

    /** Binding **/
    private lateinit var mBinding: EtResidencesTypesActivityBinding

    /** Lifecycle functions **/
    final override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first. The binding is created before the clicks, toolbar, list and
        // analytics are set up because each of them reads mBinding, so inflation must stay ahead
        // of those calls.
        super.onCreate(savedInstanceState)
        // Instantiate dagger components
        Et.etComponent?.injectDeps(this)
        // Inflate layout
        mBinding = EtResidencesTypesActivityBinding.inflate(layoutInflater)
        // Inflate root view
        setContentView(mBinding.root)
        // Fix edge to edge
        setUpWindowInsets(mBinding.rlEtResidencesTypesContainer)
        // Call to setup click observers
        setUpClicks()
        // Set up toolbar title according to opening params
        setUpResidencesTypesToolbar()
        // Set up views with New residencesTypesResponse
        setUpViews()
        // Setup analytics
        setUpAnalytics()
    }

    /**
     * Function to set up residences types toolbar title
     **/
    private fun setUpResidencesTypesToolbar() {
        // The default title string is used when the Et instance, its opening params or the widget
        // name is null, or when the name is empty.
        var residencesTitle: CharSequence? = Et.getInstance(applicationContext)?.mEtOpeningParams?.mWidgetName
        // check if the title is valid
        if (residencesTitle.isNullOrEmpty()) {
            // we set up default title
            residencesTitle = getString(R.string.ET_LABEL_RESIDENCES_GLOBAL_TITLE)
        }
        // Setup toolbar title
        mBinding.tbResidencesTypes.tvTbTitle.text = residencesTitle
        // Setup min toolbar height
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // New params replace the ones from the layout. The width stays wrap content and the height
        // is fixed at 116 dp converted to pixels.
        layoutParams.height = dpToPx(116)
        mBinding.tbResidencesTypes.tbEt.layoutParams = layoutParams
    }

    /**
     * Function to set up views in this activity
     **/
    private fun setUpViews() {
        // Read json from raw
        val response = Gson().fromJson(StringUtils.
        readFileFromRawDirectory(applicationContext, R.raw.residences_types),
            EtResidencesTypesResponse::class.java)
        // Call to setUp recycler view
        setUpRecyclerView(response)
    }

    /**
     * Function to set up recycler view for residences types adapter
     * @param residencesTypes residences types found
     **/
    private fun setUpRecyclerView(residencesTypes: EtResidencesTypesResponse?) {
        // Assigning Linear layout manager
        mBinding.rvResidencesTypes.layoutManager = LinearLayoutManager(applicationContext)
        // Setting personalized adapter for residences
        mBinding.rvResidencesTypes.adapter = residencesTypes?.let {
            // If the raw JSON parses to null, let yields null and the list gets no adapter, so no
            // items are shown.
            EtResidenceTypesAdapter(it) {
                residenceType ->
                logAnalyticsResidenceTypeItemClick(residenceType)
                // The click is logged before navigating, so the select_item event is posted before
                // the next screen opens.
                checkResidencesTypeDestiny(residenceType)
            } }
    }

    /**
     * Function to set up click listener for views in this activity
     **/
    private fun setUpClicks() {
        // Back click
        mBinding.tbResidencesTypes.ivTbBack.setOnClickListener {
            // onBackPressedDispatcher listener
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Function to set up analytics for this screen
     **/
    private fun setUpAnalytics() {
        // Log analytics screen view
        val paramsScreenView: Bundle? = EtAnalytics.getInstance()?.
        getParamsResidencesTypesScreenView(applicationContext)
        // Forward screen view
        val etScreenViewEvent: AppCrueBusAnalyticsEvent = AppCrueBusAnalyticsEvent(
            "log_analytics_data",
            paramsScreenView,
            "screen_view"
        )
        // If EtAnalytics has no instance, no screen_view event is posted. The params bundle may
        // also be null.
        EtAnalytics.getInstance()?.postEtAnalyticsEvent(etScreenViewEvent)
    }

    /**
     * Function to forward analytics when residence type clicked
     * @param etResidenceType residence type selected
     **/
    private fun logAnalyticsResidenceTypeItemClick(etResidenceType: EtResidenceType?) {
        // Log analytics tapped card
        val paramsResidencesTypesClick: Bundle? = EtAnalytics.getInstance()?.
        getParamsResidencesTypesClick(etResidenceType?.residenceTypename)
        // Create an event and forward analytics
        val etTapCardEvent: AppCrueBusAnalyticsEvent = AppCrueBusAnalyticsEvent(
            "log_analytics_data",
            paramsResidencesTypesClick,
            "select_item"
        )
        // A null residence type gives a null name in the click params. The event is still posted
        // if EtAnalytics exists.
        EtAnalytics.getInstance()?.postEtAnalyticsEvent(etTapCardEvent)
    }

    /**
     * Function that handles where app should navigate after residence type clicked
     **/
    private fun checkResidencesTypeDestiny(etResidenceType: EtResidenceType?) {
        // Validate residence type
        if (etResidenceType?.residenceType != null &&
            etResidenceType.residenceType.equals(EtResidenceType.ResidenceTypes.FOREIGNERS.value))
        {
            // Call to navigate to foreigners activity
            navigateToForeignersActivity()
        } else {
            // Call to navigate to residences activity
            navigateToResidencesActivity(etResidenceType)
        }
    }

    /**
     * Function that handles navigation to residences activity
     **/
    private fun navigateToResidencesActivity(etResidenceType: EtResidenceType?) {
        // Prepare data to send as bundle
        val bundle: Bundle = Bundle()
        // Putting residence type key and name
        bundle.putString(RESIDENCES_TYPE_SELECTED_KEY, etResidenceType?.residenceType)
        // A null residence type puts null under both keys. Only the type value decides the
        // foreigners branch, so this screen never receives the foreigners type.
        bundle.putString(RESIDENCES_TYPE_SELECTED_TITLE, etResidenceType?.residenceTypename)
        // Navigate to residences activity
        EtNavigationManager.navigateToActivity(this,
            EtResidencesActivity::class.java,
            null,
            bundle)
    }

    /**
     * Function that handles navigation to foreigners activity
     **/
    private fun navigateToForeignersActivity() {
        // Navigate to foreigners activity
        EtNavigationManager.navigateToActivity(this,
            EtForeignersResidenceDetailActivity::class.java,
            null,
            null)
    }

    /**
     * Constants for this activity
     **/
    companion object {
        // Tag for logger
        const val TAG = "EtResidencesTypesActivity"
        // Keys for data pass inside bundle
        const val RESIDENCES_TYPE_SELECTED_KEY: String = "RESIDENCES_TYPE_SELECTED_KEY"
        /**
         * These key names are public so the receiving screen can read the extras with the same
         * names.
         */
        const val RESIDENCES_TYPE_SELECTED_TITLE: String = "RESIDENCES_TYPE_SELECTED_TITLE"
    }

}
