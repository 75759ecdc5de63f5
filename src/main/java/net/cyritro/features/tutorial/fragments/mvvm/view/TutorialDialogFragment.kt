/*
 * Shows a full-screen, non-cancelable dialog that pages through the entries of a Tutorial in a
 * ViewPager2 and draws one dot per entry beneath it, highlighting the current page. Callers must
 * pass the Tutorial through setTutorial and the listener through setItemClickListener before the
 * view is created or the close button is tapped, because both are lateinit and read there.
 * onCreateView builds the pager and the dots. The page-change callback then records the selected
 * position and redraws the dots through updateDotsIndicators, which relies on the dot array built
 * by setDotsIndicators.
 */
package net.cyritro.features.tutorial.fragments.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import kotlin.properties.Delegates
import net.cyritro.R
import net.cyritro.databinding.TutorialDialogFragmentBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.tutorial.fragments.adapter.TutorialPagerAdapter
import net.cyritro.features.tutorial.listeners.TutorialClickListener
import net.cyritro.global.models.Tutorial
import net.cyritro.global.models.TutorialEntry
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.logs.AppLog

class TutorialDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "TutorialDialogFragment"
    }

    /**
     * Assigned in onCreateView, so any method that touches views must run after it.
     */
    private lateinit var mBinding: TutorialDialogFragmentBinding

    private lateinit var mTutorial: Tutorial
    /**
     * Throws if read before the first onPageSelected callback assigns it.
     */
    private var mCurrentEntry: Int by Delegates.notNull()
    /**
     * Holds one ImageView per adapter item, in page order. It is only created when there are at
     * least two items, so every reader must apply the same guard.
     */
    private lateinit var tutorialDots: Array<ImageView?>

    private lateinit var mTutorialClickListener: TutorialClickListener

    /**
     * Only the close frame is registered with this listener, and other ids are ignored.
     */
    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.flTutorialFullImgClose -> mTutorialClickListener.onCloseClick(this@TutorialDialogFragment)
                else -> {
                }
            }
        }
    }

    /**
     * Returns null once the fragment is detached; every drawable lookup below goes through it and
     * then yields no drawable.
     */
    private fun getHomeActivity(): HomeActivity? {
        return activity as HomeActivity?
    }

    @SuppressLint("InflateParams")
    private fun setDotsIndicators() {

        // Clearing first lets this method be called again safely. onCreateView calls it right
        // after setUpViewPager already has, and without this the dots would be added twice.
        mBinding.llTutorialIndicators.removeAllViews()

        val itemCount = mBinding.vpTutorial.adapter?.itemCount

        // With no adapter, or fewer than two tutorial entries, no indicators are shown.
        if (itemCount == null || itemCount <= 1) return

        // For example, 3 entries give an array of 3 dots, indexed 0 to 2.
        tutorialDots = arrayOfNulls(itemCount!!)

        for (i in tutorialDots.indices) {
            tutorialDots[i] = ImageView(activity)

            tutorialDots[i]?.setImageDrawable(getHomeActivity()?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.indicator_unselected,
                    getHomeActivity()?.theme
                )
            })
            tutorialDots[i]?.drawable?.setTint(Color.parseColor("#D8D8D8"))

            val params = FrameLayout.LayoutParams(
                resources.getDimension(R.dimen.tutorialDotsSize).toInt(),
                resources.getDimension(R.dimen.tutorialDotsSize).toInt()
            )

            params.setMargins(
                resources.getDimension(R.dimen.tutorialDotsMargin).toInt(),
                resources.getDimension(R.dimen.tutorialDotsMargin).toInt(),
                resources.getDimension(R.dimen.tutorialDotsMargin).toInt(),
                resources.getDimension(R.dimen.tutorialDotsMargin).toInt()
            )

            tutorialDots[i]?.layoutParams = params

            mBinding.llTutorialIndicators.addView(tutorialDots[i])
        }

        // The pager starts at page 0, so dot 0 starts with the selected drawable.
        tutorialDots[0]?.setImageDrawable(
            getHomeActivity()?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.indicator_selected,
                    getHomeActivity()?.theme
                )
            }
        )

        // We set color only, when we set drawable
        getHomeActivity()?.let {
            // The tint is applied after the drawable is set, because setTint acts on the drawable
            // object currently held by the view.
            val tintColor = it.getColor(R.color.appCrueColorTertiary)
            tutorialDots[0]?.drawable?.setTint(tintColor)
        }
    }

    private fun setUpViewPager(tutorialEntries: List<TutorialEntry>) {
        val adapter = TutorialPagerAdapter(getHomeActivity(), tutorialEntries)

        // The adapter must be attached before setDotsIndicators, which reads its itemCount.
        mBinding.vpTutorial.adapter = adapter

        mBinding.vpTutorial.setCurrentItem(0)

        setDotsIndicators()

        mBinding.vpTutorial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                AppLog.d(TAG, "onPageScrolled: ")
            }

            override fun onPageSelected(position: Int) {

                // For example, swiping from page 0 to page 2 of three resets dots 0 to 2 to the
                // unselected look, then highlights dot 2.
                mCurrentEntry = position
                updateDotsIndicators(mCurrentEntry)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.tutorial_dialog_fragment, container, false)

        // Back presses and outside touches do not dismiss the dialog; closing goes only through
        // the close button's listener.
        isCancelable = false

        val window: Window? = dialog?.window
        val wlp = window?.attributes

        // The animation style is applied by writing the modified attributes back to the window.
        wlp?.windowAnimations = R.style.TutorialTheme

        dialog?.window?.attributes = wlp
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set Tutorial Entries in ViewPager
        mTutorial.tutorialEntries?.let { setUpViewPager(it) }

        setDotsIndicators()

        mBinding.flTutorialFullImgClose.setOnClickListener(mSafeClickListener)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen each time the fragment starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setItemClickListener(tutorialClickListener: TutorialClickListener) {
        mTutorialClickListener = tutorialClickListener
    }

    fun setTutorial(tutorial: Tutorial) {
        mTutorial = tutorial
    }

    fun updateDotsIndicators(position: Int) {
        // Returns when no adapter is attached.
        val itemCount = mBinding.vpTutorial.adapter?.itemCount ?: return

        // With only one tutorial entry there are no indicators to update.
        if (itemCount == 1) return

        for (i in 0 until itemCount) {
            tutorialDots[i]?.setImageDrawable(
                getHomeActivity()?.resources?.let {
                    ResourcesCompat.getDrawable(
                        it,
                        R.drawable.indicator_unselected,
                        getHomeActivity()?.theme
                    )
                }
            )
            tutorialDots[i]?.drawable?.setTint(Color.parseColor("#D8D8D8"))
        }

        // position must lie within 0 until itemCount for this index to exist.
        tutorialDots[position]?.setImageDrawable(
            getHomeActivity()?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.indicator_selected,
                    getHomeActivity()?.theme
                )
            }
        )

        // We set color only, when we set drawable
        getHomeActivity()?.let {
            val tintColor = it.getColor(R.color.appCrueColorTertiary)
            tutorialDots[position]?.drawable?.setTint(tintColor)
        }
    }
}
