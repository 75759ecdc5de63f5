/*
 * Feeds a view pager with one OnboardImageFragment per image, building every fragment up front
 * from the constructor list. addImage appends another page later, and getCount and getItem both
 * read the same list, so list index equals page position.
 */
package net.cyritro.features.onboardbiometrics.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardImageFragment
import net.cyritro.network.responses.FilesResultResponse

class ScreenOnboardAdapter(fragmentManager: FragmentManager, images : ArrayList<FilesResultResponse>): FragmentStatePagerAdapter(fragmentManager) {

    var fragments: MutableList<OnboardImageFragment> = mutableListOf()

    init
    {
        for (image in images)
        {
            fragments.add(OnboardImageFragment(image))
        }
    }

    /**
     * Wraps the base64 string in a response with a fixed name and appends it as the last page.
     * notifyDataSetChanged makes the pager read the new count.
     */
    fun addImage(base64Image: String) {
        val response = FilesResultResponse()
        response.mContent = base64Image
        response.mName = "Selected From Gallery"
        fragments.add(OnboardImageFragment(response))
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return(fragments.size)
    }

    /**
     * Returns the prebuilt instance rather than a new one; the position must lie in 0 until
     * getCount().
     */
    override fun getItem(position : Int): OnboardImageFragment {
        return(fragments[position])
    }
}
