/*
 * Lists the forms for the item passed to newInstance and opens the one the user picks. onCreate
 * reads the title, key name, destination type and id from the arguments and gets the view model.
 * onCreateView builds the view and, after a delay, observeViewModels attaches the loading, error
 * and content observers. Content arrives as JSON, is parsed into a FormItemResponse and handed to
 * FormItemsAdapter, whose taps come back to onClickFormItem, which stacks a custom or detail
 * fragment. onDetach cancels the pending content call.
 */
package net.cyritro.features.form.fragments.general.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FormsFragmentBinding
import net.cyritro.features.base.FormBaseFragment
import net.cyritro.features.form.activities.FormActivity
import net.cyritro.features.form.fragments.custom.view.FormCustomFragment
import net.cyritro.features.form.fragments.detail.mvvm.view.FormDetailFragment
import net.cyritro.features.form.fragments.general.FormItemsAdapter
import net.cyritro.features.form.fragments.general.IFormItemClickListener
import net.cyritro.features.form.fragments.general.mvvm.viewmodel.FormFragmentViewModel
import net.cyritro.global.models.Content
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.FormItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.BaseAnalytics

class FormFragment : FormBaseFragment(), IFormItemClickListener {
    //region Members
    private val mRefreshListener: IRefreshListener = IRefreshListener { _ -> observeContentInfoViewModel() }
    private lateinit var mFormFragmentViewModel: FormFragmentViewModel
    private var mFormItem: FormItemResponse? = null
    private lateinit var mKeyName: String
    private lateinit var mTitle: String
    private lateinit var mDestType: String
    private var mId: Int = 0
    private lateinit var mBinding: FormsFragmentBinding

    //endregion

    //region Companion Methods
    companion object {
        private const val FORM_TITLE = "title"
        private const val FORM_ID = "id"
        private const val FORM_KEYNAME = "keyName"
        private const val FORM_DESTINY_TYPE = "destinyType"
        const val TAG = "FormFragment"

        /**
         * The Bundle holds the name, destiny type and key name, each possibly null. The id is
         * stored only when baseItem isn't null; otherwise onCreate reads the Bundle default of 0.
         */
        fun newInstance(baseItem: BaseItem?): FormFragment {
            val fragment = FormFragment()
            val bundle = Bundle()
            bundle.putString(FORM_TITLE, baseItem?.name)
            bundle.putString(FORM_DESTINY_TYPE, baseItem?.destinyType)
            bundle.putString(FORM_KEYNAME, baseItem?.keyName)
            baseItem?.let {
                bundle.putInt(FORM_ID, it.id.toInt())
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    //endregion
    //region Getters / Setters
    private val formActivity: FormActivity?
        get() = activity as FormActivity?

    //endregion
    //region Private Methods
    private fun initViews() {
        mBinding.txtFormTitle.text = mTitle
    }

    private fun observeContentInfoViewModel() {
        mFormFragmentViewModel.getContentInfo(mKeyName, mDestType, mId)
            .observe(viewLifecycleOwner) { contentJson ->
                if (contentJson != null && formActivity != null) {
                    // Null JSON or a missing activity leaves the screen unchanged. Otherwise,
                    // non-empty content hides the not-found layout and rebuilds the list, while an
                    // empty or missing list shows the no-data panel.
                    mFormItem = Gson().fromJson(contentJson, FormItemResponse::class.java)
                    if (mFormItem?.content?.isNotEmpty() == true) {
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        setAdapter()
                    } else
                        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
                }
            }
    }

    private fun observeViewModels() {
        mFormFragmentViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading != null && formActivity != null) {
                // Each non-null loading value switches the activity's loader on or off.
                formActivity?.showLoader(loading)
            }
        }
        mFormFragmentViewModel.error.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                // Status codes 409 and 401 hand control to the activity's restart and logout
                // events; any other status shows the no-connection panel with a retry that fetches
                // the content again.
                when (status) {
                    409 -> formActivity?.launchRestartEvent()
                    401 -> formActivity?.launchLogoutEvent(true)
                    else -> mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                }
            }
        }
        observeContentInfoViewModel()
    }

    private fun setAdapter() {
        // The list is emptied and made transparent, then faded back in over 500 ms with the new
        // adapter, so every content update redraws it from scratch.
        mBinding.rvFormItems.alpha = 0f
        mBinding.rvFormItems.adapter = null
        mBinding.rvFormItems.adapter = FormItemsAdapter(mFormItem, this@FormFragment)
        mBinding.rvFormItems.layoutManager =
            LinearLayoutManager(formActivity)

        mBinding.rvFormItems.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(null)
    }

    private fun setupAnalytics() {
        val bundle = Bundle()
        // One openScreen event tagged formsList is logged each time the fragment is created;
        // nothing is logged when BaseAnalytics.getInstance returns null.
        bundle.putString("screen_name", "formsList")
        val analytics: BaseAnalytics? = BaseAnalytics.getInstance(activity)
        analytics?.logEvent("openScreen", bundle)
    }

    private fun setupViews() {
        val formToolbar: Toolbar = mBinding.tbToolbar
        initFormToolbar(formToolbar, mTitle)
        initViews()
    }
    //endregion

    override fun onClickFormItem(content: Content?) {
        val fragment: FormBaseFragment?
        fragment = if (content?.hasValidFields() == true)
            FormCustomFragment(content)
        else
            FormDetailFragment(content)
        // The form is added on top of this list in formContainer rather than replacing it, and the
        // back stack entry lets back navigation remove it; commitAllowingStateLoss still commits
        // after the state has been saved.
        formActivity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_from_right,
                R.animator.slide_to_left,
                R.animator.slide_from_left,
                R.animator.slide_to_right
            )?.add(R.id.formContainer, fragment)?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFormFragmentViewModel =
            AppCrueApplication.getAppInstance().appViewModelFactory.getFormsViewModel()
        if (arguments != null) {
            // The string templates turn a missing string argument into the text "null".
            mTitle = "${requireArguments().getString(FORM_TITLE)}"
            mKeyName = "${requireArguments().getString(FORM_KEYNAME)}"
            mDestType = "${requireArguments().getString(FORM_DESTINY_TYPE)}"
            mId = requireArguments().getInt(FORM_ID)
        }
        setupAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forms_fragment, container, false)
        setupViews()
        // Observers attach 300 ms after the view is built, not immediately, and only if the view
        // still exists then.
        Handler(Looper.getMainLooper()).postDelayed(
            { if (view != null) observeViewModels() }, 300
        )

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        if (formActivity != null) {
            // Stops the content request the view model's repository may still have running, but
            // only while the fragment can still reach its FormActivity.
            mFormFragmentViewModel.getBaseRepository().cancelContentInfoCall()
        }
    }
    //endregion
}
