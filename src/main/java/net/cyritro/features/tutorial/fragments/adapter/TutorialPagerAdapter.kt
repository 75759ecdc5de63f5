/*
 * Turns a list of tutorial entries into ViewPager2 pages, picking one of four fragment kinds for
 * each entry based on which content fields it has. The page count is the list size. createFragment
 * checks the description and image URL of the entry at the requested position and passes that
 * entry to the chosen fragment's constructor.
 */
package net.cyritro.features.tutorial.fragments.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.tutorial.fragments.mvvm.view.FullImageDialogEntryFragment
import net.cyritro.features.tutorial.fragments.mvvm.view.FullTextDialogEntryFragment
import net.cyritro.features.tutorial.fragments.mvvm.view.ImageAndTextDialogEntryFragment
import net.cyritro.features.tutorial.fragments.mvvm.view.OnlyButtonDialogEntryFragment
import net.cyritro.global.models.TutorialEntry

class TutorialPagerAdapter(
    homeActivity: HomeActivity?,
    private val mTutorialEntries: List<TutorialEntry>
) :
    FragmentStateAdapter(homeActivity!!) {

    override fun getItemCount() = mTutorialEntries.size

    override fun createFragment(position: Int): Fragment {
        val tutorialEntry = mTutorialEntries[position]
        // Null and empty strings both count as absent. An entry with description "Hi" and imgUrl
        // "" gets a FullTextDialogEntryFragment.
        val hasDescription = !tutorialEntry?.description.isNullOrEmpty()
        val hasImageUrl = !tutorialEntry?.imgUrl.isNullOrEmpty()
        return if (hasDescription && hasImageUrl) {
            ImageAndTextDialogEntryFragment(
                tutorialEntry
                    ?: throw IllegalArgumentException("Tutorial Image and Text entry is ull")
            )
        } else if (hasDescription) {
            FullTextDialogEntryFragment(
                tutorialEntry
                    ?: throw IllegalArgumentException("Tutorial Full Text entry is ull")
            )
        } else if (hasImageUrl) {
            FullImageDialogEntryFragment(
                tutorialEntry
                    ?: throw IllegalArgumentException("Tutorial Full Image entry is ull")
            )
        } else {
            // Reached when both description and image URL are null or empty, so the page shows
            // only its button.
            OnlyButtonDialogEntryFragment(
                tutorialEntry
                    ?: throw IllegalArgumentException("Tutorial Only Button entry is ull")
            )
        }
    }
}
