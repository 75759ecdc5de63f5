/*
 * Gets a complaint picture from the gallery or the camera, keeps it as a file in the cache
 * directory, and hands its path to NoticesActivity. Both result launchers lead to showPreview,
 * which swaps the picking sheet for the preview and its buttons. mImageFile is the shared state:
 * openCamera sets it before launching, and copyToCache sets it after a successful copy. usePhoto
 * writes that path to the activity and pops the fragment.
 */
package net.cyritro.features.notices.fragments

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import java.io.File
import net.cyritro.R
import net.cyritro.databinding.NoticesImageFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity
import net.cyritro.libuniversiacore.OnSafeClickListener

/**
 * Picks the complaint's picture, from the gallery or the camera. The picture is copied into the
 * app's cache, previewed, and on "use photo" its path becomes the notice image path.
 */
class NoticesImageFragment : BaseFragment() {

    private lateinit var mBinding: NoticesImageFragmentBinding
    private var mImageFile: File? = null

    /**
     * Launchers are registered as property initialisers because the Activity Result API requires
     * registration before the fragment starts. A cancelled pick gives a null URI and changes
     * nothing.
     */
    private val mGalleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { copyToCache(it)?.let(::showPreview) }
    }

    /**
     * TakePicture writes into the URI given at launch and reports whether a picture was saved; on
     * false, nothing is shown.
     */
    private val mCameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken: Boolean ->
        if (taken) mImageFile?.let(::showPreview)
    }

    private val mClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.llNoticeGalleryItem, R.id.btnChangePhoto -> mGalleryLauncher.launch("image/*")
                R.id.llNoticeCameraItem, R.id.btnTake, R.id.btnRepeat -> openCamera()
                R.id.btnUsePhoto -> usePhoto()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notices_image_fragment, container, false)
        // The picking views use plain click listeners, while the preview buttons use
        // setOnCustomClickListener; both route to the same mClickListener.
        listOf(mBinding.llNoticeGalleryItem, mBinding.llNoticeCameraItem, mBinding.btnTake)
            .forEach { it.setOnClickListener(mClickListener) }
        listOf(mBinding.btnRepeat, mBinding.btnChangePhoto, mBinding.btnUsePhoto)
            .forEach { it.setOnCustomClickListener(mClickListener) }
        // The fragment opens in picking mode, with the preview and its buttons hidden.
        showPicking()
        logAnalytics(Bundle().apply { putString("screen_name", "complaintsSystemImage") }, "openScreen")
        return mBinding.root
    }

    /**
     * On detach, the host activity is cast to NoticesActivity and asked to hide all its fragments.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as NoticesActivity?)?.hideAllFragments()
    }

    private fun openCamera() {
        // mImageFile is set before launching so that the camera callback can find the file that
        // was written.
        val file = newImageFile()
        mImageFile = file
        // FileProvider turns the cache file into a content URI the camera app can write to.
        // FILE_PROVIDER must match the authority the provider is declared with.
        mCameraLauncher.launch(FileProvider.getUriForFile(requireContext(), FILE_PROVIDER, file))
    }

    private fun copyToCache(uri: Uri): File? {
        val file = newImageFile()
        // If the resolver returns no stream, the method returns null, so nothing is previewed and
        // mImageFile keeps its old value.
        val input = requireContext().contentResolver.openInputStream(uri) ?: return null
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        // mImageFile is set only after the copy finishes, so a copy that throws leaves it
        // unchanged.
        mImageFile = file
        return file
    }

    /**
     * Each call names a new file after the current milliseconds, as notice_<millis>.jpg, so a
     * retake writes a new file instead of overwriting the earlier one.
     */
    private fun newImageFile(): File = File(requireContext().cacheDir, "notice_${System.currentTimeMillis()}.jpg")

    private fun showPreview(file: File) {
        // Decodes the saved cache file rather than the source URI, so gallery and camera pictures
        // are previewed the same way.
        mBinding.ivPreviewImage.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        mBinding.ivPreviewImage.visibility = View.VISIBLE
        mBinding.controlButtons.visibility = View.VISIBLE
        mBinding.llBottomSheetNoticeImg.visibility = View.GONE
        mBinding.rlBottomBarNoticeImg.visibility = View.GONE
    }

    private fun showPicking() {
        mBinding.ivPreviewImage.visibility = View.GONE
        mBinding.controlButtons.visibility = View.GONE
        mBinding.lyCamera.visibility = View.GONE
        mBinding.llBottomSheetNoticeImg.visibility = View.VISIBLE
    }

    /**
     * Stores the file's absolute path, or null if no picture was taken or copied, and then pops
     * the back stack.
     */
    private fun usePhoto() {
        (activity as NoticesActivity?)?.mNoticeImagePath = mImageFile?.absolutePath
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val TAG = "NoticesImageFragment"
        private const val FILE_PROVIDER = "net.example.campus.fileprovider"
    }
}
