/*
 * Shows a tutorial entry that has neither a description nor an image URL, as chosen by the pager
 * adapter. It inflates the button-only layout through data binding and passes just the button to
 * the base class's setUpEntryViews, with null for the image and text views.
 */
package net.cyritro.features.tutorial.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.TutorialOnlyButtonBinding
import net.cyritro.features.base.BaseTutorialEntryFragment
import net.cyritro.global.models.TutorialEntry

class OnlyButtonDialogEntryFragment : BaseTutorialEntryFragment {

    constructor() : super()
    /**
     * Used by the pager adapter. The empty constructor, which Android calls when it recreates the
     * fragment, sets no entry here.
     */
    constructor(tutorialEntry: TutorialEntry) : super() {
        this.mTutorialEntry = tutorialEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TutorialOnlyButtonBinding =
            DataBindingUtil.inflate(inflater, R.layout.tutorial_only_button, container, false)
        setUpEntryViews(binding.btnTutorialOnlyButton, null, null)
        return binding.root
    }

    companion object {
        const val TAG = "OnlyButtonDialogEntryFragment"
    }

}
