/*
 * Shows an overlay of up to five action buttons taken from the current user's info, which fly out
 * from the close icon and, on close, fly back to it before the fragment pops itself. After
 * filtering, the item count picks a fixed slot layout from mIds. setActionButtons, run from
 * onViewCreated, binds each item to its slot and starts the entry animation, and closeActions
 * reverses it. Every step is chained through delayed main-looper posts. mIsAnimating marks the
 * entry sequence, and a tapped button reaches onClickAction through mActionsClickListener, which
 * hands the item's widget to HomeActivity.
 */
package net.cyritro.features.actions.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import net.cyritro.R
import net.cyritro.databinding.FragmentActionsBinding
import net.cyritro.features.actions.ActionButton
import net.cyritro.features.actions.listener.IActionsClickListener
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CustomBounceInterpolator
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.logs.AppLog

class ActionsFragment : BaseFragment(), IActionsClickListener {

    private lateinit var mBinding: FragmentActionsBinding
    /**
     * True from the start of the entry sequence until its 550 ms clear; while it is set,
     * closeActions skips the return animation and pops at once.
     */
    private var mIsAnimating = false
    private var mContext: Context? = null
    /**
     * Maps a button count to the slot layout for that count; counts outside 1 to 5 have no entry,
     * so nothing is shown for them.
     */
    private val mIds = HashMap<Int, List<ActionButton>>()
    private var mActionsClickListener: IActionsClickListener? = null
    /**
     * Stays null when the user info has no action buttons; filterAppIos removes entries from this
     * list in place.
     */
    private var buttonsData: MutableList<BaseItem>? = null

    /**
     * These ActionButton objects live in the companion, so every fragment instance shares them
     * along with whatever widget and position was last written into them.
     */
    companion object {
        const val TAG = "ActionsFragment"

        private val mIdsOneItem = arrayOf(
            ActionButton(0,
                R.id.llAction1, R.id.imgButtonAction1, R.id.tvAction1
            )
        )
        private val mIdsTwoItem = arrayOf(
            ActionButton(0,
                R.id.llAction3, R.id.imgButtonAction3, R.id.tvAction3
            ),
            ActionButton(1,
                R.id.llAction2, R.id.imgButtonAction2, R.id.tvAction2
            )
        )

        /**
         * With three items, item 0 goes to slot 4, item 1 to slot 1 and item 2 to slot 5; slot 1
         * is used only by the odd counts.
         */
        private val mIdsThreeItem = arrayOf(
            ActionButton(0,
                R.id.llAction4, R.id.imgButtonAction4, R.id.tvAction4
            ),
            ActionButton(1,
                R.id.llAction1, R.id.imgButtonAction1, R.id.tvAction1
            ),
            ActionButton(2,
                R.id.llAction5, R.id.imgButtonAction5, R.id.tvAction5
            )
        )

        private val mIdsFourItem = arrayOf(
            ActionButton(0,
                R.id.llAction4, R.id.imgButtonAction4, R.id.tvAction4
            ),
            ActionButton(1,
                R.id.llAction3, R.id.imgButtonAction3, R.id.tvAction3
            ),
            ActionButton(2,
                R.id.llAction2, R.id.imgButtonAction2, R.id.tvAction2
            ),
            ActionButton(3,
                R.id.llAction5, R.id.imgButtonAction5, R.id.tvAction5
            )
        )

        private val mIdsFiveItem = arrayOf(
            ActionButton(0,
                R.id.llAction4, R.id.imgButtonAction4, R.id.tvAction4
            ),
            ActionButton(1,
                R.id.llAction3, R.id.imgButtonAction3, R.id.tvAction3
            ),
            ActionButton(2,
                R.id.llAction1, R.id.imgButtonAction1, R.id.tvAction1
            ),
            ActionButton(3,
                R.id.llAction2, R.id.imgButtonAction2, R.id.tvAction2
            ),
            ActionButton(4,
                R.id.llAction5, R.id.imgButtonAction5, R.id.tvAction5
            )
        )
    }

