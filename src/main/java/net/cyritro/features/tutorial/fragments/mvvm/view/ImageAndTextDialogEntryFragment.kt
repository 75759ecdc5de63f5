/*
 * Shows a tutorial entry that has both a description and an image URL, as chosen by the pager
 * adapter. It inflates the image-and-text layout through data binding and hands all three views
 * (button, image and text) to the base class's setUpEntryViews.
 */
package net.cyritro.features.tutorial.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.TutorialImageAndTextBinding
import net.cyritro.features.base.BaseTutorialEntryFragment
import net.cyritro.global.models.TutorialEntry

class ImageAndTextDialogEntryFragment : BaseTutorialEntryFragment {

    constructor() : super()
    /**
     * Used by the pager adapter. The empty constructor, which Android calls when it recreates the
     * fragment, sets no entry here.
     */
    constructor(tutorialEntry: TutorialEntry) : super() {
        this.mTutorialEntry = tutorialEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TutorialImageAndTextBinding =
            DataBindingUtil.inflate(inflater, R.layout.tutorial_image_and_text, container, false)
        setUpEntryViews(binding.btnTutorialImgAndText, binding.ivTutorialImgAndText, binding.tvTutorialImgAndText)
        return binding.root
    }

    companion object {
        const val TAG = "ImageAndTextDialogEntryFragment"
    }

}
