/*
 * Shows the title, description and image of a single ChallengePrize inside a
 * ChallengeDetailActivity. newInstance packs the prize into the arguments bundle. onCreateView
 * inflates the binding, then setArguments reads the prize back and setupViews fills the views from
 * it. The close icon routes to the host activity's back dispatcher, and onStop tells the listener
 * given through setListener to dismiss the prize fragment, so setListener must be called before
 * the fragment stops.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.ChallengesPrizeDetailFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.fragments.listener.IChallengePrizeClickListener
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.ChallengePrize
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class ChallengePrizeDetailFragment : BaseFragment() {

    companion object {
        const val TAG = "ChallengePrizeDetailFragment"

        /**
         * Bundle key under which newInstance stores the prize and setArguments reads it back.
         */
        const val CURRENT_PRIZE = "CURRENT_PRIZE_KEY"

        /**
         * A null prize is stored as is; the fragment then shows the bare layout with no prize
         * content.
         */
        fun newInstance(mSelectedChallengePrize: ChallengePrize?): ChallengePrizeDetailFragment {
            val instance = ChallengePrizeDetailFragment()
            val args = Bundle()
            args.putParcelable(CURRENT_PRIZE, mSelectedChallengePrize)
            instance.arguments = args
            return instance
        }
    }

    private lateinit var mBinding: ChallengesPrizeDetailFragmentBinding
    private var mSelectedChallengePrize: ChallengePrize? = null
    /**
     * This is lateinit, so reading it in onStop throws UninitializedPropertyAccessException unless
     * setListener ran first.
     */
    private lateinit var iChallengePrizeClickListener: IChallengePrizeClickListener

    private fun getContentActivity(): ChallengeDetailActivity? {
        // The cast yields null when the fragment is detached, but throws ClassCastException if the
        // host is any other activity type.
        return (activity as ChallengeDetailActivity?)
    }

    /**
     * Establecimiento de las propiedades provenientes de los argumentos del fragment
     */
    private fun setArguments() {
        // The prize comes from the fragment's own arguments. The host activity and its intent only
        // decide whether it is read at all, and the prize stays null when either is missing.
        if (getContentActivity() != null && getContentActivity()!!.intent != null) {
            val bundle = this.arguments
            if (bundle != null) {
                if (bundle.containsKey(CURRENT_PRIZE)) {
                    mSelectedChallengePrize =
                        bundle.getParcelable<ChallengePrize>(CURRENT_PRIZE)
                }
            }
        }
    }

    /**
     * Establecimiento de la vista
     */
    private fun setupViews() {
        // Without a prize nothing is configured, including the close button's visibility and click
        // handler.
        mSelectedChallengePrize?.let {
            mBinding.imgPrizeDetailClose.apply {
                visibility = View.VISIBLE
                setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        getContentActivity()?.onBackPressedDispatcher?.onBackPressed()
                    }
                })
            }

            //Configuración de la vista
            mBinding.tvChallengePrizeTitleText.text = it.title
            mBinding.tvChallengePrizeText.text = it.description

            // The header overlay follows the app-wide darkImage setting rather than anything in
            // the prize.
            if (AppInfoDataModel.getInstance().appConfig.darkImage) {
                mBinding.overlayHeaderView.visibility = View.VISIBLE
            } else {
                mBinding.overlayHeaderView.visibility = View.GONE
            }

            //Imagen del premio del reto
            if (!it.fotoUrl.isNullOrEmpty()) {
                // With a photo URL the image is loaded through BitmapsUtils, passing
                // not_found_drawable as the resource argument; without one, the bundled prize icon
                // is shown instead.
                BitmapsUtils.GlideLoadImage(
                    getContentActivity(),
                    mSelectedChallengePrize?.fotoUrl,
                    R.drawable.not_found_drawable,
                    mBinding.imgChallengePrize,
                    null,
                    null,
                    true,
                    true,
                    null
                )
            } else {
                mBinding.imgChallengePrize.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageResource(R.drawable.ic_prize)
                    // setPadding takes pixels, so this is 16 px on each side regardless of screen
                    // density.
                    setPadding(16, 16, 16, 16)
                }
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate<ChallengesPrizeDetailFragmentBinding>(
            inflater, R.layout.challenges_prize_detail_fragment, container, false
        )

        // setArguments must run before setupViews, which reads mSelectedChallengePrize, and both
        // need mBinding inflated just above.
        setArguments()
        setupViews()

        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so the listener is notified whenever the fragment stops being
        // visible, such as when the app goes to the background, not only when the close icon is
        // tapped.
        iChallengePrizeClickListener.dismissPrizeFragment()
    }

    fun setListener(iChallengePrizeClickListener: IChallengePrizeClickListener) {
        this.iChallengePrizeClickListener = iChallengePrizeClickListener
    }

}
