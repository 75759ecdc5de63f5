/*
 * Shows a tutorial entry that has an image URL but no description, as chosen by the pager adapter.
 * It inflates the full-image layout through data binding and hands the layout's button and image
 * view to the base class's setUpEntryViews, with no text view.
 */
package net.cyritro.features.tutorial.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.TutorialFullImageBinding
import net.cyritro.features.base.BaseTutorialEntryFragment
import net.cyritro.global.models.TutorialEntry

class FullImageDialogEntryFragment : BaseTutorialEntryFragment {

    constructor() : super()
    /**
     * Used by the pager adapter. The empty constructor, which Android calls when it recreates the
     * fragment, sets no entry here.
     */
    constructor(tutorialEntry: TutorialEntry) : super() {
        this.mTutorialEntry = tutorialEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TutorialFullImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.tutorial_full_image, container, false)
        setUpEntryViews(binding.btnTutorialFullImg, binding.ivTutorialFullImg, null)
        return binding.root
    }

    companion object {
        const val TAG = "FullImageDialogEntryFragment"
    }

}
