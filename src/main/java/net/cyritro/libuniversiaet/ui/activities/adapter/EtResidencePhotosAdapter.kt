/*
 * Pages through residence photos with ViewPager2, building one EtResidencePhotoFragment per entry
 * of the given list. FragmentStateAdapter ties the fragments to the detail activity's lifecycle
 * and saves and restores their state.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidenceDetailActivity
import net.cyritro.libuniversiaet.ui.fragments.EtResidencePhotoFragment

class EtResidencePhotosAdapter(etResidenceDetailActivity: EtResidenceDetailActivity?,
                               private val mResidencePhotos: List<String>) : FragmentStateAdapter(
    etResidenceDetailActivity!!
) {
    override fun getItemCount(): Int {
        return mResidencePhotos.size
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: EtResidencePhotoFragment? = null
        // Each page's fragment receives the photo string at its own position.
        val photo = mResidencePhotos[position]
        if (photo != null) {
            fragment = EtResidencePhotoFragment(photo)
        }

        return fragment!!
    }
}
