/*
 * A fragment that shows one onboarding item's title, description and image. newInstance stores the
 * item in a field, and onCreateView copies those three values into the inflated binding.
 */
package net.cyritro.features.onboarding.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.OnboardingFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.onboarding.OnBoardingItem

class OnBoardingFragment : BaseFragment() {

    private var onBoardingItem: OnBoardingItem? = null

    companion object {
        fun newInstance(onBoardingItem: OnBoardingItem?): OnBoardingFragment{
            val fragment = OnBoardingFragment()
            // The item is stored in a plain field, not in the fragment's arguments Bundle. A
            // fragment created through the no-argument constructor therefore starts with a null
            // item.
            fragment.onBoardingItem = onBoardingItem
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
         // attachToRoot is false because the fragment manager attaches the returned root to the
         // container itself.
         val binding: OnboardingFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.onboarding_fragment, container, false)

        // With a null item, all three assignments receive null: the labels show no text and the
        // image view has no background.
        binding.sectionLabel.text = onBoardingItem?.title
        binding.sectionDescription.text = onBoardingItem?.description
        // The drawable is set as the view's background, so it is sized to the view's bounds.
        binding.sectionImg.background = onBoardingItem?.image

         return binding.root
    }
}
