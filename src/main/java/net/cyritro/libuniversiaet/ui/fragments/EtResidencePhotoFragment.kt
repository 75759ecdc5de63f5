package net.cyritro.libuniversiaet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.databinding.EtResidencePhotoFragmentBinding

/**
 *  Displays a residence photo
 *  Loads the photo by using Glide
 */
internal class EtResidencePhotoFragment : Fragment {

    // view handler
    private lateinit var mBinding: EtResidencePhotoFragmentBinding

    // photo url
    private lateinit var mResidencePhoto: String

    /**
     *  Empty constructor. It must be explicit because
     *  having a constructor with parameters
     */
    constructor()

    /**
     *  Constructor creates fragment with proper argument
     */
    constructor(residencePhoto: String) {
        // Only this constructor sets mResidencePhoto, and setupViews reads it, so the fragment
        // must be built with a photo url before its view is created.
        mResidencePhoto = residencePhoto
    }

    /**
     *  Configure photo
     */
    private fun setupViews() {
        BitmapsUtils.GlideLoadImage(
            activity,
            mResidencePhoto,
            R.drawable.et_img_not_found,
            mBinding.ivResidencePhoto,
            null,
            null,
            true,
            true,
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EtResidencePhotoFragmentBinding.inflate(inflater)

        // Must run after the inflate above, because setupViews reads mBinding.ivResidencePhoto.
        setupViews()

        return mBinding.root
    }
}
