/*
 * Lets the user compose and send a notice for the BaseItem passed in the intent extras. onCreate
 * reads that item, logs a screen event and sets the toolbar title from it, then asks
 * NoticesBaseViewModel for the item's content info. When the content arrives, or when the error
 * LiveData emits, setUpViews builds the category spinner, the message and location description
 * fields, and the image and location cards. Each card opens a fragment in rlNoticeContainer. The
 * send button stays disabled until the message field reports itself valid. The public image path,
 * coordinates, getters and binding are read by SendNoticeClickListener, and hideAllFragments
 * refreshes the card labels from that same state.
 */
package net.cyritro.features.notices.activities.mvvm.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.NoticesActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.form.fragments.custom.view.fields.BaseField
import net.cyritro.features.form.fragments.custom.view.fields.FormField
import net.cyritro.features.form.fragments.custom.view.fields.FormFieldArea
import net.cyritro.features.notices.activities.mvvm.adapter.NoticesCategoriesAdapter
import net.cyritro.features.notices.activities.mvvm.model.NoticesBaseViewModel
import net.cyritro.features.notices.activities.mvvm.model.NoticesViewModel
import net.cyritro.features.notices.fragments.NoticesImageFragment
import net.cyritro.features.notices.fragments.NoticesLocationFragment
import net.cyritro.global.models.ContentField
import net.cyritro.global.models.FieldType
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.NoticeCategoriesResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog

class NoticesActivity: BaseActivity(), AdapterView.OnItemSelectedListener, BaseField.OnFieldChanged {

    // MARK: - Vars

    lateinit var mBinding: NoticesActivityBinding
    lateinit var mNoticesViewModel: NoticesViewModel
    private lateinit var mNoticesBaseViewModel: NoticesBaseViewModel

    /**
     * Set only by getArguments. Its id gates the content request, its name becomes the toolbar
     * title, and the sender uses the id as the widget id.
     */
    var mBaseItem: BaseItem? = null
    /**
     * A null or empty value means no photo is attached, and updateAddImageBtn shows the "add"
     * label instead of "edit".
     */
    var mNoticeImagePath: String? = null

    /**
     * When latitude and longitude are both 0.0, updateLocationBtn treats the notice as having no
     * location chosen.
     */
    var mParamLocationLat: Double = 0.0
    var mParamLocationLong: Double = 0.0

    companion object {
        const val TAG = "NoticesActivity"
        /**
         * Key of the intent extra under which the caller passes the Parcelable BaseItem.
         */
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    // MARK: - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.notices_activity)
        mNoticesViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.getNoticesViewModel()
        mNoticesBaseViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.getNoticesBaseViewModel()
        // Must run before setupToolbar, which reads mBaseItem.name, and before
        // observeNoticeCategories, which needs mBaseItem.id.
        getArguments()
        setupAnalytics()
        setupToolbar()
        observeNoticeCategories()
    }

    override fun onStop() {
        super.onStop()
        // Cancels any notice request still in flight once the screen is no longer visible.
        mNoticesViewModel.noticeRepository.cancelNoticeCall()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow leaves the screen when nothing is on the back stack; otherwise it
                // pops the image or location fragment and returns to the form.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onRequiredFieldContentChanged(isEmpty: Boolean) {}

    /**
     * Called by the message field, whose notifier is set in setUpMsgFormField. It assumes that
     * field is the first child of flNoticeMsgField, so it relies on setUpViews having run.
     */
    override fun onFieldStateNotified() {
        val field = (mBinding.flNoticeMsgField.getChildAt(0) as BaseField)
        val isValid = field.isValid
        enableDisableSendButton(isValid)
    }

    /**
     * 401 triggers logout, 409 a restart and 500 a toast. A null code or any other code only hides
     * the loader.
     */
    fun checkResponseError(responseCode: Int?) {
        showLoader(false)
        if (responseCode != null) {
            when (responseCode) {
                401 -> launchLogoutEvent(true)
                409 -> launchRestartEvent()
                500 -> {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.OTHER_ERROR),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // region Private functions

    /**Clicks for buttons*/
    private fun setClicks() {
        // Send Button
        mBinding.rlBtnSendNotice.setOnClickListener(SendNoticeClickListener(this))

    }

    /**
     * Server categories come first and the five fixed resource entries follow. For example,
     * categories ["A","B"] give A, B, CATEGORY_1…CATEGORY_5, and a null response gives only the
     * five.
     */
    private fun setNoticesSpinner(noticeCategoriesResponse: String?) {
        val list: MutableList<String> = ArrayList()
        setUpCategories(noticeCategoriesResponse, list)
        list.add(resources.getString(R.string.NOTICES_CATEGORY_1))
        list.add(resources.getString(R.string.NOTICES_CATEGORY_2))
        list.add(resources.getString(R.string.NOTICES_CATEGORY_3))
        list.add(resources.getString(R.string.NOTICES_CATEGORY_4))
        list.add(resources.getString(R.string.NOTICES_CATEGORY_5))
        mBinding.noticesSpinner.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            getColor(net.cyritro.R.color.appCrueColorTertiary), BlendModeCompat.SRC_ATOP
        )
        val adapter = NoticesCategoriesAdapter(this, list)
        mBinding.noticesSpinner.adapter = adapter
        // The selection callbacks are empty, because the sender reads noticesSpinner.selectedItem
        // directly.
        mBinding.noticesSpinner.onItemSelectedListener = this
    }

    private fun setUpAddImageBtn() {
        mBinding.btnNoticeAddImage.tvNoticeTitle.setText(R.string.NOTICES_BUTTON_ADD_PHOTO)
        mBinding.btnNoticeAddImage.ivNoticeIcon.setImageResource(net.cyritro.R.drawable.ic_camera)
        mBinding.btnNoticeAddImage.ivNoticeIcon.backgroundTintList =
            ColorStateList.valueOf(getColor(net.cyritro.R.color.appCrueColorTertiary))
        // Card Click
        mBinding.btnNoticeAddImage.cvNotices.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                showNoticeImageFragment()
            }

            private fun showNoticeImageFragment() {
                val noticesImageFragment =
                    NoticesImageFragment()
                // Uses replace plus addToBackStack, so back or Up pops the fragment and returns to
                // the form.
                supportFragmentManager.beginTransaction().replace(
                    net.cyritro.R.id.rlNoticeContainer,
                    noticesImageFragment,
                    "NoticesImageFragment"
                ).addToBackStack("NoticesImageFragment").commit()
            }
        })
    }

