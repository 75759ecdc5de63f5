/*
 * Hosts a screen that shows an HTML-formatted title and body as clickable text. Callers set the
 * title and content through the setters, or newInstance for the content, before the view exists.
 * Each setter stores its value in a field and also in the fragment's arguments bundle, so the
 * value survives when the system recreates the fragment. onViewCreated fills any field that is
 * still unset from those arguments, then renders both strings into the TextView.
 */
package net.cyritro.features.navtext.fragments.mvvm.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.cyritro.R
import net.cyritro.databinding.FragmentNavTextContentBinding
import net.cyritro.utils.texts.HtmlParser

class NavTextContentFragment : Fragment() {

    private lateinit var mBinding : FragmentNavTextContentBinding
    private lateinit var mContentText : String
    private lateinit var mTitle : String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_text_content, container,false)
        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A value already set through a setter wins; after recreation the fields are fresh, so
        // they are restored from the arguments bundle instead. Both fields must hold a value by
        // the next line.
        if (!this::mContentText.isInitialized) arguments?.getString(ARG_CONTENT)?.let { mContentText = it }
        if (!this::mTitle.isInitialized) arguments?.getString(ARG_TITLE)?.let { mTitle = it }
        val textViewParams = HtmlParser.TextViewParams("Navigation Text", -1, mTitle, mContentText)

        mBinding.textContentFragment.text = HtmlParser.setTextViewHTML(textViewParams, activity, true)
        // Without LinkMovementMethod, links in the parsed HTML would show but would not respond to
        // taps.
        mBinding.textContentFragment.movementMethod = LinkMovementMethod.getInstance()

    }

    fun setContent(content: String){
        this.mContentText = content
        argsBundle().putString(ARG_CONTENT, content)
    }

    fun setTitle(title: String){
        this.mTitle = title
        argsBundle().putString(ARG_TITLE, title)
    }

    /**
     * Creates and attaches an arguments bundle on first use, so later setter calls write into the
     * same bundle.
     */
    private fun argsBundle(): Bundle = arguments ?: Bundle().also { arguments = it }

    companion object {
        private const val ARG_CONTENT = "nav_text_content"
        private const val ARG_TITLE = "nav_text_title"

        fun newInstance(txtContent: String) : NavTextContentFragment{
            val fragment = NavTextContentFragment()
            fragment.setContent(txtContent)
            return fragment
        }

    }
}
