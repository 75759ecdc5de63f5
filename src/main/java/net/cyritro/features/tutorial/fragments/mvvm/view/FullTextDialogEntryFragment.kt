/*
 * Shows a tutorial entry that has a description but no image URL, as chosen by the pager adapter.
 * It inflates the full-text layout through data binding and hands the layout's button and text
 * view to the base class's setUpEntryViews, with no image view.
 */
package net.cyritro.features.tutorial.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.TutorialFullTextBinding
import net.cyritro.features.base.BaseTutorialEntryFragment
import net.cyritro.global.models.TutorialEntry

class FullTextDialogEntryFragment : BaseTutorialEntryFragment {

    constructor() : super()
    /**
     * Used by the pager adapter. The empty constructor, which Android calls when it recreates the
     * fragment, sets no entry here.
     */
    constructor(tutorialEntry: TutorialEntry) : super() {
        this.mTutorialEntry = tutorialEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TutorialFullTextBinding =
            DataBindingUtil.inflate(inflater, R.layout.tutorial_full_text, container, false)
        setUpEntryViews(binding.btnTutorialFullText, null, binding.tvTutorialFullText)
        return binding.root
    }

    companion object {
        const val TAG = "FullTextDialogEntryFragment"
    }

}
