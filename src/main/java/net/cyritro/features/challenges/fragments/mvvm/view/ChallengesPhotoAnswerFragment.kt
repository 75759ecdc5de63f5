/*
 * Lets the user answer a photo challenge, either by shooting a picture with CameraX or by picking
 * one from the gallery, then previewing it and posting the answer. Taps first pass a permission
 * check, then either bind the back camera through OnCameraProviderReady or open the gallery
 * picker. A captured or picked image reaches previewImage, which decodes it, records its file path
 * in mChallengeImagePath and switches the layout into preview mode. The submit button runs
 * sendAnswerCompletedToBackend, whose runnable posts through the repository and calls
 * successAnswer on success. mBinding and mChallengesRepo must be set in onCreateView before any
 * click or callback reads them, and imageCapture stays null until the camera is bound.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ChallengesPhotoAnswerFragmentBinding
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PermissionUtils
import net.cyritro.network.requests.ChallengeAnswerRequest.ChallengeResponseAttributes
import net.cyritro.network.requests.ChallengeAnswerRequest.ChallengeResponseAttributes.ChallengePhoto
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class ChallengesPhotoAnswerFragment : ChallengesBaseAnswerFragment() {
    /**
     * Gallery request code: onActivityResult acts only on results carrying it, and it differs from
     * the two permission codes in the companion.
     */
    private val selectPicture = 200
    /**
     * The most recently decoded image, shown in the preview ImageView; it is replaced on each new
     * capture or pick.
     */
    private var mTakenPhoto: Bitmap? = null
    private var mPhotoFile: File? = null
    lateinit var mBinding: ChallengesPhotoAnswerFragmentBinding
    /**
     * Set only by OnCameraProviderReady; while it is null, takePhoto returns without doing
     * anything.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * The path sent as the answer's file data; previewImage overwrites it, setting it to null when
     * the path cannot be resolved.
     */
    private var mChallengeImagePath: String? = null
    /**
     * Assigned in onCreateView; onDetach and the post runnable read it, so they need the view to
     * have been created.
     */
    private lateinit var mChallengesRepo: ChallengesRepository

    /**
     * Null when the fragment has no host; a non-null host of another type makes the cast throw.
     */
    private val challengeDetailActivity: ChallengeDetailActivity?
        get() = activity as ChallengeDetailActivity?

    private fun logSuccessAnalytics() {
        val bundle = Bundle()
        // A null id turns into the text "null" here rather than throwing.
        bundle.putString("identifier", getCurrentChallenge().id.toString())
        bundle.putString("name", getCurrentChallenge().title)
        bundle.putString("type", getCurrentChallenge().answerType)
        logAnalytics(bundle, "funnel_reto_respuesta_enviada")
    }

    private fun openCamera() {
        startCamera()
    }

    private fun openGallery() {
        // Hides the submit container, which comes back only after "use photo" is tapped.
        mBinding.flBtonChallenge.visibility = View.GONE
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The picked image arrives in onActivityResult under selectPicture.
        startActivityForResult(galleryIntent, selectPicture)
    }

    private fun previewImage(uri: Uri?) {
        // A null uri, for example a capture that reports no saved uri, leaves the previous state
        // untouched.
        if (uri == null) return
        // Decodes the full image on the calling thread; both callers run on the main thread.
        mTakenPhoto = ImageDecoder.decodeBitmap(
            ImageDecoder.createSource(
                requireContext().contentResolver, uri
            )
        )
        // Path lookup can fail. On null, both mPhotoFile and mChallengeImagePath are cleared.
        val absolutePath = BitmapsUtils.getPathFromUri(
            uri, requireContext().contentResolver
        )
        if (absolutePath != null) {
            mChallengeImagePath = absolutePath
            mPhotoFile = File(absolutePath)
        } else {
            mChallengeImagePath = null
            mPhotoFile = null
        }
        // Enters preview mode, which also enables the submit button.
        togglePreview(true)
        mBinding.rlCameraChallenges.ivPreviewImage.setImageBitmap(mTakenPhoto)
    }

    private fun sendAnswerCompletedToBackend() {
        val responseAttributes = ChallengeResponseAttributes()
        val challengeResponse = ChallengePhoto()
        challengeResponse.contentType = net.cyritro.utils.image.ImageUtils.CONTENT_TYPE_JPEG
        // Sends the path resolved by the latest previewImage, not the image bytes; it is null
        // if that path was not resolved.
        challengeResponse.mFileData = mChallengeImagePath
        responseAttributes.photo = challengeResponse
        // Runs the post on the UI thread: immediately if already there, otherwise queued.
        compatActivity.runOnUiThread(OnPostChallengeAnswerCompleted(this, responseAttributes))
    }

    private fun setUpClicks() {
        mBinding.challengeTakePart.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)
                // The loader is hidden again in onAnswerReceived.
                challengeDetailActivity?.showLoader(true)
                sendAnswerCompletedToBackend()
            }
        })

        mBinding.rlCameraChallenges.btnChangePhoto.setOnCustomClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)
                // Returns to the non-preview layout; the earlier bitmap and path stay stored until
                // a new image is previewed.
                togglePreview(false)
            }
        })

        mBinding.btnOpenGallery.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)
                openOrRequestGallery()
            }
        })

        mBinding.btnOpenCamera.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)
                openOrRequestCamera()
            }
        })

        mBinding.rlCameraChallenges.btnTake.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)
                takePhoto()
            }
        })

        mBinding.rlCameraChallenges.btnUsePhoto.setOnCustomClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                super.onSafeClick(v)

                // Confirms the shown picture: the submit container reappears and the retake/use
                // controls are hidden.
                mBinding.flBtonChallenge.visibility = View.VISIBLE
                mBinding.rlCameraChallenges.controlButtons.visibility = View.GONE
            }
        })
    }

    private fun setupAnalytics() {
        val bundle = Bundle()
        bundle.putString("screen_name", "complaintsSystemImage")
        logAnalytics(bundle, "openScreen")
    }

    /**
     * Opens the camera.
     */
    private fun startCamera() {
        AppLog.d(TAG, "openCamera")
        // Shows the camera frame and hides the submit container while the camera is active.
        mBinding.flCameraChallenge.visibility = View.VISIBLE
        mBinding.flBtonChallenge.visibility = View.GONE
        
        // The provider arrives asynchronously, and the listener binds the use cases on the main
        // executor once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            OnCameraProviderReady(
                cameraProviderFuture,
                this
            ), ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun takePhoto() {
        // The camera is not bound yet, so the tap is ignored.
        val imageCapture = imageCapture ?: return

        // The file name is the current time down to milliseconds, so two captures within the same
        // second still get different names.
        val photoFile = SimpleDateFormat(
            FILENAME_FORMAT, Locale("es", "ES")
        ).format(System.currentTimeMillis())

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, photoFile)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, so the check starts one level above P. Older
            // devices save to the collection's default folder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "Pictures/FotosAvisos"
                )
            }
        }

        // Writes into the external images collection, so savedUri is a content uri, not a file
        // path.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            requireContext().contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        ).build()

        // Callbacks run on the main executor, so previewImage can touch views directly.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // A failed capture is only logged, and the UI stays in camera mode.
                    AppLog.e(TAG, "Photo capture failed: " + exc.message, exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: " + output.savedUri
                    // savedUri may be null, and previewImage ignores that case.
                    previewImage(output.savedUri)
                    AppLog.d(TAG, msg)
                }

            })
    }
    /**
     * true shows the captured image with the change/use buttons and enables submit. false shows
     * the shutter and viewfinder, disables submit and hides the whole camera frame, so "change
     * photo" sends the user back to the gallery and camera buttons.
     */
    private fun togglePreview(activated: Boolean) {
        mBinding.rlCameraChallenges.viewBorder.visibility =
            if (activated) View.GONE else View.VISIBLE
        mBinding.challengeTakePart.isEnabled = activated
        mBinding.flCameraChallenge.visibility =
            if (activated) View.VISIBLE else View.GONE
        mBinding.rlCameraChallenges.btnTake.visibility =
            if (activated) View.GONE else View.VISIBLE
        mBinding.rlCameraChallenges.btnChangePhoto
            .visibility = if (activated) View.VISIBLE else View.GONE
        mBinding.rlCameraChallenges.btnUsePhoto
            .visibility = if (activated) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the viewfinder's layout space while the preview image
        // covers it.
        mBinding.rlCameraChallenges.viewFinder
            .visibility = if (activated) View.INVISIBLE else View.VISIBLE
        mBinding.rlCameraChallenges.ivPreviewImage
            .visibility = if (activated) View.VISIBLE else View.GONE
        mBinding.rlCameraChallenges.controlButtons
            .visibility = if (activated) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Verificar que el resultado fue exitoso y que los datos no son nulos
        if (resultCode != Activity.RESULT_OK || requestCode != selectPicture) return
        // A successful pick with no data intent or no uri is ignored.
        val data1 = data ?: return
        if (data1.data == null) return
        // The preceding null check makes the non-null assertion hold.
        previewImage(data1.data!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.challenges_photo_answer_fragment,
            container,
            false
        )
        mChallengesRepo = RepositoryFactoryEvolution.getInstance().getRepository(
            ChallengesRepository::class.java
        )
        // setUpClicks runs after the inflate because every listener dereferences mBinding.
        initToolbar(mBinding.tbToolbar)
        setupAnalytics()
        setUpClicks()
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels pending repository work only when the host resolves to a
        // ChallengeDetailActivity.
        if (challengeDetailActivity != null) mChallengesRepo.cancelChallenges()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        AppLog.d(TAG, "onRequestPermissionsResult: ")
        // The two request codes are checked independently. Only the first grant result decides,
        // which for the camera request is CAMERA, not the storage permission.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0]
                == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                // A denial shows a snackbar pointing to system settings instead of asking again.
                NavigationManager.showSettingsSnackBar(
                    challengeDetailActivity?.window?.decorView?.findViewById(android.R.id.content),
                    challengeDetailActivity,
                    resources.getString(net.cyritro.ucomillas.R.string.SNACKBAR_CAMERA_PERMISSION),
                    resources.getString(net.cyritro.ucomillas.R.string.SETTINGS_TITLE)
                )
            }
        }
        if (requestCode == REQUEST_READ_STORAGE_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0]
                == PackageManager.PERMISSION_GRANTED
            ) {
                openGallery()
            } else {
                NavigationManager.showSettingsSnackBar(
                    challengeDetailActivity?.window?.decorView?.findViewById(android.R.id.content),
                    challengeDetailActivity,
                    resources.getString(net.cyritro.ucomillas.R.string.SNACKBAR_READ_PERMISSION),
                    resources.getString(net.cyritro.ucomillas.R.string.SETTINGS_TITLE)
                )
            }
        }
    }

    fun openOrRequestCamera() {
        // Both permissions are checked together, and a negative answer requests both under
        // REQUEST_CAMERA_CODE, handled in onRequestPermissionsResult.
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionUtils.arePermissionsGranted(challengeDetailActivity, permissions)) {
            openCamera()
        } else {
            requestPermissions(permissions, REQUEST_CAMERA_CODE)
        }
    }

    fun openOrRequestGallery() {
        // API 32 and below use READ_EXTERNAL_STORAGE; newer versions use READ_MEDIA_IMAGES.
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }

        // With no host, the comparison is false and the code falls through to requesting the
        // permission.
        if (challengeDetailActivity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            requestPermissions(
                arrayOf(permission), REQUEST_READ_STORAGE_CODE
            )
        }
    }

    /**
     * Shows the sent state: it marks the challenge, removes "change photo", tints and disables the
     * submit button, relabels it and broadcasts participation.
     */
    fun successAnswer() {
        logSuccessAnalytics()
        getCurrentChallenge().isPocket = true
        mBinding.rlCameraChallenges.btnChangePhoto.visibility = View.GONE
        mBinding.challengeTakePart.backgroundTintList =
            challengeDetailActivity?.getColorStateList(R.color.success_color)
        mBinding.challengeTakePart.isEnabled = false
        mBinding.challengeTakePart.text =
            resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_LABEL_ANSWER_SENDED)

        // A null id makes let yield null, so null is what gets posted.
        AppCrueBus.postStickyEvent(
            getCurrentChallenge().id?.let {
                ChallengeParticipateEvent(it.toInt(), true)
            }
        )
    }

    /**
     * Keeps strong references to the future and the fragment until it runs.
     */
    private class OnCameraProviderReady(
        var future: ListenableFuture<ProcessCameraProvider>,
        var fragment: ChallengesPhotoAnswerFragment
    ) : Runnable {
        override fun run() {
            // get() does not block here, because the listener fires only after the future has
            // completed.
            val cameraProvider: ProcessCameraProvider = future.get()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(fragment.mBinding.rlCameraChallenges.viewFinder.surfaceProvider)

            val imageCapture = ImageCapture.Builder().build()
            // Publishes the capture use case so takePhoto can use it.
            fragment.imageCapture = imageCapture

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll lets repeated startCamera calls rebind cleanly. Binding to the fragment
            // ties camera start and stop to the fragment's lifecycle.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind the camera use cases to the lifecycle owner
                cameraProvider.bindToLifecycle(
                    fragment, cameraSelector, preview, imageCapture
                )

            } catch (e: Exception) {
                AppLog.e(TAG, "Use case binding failed", e)
            }
        }
    }

    /**
     * Captures the fragment and the built attributes; run executes on the UI thread.
     */
    private class OnPostChallengeAnswerCompleted(
        var fragment: ChallengesPhotoAnswerFragment,
        var responseAttributes: ChallengeResponseAttributes
    ) : Runnable {
        override fun run() {
            // With a null challenge id nothing is posted, and the loader shown by the submit click
            // stays up.
            fragment.getCurrentChallenge().id?.let {
                fragment.mChallengesRepo.postChallengeAnswer(it.toInt(), responseAttributes, object : ChallengesRepository.ChallengesAnswerListener {
                    override fun onAnswerError(errorCode: Int?) {
                        val activity = fragment.challengeDetailActivity
                        if (activity != null) {
                            // After an error the submit button is disabled, and the failure
                            // message is left to showAnswerError.
                            fragment.mBinding.challengeTakePart.isEnabled = false
                            fragment.showAnswerError(errorCode)
                        }
                    }

                    override fun onAnswerReceived(challenge: Int?) {
                        val activity = fragment.challengeDetailActivity
                        if (activity != null) {
                            activity.showLoader(false)
                            // The stored challenges are cleared before the success UI is shown.
                            AppCrueApplication.getAppInstance().dbManager.clearChallenges()
                            fragment.successAnswer()
                        }
                    }
                })
            }
        }
    }


    companion object {
        fun newInstance(): ChallengesPhotoAnswerFragment {
            return ChallengesPhotoAnswerFragment()
        }
        const val TAG = "ChallengesPhotoAnswerFragment"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        /**
         * The two permission request codes differ from each other and from selectPicture, so each
         * result routes to exactly one branch.
         */
        private const val REQUEST_CAMERA_CODE = 100
        private const val REQUEST_READ_STORAGE_CODE = 120
    }
}
