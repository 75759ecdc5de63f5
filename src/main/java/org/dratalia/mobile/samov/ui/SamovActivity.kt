/*
 * Hosts the samov module's screens. It inflates the view binding and hands the base activity its
 * banner, loading and error views and the navigation graph. It also drives the toolbar's title,
 * colour, filter control and calendar control. Injection runs before super.onCreate, so
 * preferences is set before the base class's creation work begins. Back, from the system or the
 * toolbar, closes the activity when preferences reports the home screen.
 */
package org.dratalia.mobile.samov.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.altevel.core.ui.BaseModuleActivity
import com.altevel.core.ui.components.BannerComponent
import com.altevel.core.ui.components.ErrorComponent
import com.altevel.core.ui.components.LoadingComponent
import javax.inject.Inject
import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.data.SamovModuleConfiguration
import org.dratalia.mobile.samov.data.preferences.SamovPreferences
import org.dratalia.mobile.samov.databinding.ActivitySamovBinding

class SamovActivity : BaseModuleActivity<ActivitySamovBinding, SamovModuleConfiguration>() {
    /**
     * Set by Injectors.inject in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var preferences: SamovPreferences

    /**
     * Builds a separate SamovPreferences from the given context, rather than returning the
     * injected field.
     */
    override fun getPreferences(c: Context): SamovPreferences {
        return SamovPreferences(c, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injectors.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Read from preferences on every access. initToolbar parses the same string with
     * Color.parseColor, which throws IllegalArgumentException when the string is not a valid
     * colour.
     */
    override val color: String
        get() = preferences.getPrimaryColor()

    override fun onLanguageChange() {}
    override fun getRootView(): ConstraintLayout {
        return binding.root
    }

    override fun setupBinding() {
        val binding = ActivitySamovBinding.inflate(
            layoutInflater,
        )
        // Stored before setContentView, so the component getters and toolbar methods can read
        // binding.
        this.binding = binding
        setContentView(binding.root)
    }

    override fun getBannerComponent(): BannerComponent {
        return binding.bannerComponent
    }

    override fun getLoadingComponent(): LoadingComponent {
        return binding.loadingComponent
    }

    override fun getErrorComponent(): ErrorComponent {
        return binding.errorComponent
    }

    /**
     * Override to set your navigation graph
     */
    override fun getNavigationGraph(): Int {
        return R.navigation.nav_graph_samov
    }

    override fun initToolbar() {
        binding.toolbar.run {
            setBackgroundColor(Color.parseColor(preferences.getPrimaryColor()))
            setSupportActionBar(this)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * A plain title, so both the filter and calendar controls are hidden.
     */
    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
        binding.clFilter.visibility = View.GONE
        binding.clCalendar.visibility = View.GONE
    }

    /**
     * Only toggles the active-filter indicator. The filter control's own visibility is left
     * unchanged.
     */
    override fun filterStatus(isActivated: Boolean) {
        binding.ivFilterOn.visibility = if (isActivated) View.VISIBLE else View.GONE
    }

    override fun showCalendarToolbar(title: String, onClickListener: View.OnClickListener) {
        supportActionBar?.title = title
        binding.clFilter.visibility = View.GONE
        binding.clCalendar.visibility = View.VISIBLE
        binding.clCalendar.setOnClickListener(onClickListener)
    }

    /**
     * The active-filter indicator is reset to hidden every time, and filterStatus turns it back
     * on.
     */
    override fun showFilterToolbar(title: String, onClickListener: View.OnClickListener) {
        supportActionBar?.title = title
        binding.clFilter.visibility = View.VISIBLE
        binding.clCalendar.visibility = View.GONE
        binding.ivFilterOn.visibility = View.GONE
        binding.clFilter.setOnClickListener(onClickListener)
    }

    /**
     * On the home screen the activity finishes instead of letting the base class handle Back.
     */
    override fun onBackPressed() {
        if (preferences.isHome()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Throws IndexOutOfBoundsException when the fragment manager holds no fragments.
     */
    fun getVisibleFragment(): Fragment {
        val fragments = supportFragmentManager.fragments
        // The most recently added fragment is the one on screen
        return fragments[fragments.size - 1]
    }

    companion object {
        /**
         * The toolbar's navigation button: goes back as the system Back does.
         */
        @JvmStatic
        fun onNavigationClick(activity: SamovActivity, view: View) {
            // Reuses the home check in onBackPressed, so on the home screen this finishes the
            // activity.
            activity.onBackPressed()
        }
    }
}
