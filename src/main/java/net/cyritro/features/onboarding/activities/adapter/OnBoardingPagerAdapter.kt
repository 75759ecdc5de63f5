/*
 * Turns a list of onboarding screen ids into ViewPager2 pages. At construction, createItemsFromRes
 * looks up a title string, a description string and a drawable by resource name for each id and
 * keeps them in insertion order. getItemCount and createFragment then read that fixed map, handing
 * each page's item to OnBoardingFragment.
 */
package net.cyritro.features.onboarding.activities.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.bytebuddy.agent.builder.LogHelpers
import net.cyritro.features.onboarding.OnBoardingItem
import net.cyritro.features.onboarding.fragments.mvvm.view.OnBoardingFragment

class OnBoardingPagerAdapter(private val mActivity: FragmentActivity, private val mResources: Array<Int>?) :
    FragmentStateAdapter(mActivity) {

    companion object {
        private const val TITLE_PREFIX = "ON_BOARDING_TITLE_"
        private const val DESCRIPTION_PREFIX = "ON_BOARDING_DESCRIPTION_"
        private const val IMAGE_PREFIX = "on_boarding_image_"
        private const val STRING_TYPE = "string"
        private const val DRAWABLE_TYPE = "drawable"
    }

    /**
     * Built once in the initializer, so the set of pages never changes after construction; the
     * declared HashMap holds a LinkedHashMap, whose values keep the order of mResources.
     */
    private val mOnBoardingItems: HashMap<Int, OnBoardingItem> = createItemsFromRes(mResources)

    override fun getItemCount(): Int {
        return mOnBoardingItems.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes the built items in mResources order.
        val item = mOnBoardingItems.values.elementAtOrNull(position)
        // A position past the last item gives null, which is passed straight to newInstance.
        return OnBoardingFragment.newInstance(item)
    }

    private fun createItemsFromRes(res: Array<Int>?): HashMap<Int, OnBoardingItem> {
        val onBoardingItems = LinkedHashMap<Int, OnBoardingItem>()

        res?.forEach { it ->
            try {
                // For id 3 the names looked up are ON_BOARDING_TITLE_3, ON_BOARDING_DESCRIPTION_3
                // and on_boarding_image_3, all in the activity's own package.
                val key = it
                val stringTitle = mActivity.resources.getString(
                    mActivity.resources.getIdentifier(
                        "$TITLE_PREFIX$it", STRING_TYPE, mActivity.packageName
                    )
                )
                val stringDescription = mActivity.resources.getString(
                    mActivity.resources.getIdentifier(
                        "$DESCRIPTION_PREFIX$it", STRING_TYPE, mActivity.packageName
                    )
                )
                val drawableImage = mActivity.resources.getDrawable(
                    mActivity.resources.getIdentifier(
                        "$IMAGE_PREFIX$it", DRAWABLE_TYPE, mActivity.packageName
                    ), null
                )
                val onBoardingItem = OnBoardingItem(stringTitle, stringDescription, drawableImage)
                // A repeated id overwrites its entry but keeps its first position, so it yields
                // only one page.
                onBoardingItems[key] = onBoardingItem

            } catch (e: Exception) {
                // getIdentifier returns 0 for a missing name, and loading id 0 throws, so an id
                // missing any of its three resources is logged and skipped, leaving fewer pages
                // than ids.
                LogHelpers.logError("createItemsFromRes: ", e.message, "createItemsFromRes")
            }

        }
        return onBoardingItems
    }
}
