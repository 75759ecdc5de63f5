/*
 * Hosts the survey navigation graph on the shared module activity base. Its color and toolbar read
 * the injected SurveyPreferences, so injection has to run in onCreate before the base class does
 * its setup.
 */
package org.dratalia.mobile.survey.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.altevel.core.ui.BaseModuleActivity
import com.altevel.core.ui.components.BannerComponent
import com.altevel.core.ui.components.ErrorComponent
import com.altevel.core.ui.components.LoadingComponent
import javax.inject.Inject
import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences
import org.dratalia.mobile.survey.databinding.ActivitySurveyBinding

class SurveyActivity: BaseModuleActivity<ActivitySurveyBinding, SurveyModuleConfiguration>() {

    @Inject internal lateinit var preferences: SurveyPreferences

    override fun getRootView(): ConstraintLayout = binding.root

    override fun getBannerComponent(): BannerComponent = binding.bannerComponent

    override fun getLoadingComponent(): LoadingComponent = binding.loadingComponent

    override fun getErrorComponent(): ErrorComponent = binding.errorComponent

    override val color: String get() = preferences.getPrimaryColor()

    override fun getNavigationGraph(): Int = R.navigation.nav_graph_survey

    override fun onLanguageChange() {}

    override fun setupBinding() {
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Returns a fresh instance built from the given context, with null for both DAOs, instead of
     * the injected field. It therefore does not depend on injection having run.
     */
    override fun getPreferences(c: Context): SurveyPreferences = SurveyPreferences(c,null,null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate. preferences is lateinit, and reading it before
        // injection throws UninitializedPropertyAccessException.
        Injectors.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // On the home screen, back closes the activity instead of letting the base class handle
        // it.
        if (preferences.isHome())
            finish()
        else
            super.onBackPressed()
    }

    override fun initToolbar() {
        binding.toolbar.apply {
            // Color.parseColor throws IllegalArgumentException if the stored primary color is not
            // a valid color string such as #RRGGBB.
            setBackgroundColor(Color.parseColor(preferences.getPrimaryColor()))
            setSupportActionBar(this)
            // Toolbar navigation goes through onBackPressed, so it follows the same home-screen
            // rule.
            setNavigationOnClickListener { this@SurveyActivity.onBackPressed() }
        }
    }

    override fun showInfoToolbar(title: String, onClickListener: View.OnClickListener) {
        supportActionBar?.title = title
        binding.clInfo.also {
            it.visibility = View.VISIBLE
            it.setOnClickListener(onClickListener)
        }
    }

    /**
     * Sets a plain title and hides the info view that showInfoToolbar made visible.
     */
    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
        binding.clInfo.visibility = View.GONE
    }
}
