/*
 * Shows the detail screen for one residence passed in the launching intent's extras. onCreate
 * inflates the binding and reads the residence and its type title. It then fills the toolbar,
 * info, photo pager, optional lists and action buttons, and posts a screen-view analytics event
 * last. The residence is kept in mEtResidence, which the click listener in the same package reads
 * for its actions. The photo pager and its dot row share state: setDotsIndicators builds one
 * ImageView per page, and updateDotsIndicators recolours those dots on each page change.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import kotlin.properties.Delegates
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtResidenceDetailActivityBinding
import net.cyritro.libuniversiaet.models.EtResidence
import net.cyritro.libuniversiaet.models.EtResidenceType
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidencePhotosAdapter
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidenceRoomsAdapter
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidenceServicesAdapter
import net.cyritro.libuniversiaet.ui.activities.adapter.EtResidenceUsersAdapter
import net.cyritro.libuniversiaet.utils.EtAnalytics

class EtResidenceDetailActivity : EtBaseActivity() {

	companion object {
		const val TAG = "EtResidenceDetailActivity"
	}

	/**
	 * Internal so EtResidenceDetailSafeClickListener can read it. It is null when the extras carry
	 * no residence; every ?. access below then yields null, and the matching sections are skipped
	 * or hidden.
	 */
	internal var mEtResidence: EtResidence? = null
	/**
	 * Title of the residence type chosen on the previous screen; it is only used as an analytics
	 * parameter.
	 */
	private var mEtResidenceType: String? = null

	/**
	 * Index of the selected photo. Delegates.notNull throws if it is read before the first
	 * onPageSelected assignment.
	 */
	private var mCurrentResidencePhoto by Delegates.notNull<Int>()
	/**
	 * One dot per photo page, created in setDotsIndicators. It stays uninitialised when there are
	 * no photos or only one.
	 */
	private lateinit var mResidencePhotosDots: Array<ImageView>

	/**
	 * One listener instance handles the book button and all five action icons, dispatching on the
	 * view id.
	 */
	private val mSafeClickListener:OnSafeClickListener = EtResidenceDetailSafeClickListener(this)

	private lateinit var mBinding: EtResidenceDetailActivityBinding

	/**
	 * The keys must match the ones the caller puts in the extras. BundleCompat.getParcelable picks
	 * the type-safe API on platforms that offer it.
	 */
	private fun getArguments() {
		intent?.extras?.let {
			mEtResidence = BundleCompat.getParcelable(it,"RESIDENCE_DETAIL_KEY", EtResidence::class.java)
			mEtResidenceType = it.getString("RESIDENCES_TYPE_SELECTED_TITLE")
		}
	}

	/**
	 * Posts a form_start event whose parameters are built from the residence id. With a null
	 * residence, toString on the null id gives the string "null". Nothing is posted when
	 * EtAnalytics.getInstance() returns null.
	 */
	internal fun logAnalyticsBookingClick(){
		val residenceType = EtAnalytics.getInstance()?.getParamsStartBookingClick(applicationContext,mEtResidence?.id.toString())
		val logAnalyticsEvent = AppCrueBusAnalyticsEvent(
			"log_analytics_data",
			residenceType,
			"form_start"
		)
		EtAnalytics.getInstance()?.postEtAnalyticsEvent(logAnalyticsEvent)
	}

	/**
	 * Rebuilds the dot row from the pager adapter's item count. Every dot gets the unselected
	 * drawable tinted light grey, then dot 0 is marked selected. For example, three photos give
	 * three grey dots with the first one highlighted.
	 */
	@SuppressLint("InflateParams")
	private fun setDotsIndicators() {
		mBinding.llPhotosIndicators.visibility = View.VISIBLE
		// Clears dots left by any earlier call so the row never doubles up.
		mBinding.llPhotosIndicators.removeAllViews()

		val dotsCount = mBinding.vpResidenceDetailPhotos.adapter?.itemCount

		//No Indicators when only one Photo
		if(dotsCount == 1){
			mBinding.llPhotosIndicators.visibility = View.GONE
			return
		}

		// A fresh ImageView per page; the array index equals the pager position that
		// updateDotsIndicators receives.
		mResidencePhotosDots = Array(dotsCount!!){ ImageView(this) }

		for (i in 0 until dotsCount){
			mResidencePhotosDots[i].setImageDrawable(ResourcesCompat.getDrawable(
				resources,
				R.drawable.et_indicator_unselected,
				theme
			))

			mResidencePhotosDots[i].drawable?.setTint(
				Color.parseColor("#D8D8D8")
			)

			// Width and height use the same dimen, so the dots are square, with equal margins on
			// all four sides.
			val params = FrameLayout.LayoutParams(resources.getDimension(R.dimen.etResidencePhotosDotsSize).toInt(), resources.getDimension(R.dimen.etResidencePhotosDotsSize).toInt())
			params.setMargins(
				resources.getDimension(R.dimen.etResidencePhotosDotsMargin).toInt(),
				resources.getDimension(R.dimen.etResidencePhotosDotsMargin).toInt(),
				resources.getDimension(R.dimen.etResidencePhotosDotsMargin).toInt(),
				resources.getDimension(R.dimen.etResidencePhotosDotsMargin).toInt()
			)

			mResidencePhotosDots[i].layoutParams = params

			mBinding.llPhotosIndicators.addView(mResidencePhotosDots[i])
		}

		// Highlights the first dot to match the pager, which setUpResidencePhotos sets to page 0.
		mResidencePhotosDots[0].setImageDrawable(ResourcesCompat.getDrawable( resources, R.drawable.et_indicator_selected, theme))
		mResidencePhotosDots[0].drawable?.setTint(getColor(R.color.EtColorTertiary) )
	}

	/**
	 * Hides each contact action whose backing field is null or empty; with a null residence, all
	 * five are hidden. The actions left visible are wired to the shared listener in setUpClicks.
	 */
	private fun setUpActionButtons(){
		if(mEtResidence?.address.isNullOrEmpty())        mBinding.llResidenceDetailActions.rlActionPlace.visibility = View.GONE
		if(mEtResidence?.phone.isNullOrEmpty())          mBinding.llResidenceDetailActions.rlActionCall.visibility = View.GONE
		if(mEtResidence?.email.isNullOrEmpty())          mBinding.llResidenceDetailActions.rlActionEmail.visibility = View.GONE
		if(mEtResidence?.infoFile.isNullOrEmpty())       mBinding.llResidenceDetailActions.rlActionFile.visibility = View.GONE
		if(mEtResidence?.webUrl.isNullOrEmpty())         mBinding.llResidenceDetailActions.rlActionWeb.visibility = View.GONE
	}

	/**
	 * Posts a screen_view event built from the residence name and the selected type title.
	 */
	private fun setUpAnalytics(){
		val residenceDetailScreen = EtAnalytics.getInstance()?.getParamsResidenceDetailScreenView(applicationContext,mEtResidence?.name,mEtResidenceType)
		val logAnalyticsEvent = AppCrueBusAnalyticsEvent(
			"log_analytics_data",
			residenceDetailScreen,
			"screen_view"
		)
		EtAnalytics.getInstance()?.postEtAnalyticsEvent(logAnalyticsEvent)
	}

	/**
	 * Back goes through onBackPressedDispatcher, so registered back callbacks still run. The book
	 * button uses setOnCustomClickListener and the icons use setOnClickListener, both with the
	 * same listener.
	 */
	private fun setUpClicks(){
		//Back
		mBinding.tbResidenceDetail.ivTbBack.setOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}

		mBinding.btnResidenceDetailBook.setOnCustomClickListener(mSafeClickListener)

		//Actions
		mBinding.llResidenceDetailActions.ivActionPlace.setOnClickListener(mSafeClickListener)
		mBinding.llResidenceDetailActions.ivActionCall.setOnClickListener(mSafeClickListener)
		mBinding.llResidenceDetailActions.ivActionEmail.setOnClickListener(mSafeClickListener)
		mBinding.llResidenceDetailActions.ivActionFile.setOnClickListener(mSafeClickListener)
		mBinding.llResidenceDetailActions.ivActionWeb.setOnClickListener(mSafeClickListener)
	}

	/**
	 * Replaces the toolbar's layout params with a fixed 116dp height and shows the residence name
	 * as the title.
	 */
	private fun setUpDetailToolbar(){
		val layoutParams = RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT)

		layoutParams.height = dpToPx(116)
		mBinding.tbResidenceDetail.tbEt.layoutParams = layoutParams
		mBinding.tbResidenceDetail.tvTbTitle.text = mEtResidence?.name
	}

	/**
	 * Only residences whose type equals the RMASD or RLM value get the booking bar. For any other
	 * type, including null, the scroll view's padding is cleared and the content container gets
	 * 16dp margins on every side.
	 */
	private fun setUpResidenceBookingButton(){
		val residenceType = mEtResidence?.residenceType
		val isRmsad = residenceType == EtResidenceType.ResidenceTypes.RMASD.value

		val isRmLM = residenceType == EtResidenceType.ResidenceTypes.RLM.value

		if(!isRmsad && !isRmLM){
			mBinding.nvResidenceDetail.setPadding(0,0,0,0)

			val params = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT)
			params.setMargins(
				dpToPx(16),
				dpToPx(16),
				dpToPx(16),
				dpToPx(16)
			)

			mBinding.rlResidenceDetail.layoutParams = params
		} else {
			mBinding.flResidenceDetailBook.visibility = View.VISIBLE
		}
	}

	/**
	 * Sets the name and, when present, the address line, then fills the optional sections. Each
	 * helper shows its card only for non-empty data.
	 */
	private fun setUpResidenceInfo(){
		mBinding.tvResidenceDetailName.text = mEtResidence?.name
		if(!mEtResidence?.address.isNullOrEmpty()){
			mBinding.tvResidenceDetailPlace.visibility = View.VISIBLE
			mBinding.tvResidenceDetailPlace.text = mEtResidence?.address
		}

		setUpResidencePhotos()
		setUpResidencesHowToApply()
		setUpResidenceUsers()
		setUpResidenceServices()
		setUpResidenceRooms()
	}

	/**
	 * The adapter must be attached before setDotsIndicators, because the dot count is read from
	 * adapter.itemCount. The page callback is registered after the dots exist, so onPageSelected
	 * can index mResidencePhotosDots.
	 */
	private fun setUpResidencePhotos(){
		mEtResidence?.photos?.let {
			if(it.isNotEmpty()){
				val adapter = EtResidencePhotosAdapter(this, it)
				mBinding.cvResidencePhotoPager.visibility = View.VISIBLE

				mBinding.vpResidenceDetailPhotos.adapter = adapter

				mBinding.vpResidenceDetailPhotos.setCurrentItem(0)
				setDotsIndicators()

				mBinding.vpResidenceDetailPhotos.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
					override fun onPageScrolled(
						position: Int,
						positionOffset: Float,
						positionOffsetPixels: Int
					) {
					}

					// Stores the page and moves the highlight. With a single photo,
					// updateDotsIndicators returns before touching the dot array.
					override fun onPageSelected(position: Int) {
						mCurrentResidencePhoto = position
						updateDotsIndicators(mCurrentResidencePhoto)
					}

					override fun onPageScrollStateChanged(state: Int) {
					}

				})
			}
		}
	}

	/**
	 * Rooms, services and users follow the same pattern: show the card and bind a vertical list
	 * only when the list is non-empty.
	 */
	private fun setUpResidenceRooms(){
		mEtResidence?.rooms?.let {
			if(it.isNotEmpty()){
				mBinding.cvResidenceDetailRooms.rlResidenceRooms.visibility = View.VISIBLE
				val etResidenceRoomsAdapter = EtResidenceRoomsAdapter(it)
				mBinding.cvResidenceDetailRooms.rvResidencesRooms.layoutManager = LinearLayoutManager(this)
				mBinding.cvResidenceDetailRooms.rvResidencesRooms.adapter = etResidenceRoomsAdapter
			}
		}
	}

	private fun setUpResidenceServices(){
		mEtResidence?.services?.let {
			if(it.isNotEmpty()){
				mBinding.cvResidenceDetailServices.rlResidenceServices.visibility = View.VISIBLE
				val etResidenceServicesAdapter = EtResidenceServicesAdapter(it)
				mBinding.cvResidenceDetailServices.rvResidencesServices.layoutManager = LinearLayoutManager(this)
				mBinding.cvResidenceDetailServices.rvResidencesServices.adapter = etResidenceServicesAdapter
			}
		}
	}

	private fun setUpResidenceUsers(){
		mEtResidence?.admittedUsers?.let {
			if(it.isNotEmpty()){
				mBinding.cvResidenceDetailUsers.rlResidenceUsers.visibility = View.VISIBLE
				val etResidenceUsersAdapter = EtResidenceUsersAdapter(it)
				mBinding.cvResidenceDetailUsers.rvResidencesUsers.layoutManager = LinearLayoutManager(this)
				mBinding.cvResidenceDetailUsers.rvResidencesUsers.adapter = etResidenceUsersAdapter
			}
		}
	}

	/**
	 * Shows the how-to-apply card only when its text is non-empty.
	 */
	private fun setUpResidencesHowToApply(){
		mEtResidence?.howToApply?.let {
			if(it.isNotEmpty()){
				mBinding.cvResidenceDetailHowToApply.rlResidenceApply.visibility = View.VISIBLE
				mBinding.cvResidenceDetailHowToApply.tvResidenceApplyDesc.text = mEtResidence?.howToApply
			}
		}
	}

	/**
	 * Runs after getArguments, so every step can read mEtResidence.
	 */
	private fun setUpViews(){
		//Main Info
		setUpDetailToolbar()
		setUpResidenceInfo()
		setUpActionButtons()
		setUpClicks()
		setUpResidenceBookingButton()
	}

	/**
	 * getArguments must run before setUpViews and setUpAnalytics, because both read the residence
	 * and the type title it loads.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Et.etComponent?.injectDeps(this)
		mBinding = EtResidenceDetailActivityBinding.inflate(layoutInflater)

		setContentView(mBinding.root)
		setUpWindowInsets(mBinding.rlEtResidenceDetailContainer)

		getArguments()

		setUpViews()

		setUpAnalytics()
	}

	/**
	 * Resets every dot to the grey unselected look, then highlights the dot at position. For
	 * example, moving to page 2 of 4 leaves dots 0, 1 and 3 grey and tints dot 2 with
	 * EtColorTertiary. A single-photo pager returns early because no dot array was built.
	 */
	fun updateDotsIndicators(position: Int){
		val dotsCount = mBinding.vpResidenceDetailPhotos.adapter?.itemCount

		if(dotsCount == 1){
			return
		}

		if (dotsCount != null) {
			for (i in 0 until dotsCount) {
				mResidencePhotosDots[i].setImageDrawable(ResourcesCompat.getDrawable( resources, R.drawable.et_indicator_unselected, theme))
				mResidencePhotosDots[i].drawable?.setTint(Color.parseColor("#D8D8D8"))
			}
		}
		mResidencePhotosDots[position].setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.et_indicator_selected, theme))
		mResidencePhotosDots[position].drawable?.setTint(getColor(R.color.EtColorTertiary))
	}
}
