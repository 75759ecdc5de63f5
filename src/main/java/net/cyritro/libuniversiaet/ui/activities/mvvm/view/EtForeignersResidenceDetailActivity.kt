/*
 * Shows a detail screen for a foreigners' residence: a fixed-height toolbar with a title, a photo,
 * and two action icons. onCreate injects dependencies, inflates the view binding and sets up
 * window insets before setUpViews configures the toolbar, photo and click handlers. Each of those
 * steps reads mBinding, so they must run after inflation. The email and web icons share one click
 * listener that chooses its action by view id, with the targets taken from string resources.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtForeignResidenceDetailActivityBinding
import net.cyritro.libuniversiaet.utils.EtNavigationManager

class EtForeignersResidenceDetailActivity : EtBaseActivity() {

    companion object {
        const val TAG = "EtForeignersResidenceDetailActivity"
    }

    /**
     * One listener serves both action icons. A click on any other view matches no branch of the
     * when and does nothing.
     */
    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.ivActionEmail -> {
                    EtNavigationManager.openEmailApp(
                        this@EtForeignersResidenceDetailActivity,
                        getString(R.string.ET_LABEL_FOREIGNERS_RESIDENCE_EMAIL)
                    )
                }

                R.id.ivActionWeb -> {
                    EtNavigationManager.openCustomTab(
                        this@EtForeignersResidenceDetailActivity,
                        getString(R.string.ET_LABEL_FOREIGNERS_RESIDENCE_WEB)
                    )
                }
            }
        }
    }


    // Binding
    private lateinit var mBinding: EtForeignResidenceDetailActivityBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call skips injection silently when Et.etComponent is null.
        Et.etComponent?.injectDeps(this)

        mBinding = EtForeignResidenceDetailActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Window insets are set up on the root container taken from the binding.
        setUpWindowInsets(mBinding.rlEtForeignersResidenceDetailContainer)
        setUpViews()
    }

    /**
     * The order is toolbar, then photo, then clicks; none of these steps depends on another.
     */
    private fun setUpViews() {
        setUpDetailToolbar()
        setUpResidencePhoto()
        setUpClicks()
    }

    private fun setUpClicks() {
        with(mBinding) {
            // The back icon goes through onBackPressedDispatcher, so any registered back callbacks
            // run before the screen closes.
            tbForeignersResidenceDetail.ivTbBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            llForeignerResidenceDetailActions.ivActionEmail.setOnClickListener(mSafeClickListener)
            llForeignerResidenceDetailActions.ivActionWeb.setOnClickListener(mSafeClickListener)
        }
    }

    private fun setUpResidencePhoto() {
        // The drawable is set as the view's background, not its image content. AppCompatResources
        // allows vector drawables on older API levels.
        mBinding.foreignersResidencePhoto.ivResidencePhoto.background = AppCompatResources.getDrawable(
            applicationContext,
            R.drawable.et_foreigners_residence_photo
        )
    }

    private fun setUpDetailToolbar() {
        // The height is 116 passed through dpToPx, and it overrides the wrap_content height set
        // just below.
        val toolbarHeight = dpToPx(116)
        // These new RelativeLayout params replace the toolbar's existing ones. Width becomes
        // wrap_content, and any margins or alignment rules from the XML are dropped.
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = toolbarHeight

        mBinding.tbForeignersResidenceDetail.tbEt.layoutParams = layoutParams

        mBinding.tbForeignersResidenceDetail.tvTbTitle.text = getString(R.string.ET_LABEL_FOREIGNERS_RESIDENCE_TITLE)

    }
}
