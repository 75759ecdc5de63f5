/*
 * Shows a pager of onboarding images fetched from a gather request, lets the user add one picture
 * of their own from the front camera or the gallery, and uploads the image on the current page to
 * a photo request. onCreateView takes both view models from the application factory, wires the
 * buttons and texts through setupViews, then calls observeData, whose result fills a
 * ScreenOnboardAdapter through setupAdapter. Camera captures go from startCamera to takePhoto,
 * which saves to MediaStore, decodes and mirrors into mTakenPhoto until "use photo" hands them to
 * addPictureToAdapter; gallery picks arrive in onActivityResult and are rotated, resized and
 * mirrored first. The Next button runs observePhotoCheck, guarded by isRunning, and shares results
 * through static data on OnboardTuiActivity.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.OnboardtuiFinishFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiGatherViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiPhotoViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.adapters.ScreenOnboardAdapter
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PermissionUtils
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.network.responses.FilesResultResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser

class OnboardTuiFinalFragment : BaseFragment() {

    /**
     * Assigned in onCreateView from the application's view model factory; observeData needs it, so
     * it must be set before that call.
     */
    private lateinit var mViewModelGather: OnboardTuiGatherViewModel
    /**
     * Assigned together with mViewModelGather; used only by observePhotoCheck.
     */
    private lateinit var mViewModelPhoto: OnboardTuiPhotoViewModel
    /**
     * Guards observePhotoCheck against overlapping uploads; set to true when a request starts and
     * back to false only inside the photo result and error observers.
     */
    private var isRunning = false

    /**
     * Request code for the gallery pick intent; onActivityResult only handles results carrying
     * this code.
     */
    private val selectPicture = 200

    /**
     * Inflated in onCreateView; every view access in this class goes through it.
     */
    private lateinit var mBinding: OnboardtuiFinishFragmentBinding
    /**
     * Stays null until a gather response brings a non-empty file list, so calls made through ?. on
     * it do nothing before then.
     */
    private var mPagerAdapter: ScreenOnboardAdapter? = null
    /**
     * Holds the decoded, mirrored camera capture between onImageSaved and the user's choice; both
     * "repeat" and "use photo" set it back to null.
     */
    private var mTakenPhoto: Bitmap? = null
    /**
     * File of the last captured or picked image; getImageOrientation reads EXIF data from its
     * path.
     */
    private var mPhotoFile: File? = null

    /**
     * Created each time the camera provider becomes ready in startCamera; while it is null
     * takePhoto re-enables the shutter button and returns.
     */
    private var imageCapture: ImageCapture? = null


    companion object {

        /**
         * Tag for AppLog output.
         */
        private const val TAG = "OnboardTuiFinalFragment"
        /**
         * Response status value that both observers treat as a biometric exception instead of a
         * normal result.
         */
        private const val BIOMETRY_TAG = "BIOMETRY_EXCEPTION"
        /**
         * Millisecond-precision pattern for the MediaStore display name, so two captures in the
         * same second still get different names.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }

    /**
     * Adds the resulting taken by device picture to image slideshower
     */
    private fun addPictureToAdapter(photo: Bitmap?) {
        // A null photo skips the whole method, so nothing is removed from or added to the pager.
        photo.takeIf {
            it != null
        }?.let {

            // remove old picture added if any
            mPagerAdapter?.let {
                // With exactly three pages, the page at index 2 is removed from both the pager's
                // views and the adapter's fragment list before the new image is added; with fewer
                // pages nothing is removed.
                if (it.count == 3) {
                    mBinding.vpImages.removeViewAt(2)
                    mPagerAdapter?.fragments?.removeAt(2)
                    mPagerAdapter?.notifyDataSetChanged()

                    // Reassigns the adapter so the pager rebuilds its pages after the removal
                    // above.
                    mBinding.vpImages.adapter = mPagerAdapter
                }
            }

            // set Base64 encoded
            val encodedImage = encodeBitmapBase64(it)
            // If the adapter is still null because no gather result arrived, the encoded image is
            // dropped.
            mPagerAdapter?.addImage(encodedImage)
            mPagerAdapter?.let {
                // count is read after addImage, so the pager is sent to the end of the list, where
                // the new page was appended.
                mBinding.vpImages.currentItem = it.count // move to new page
            }
        }
    }

    /**
     * Compresses to JPEG at quality 80 and Base64-encodes the bytes with the basic encoder, which
     * adds no line breaks; the result is ASCII, so the String conversion does not depend on the
     * platform charset.
     */
    private fun encodeBitmapBase64(image: Bitmap): String {

        val outStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
        val bytesImage = outStream.toByteArray()
        val encodedImage = Base64.getEncoder().encode(bytesImage)
        return String(encodedImage)
    }

    /**
     *  Rotates the bitmap according to the EXIF orientation of the picked file and resizes it
     *  */
    private fun getFixedBitmapOrientation(bitmap: Bitmap): Bitmap? {
        var bitmap = bitmap
        // The EXIF data comes from mPhotoFile and not from the bitmap, so the caller must set
        // mPhotoFile to this image's file first; onActivityResult does so one line earlier.
        val orientation = getImageOrientation(mPhotoFile?.path)
        // Only 90, 180 and 270 rotate here. Any other value leaves the bitmap as decoded.
        if (orientation == 90) {
            bitmap = rotateBitmap(bitmap, 90f)
        } else if (orientation == 180) {
            bitmap = rotateBitmap(bitmap, 180f)
        } else if (orientation == 270) {
            // A turn of -90 degrees gives the same result as 270.
            bitmap = rotateBitmap(bitmap, -90f)
        }

        // resize to 350px
        return getResizedBitmap(bitmap, 350)
    }

    /**
     * Calculates orientation of an image
     * @param imagePath
     * @return a number of degrees to properly rotate the image
     */
    private fun getImageOrientation(imagePath: String?): Int {
        // Stays 0 for a null path, a missing file, an EXIF read failure, or any orientation other
        // than the three plain rotations, such as the mirrored EXIF values.
        var rotate = 0
        try {
            if (imagePath != null) {
                val target = Paths.get(imagePath)
                // A missing file returns 0 before ExifInterface is created.
                if (!Files.exists(target))
                    return 0
            }
            // A null path gives a null exif and a null orientation, which matches no branch below,
            // so 0 is returned.
            val exif = imagePath?.let { ExifInterface(it) }
            val orientation = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: Exception) {
            // Any failure while opening the path or reading EXIF is printed and swallowed, and the
            // method returns 0.
            e.printStackTrace()
        }

        return rotate
    }

    /**
     * Scales the image to maxSize keeping its aspect ratio
     */
    private fun getResizedBitmap(image: Bitmap?, maxSize: Int): Bitmap? {
        var width = image?.width
        var height = image?.height

        // Ratio is width divided by height; it is null only when the image is null, and the 1f
        // fallback is never used with a real bitmap.
        val bitmapRatio = width?.toFloat()?.div(height?.toFloat() ?: 1f)
        if (bitmapRatio != null) {
            // The longer side becomes maxSize and the other side follows the ratio, truncated.
            // Example: 800x600 has ratio 1.333, giving 350x262; a square image takes the else
            // branch and becomes 350x350. Smaller images are scaled up as well.
            if (bitmapRatio > 1) {
                width = maxSize
                height = (width / bitmapRatio).toInt()
            } else {
                height = maxSize
                width = (height * bitmapRatio).toInt()
            }
        }
        return image?.let {
            if (width != null && height != null) {
                // Filtering is on, so the scaled pixels are interpolated.
                Bitmap.createScaledBitmap(it, width, height, true)
            } else null
        }
    }

    private fun logAnalyticsBiometricError(param: String) {
        // Logs the "error_form" analytics event with the biometric exception text as its
        // parameter.
        logAnalyticsNew(AnalyticsOnboard.getParamsOnboardAmazon(param), "error_form")
    }

    /**
     * Observes gathering backend endpoint
     */
    internal fun observeData() {
        // Hides the not-found panel at the start of every run, including runs started from the
        // retry button.
        mBinding.lyNotFound.visibility = View.GONE

        // Start data and the access token come from static data on OnboardTuiActivity that earlier
        // onboarding steps fill.
        val onboardStartData = OnboardTuiActivity.onboardStartData
        val onboardingId = onboardStartData?.resultStartResponse?.onboardingId

        // build request
        val request = OnboardGatherRequest::class.takeIf { onboardStartData != null && onboardingId != null }?.let {
            OnboardGatherRequest(
                OnboardTuiActivity.onboardInfoData?.accessToken,
                onboardingId!!,
                "Android ${Build.VERSION.SDK_INT}",
                Build.MANUFACTURER,
                Build.MODEL
            )
        }

        // Observers this view owner already has on the returned LiveData are removed first, so a
        // repeated call through retry does not stack callbacks on it.
        val obs = mViewModelGather.getOnboardGather(request)
        obs.removeObservers(viewLifecycleOwner)
        obs.observe(viewLifecycleOwner) {
            // A biometric exception status makes the activity show its GATHER alert and logs the
            // error; no images are shown in that case.
            if (it?.resultResponse?.status == BIOMETRY_TAG) {
                val exceptionMessage =
                    it?.resultResponse?.status + " = " + it?.resultResponse?.message
                AppLog.d(TAG, "Biometric EXCEPTION -> $exceptionMessage")

                (activity as OnboardTuiActivity).showBiometricExceptionAlert(
                    exceptionMessage, OnboardTuiActivity.BiometricExceptionOBEndpoints.GATHER
                )

                logAnalyticsBiometricError(exceptionMessage)
            } else {
                // A non-null files list shows the results panel and builds the adapter; a null
                // response or null list shows the not-found panel and a toast instead. An empty
                // list shows the results panel, but setupAdapter leaves it without a new adapter.
                it.takeIf {
                    it?.resultResponse?.files != null
                }?.let {
                    mBinding.rlResultBiometrics.visibility = View.VISIBLE
                    setupAdapter(it.resultResponse?.files)
                } ?: run {
                    mBinding.lyNotFound.visibility = View.VISIBLE
                    Toast.makeText(
                        activity as OnboardTuiActivity,
                        getString(R.string.ONBOARD_DIGITAL_PHOTO_NOT_FOUND),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Loading states are forwarded to the activity's loader; null values are ignored.
        mViewModelGather.mLoading.removeObservers(viewLifecycleOwner)
        mViewModelGather.mLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            isLoading?.let {
                (activity as OnboardTuiActivity).showLoader(it)
            }
        })

        mViewModelGather.mError.removeObservers(viewLifecycleOwner)
        // Every emission shows the no-connection panel with a retry that reruns observeData and
        // hides the results; a non-null error also shows a toast and finishes the activity, so the
        // retry stays usable only after a null emission.
        mViewModelGather.mError.observe(viewLifecycleOwner) { error ->
            mBinding.lyNotFound.visibility = View.VISIBLE
            // retry loads the data again
            mBinding.lyNotFound.toggleNoConnectionPanel(true) {
                observeData()
            }
            mBinding.rlResultBiometrics.visibility = View.GONE

            error?.let {
                Toast.makeText(
                    activity as OnboardTuiActivity,
                    getString(R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_SHORT
                ).show()

                (activity as OnboardTuiActivity).finish()
            }
        }
    }

    /**
     * Observes biometry endpoint
     */
    private fun observePhotoCheck() {

        // Returns early while an upload is pending, so repeated Next taps send one request.
        if (isRunning) return
        isRunning = true

        // Takes the Base64 content of the page currently shown, whether it came from the gather
        // response or was added by the user.
        val currentImageBase64 =
            mPagerAdapter?.getItem(mBinding.vpImages.currentItem)?.imageDataBase64

        // build request
        val request = OnboardPhotoRequest::class.run {
            // The request is null when the adapter, the page or its content is missing, and that
            // null is still passed to postOnboardPhoto.
            currentImageBase64?.mContent?.let {
                OnboardPhotoRequest(
                    OnboardTuiActivity.onboardInfoData?.accessToken, it
                )
            }
        }

        // Observers this view owner already has on the returned LiveData are removed first, as in
        // observeData, so repeated uploads do not stack callbacks.
        val obs = mViewModelPhoto.postOnboardPhoto(request)
        obs.removeObservers(viewLifecycleOwner)
        obs.observe(viewLifecycleOwner) { resultResponse: OnboardPhotoResponse? ->
            // store in the activity's static data
            OnboardTuiActivity.onboardPhotoData = resultResponse

            // A biometric exception opens the activity's UPLOAD_TUI alert; any other response,
            // null included, moves the activity to the RESULT fragment.
            if (resultResponse?.resultResponse?.status == BIOMETRY_TAG) {
                val exceptionMessage: String =
                    (resultResponse?.resultResponse?.status?.plus(" = ")
                        ?.plus(resultResponse?.resultResponse?.message)).toString()

                (activity as OnboardTuiActivity).showBiometricExceptionAlert(
                    exceptionMessage, OnboardTuiActivity.BiometricExceptionOBEndpoints.UPLOAD_TUI
                )

                AppLog.d(TAG, "upload_tui_photo -> $exceptionMessage")
            } else {
                (activity as OnboardTuiActivity).navToFragment(OnboardTuiActivity.FragmentOBName.RESULT)
            }

            // Releases the guard once a photo result arrives, whatever its status.
            isRunning = false

        }

        // Same loader forwarding as in observeData, for the upload request.
        mViewModelPhoto.mLoading.removeObservers(viewLifecycleOwner)
        mViewModelPhoto.mLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            isLoading?.let {
                (activity as OnboardTuiActivity).showLoader(it)
            }
        }

        mViewModelPhoto.mError.removeObservers(viewLifecycleOwner)
        // A non-null error shows a long toast and finishes the activity; the guard is released for
        // every emission, null included.
        mViewModelPhoto.mError.observe(viewLifecycleOwner) { error: String? ->

            error?.let {
                Toast.makeText(
                    activity as OnboardTuiActivity, getString(R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION), Toast.LENGTH_LONG
                ).show()

                (activity as OnboardTuiActivity).finish()
            }

            isRunning = false
        }
    }

    private fun openCamera() {
        // Delegates to startCamera, which also shows the camera panel.
        startCamera()
    }

    private fun openGallery() {
        // Picks one image from external storage; the result comes back to onActivityResult with
        // the selectPicture code.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Start the Intent
        startActivityForResult(intent, selectPicture)
    }

    /**
     * Opens Camera or produces a permission request if needed
     */
    private fun openOrRequestCamera() {
        val cameraPermission = Manifest.permission.CAMERA
        val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        // Both camera and storage write permission must already be granted to open the camera
        // directly.
        if (PermissionUtils.arePermissionsGranted(activity as OnboardTuiActivity, arrayOf(cameraPermission, storagePermission))) {
            mBinding.rlCameraOnboard.panelCamera.visibility = View.VISIBLE
            openCamera()
        } else {
            // This code is handled in onRequestPermissionsResult, where only the first result
            // (camera) is checked.
            requestPermissions(arrayOf(cameraPermission, storagePermission), PermissionUtils.CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Opens Gallery or produces a permission request if needed
     */
    private fun openOrRequestGallery() {
        // Before API 33, reading the gallery needs READ_EXTERNAL_STORAGE. Later versions use
        // READ_MEDIA_IMAGES.
        val permission: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }

        // If the permission is already granted, the picker opens without a request.
        if ((activity as OnboardTuiActivity).checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // This code is handled in onRequestPermissionsResult.
            requestPermissions(arrayOf(permission), PermissionUtils.GALLERY_READ_PERMISSION_REQUEST_CODE)
        } else {
            openGallery()
        }
    }

    /**
     * Local texts
     */
    private fun populateListItems() {
        // The description and each bullet go through HtmlParser with the fixed "ONBOARDING_TUI"
        // key, an item label and a localized string.
        val textViewParams1 = HtmlParser.TextViewParams(
            "ONBOARDING_TUI",
            -1,
            "Item 0",
            getString(R.string.ONBOARD_DIGITAL_TEXT_CHANGE_PHOTO)
        )

        mBinding.tvDescription.text =
            HtmlParser.setTextViewHTML(textViewParams1, (activity as OnboardTuiActivity), true)

        // Clears earlier rows so running this again does not duplicate the three bullets.
        mBinding.llBullets.removeAllViews()

        // Bullet 1 - only one person
        var viewItem = (activity as OnboardTuiActivity).layoutInflater
            .inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val text1 = HtmlParser.TextViewParams(
            "ONBOARDING_TUI",
            -1,
            "Item 1",
            getString(R.string.ONBOARD_DIGITAL_TEXT_ONLY_ONE_PERSON)
        )

        // If the inflated row has no tvBulletText view, the row is still added but stays without
        // text.
        val bulletText1 = viewItem?.findViewById<View>(net.cyritro.R.id.tvBulletText) as TextView?
        if (bulletText1 != null) {
            bulletText1.text = HtmlParser.setTextViewHTML(text1, (activity as OnboardTuiActivity), true)
        }

        mBinding.llBullets.addView(viewItem)

        // Bullet 2 - Eyes open while facing the camera
        viewItem = (activity as OnboardTuiActivity).layoutInflater
            .inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val text2 = HtmlParser.TextViewParams(
            "ONBOARDING_TUI",
            -1,
            "Item 2",
            getString(R.string.ONBOARD_DIGITAL_TEXT_EYES_OPEN_FRONT)
        )

        val bulletText2 = viewItem?.findViewById<View>(net.cyritro.R.id.tvBulletText) as TextView?
        if (bulletText2 != null) {
            bulletText2.text = HtmlParser.setTextViewHTML(text2, (activity as OnboardTuiActivity), true)
        }
        mBinding.llBullets.addView(viewItem)

        // Bullet 3 - only one change
        viewItem = (activity as OnboardTuiActivity).layoutInflater
            .inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val text3 = HtmlParser.TextViewParams(
            "ONBOARDING_TUI",
            -1,
            "Item 3",
            getString(R.string.ONBOARD_DIGITAL_TEXT_ONLY_ONE_CHANGE)
        )

        val bulletText3 = viewItem?.findViewById<View>(net.cyritro.R.id.tvBulletText) as TextView?
        if (bulletText3 != null) {
            bulletText3.text = HtmlParser.setTextViewHTML(text3, (activity as OnboardTuiActivity), true)
        }
        mBinding.llBullets.addView(viewItem)
    }

    /**
     * Rotates input bitmap by given degrees
     */
    private fun rotateBitmap(original: Bitmap, degrees: Float): Bitmap {
        // Rotates around the origin, and createBitmap returns a new bitmap sized to the rotated
        // content, so 90 and -90 swap width and height.
        val matrix = Matrix()
        matrix.preRotate(degrees)

        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    /**
     * Opens and initializes adapter with all pictures
     */
    private fun setupAdapter(listImages: List<FilesResultResponse?>?) {

        // A null or empty list leaves the current adapter, if any, in place.
        listImages?.let {
            if (it.isNotEmpty()) {
                val manager = (activity as OnboardTuiActivity).supportFragmentManager
                // The cast requires the list to be an ArrayList at runtime; any other List type
                // throws ClassCastException.
                mPagerAdapter = ScreenOnboardAdapter(manager, it as ArrayList<FilesResultResponse>)
                mBinding.vpImages.adapter = mPagerAdapter
                // Keeps up to three pages on each side of the current one in memory.
                mBinding.vpImages.offscreenPageLimit = 3
            }
        }
    }

    private fun setupAnalytics() {
        // Logs one screen_view event each time the view is created.
        val param = AnalyticsOnboard.getParamsTuiFinalScreenView()
        val eventName: String = "screen_view"
        logAnalyticsNew(param, eventName)
    }

    /**
     * Setups all views
     */
    private fun setupViews() {
        mBinding.ivPreviousImage.setOnClickListener {
            // Steps back one page; the pager keeps the index within its page range.
            mBinding.vpImages.currentItem = mBinding.vpImages.currentItem - 1
        }
        mBinding.ivNextImage.setOnClickListener {
            mBinding.vpImages.currentItem = mBinding.vpImages.currentItem + 1
        }
        // Logs the click and then opens the gallery, asking for the read permission first if
        // needed.
        mBinding.btnGallery.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsOpenGallery() {
                val param = AnalyticsOnboard.getParamsOpenGallery()
                val eventName = "event_click"
                logAnalyticsNew(param, eventName)
            }

            override fun onSafeClick(v: View?) {
                logAnalyticsOpenGallery()
                openOrRequestGallery()
            }
        })
        mBinding.btnCamera.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsOpenCamera() {
                val param = AnalyticsOnboard.getParamsOpenCamera()
                val eventName = "event_click"
                logAnalyticsNew(param, eventName)
            }

            override fun onSafeClick(v: View?) {
                logAnalyticsOpenCamera()
                openOrRequestCamera()
            }
        })
        // Logs the click and uploads the page currently shown through observePhotoCheck.
        mBinding.btnNext.setOnCustomClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsTuiFinalNext() {
                val param = AnalyticsOnboard.getParamsNextTuiFinal()
                val eventName = "event_click"
                logAnalyticsNew(param, eventName)
            }

            override fun onSafeClick(v: View?) {
                logAnalyticsTuiFinalNext()
                observePhotoCheck()
            }
        })

        // Camera
        mBinding.rlCameraOnboard.ibCloseCam.visibility = View.VISIBLE
        // Returns to the results panel without unbinding the camera use cases.
        mBinding.rlCameraOnboard.ibCloseCam.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                mBinding.rlCameraOnboard.panelCamera.visibility = View.GONE
                mBinding.rlResultBiometrics.visibility = View.VISIBLE
            }
        })

        mBinding.rlCameraOnboard.btnTake.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Disabled at once so a second tap cannot start another capture while one is
                // pending; onError, a null imageCapture, and "repeat" turn it back on.
                mBinding.rlCameraOnboard.btnTake.isEnabled = false
                takePhoto()
            }
        })

        mBinding.rlCameraOnboard.btnRepeat.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Drops the capture and returns the panel to live preview with the shutter
                // enabled.
                mTakenPhoto = null
                mBinding.rlCameraOnboard.btnTake.isEnabled = true
                togglePreview(false)
                toggleControlButtons(false)
            }
        })

        mBinding.rlCameraOnboard.btnUsePhoto.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Camera captures are added as decoded and mirrored, with no EXIF rotation or
                // resizing, unlike gallery picks.
                addPictureToAdapter(mTakenPhoto)

                mBinding.rlCameraOnboard.panelCamera.visibility = View.GONE
                mBinding.rlResultBiometrics.visibility = View.VISIBLE

                togglePreview(false)
                toggleControlButtons(false)

                // Cleared after use so a later "use photo" cannot add the same capture twice.
                mTakenPhoto = null
            }
        })

        // Fills the description text and the three bullet rows.
        populateListItems()
    }

    /**
     * Opens device camera and loads preview
     */
    private fun startCamera() {
        AppLog.d(TAG, "startCamera")

        // The panel is shown and reset to live preview at once, before the provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        mBinding.rlCameraOnboard.panelCamera.visibility = View.VISIBLE
        mBinding.rlResultBiometrics.visibility = View.GONE

        togglePreview(false)
        toggleControlButtons(false)

        // The listener runs on the main thread once the future completes, so get() returns without
        // blocking.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(mBinding.rlCameraOnboard.viewFinder.surfaceProvider)
            }
            // A new ImageCapture replaces the previous one on each call.
            imageCapture = ImageCapture.Builder().build()
            // The front camera is used; its captures are mirrored later by flipHorizontally.
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )

            } catch (exception: Exception) {
                // Binding failures are only logged, leaving the panel open with no live feed.
                AppLog.e(TAG, "Use case binding failed", exception)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }


    /**
     * Takes a photo in front
     */
    private fun takePhoto() {
        // Without a bound capture use case there is nothing to shoot, so the shutter is
        // re-enabled.
        val imageCapture = imageCapture ?: run {
            mBinding.rlCameraOnboard.btnTake.isEnabled = true
            return
        }

        // The display name is the current time formatted with FILENAME_FORMAT in a Spanish locale.
        val name = SimpleDateFormat(
            FILENAME_FORMAT, Locale("es", "ES")
        ).format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is set only above API 28, where MediaStore offers that column.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/FotosTUI")
            }
        }

        // The photo is written to the shared external image collection through the content
        // resolver.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            requireContext().contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()

        // Set up image capture listener, which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
                // Capture errors are logged and the shutter is re-enabled so the user can try
                // again.
                override fun onError(exc: ImageCaptureException) {
                    AppLog.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    mBinding.rlCameraOnboard.btnTake.isEnabled = true
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${output.savedUri}"
                    // Decodes the saved image back into a bitmap; a null saved URI leaves
                    // mTakenPhoto null.
                    mTakenPhoto = output.savedUri?.let { uri ->
                        val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    }

                    // Records the file behind the saved URI for EXIF reads; stays null if
                    // BitmapsUtils finds no path.
                    mPhotoFile = output.savedUri?.let { uri ->
                        BitmapsUtils.getPathFromUri(uri, requireContext().contentResolver)?.let { File(it) }
                    }
                    // Mirrored left to right, the same step onActivityResult applies to gallery
                    // picks.
                    mTakenPhoto = mTakenPhoto?.flipHorizontally()
                    // Shows the still image with the repeat and use buttons in place of the live
                    // viewfinder.
                    togglePreview(true)

                    toggleControlButtons(true)
                    AppLog.d(TAG, msg)
                }
            })
    }

    /**
     * Shows or hides control buttons
     */
    private fun toggleControlButtons(canView: Boolean) {
        // True shows the repeat and use buttons after a capture; false hides them for live
        // preview.
        mBinding.rlCameraOnboard.controlButtons.visibility = if (canView) View.VISIBLE else View.GONE
        mBinding.rlCameraOnboard.btnRepeat.visibility = if (canView) View.VISIBLE else View.GONE
        mBinding.rlCameraOnboard.btnUsePhoto.visibility = if (canView) View.VISIBLE else View.GONE
    }

    private fun togglePreview(canView: Boolean) {
        // True shows the captured still and hides and disables the shutter; false restores the
        // live viewfinder with the shutter enabled.
        mBinding.rlCameraOnboard.viewBorder.visibility = if (canView) View.GONE else View.VISIBLE
        mBinding.rlCameraOnboard.ivPreviewImage.visibility = if (canView) View.VISIBLE else View.GONE
        // Displays the current mTakenPhoto; when it is null, the preview image is cleared.
        mBinding.rlCameraOnboard.ivPreviewImage.setImageBitmap(mTakenPhoto)
        // INVISIBLE rather than GONE keeps the viewfinder's space in the layout while the still is
        // shown.
        mBinding.rlCameraOnboard.viewFinder.visibility = if (canView) View.INVISIBLE else View.VISIBLE
        mBinding.rlCameraOnboard.btnTake.visibility = if (canView) View.GONE else View.VISIBLE
        mBinding.rlCameraOnboard.btnTake.isEnabled = !canView
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for selectPicture with a non-null URI is handled; anything else is
        // ignored.
        val galData = data?.data

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectPicture) {
                galData?.let {
                    val pictureTaken = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, it)
                    // mPhotoFile is set before the orientation fix because
                    // getFixedBitmapOrientation reads EXIF data from it.
                    mPhotoFile = BitmapsUtils.getPathFromUri(galData, requireContext().contentResolver)?.let { File(it) }

                    // orientate properly taken picture
                    val bitmap = getFixedBitmapOrientation(pictureTaken)

                    // set to adapters list in position # 3 (used if less than 3 pics)
                    addPictureToAdapter(bitmap?.flipHorizontally())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupViews and observeData, both of which use it.
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.onboardtui_finish_fragment, container, false)
        val mApp: AppCrueApplication = AppCrueApplication.getAppInstance()

        // The !! throws a NullPointerException if the application has no view model factory yet.
        mViewModelGather = mApp.appViewModelFactory!!.onboardTuiGatherViewModel
        mViewModelPhoto = mApp.appViewModelFactory!!.onboardTuiPhotoViewModel

        // Listeners and texts are set up before the gather request starts.
        setupViews()
        setupAnalytics()
        observeData()

        return mBinding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is checked; when it is denied or empty, a snackbar offers the
        // app's settings.
        if (requestCode == PermissionUtils.CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                val decorView = (activity as OnboardTuiActivity).window?.decorView
                val rootView = decorView?.findViewById<View>(android.R.id.content)

                NavigationManager.showSettingsSnackBar(
                    rootView,
                    (activity as OnboardTuiActivity),
                    resources.getString(R.string.SNACKBAR_CAMERA_PERMISSION),
                    resources.getString(R.string.SETTINGS_TITLE)
                );
            }
        }
        // Same handling for the gallery read permission: open the picker on grant, otherwise show
        // the settings snackbar.
        if (requestCode == PermissionUtils.GALLERY_READ_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                val decorView = (activity as OnboardTuiActivity).window?.decorView
                val rootView = decorView?.findViewById<View>(android.R.id.content)

                NavigationManager.showSettingsSnackBar(
                    rootView,
                    (activity as OnboardTuiActivity),
                    resources.getString(R.string.SNACKBAR_READ_PERMISSION),
                    resources.getString(R.string.SETTINGS_TITLE)
                );
            }
        }
    }

    /**
     * Scales x by -1 around the horizontal center, so a pixel at x moves to width minus x, and
     * returns a new bitmap of the same size.
     */
    fun Bitmap.flipHorizontally(): Bitmap {
        val m = Matrix()
        m.postScale(-1f, 1f, width / 2f, height / 2f)

        return Bitmap.createBitmap(
            this, 0, 0, width, height, m, true
        )
    }
}
