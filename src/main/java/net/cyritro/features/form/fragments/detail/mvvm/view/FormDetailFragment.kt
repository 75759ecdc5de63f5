/*
 * Shows a contact form with name, email and message fields for one content item and posts it
 * through a shared view model. onCreate fetches the view model, so it is ready before onCreateView
 * inflates the binding, wires the toolbar, description, text watchers and terms checkbox, and
 * starts observing loading and error. Clicks go through one listener that clears a field or builds
 * the request. A post reads the three fields plus any stored token and is keyed by the content id.
 * Any value the post emits makes successPost lock the form.
 */
package net.cyritro.features.form.fragments.detail.mvvm.view

import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import java.util.Objects

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FormsDetailFragmentBinding
import net.cyritro.features.base.FormBaseFragment
import net.cyritro.features.form.activities.FormActivity
import net.cyritro.features.form.fragments.detail.mvvm.viewmodel.FormDetailFragmentViewModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.Content
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.PostFormRequest
import net.cyritro.utils.forms.FormDetailTextWatcher
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.texts.HtmlParser

/**
 * mContentItem supplies the toolbar title, the description and the id used for posting; when it is
 * null none of these are set and sending posts nothing.
 */
class FormDetailFragment(val mContentItem: Content? = null): FormBaseFragment() {
    /**
     * One listener serves all four clickable views, dispatching on view id.
     */
    private val mClickListener = object : OnSafeClickListener() {

        override fun onSafeClick(view: View) {

            val id = view.id

            when(id){

                R.id.imgClearInputName -> mBinding.txtInputEdtName.setText("")

                R.id.imgClearInputEdtEmail -> mBinding.txtInputEdtEmail.setText("")

                R.id.imgClearInputEdtMsg -> mBinding.txtInputEdtMsg.setText("")

                R.id.rlBtnSendForm -> {
                    // The button's enabled state comes from onCheckBoxChanged and successPost, so
                    // a click on a disabled button sends nothing.
                    if (mBinding.rlBtnSendForm.isEnabled) {
                        observePostFormViewModel()
                    }
                }
            }
        }

        private fun getPostFormRequest(): PostFormRequest {
            // requireNonNull throws a NullPointerException if a field has no text, rather than
            // sending an empty value.
            val msg = Objects.requireNonNull(mBinding.txtInputEdtMsg.text).toString()
            val email = Objects.requireNonNull(mBinding.txtInputEdtEmail.text).toString()
            val name = Objects.requireNonNull(mBinding.txtInputEdtName.text).toString()
            val message = PostFormRequest.Message(msg, email, name)
            val request = PostFormRequest(message)
            val token = AppCrueCryptedPrefs.getInstance().lastStoredToken

            // The token is attached only when one is stored and non-empty; otherwise accessToken
            // keeps whatever value PostFormRequest gives it.
            if (!token.isNullOrEmpty()) {
                request.accessToken = token
            }

            return request
        }

        private fun observePostFormViewModel() {

            val postFormRequest = getPostFormRequest()
            // The post happens only when both the content and its id are present.
            mContentItem?.id?.toInt()?.let {
                mFormDetailFragmentViewModel.postFormItem(it, postFormRequest)
                    .observe(this@FormDetailFragment, Observer {
                        onChanged()
                    })
            }
        }

        private fun onChanged() {
            successPost()
        }
    }

    /**
     * The cast yields null while the fragment is detached and throws ClassCastException if the
     * host is another activity type.
     */
    private val formActivity get() = activity as FormActivity?

    private lateinit var mBinding: FormsDetailFragmentBinding

    private lateinit var mFormDetailFragmentViewModel: FormDetailFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because observeViewModels reads the view model there.
        mFormDetailFragmentViewModel =
            AppCrueApplication.getAppInstance().appViewModelFactory.formDetailViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so it must be inflated before setupViews or any click touches
        // mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forms_detail_fragment, container, false);
        setupViews()
        logAnalytics(bundleOf(Pair("screen_name", "formsDetail")), "openScreen")
        observeViewModels()

