/*
 * Builds a form screen from a Content's field list, lets the user send it only once the consent
 * checkbox is checked and the field scan finds every field required-populated and valid, and posts
 * the entered values. onCreateView inflates the binding, adds one BaseField per field with this
 * fragment as notifier, makes part of the checkbox text clickable and hooks the checkbox listener.
 * Field changes come back through onFieldStateNotified, which re-evaluates the send button. A send
 * click builds a PostFormRequest from the field values and observes the ViewModel result; any
 * emission runs successPost, which locks the form. Loading and error LiveData drive the loader and
 * a failure toast.
 */
package net.cyritro.features.form.fragments.custom.view

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FormsCustomFragmentBinding
import net.cyritro.features.base.FormBaseFragment
import net.cyritro.features.form.activities.FormActivity
import net.cyritro.features.form.fragments.custom.view.fields.BaseField
import net.cyritro.features.form.fragments.custom.view.fields.FormField
import net.cyritro.features.form.fragments.custom.view.fields.FormFieldArea
import net.cyritro.features.form.fragments.detail.mvvm.viewmodel.FormDetailFragmentViewModel
import net.cyritro.global.models.Content
import net.cyritro.global.models.FieldType
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.PostFormRequest
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/**
 * With a null content item no fields or title are shown, and a send click posts nothing because
 * there is no id.
 */
class FormCustomFragment (private val mContentItem: Content? = null): FormBaseFragment(), BaseField.OnFieldChanged {
    private lateinit var mBinding: FormsCustomFragmentBinding
    lateinit var mFormDetailFragmentViewModel: FormDetailFragmentViewModel

    /**
     * Null when detached; a host activity of another type makes the cast throw.
     */
    private val formActivity: FormActivity?
        get() = activity as FormActivity?

    private val mClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(view: View) {
            when (view.id) {
                // The isEnabled check repeats the button's gating, so a click only posts while the
                // checkbox and fields allow it.
                R.id.rlBtnSendForm -> if (mBinding.rlBtnSendForm.isEnabled) {
                    observePostFormViewModel()
                }
            }
        }

        private fun observePostFormViewModel() {
            val request = postFormCustomRequest
            // With a null id no request is made; the id is converted with toInt before posting.
            mContentItem?.id?.let { id ->
                mFormDetailFragmentViewModel.postFormItem(id.toInt(), request).observe(
                    this@FormCustomFragment
                ) { onChanged() }
            }
        }

        // Runs for every emission of the post LiveData whatever its value, and shows success only
        // while an activity is reachable.
        internal fun onChanged() {
            if (formActivity != null) {
                successPost()
            }
        }

        private val postFormCustomRequest: PostFormRequest
            get() {
                val message = PostFormRequest.Message(dynamicFieldsData, "-", "-")
                val postFormRequest = PostFormRequest(message)
                val token: String? =
                    AppCrueCryptedPrefs.getInstance().lastStoredToken
                // The access token is attached only when one is stored and non-empty; otherwise
                // the request goes without it.
                if (token != null && !token.isEmpty()) {
                    postFormRequest.accessToken = token
                }
                return postFormRequest
            }