    private fun setUpAddLocationBtn() {
        mBinding.btnNoticeAddLocation.tvNoticeTitle.setText(R.string.NOTICES_BUTTON_ADD_LOCATION)
        mBinding.btnNoticeAddLocation.ivNoticeIcon.setImageResource(net.cyritro.R.drawable.ic_location)
        mBinding.btnNoticeAddLocation.ivNoticeIcon.backgroundTintList =
            ColorStateList.valueOf(getColor(net.cyritro.R.color.appCrueColorTertiary))
        // Card Click
        mBinding.btnNoticeAddLocation.cvNotices.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                showNoticeLocationFragment()
            }

            fun showNoticeLocationFragment() {
                val noticesLocationFragment =
                    NoticesLocationFragment()
                supportFragmentManager.beginTransaction().replace(
                    net.cyritro.R.id.rlNoticeContainer,
                    noticesLocationFragment,
                    "NoticesLocationFragment"
                ).addToBackStack("NoticesLocationFragment").commit()
            }
        })
    }

    /**Method Observe Notice Categories*/
    private fun observeNoticeCategories() {
        // The success observer hides the loader; on the error path, checkResponseError hides it.
        showLoader(true)
        // With no item or no id, no content request is made, and the views are then built only
        // from the error observer below.
        mBaseItem?.id?.let {
            mNoticesBaseViewModel.getContentInfo(
                mBaseItem?.keyName,
                mBaseItem?.destinyType,
                it.toInt()
            ).observe(this){
                response ->
                setUpViews(response)
                setClicks()
                showLoader(false)
            }
        }
        // An error still builds the form without server categories, so the five fixed entries
        // remain selectable.
        mNoticesBaseViewModel.error.observe(this@NoticesActivity){
            errorCode ->
            checkResponseError(errorCode)
            setUpViews(null)
            setClicks()
        }
    }

    private fun setUpCategories(
        contentInfoResponse: String?,
        list: MutableList<String>
    ) {
        // A null string, a null parse result or an empty categories array leaves the list
        // unchanged. Each entry is read with asString, so it must be a JSON primitive.
        contentInfoResponse?.let {
            val response = Gson().fromJson(
                contentInfoResponse,
                NoticeCategoriesResponse::class.java
            )
            if (response != null && response.categories.size() > 0) {
                for (i in 0 until response.categories.size()) {
                    val name = response.categories.get(i).asString
                    list.add(name)
                }
            }
        }
    }

    /**Method that instances the Location Desc Field*/
    private fun setUpDescLocationFormField() {
        val field: BaseField =
            FormField(
                this, ContentField(
                    resources.getString(R.string.NOTICES_LOCATION_DESCRIPTION_PLACEHOLDER),
                    FieldType.TEXT.value,
                    true
                )
            )
        // The field type is assigned explicitly after construction, in addition to the type value
        // passed in ContentField.
        field.fieldType = FieldType.TEXT

        // Add to container
        mBinding.flNoticeDescField.addView(field)
    }

    /**Method that instances the Message Field*/
    private fun setUpMsgFormField() {
        val field: BaseField =
            FormFieldArea(
                this, ContentField(
                    resources.getString(R.string.HELP_MESSAGE_PLACEHOLDER),
                    FieldType.AREA.value,
                    true
                )
            )
        field.fieldType = FieldType.AREA

        // Only the message field gets a notifier, so only its validity controls the send button.
        field.notifier = this@NoticesActivity

        // Add to container
        mBinding.flNoticeMsgField.addView(field)
    }

    /**Method that sets up the category spinner, the form fields and the image and location buttons*/
    private fun setUpViews(noticeCategoriesResponse: String?) {
        // Disabled first, because the fields are created afterwards and only onFieldStateNotified
        // enables the button.
        enableDisableSendButton(false)
        setNoticesSpinner(noticeCategoriesResponse)
        setUpMsgFormField()
        setUpAddImageBtn()
        setUpDescLocationFormField()
        setUpAddLocationBtn()
    }


    private fun enableDisableSendButton(enabled: Boolean) {
        mBinding.rlBtnSendNotice.isEnabled = enabled
    }

    // endregion

    private fun getArguments() {
        val bundle = intent.extras

        // Missing extras only log a warning. mBaseItem stays null, so the title is null and no
        // content request is made.
        if (bundle != null && bundle.containsKey(BASE_INFO_ITEM)) {
            mBaseItem = bundle.getParcelable(BASE_INFO_ITEM)
        } else {
            AppLog.w(TAG, "onCreate: NoticesActivity parameters are null")
        }
    }

    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        // Only the first event name is logged with the parameters, and any further names are
        // ignored. An empty vararg logs nothing.
        if (events.isNotEmpty()) {
            BaseAnalytics.getInstance(this)?.logEvent(
                    events[0],
                    parameters
            )
        }
    }

    private fun setupAnalytics() {
        logAnalytics(bundleOf("screen_name" to "complaintsSystem"), "openScreen")
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.tbNotices)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            val title = mBaseItem?.name
            it.title = title
            setTitle(title)
            val backArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            // SRC_ATOP with white recolours the back arrow's opaque pixels to white to match the
            // toolbar title.
            backArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(backArrow)
            mBinding.tbNotices.setTitleTextColor(Color.WHITE)
        }
        // Unlike the Up handler, this checks whether the fragment manager holds any fragment at
        // all before finishing or popping.
        mBinding.tbNotices.setNavigationOnClickListener {
            if (supportFragmentManager.fragments.isEmpty()) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * This getter and the one below cast the first child of their container, so both fields must
     * already have been added by setUpViews.
     */
    fun getMessageFieldText(): String? {
        return (mBinding.flNoticeMsgField.getChildAt(0) as BaseField).text
    }

    fun getLocationDescFieldText(): String? {
        return (mBinding.flNoticeDescField.getChildAt(0) as BaseField).text
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun updateAddImageBtn() {
        if (mNoticeImagePath.isNullOrEmpty()) {
            mBinding.btnNoticeAddImage.tvNoticeTitle
                .text = resources.getString(R.string.NOTICES_BUTTON_ADD_PHOTO)
        } else {
            mBinding.btnNoticeAddImage.tvNoticeTitle
                .text = resources.getString(R.string.NOTICES_BUTTON_EDIT_PHOTO)
        }

    }

    private fun updateLocationBtn() {
        // Only both being exactly 0.0 counts as unset. For example, lat 40.4 with long 0.0 shows
        // the edit label with "40.4" and "0.0".
        if (mParamLocationLat == 0.0 && mParamLocationLong == 0.0) {
            mBinding.btnNoticeAddLocation.tvNoticeTitle
                .text = resources.getString(R.string.NOTICES_BUTTON_ADD_LOCATION)
            mBinding.btnNoticeAddLocation.llNoticeSubtitle.visibility = View.GONE
            // The text views are cleared here because the sender reads the coordinates from them,
            // so an unset location is sent as empty strings.
            mBinding.btnNoticeAddLocation.tvNoticeLat.text = ""
            mBinding.btnNoticeAddLocation.tvNoticeLong.text = ""
        } else {
            mBinding.btnNoticeAddLocation.tvNoticeTitle
                .text = resources.getString(R.string.NOTICES_BUTTON_EDIT_LOCATION)
            mBinding.btnNoticeAddLocation.llNoticeSubtitle.visibility = View.VISIBLE
            mBinding.btnNoticeAddLocation.tvNoticeLat.text = mParamLocationLat.toString()
            mBinding.btnNoticeAddLocation.tvNoticeLong.text = mParamLocationLong.toString()
        }

    }

    /**
     * Removes every fragment, one commit each, then relabels both cards from the current image
     * path and coordinates. This is how choices made in the fragments become visible on the form.
     */
    fun hideAllFragments() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        updateAddImageBtn()
        updateLocationBtn()
    }

}
