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

    // photo url, kept in the arguments
    private val mResidencePhoto: String
        get() = requireArguments().getString(RESIDENCE_PHOTO)!!

    companion object {
        const val RESIDENCE_PHOTO = "RESIDENCE_PHOTO"
    }

    /**
     *  Empty constructor. It must be explicit because
     *  having a constructor with parameters
     */
    constructor()

    /**
     *  Constructor creates fragment with proper argument
     */
    constructor(residencePhoto: String) {
        // Only this constructor sets the photo url that setupViews reads. It goes in the
        // arguments, which the system hands back when it recreates the fragment through the
        // empty constructor.
        arguments = Bundle().apply {
            putString(RESIDENCE_PHOTO, residencePhoto)
        }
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