    init {
        // Spreading the arrays into lists copies the arrays but keeps the same ActionButton
        // objects.
        mIds[1] = listOf(*mIdsOneItem)
        mIds[2] = listOf(*mIdsTwoItem)
        mIds[3] = listOf(*mIdsThreeItem)
        mIds[4] = listOf(*mIdsFourItem)
        mIds[5] = listOf(*mIdsFiveItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_actions, container, false)

        // A tap on the dimmed background and a tap on the close icon both run the same close
        // sequence.
        mBinding.rlActionsContainer.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                closeActions()
            }
        })

        mBinding.imgCloseActions.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                closeActions()
            }
        })

        val userInfo = UserInfoDataModel.getInstance().userInfo

        // Without action buttons, buttonsData stays null, so no slot is bound and closeActions
        // pops the fragment straight away.
        userInfo?.actionButtons?.let { actionButtons ->
            setActionItemClickListener(this)
            buttonsData = actionButtons
        }

        if (Global.isDarkModeEnabled(getHomeActivity())) {
            mBinding.rlActionsContainer.setBackgroundColor(Color.parseColor("#9a000000"))
        } else{
            mBinding.rlActionsContainer.setBackgroundColor(Color.parseColor("#9aFFFFFF"))
        }

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()

        // The toolbar is collapsed only while the overlay is resumed and is expanded again when it
        // pauses.
        showToolbar()
    }

    override fun onResume() {
        super.onResume()

        hideToolbar()
    }

    /**
     * Either animates every bound button back onto the close icon or, when there is nothing to
     * animate back or the entry is still running, pops the back stack at once.
     */
    private fun closeActions() {
        val itemCount = buttonsData?.size ?: 0
        // For example, six items have no layout, so this falls to the else branch and pops
        // immediately.
        if (buttonsData != null && !mIsAnimating && mIds[itemCount] != null) {
            val buttonsToShow = mIds[itemCount]

            buttonsToShow?.let { inButtons ->
                val size = inButtons.size
                for (i in 0 until size) {
                    val button: ActionButton = inButtons[i]
                    // Positions are rewritten to match the list index so that exactly one
                    // callback, the one at index size - 1, pops the fragment.
                    button.position = i

                    // Every button gets the same delay, so all of them return together rather than
                    // staggered like the entry.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val view = mBinding.root.findViewById<View>(button.idContainer)
                        resetToCenter(view, button.position, inButtons.size)
                    }, 350L)
                }
            }
        }else{
            // The resumed check keeps the pop from running while the fragment is not resumed.
            if(getHomeActivity() != null && isResumed){
                getHomeActivity()?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * Drops "app" items that have no package name, so the slot count reflects only items that
     * remain; returns the same list, or null when there is none.
     */
    private fun filterAppIos(): MutableList<BaseItem>? {

        if (buttonsData == null) {
            return null
        }

        var i = 0
        // The index advances only when nothing is removed, because a removal shifts the next item
        // into index i; for example, [app without package, app without package, other] removes at
        // i = 0 twice and then keeps the third item.
        while (i < buttonsData!!.size) {
            if (buttonsData!![i].destinyType == "app" &&
                (buttonsData!![i].packageApp == null
                        || buttonsData!![i].packageApp?.isEmpty() == true)) {
                buttonsData!!.remove(buttonsData!![i])
            } else {
                i++
            }
        }
        return buttonsData
    }

    /**
     * Binds each remaining item to its slot, meaning title, icon, accessibility label and click
     * handler, then schedules the staggered fly-out.
     */
    private fun setActionButtons() {
        buttonsData = filterAppIos()

        if (buttonsData != null) {
            // Zero items or more than five give no layout, so no slot is bound, although the flag
            // clear below is still posted.
            val buttonsToShow = mIds[buttonsData!!.size]
            if (buttonsToShow != null && !mIsAnimating) {
                mIsAnimating = true
                val size = buttonsToShow.size
                var i = 0
                while (i < size) {
                    val actionButton: ActionButton = buttonsToShow[i]

                    // The widget stored here is what onClickAction later hands to HomeActivity.
                    actionButton.widget = buttonsData!![i]
                    val tvTitle = mBinding.root.findViewById<TextView>(actionButton.idTxt)
                    tvTitle.text = buttonsData!![i].name

                    BitmapsUtils.GlideLoadImage(
                        getHomeActivity(),
                        buttonsData!![i].icon,
                        null,
                        mBinding.root.findViewById(actionButton.idImg),
                        null,
                        null,
                        false,
                        false,
                        null
                    )

                    val container = mBinding.root.findViewById<LinearLayout>(actionButton.idContainer)
                    // The container's content description carries the item name for accessibility
                    // services.
                    container.contentDescription = buttonsData!![i].name

                    var ib = mBinding.root.findViewById<AppCompatImageButton>(actionButton.idImg)
                    ib.setOnClickListener(object : OnSafeClickListener() {
                        override fun onSafeClick(v: View) {
                            mActionsClickListener?.onClickAction(actionButton)
                        }
                    })
                    // Delays grow by 100 ms per slot, so five items start moving at 100, 200, 300,
                    // 400 and 500 ms.
                    val start = (i + 1) * 100
                    AppLog.i("bumping", start.toString())
                    Handler(Looper.getMainLooper()).postDelayed({
                        moveButtonIntoPlace(this, actionButton)
                    }, start.toLong())

                    i++
                }
            }
            // At 550 ms the last slot has started moving (at 500 ms for five items), but its 300
            // ms animation is still running.
            Handler(Looper.getMainLooper()).postDelayed({
                clearAnimatingFlag(this)
            }, 550L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rlActionsContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Binding runs here because it needs the inflated view from onCreateView.
        setActionButtons()
    }

    private fun moveButtonIntoPlace(fragment: ActionsFragment, inActionButton: ActionButton) {
        val container = fragment.mBinding.root.findViewById<View>(inActionButton.idContainer)
        fragment.moveViewToPosition(container)
    }

    /**
     * Places the view on the close icon, then animates its translation back to zero so it travels
     * to its layout position while fading in.
     */
    private fun moveViewToPosition(v: View) {
        // Setting x and y changes the translation, so animating the translation to 0 returns the
        // view to where the layout put it.
        v.x = mBinding.imgCloseActions.x
        v.y = mBinding.imgCloseActions.y

        v.visibility = View.VISIBLE
        v.alpha = 0.0f

        v.animate()
            .translationY(0f)
            .translationX(0f)
            .alpha(1.0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            // The bounce starts only once the fly-out has finished, so the two animations never
            // overlap.
            override fun onAnimationEnd(animation: Animator) {
                val bounceAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bounce)
                val interpolator = CustomBounceInterpolator(0.3, 15.0)
                bounceAnimation.interpolator = interpolator

                v.startAnimation(bounceAnimation)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun clearAnimatingFlag(fragment: ActionsFragment) {
        fragment.mIsAnimating = false
    }

    /**
     * Slides a slot back so that its x and y match the close icon, then hides it after the slide.
     */
    private fun resetToCenter(container: View, position: Int, listSize: Int) {
        container.animate()
            .translationY(-(container.y - mBinding.imgCloseActions.y))
            .translationX(-(container.x - mBinding.imgCloseActions.x))
            .setDuration(300)

        // The 400 ms delay is longer than the 300 ms slide, so the view is hidden only after it
        // has arrived.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLastButtonAndPop(container, position, listSize)
        }, 400)
    }

    // Hides the button and closes the fragment once the last one is back in the center.
    private fun hideLastButtonAndPop(container: View, position: Int, listSize: Int) {
        container.visibility = View.INVISIBLE
        if (position == listSize - 1 && getHomeActivity() != null && isResumed) {
            getHomeActivity()?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Logs the tap, closes the overlay through the activity's back stack, then passes the slot's
     * item to HomeActivity as an "actionButton" source.
     */
    override fun onClickAction(actionButton: ActionButton) {
        logAnalytics(Bundle().apply { }, "navMenuActions")
        if (getHomeActivity() != null) {
            getHomeActivity()?.popBackStack()
            getHomeActivity()?.onClickWidget(actionButton.widget, "actionButton", false)
        }
    }

    private fun setActionItemClickListener(actionItemClickListener: IActionsClickListener?) {
        mActionsClickListener = actionItemClickListener
    }

    /**
     * Returns null once the fragment is detached; the cast throws if the host is some other
     * activity type.
     */
    private fun getHomeActivity() = activity as HomeActivity?
    private fun hideToolbar() = getHomeActivity()?.collapseToolbar()
    private fun showToolbar() = getHomeActivity()?.expandToolbar()
}
