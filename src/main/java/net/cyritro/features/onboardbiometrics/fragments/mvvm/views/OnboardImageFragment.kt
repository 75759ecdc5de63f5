/*
 * Shows one image that arrives as Base64 text inside the FilesResultResponse given to the
 * constructor. onCreateView inflates the binding, and only afterwards onViewCreated decodes the
 * content and puts the bitmap into the image view, so the binding always exists before it is used.
 * With no response, an error is logged and the image view keeps its layout default.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.cyritro.R
import net.cyritro.databinding.OnboardingImageFragmentBinding
import net.cyritro.network.responses.FilesResultResponse
import net.cyritro.utils.logs.AppLog

class OnboardImageFragment(val imageDataBase64: FilesResultResponse? = null) : Fragment() {
    private lateinit var mBinding: OnboardingImageFragmentBinding
    var identifier = 0

    private fun setupViews() {
        imageDataBase64?.let {
            // The Base64 text is turned back into raw image bytes; malformed Base64 makes this
            // call throw IllegalArgumentException.
            val encodeByte = Base64.decode(it.mContent, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a decodable image, and
            // setImageBitmap(null) then leaves the view with no image.
            val bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            mBinding.ivImage.setImageBitmap(bitmap)
        } ?: AppLog.e("OnboardImageFragment", "ImageFragment on Viewpager is null")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_image_fragment,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }
}
