/*
 * Handles clicks from the residence detail screen, dispatching on the view id and reading the
 * residence from the activity's mEtResidence. Booking logs analytics, then checks the stored user
 * on a background coroutine. It then opens either the data summary screen or an alert that leads
 * to the form. The place action geocodes the address off the main thread for a Waze link and
 * offers it next to a geo: query in a chooser. Both coroutines run in the activity's
 * lifecycleScope, so they are cancelled when the activity is destroyed.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.ui.fragments.EtAlertIncompleteUserDataFragment
import net.cyritro.libuniversiaet.utils.EtNavigationManager

class EtResidenceDetailSafeClickListener(private val activity: EtResidenceDetailActivity):OnSafeClickListener() {

	/**
	 * Reads users on Dispatchers.IO and switches to Main before any UI work. Only the first stored
	 * user is checked: fullFilled opens EtUserDataResumeActivity with the residence bundle, and
	 * otherwise the alert is shown. An empty list makes users[0] throw, which lands in the catch
	 * branch.
	 */
	private fun checkFillDataOrGoBooking() {
		val params = Bundle().apply {
			putParcelable("RESIDENCE_DETAIL_KEY", activity.mEtResidence)
		}

		activity.lifecycleScope.launch(Dispatchers.IO) {
			try {
				val userDataDao = EtBaseActivity.getEtDatabase().userDao()
				val users = userDataDao.getAllUsers()

				val user = users[0]
				withContext(Dispatchers.Main) {
					if (user.fullFilled){
						EtNavigationManager.navigateToActivity(
							activity,
							EtUserDataResumeActivity::class.java,
							Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
							params
						)
					} else {
						showIncompleteUserDataAlertFragment(params)
					}
				}
			} catch (e: Exception) {
				// Without stored user data, ask the user to complete it
				withContext(Dispatchers.Main) {
					showIncompleteUserDataAlertFragment(params)
				}
			}
		}
	}

	/**
	 * Asks Geocoder for at most one match. A null result and an IOException both count as no
	 * match, and the fixed fallback pair is returned in that case. The call blocks, so it runs on
	 * Dispatchers.IO.
	 */
	private fun getCoordinatesFromAddress(address: String): Pair<Double, Double> {
		val geocoder = Geocoder(activity.applicationContext, Locale.getDefault())
		val addresses:List<Address> = try {
			geocoder.getFromLocationName(address, 1) ?: emptyList()
		} catch (e: IOException) {
			emptyList()
		}

		return if (addresses.isNotEmpty()) {
			val location = addresses[0]
			Pair(location.latitude, location.longitude)
		} else {
			Pair(40.35281, -3.85526)// Valores por defecto
		}
	}

	/**
	 * The maps intent uses a geo: query with the encoded address and needs no coordinates; only
	 * the Waze intent waits for the geocoder. createChooser takes the first intent, and the
	 * remaining one is passed as EXTRA_INITIAL_INTENTS, so both apps are offered.
	 */
	private fun openGoogleMapsOrWaze() {
		val address = activity.mEtResidence?.address.orEmpty()
		val encodedAddress = Uri.encode(address)

		val gmmIntentUri = Uri.parse( "geo:0,0?q=${encodedAddress}" )
		val googleMapsIntent = Intent( Intent.ACTION_VIEW, gmmIntentUri )

		activity.lifecycleScope.launch {
			val (latitude, longitude) = withContext(Dispatchers.IO) {
				getCoordinatesFromAddress(encodedAddress)
			}
			val wazeUri = Uri.parse("waze://?ll=$latitude,$longitude&navigate=yes")
			val wazeIntent = Intent(Intent.ACTION_VIEW, wazeUri)

			val intentList = arrayListOf<Intent>(googleMapsIntent, wazeIntent)
			val chooser = Intent.createChooser(intentList.removeAt(0), "Abrir con")
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
			activity.startActivity(chooser)
		}
	}

	/**
	 * commitAllowingStateLoss lets this run from the coroutine even after the activity's state has
	 * been saved. Accepting the alert opens EtFormActivity with the same residence bundle.
	 */
	internal fun showIncompleteUserDataAlertFragment(params: Bundle) {
		val alertFragment = EtAlertIncompleteUserDataFragment()
		alertFragment.setAcceptCompleteDataListener(object :
			EtAlertIncompleteUserDataFragment.OnIncompleteDataOnClickListener {
			override fun onAccept() {
				EtNavigationManager.navigateToActivity(
					activity,
					EtFormActivity::class.java,
					null,
					params
				)
			}
		})
		val fragmentManager = (activity).supportFragmentManager
		val dialogFragmentTransaction = fragmentManager.beginTransaction()
		dialogFragmentTransaction.add(
			alertFragment, "EtAlertIncompleteUserDataFragment"
		)
		dialogFragmentTransaction.commitAllowingStateLoss()
	}

	/**
	 * Email and web do nothing when their field is null. Call and file pass the value on even when
	 * it is empty or null.
	 */
	override fun onSafeClick(view: View) {
		when (view.id) {
			R.id.btnResidenceDetailBook -> {
				activity.logAnalyticsBookingClick()
				checkFillDataOrGoBooking()
			}
			R.id.ivActionPlace -> {
				openGoogleMapsOrWaze()
			}
			R.id.ivActionCall -> {
				openPhoneScreen()
			}
			R.id.ivActionEmail -> {
				activity.mEtResidence?.email?.let {
					EtNavigationManager.openEmailApp(activity, it)
				}
			}
			R.id.ivActionFile -> {
				previewInfoFile()

			}
			R.id.ivActionWeb -> {
				activity.mEtResidence?.webUrl?.let {
					EtNavigationManager.openCustomTab(activity, it)
				}
			}
		}
	}

	/**
	 * ACTION_DIAL only pre-fills the dialer and places no call itself, so no call permission is
	 * needed. A missing phone number gives a bare "tel:" URI.
	 */
	fun openPhoneScreen(){
		val intent = Intent(Intent.ACTION_DIAL)
		intent.data = Uri.parse("tel:" + activity.mEtResidence?.phone.orEmpty())
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		activity.startActivity(intent)
	}

	/**
	 * Passes the residence name as the toolbar title and infoFile as the URL to
	 * EtPdfPreviewActivity.
	 */
	fun previewInfoFile(){
		val params = Bundle()
		params.putString("TOOLBAR_TITLE", activity.mEtResidence?.name)
		params.putString("WEBVIEW_URL", activity.mEtResidence?.infoFile)
		EtNavigationManager.navigateToActivity(activity, EtPdfPreviewActivity::class.java,
			null, params)
	}
}