        // One "title: value" line per filled field
        private val dynamicFieldsData: String
            get() {
                val message = StringBuilder()
                for (i in 0 until mBinding.lyFields.childCount) {
                    // Every child of lyFields is cast to BaseField, so a child of another type
                    // would throw here.
                    val baseField = mBinding.lyFields.getChildAt(i) as BaseField
                    val field = baseField.text
                    if (field != null && field.isNotEmpty()) {
                        // Example: a field titled Subject holding Exam and an empty Phone field
                        // give "Subject: Exam\n"; a null title appends "null".
                        message.append(baseField.field?.title).append(": ").append(baseField.text).append("\n")
                    }
                }
                return message.toString()
            }
    }

    // region LifeCycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel comes from the application factory and must be set here, before
        // onCreateView, because the observers and the click handler read this lateinit.
        val appViewModelFactory = AppCrueApplication.getAppInstance().appViewModelFactory
        mFormDetailFragmentViewModel = appViewModelFactory.formDetailViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupViews and observeViewModels, which both read
        // it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forms_custom_fragment, container, false)
        setupViews()
        logAnalytics(hashMapOf(Pair<String, String>("screen_name", "formsDetail")), "openScreen")
        observeViewModels()
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        if (formActivity != null) {
            // Cancels any pending form detail call through the repository; skipped when no
            // activity is reachable.
            mFormDetailFragmentViewModel.formDetailRepository.cancelFormDetailCall()
        }
    }
    // endregion

    private fun setupViews() {
        val toolbar = mBinding.tbToolbar
        initFormToolbar(toolbar, mContentItem?.title)
        initViews()
        configTextInputLayouts()
    }

    private fun configTextInputLayouts() {
        // The button starts disabled; only the checkbox listener and onFieldStateNotified turn it
        // on.
        mBinding.rlBtnSendForm.isEnabled = false

        mContentItem?.fields?.forEach {
            val formField: BaseField = when {
                // Types matched by AREA's value get the area widget; every other type, unknown
                // ones included, gets a plain FormField.
                FieldType.AREA.value.contains(it.type) -> {
                    FormFieldArea(context, it)
                }
                else -> {
                    FormField(context, it)
                }
            }

            formField.setFieldType(it.type)
            // Registering as notifier is what routes field changes to onFieldStateNotified.
            formField.notifier = this
            mBinding.lyFields.addView(formField)
        }
        hightlightWord()
    }

    private fun initViews() {
        mContentItem?.description?.let {
            if(it.isNotEmpty()){
                mBinding.txtFormCustom.visibility = View.VISIBLE
                mBinding.txtFormCustom.text = it
            }
        }
        initViewActions()
    }

    private fun initViewActions() {
        mBinding.rlBtnSendForm.setOnClickListener(mClickListener)
    }

    private fun observeViewModels() {
        mFormDetailFragmentViewModel.loading.observe(viewLifecycleOwner, { isLoading: Boolean? ->
            if (null != isLoading && formActivity != null) {
                formActivity?.showLoader(isLoading)
            }
        })

        mFormDetailFragmentViewModel.error.observe(viewLifecycleOwner, { error: String? ->
            if (null != error && formActivity != null) {
                showNoInternetError()
            }
        })
    }

    private fun showNoInternetError() {
        NavigationManager.showCustomToast(activity, getString(net.cyritro.ucomillas.R.string.HELP_FORM_SEND_FAILED), Toast.LENGTH_LONG)
        // Resetting the error to null stops the same error from being toasted again, since the
        // observer ignores null.
        mFormDetailFragmentViewModel.error.value = null
    }

    fun successPost() {
        (mBinding.rlBtnSendForm.background as TransitionDrawable).startTransition(300)
        mBinding.imgCheck.visibility = View.VISIBLE
        mBinding.txtSendForm.text = resources.getString(net.cyritro.ucomillas.R.string.BTN_SENDED)
        mBinding.rlBtnSendForm.isEnabled = false

        disableDynamicFields()
    }

    private fun disableDynamicFields() {
        for(i in 0 until mBinding.lyFields.childCount){
            val field = mBinding.lyFields.getChildAt(i) as BaseField
            field.toggleEnabled(false)
        }
        // The checkbox is disabled too, so it cannot re-enable the send button after a successful
        // post.
        mBinding.checkBoxForm.isEnabled = false
    }


    // region FORM CHECKBOX

    private fun hightlightWord() {
        val textLyForm = mBinding.checkBoxTv.text.toString()
        val textToHighlight: String = getString(net.cyritro.ucomillas.R.string.HELP_CHECKBOX_2)
        val indexToHighlight = textLyForm.indexOf(textToHighlight, 0)
        val indextoha = indexToHighlight + getString(net.cyritro.ucomillas.R.string.HELP_CHECKBOX_2).length
        val tv = mBinding.checkBoxTv.text.toString()
        val ss = SpannableString(tv)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showConditionsDialog(formActivity)
            }
        }
        ss.setSpan(clickableSpan, indexToHighlight, indextoha, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.checkBoxTv.text = ss
        // Without LinkMovementMethod the span would not receive clicks, so the conditions dialog
        // would never open.
        mBinding.checkBoxTv.movementMethod = LinkMovementMethod.getInstance()
        verifyFieldsPopulated()
    }


    private fun verifyFieldsPopulated() {
        // Checking enables the button only if the field scan passes; unchecking always disables
        // it.
        mBinding.checkBoxForm.setOnCheckedChangeListener { _, isChecked: Boolean ->
            mBinding.rlBtnSendForm.isEnabled = verifyDynamicFieldsFilled() && isChecked
        }
    }

    private fun verifyDynamicFieldsFilled(): Boolean {
        var allFilled = true

        for(i in 0 until mBinding.lyFields.childCount){
            val field = mBinding.lyFields.getChildAt(i) as BaseField
            // Fields get this fragment as notifier when created and again here. The scan
            // stops at the first field that is unpopulated or invalid.
            field.notifier = this

            // A field blocks sending if it is required but empty, or if its content is invalid.
            if(!field.isRequiredPopulated || !field.isValid){
                allFilled = false
                break
            }
        }
        return allFilled
    }

    override fun onFieldStateNotified(){
        var allFilled = true

        for(i in 0 until mBinding.lyFields.childCount){
            val field = mBinding.lyFields.getChildAt(i) as BaseField

            // Required content and validity are both checked here.
            if(!field.isRequiredPopulated || !field.isValid){
                allFilled = false
                break
            }
        }
        // While the checkbox is unchecked the button is left as is, which stays disabled because
        // unchecking and the initial setup both disable it.
        if(mBinding.checkBoxForm.isChecked){
            mBinding.rlBtnSendForm.isEnabled = allFilled
        }
    }

    /**
     * Left empty; button state is driven by onFieldStateNotified instead.
     */
    override fun onRequiredFieldContentChanged(isEmpty: Boolean) {
    }

    companion object {
        const val TAG = "FormDetailFragment"
    }
}
