/*
 * Shows the user's subscription categories as a list of toggles and sends each toggle change to
 * the server. onCreate binds the layout, takes the view model from the application's factory,
 * prepares the toolbar, accessibility text and analytics, then starts observing LiveData. Category
 * data builds an adapter that receives this activity as its ISubscriptionCheckListener, so toggles
 * arrive in onCheckedCategory. The view model's update result goes to the adapter's listener on
 * success, or to checkErrorResponse as an HTTP code on failure. Any pending subscriptions call is
 * cancelled in onStop.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.net.HttpURLConnection
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.SettingsUserSubscriptionsActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.settings.activities.subscribe.ISubscriptionCheckListener
import net.cyritro.features.settings.activities.subscribe.ISubscriptionUpdateListener
import net.cyritro.features.settings.activities.subscribe.activities.adapter.UserSubscriptionsAdapter
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.UserSubscriptionsViewModel
import net.cyritro.global.models.SubscriptionCategory
import net.cyritro.ucomillas.R
import net.cyritro.utils.navigation.NavigationManager

class UserSubscriptionsActivity : BaseActivity(), ISubscriptionCheckListener{

    private lateinit var mBinding : SettingsUserSubscriptionsActivityBinding
    private lateinit var mUserSubscriptionsViewModel : UserSubscriptionsViewModel

    companion object{

        const val TAG = "EditSubscribeActivity"

        @JvmStatic
        fun onNavigationClick(activity: UserSubscriptionsActivity, v: View?) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * A null code means there is nothing to handle. A 409 conflict starts the restart event and a
     * 401 logs out, passing true. Any other code, for example 500, only shows the no-internet
     * toast.
     */
    fun checkErrorResponse( code : Int? ) {
        if (code == null) return
        when(code) {
            HttpURLConnection.HTTP_CONFLICT -> launchRestartEvent()
            HttpURLConnection.HTTP_UNAUTHORIZED -> launchLogoutEvent(true)
            else -> NavigationManager.showCustomToast(this, resources.getString(R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG)
        }
    }

    private fun initSubscribeToolbar() {

        setSupportActionBar(mBinding.tbToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            val title = resources.getString(R.string.LIST_SUBSCRIPTIONS_TITLE)
            setTitle(title)
            // The same title string is applied both to the action bar and to the activity.
            this@UserSubscriptionsActivity.setTitle(title)

            val upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            // SRC_ATOP tints the back arrow white while keeping its shape. When the drawable is
            // missing, upArrow is null and no tint is applied.
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(upArrow)

            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)

        }
        mBinding.tbToolbar.setNavigationOnClickListener { v ->
            onNavigationClick(this, v)
        }
    }

    private fun observeCategories() {

        mUserSubscriptionsViewModel.getSubscriptionCategories().observe(this) { subscriptionsResponse ->
            val subscriptionCategories = subscriptionsResponse?.userSubscription

            // Only a non-null empty list hides the list. A null response or a null
            // userSubscription still reaches setupRecyclerView, and the adapter receives null.
            if(subscriptionCategories != null && subscriptionCategories.isEmpty()) {
                mBinding.rvCategoriesItems.visibility = View.GONE
                return@observe
            }

            setupRecyclerView(subscriptionCategories)
        }

        // Null loading values are ignored, so the loader keeps its last state.
        mUserSubscriptionsViewModel.mLoading.observe(this) {isLoading ->
            isLoading?.let { showLoader(it) }
        }

        mUserSubscriptionsViewModel.mError.observe(this) { code ->
            checkErrorResponse(code)
        }


    }

    private fun setUpViews(){
        val toggleCheckDescription = resources.getString(R.string.ACCESSIBILITY_TOGGLE_UNIVERSITY_SUB)
        mBinding.switchCategorySubscribe.contentDescription = toggleCheckDescription
    }

    /**
     * Each emission creates a new layout manager and adapter, which replace the previous ones. The
     * not-found layout is hidden only here.
     */
    private fun setupRecyclerView( categories : List<SubscriptionCategory>?  ) {
        mBinding.rlNotFoundLayout.visibility = View.GONE
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvCategoriesItems.visibility = View.VISIBLE
        mBinding.rvCategoriesItems.layoutManager = layoutManager
        val adapter = UserSubscriptionsAdapter(applicationContext, categories, this)
        mBinding.rvCategoriesItems.adapter = adapter
    }

    /**
     * A null category passes a null key to the update.
     */
    override fun onCheckedCategory(subscriptionCategory: SubscriptionCategory?, isChecked : Boolean, listener: ISubscriptionUpdateListener?) {
        mUserSubscriptionsViewModel.updateCategorySubscription(subscriptionCategory?.key, isChecked, object : UserSubscriptionsViewModel.SubscribeToCategoryListener{
            // The success code is not inspected; the adapter's listener is told about success.
            override fun onSuccess(code: Int?) {
                listener?.onUpdateSuccess()
            }

            // Update failures go through the same handling as load failures.
            override fun onError(error: Int?) {
                checkErrorResponse(error)
            }

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.settings_user_subscriptions_activity)
        // The view model comes from the application-wide factory rather than a ViewModelProvider.
        mUserSubscriptionsViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.userSubscriptionsViewModel

        initSubscribeToolbar()
        setUpViews()
        setupAnalytics()
        // Observers start last because they use mBinding and the view model. Both are lateinit and
        // would throw if read before they are assigned.
        observeCategories()
    }

    fun setupAnalytics() {
        val params = Bundle().apply {
            putString("screen_name", "userSubscriptions")
        }
        logAnalytics(params, "openScreen")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        
        val id = item.itemId
        
        // The home/up item is handled the same way as a back press.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the repository's pending subscriptions call once the screen is no longer
        // visible.
        mUserSubscriptionsViewModel.userSubscriptionsRepository.cancelSubscriptionsCall()
    }
}