        return mBinding.getRoot()
    }

    private fun onCheckBoxChanged(button: CompoundButton, isChecked: Boolean) {
        // The button is enabled only when the box is checked and every field has text and no
        // error. For example, checked with an empty message gives false. It is re-evaluated only
        // when the checkbox toggles.
        mBinding.rlBtnSendForm.isEnabled = isChecked
                && mBinding.txtInputEmail.error == null
                && (mBinding.txtInputEmail.editText?.text?.length ?: 0) > 0
                && mBinding.txtInputMsg.error == null
                && (mBinding.txtInputMsg.editText?.text?.length ?: 0) > 0
                && mBinding.txtInputName.error == null
                && (mBinding.txtInputName.editText?.text?.length ?: 0) > 0
    }

    private fun setupViews() {
        initFormDetailToolbar()
        initViews()
        configTextInputLayouts()
    }

    private fun initFormDetailToolbar() {
        compatActivity.setSupportActionBar(mBinding.tbToolbar)
        val actionBar = compatActivity.supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            actionBar.title = mContentItem?.title
            // The back arrow is tinted white with SRC_ATOP, so only its opaque pixels change
            // colour.
            val upArrow =
                ResourcesCompat.getDrawable(
                    resources,
                    com.altevel.core.R.drawable.abc_ic_ab_back_material,
                    formActivity?.theme
                )

            upArrow?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE,
                    BlendModeCompat.SRC_ATOP)

            compatActivity.supportActionBar?.setHomeAsUpIndicator(upArrow)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }

        // Navigation pops the activity's back stack instead of finishing the activity.
        mBinding.tbToolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                formActivity?.supportFragmentManager?.popBackStack()
            }
        })
    }

    private fun initViews() {
        initViewActions()
        setFormDescription()
    }

    private fun initViewActions() {
        mBinding.rlBtnSendForm.setOnClickListener(mClickListener)
        mBinding.imgClearInputName.setOnClickListener(mClickListener)
        mBinding.imgClearInputEdtEmail.setOnClickListener(mClickListener)
        mBinding.imgClearInputEdtMsg.setOnClickListener(mClickListener)
    }

    private fun setFormDescription() {
        val formDescription = mContentItem?.description
        // The description view is shown only for a non-empty description; otherwise it keeps the
        // visibility set in the layout.
        if (formDescription != null && !formDescription.isEmpty()) {
            mBinding.txtFormDetail.visibility = View.VISIBLE
            val params = HtmlParser.TextViewParams(resources.getString(net.cyritro.ucomillas.R.string.HELP_NEED_HELP),
                mContentItem?.id,
                resources.getString(net.cyritro.ucomillas.R.string.HELP_NEED_HELP),
                mContentItem?.description
            )
            mBinding.txtFormDetail.text = HtmlParser.setTextViewHTML(params, formActivity, true)
            // LinkMovementMethod is required for links in the parsed HTML to respond to taps.
            mBinding.txtFormDetail.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun configTextInputLayouts() {
        // The form starts unsendable until the checkbox listener enables the button.
        mBinding.rlBtnSendForm.isEnabled = false

        if (mBinding.txtInputName.editText != null) {
            // Each watcher gets its own layout first, followed by the other two layouts.
            mBinding.txtInputName.editText
                ?.addTextChangedListener(
                    FormDetailTextWatcher(
                        mBinding, mBinding.txtInputName, mBinding.txtInputEmail, mBinding.txtInputMsg))
        }

        if (mBinding.txtInputEmail.editText != null) {
            mBinding.txtInputEmail.editText
                ?.addTextChangedListener(
                    FormDetailTextWatcher(
                        mBinding, mBinding.txtInputEmail, mBinding.txtInputName, mBinding.txtInputMsg))
        }

        if (mBinding.txtInputMsg.editText != null) {
            mBinding.txtInputMsg.editText
                ?.addTextChangedListener(
                    FormDetailTextWatcher(
                        mBinding, mBinding.txtInputMsg, mBinding.txtInputName, mBinding.txtInputEmail))
        }

        // This runs after the watchers are attached, so the setText calls in setUserData also pass
        // through them.
        setUserData()

        highlightWord()
    }

    private fun setUserData() {
        val userData = UserInfoDataModel.getInstance().userInfo
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        // Prefilling needs both user info and a stored token. The name and email fields are then
        // locked and their clear buttons hidden.
        if (userData != null && !token.isNullOrEmpty()) {
            mBinding.txtInputEdtName.setText(userData.firstName)
            disableNameField()
            mBinding.txtInputEdtEmail.setText(userData.email)
            disableEmailField()
        }
    }

    private fun highlightWord() {

        val textCheckBox: String = mBinding.checkBoxTv.text.toString()

        val from = textCheckBox.indexOf(getString(net.cyritro.ucomillas.R.string.HELP_CHECKBOX_2), 0)

        val to =
            from + getString(net.cyritro.ucomillas.R.string.HELP_CHECKBOX_2).length


        val mySpannableString =
            SpannableString(mBinding.checkBoxTv.text.toString())

        // Tapping only the phrase range opens the conditions dialog. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops text inserted at either edge from joining the span.
        mySpannableString.setSpan(object : ClickableSpan() {

            override fun onClick(textView: View) {
                showConditionsDialog(formActivity)
            }

        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )

        mBinding.checkBoxTv.text = mySpannableString
        mBinding.checkBoxTv.movementMethod = LinkMovementMethod.getInstance();
        // Registering the listener here makes toggling the checkbox the step that recomputes
        // whether the form can be sent.
        mBinding.checkBoxForm.setOnCheckedChangeListener(::onCheckBoxChanged)

    }

    private fun disableNameField() {
        mBinding.txtInputName.isEnabled = false
        mBinding.imgClearInputName.isEnabled = false
        mBinding.imgClearInputName.visibility = View.GONE
    }

    private fun disableEmailField() {
        mBinding.txtInputEmail.isEnabled = false
        mBinding.imgClearInputEdtEmail.isEnabled = false
        mBinding.imgClearInputEdtEmail.visibility = View.GONE
    }

    /**
     * Only successPost calls this, because the message field stays editable until a post succeeds.
     */
    private fun disableMsgField() {
        mBinding.txtInputMsg.isEnabled = false
        mBinding.imgClearInputEdtMsg.isEnabled = false
        mBinding.imgClearInputEdtMsg.visibility = View.GONE
    }

    override fun onDetach() {
        super.onDetach()
        if (formActivity!= null) {
            // The pending form request is cancelled when the fragment leaves its activity, skipped
            // if formActivity is already null.
            mFormDetailFragmentViewModel.formDetailRepository.cancelFormDetailCall()
        }
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner ties these observers to the view, and null loading
        // values are ignored.
        mFormDetailFragmentViewModel.loading.observe(viewLifecycleOwner,
            { isLoading ->
                if (isLoading != null && formActivity != null) {
                    formActivity?.showLoader(isLoading)
                }
            })

        mFormDetailFragmentViewModel.error.observe(viewLifecycleOwner,
            { error ->
                if (error != null) {
                    showNoInternetError()
                }
            })
    }

    private fun showNoInternetError() {
        NavigationManager.showCustomToast(
            activity, getString(net.cyritro.ucomillas.R.string.HELP_FORM_SEND_FAILED),
            Toast.LENGTH_LONG
        )
        // Clearing the error means that when LiveData redelivers its last value, the toast is not
        // shown again, since the observer skips null.
        mFormDetailFragmentViewModel.error.value = null
    }

    fun successPost() {
        (mBinding.rlBtnSendForm.background as TransitionDrawable).startTransition(300)
        disableNameField()
        disableEmailField()
        disableMsgField()
        mBinding.imgCheck.visibility = View.VISIBLE
        mBinding.txtSendForm.text = resources.getString(net.cyritro.ucomillas.R.string.BTN_SENDED)
        // Disabling the button prevents a second post after success.
        mBinding.rlBtnSendForm.isEnabled = false
    }

    companion object{
        const val TAG = "FormDetailFragment"
    }
}
