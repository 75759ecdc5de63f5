/*
 * A full-screen help dialog that lists login help contacts read from the login config held by
 * AppInfoDataModel. onCreateView inflates the binding, setUpViews configures the window, fills the
 * content and wires the close icon, and then a screen-view event is logged. One row is inflated
 * per configured helper, with its title, description, email, phone and url filled in where they
 * are present. Email, phone and url all write the same subtitle view. The url is applied last, and
 * through checkBrowserType it opens in an in-app webview, an external browser or a custom tab.
 * Item clicks are logged with the pattern that matched the item.
 */
package net.cyritro.features.login.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import java.util.HashMap
import java.util.regex.Pattern

import net.cyritro.R
import net.cyritro.databinding.LoginAccessHelpBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.login.analytics.AnalyticsLogin
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.LoginConfig
import net.cyritro.global.models.LoginHelper
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser
import net.cyritro.utils.texts.HtmlParser.TextViewParams

class LoginAccessHelpDialog : BaseDialogFragment() {
    // The host is read from the fragment, so the system can rebuild the dialog with no arguments.
    private val mActivity: CoreActivity get() = requireActivity() as CoreActivity
    private lateinit var mBinding: LoginAccessHelpBinding

    companion object {
        const val TAG = "LoginAccessHelpDialog"
        /**
         * These are the browserType values that checkBrowserType recognises.
         */
        const val BROWSER_TYPE_WEBVIEW = "webview"
        const val BROWSER_TYPE_WEBVIEW_EXT = "webviewExternal"
        const val BROWSER_TYPE_CUSTOM_TAB = "customTab"
    }

    private fun setUpViews() {
        if (dialog != null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.login_access_help)

            if (dialog?.window != null) {
                val windowParams: WindowManager.LayoutParams = dialog?.window!!.attributes

                windowParams.windowAnimations = R.style.DialogTheme

                dialog?.window?.attributes = windowParams

                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        setUpLoginHelpInfo()
        // dismissAllowingStateLoss lets the close icon work even after the host's state has been
        // saved.
        mBinding.imgCloseLoginHelp.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun setupAnalytics() {
        val params = AnalyticsLogin.paramsScreenViewLoginHelp
        logAnalyticsNew(params,"screen_view")
    }

    private fun setUpLoginHelpInfo() {
        val loginConfig = AppInfoDataModel.getInstance().appConfig.loginConfig
        // With no login config, no title is set and no helper rows are added.
        loginConfig?.run {
            setTitle(loginConfig)
            setLoginHelpItems(loginConfig)
        }
    }

    private fun setTitle(loginConfig: LoginConfig) {
        // The title view is only made visible here, so an empty or null title leaves its layout
        // visibility unchanged.
        if (!StringUtils.isEmptyOrNull(loginConfig.title)) {
            mBinding.txtTitleLoginHelp.text = loginConfig.title
            mBinding.txtTitleLoginHelp.visibility = View.VISIBLE
        }
    }

    private fun setLoginHelpItems(loginConfig: LoginConfig) {
        // Rows are added in the configured order, and a null list adds none.
        loginConfig.loginHelpers?.let {
            for (loginHelper in it) {
                setLoginHelperItem(loginHelper)
            }
        }
    }

    private fun setLoginHelperItem(loginHelper: LoginHelper?) {
        val helperItemInflater = mActivity.layoutInflater
        // With a null parent, the layout params of the row's root are not applied, and the row
        // gets default ones when it is added.
        val viewHelperItem = helperItemInflater.inflate(R.layout.login_help_item, null)
        viewHelperItem.findViewById<View>(R.id.llLoginHelpItems).visibility = View.VISIBLE

        /**
         * add login help item to main layout
         */
        mBinding.llHelpItems.addView(viewHelperItem)

        // The row is added even when the helper is null, so a null entry gives an empty visible
        // row.
        loginHelper?.run {
            setLoginHelperTitle(this.title, viewHelperItem)
            setLoginHelperDesc(this.description, viewHelperItem)
            setLoginHelperEmail(this.email, viewHelperItem)
            setLoginHelperPhone(this.phone, viewHelperItem)
            setLoginHelperUrl(this, viewHelperItem)
        }
    }

    private fun setLoginHelperTitle(title: String?, viewHelperItem: View) {
        if (!StringUtils.isEmptyOrNull(title)) {
            val textViewParams = TextViewParams(TAG, -1, "LoginHelperItem", title)
            val tvLoginHelpItemTitle =
                viewHelperItem.findViewById<TextView>(R.id.tvLoginHelpItemTitle)
            tvLoginHelpItemTitle.text = HtmlParser.setTextViewHTML(textViewParams, mActivity, false)
            tvLoginHelpItemTitle.visibility = View.VISIBLE
        }
    }

    private fun setLoginHelperDesc(description: String?, viewHelperItem: View) {
        if (!StringUtils.isEmptyOrNull(description)) {
            val textViewParams = TextViewParams(TAG, -1, "LoginHelperItem", description)
            val tvLoginHelpDesc =
                viewHelperItem.findViewById<TextView>(R.id.tvLoginHelpDesc)

            // Each key is a one-element list of tags. This map has HtmlParser turn each closing
            // div into a line break and drop each opening div.
            val listBr: HashMap<List<String>, String> = HashMap<List<String>, String>()
            listBr[listOf("</div>")] = "\n"
            listBr[listOf("<div>")] = ""

            tvLoginHelpDesc.text =
                HtmlParser.setTextViewHTML(
                    textViewParams, mActivity, geoCoder = false, replace = listBr
                )
            tvLoginHelpDesc.visibility = View.VISIBLE

        }
    }

    private fun setLoginHelperEmail(email: String?, viewHelperItem: View) {
        if (!StringUtils.isEmptyOrNull(email)) {
            val textViewParams = TextViewParams(TAG, -1, "LoginHelperItem", email)
            val tvLoginHelpSubtitle =
                viewHelperItem.findViewById<TextView>(R.id.tvLoginHelpSubtitle)
            tvLoginHelpSubtitle.text =
                HtmlParser.setTextViewHTML(textViewParams, mActivity, false)
            tvLoginHelpSubtitle.visibility = View.VISIBLE

            // The text is shown whatever its format, but the email link and the click logging are
            // added only when the value matches the email pattern.
            if (PatternUtils.match(Patterns.EMAIL_ADDRESS, email)) {
                Linkify.addLinks(tvLoginHelpSubtitle, Linkify.EMAIL_ADDRESSES)
                tvLoginHelpSubtitle.setOnClickListener {
                    logAnalyticsHelItemClicked(Patterns.EMAIL_ADDRESS)
                }
            }
        }
    }

    /**
     * This writes the same subtitle view as the email, so a helper that has both shows the phone.
     */
    private fun setLoginHelperPhone(phone: String?, viewHelperItem: View) {
        if (!StringUtils.isEmptyOrNull(phone)) {
            val textViewParams = TextViewParams(TAG, -1, "LoginHelperItem", phone)
            val tvLoginHelpSubtitle =
                viewHelperItem.findViewById<TextView>(R.id.tvLoginHelpSubtitle)
            tvLoginHelpSubtitle.text =
                HtmlParser.setTextViewHTML(textViewParams, mActivity, false)
            tvLoginHelpSubtitle.visibility = View.VISIBLE
            if (PatternUtils.match(Patterns.PHONE, phone)) {
                Linkify.addLinks(tvLoginHelpSubtitle, Linkify.PHONE_NUMBERS)
                tvLoginHelpSubtitle.setOnClickListener {
                    logAnalyticsHelItemClicked(Patterns.PHONE)
                }
            }
        }
    }

    /**
     * This runs after email and phone and replaces their subtitle text with the url. The url
     * becomes one clickable span over the whole string, and LinkMovementMethod lets the span
     * receive taps.
     */
    private fun setLoginHelperUrl(loginHelper: LoginHelper, viewHelperItem: View) {
        val url = loginHelper.url
        if (!StringUtils.isEmptyOrNull(url)) {
            val tvLoginHelpSubtitle =
                viewHelperItem.findViewById<TextView>(R.id.tvLoginHelpSubtitle)
            val spannableString: android.text.Spannable = SpannableString(url)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A tap on the span does not navigate by itself. If the url matches WEB_URL,
                    // the tap installs the browser-type listener on the subtitle and logs the
                    // click, and a url that does not match does nothing.
                    if (PatternUtils.match(Patterns.WEB_URL, url)) {

                        // Recuperar el tipo de apertura que queremos usar
                        checkBrowserType(loginHelper, tvLoginHelpSubtitle)

                        logAnalyticsHelItemClicked(Patterns.WEB_URL)

                    }
                }
            }, 0, url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLoginHelpSubtitle.text = spannableString
            tvLoginHelpSubtitle.movementMethod = LinkMovementMethod.getInstance()
            tvLoginHelpSubtitle.visibility = View.VISIBLE
        }
    }

    internal fun checkBrowserType(loginHelper: LoginHelper, tvLoginHelpSubtitle: TextView) {

        // Each branch only replaces the subtitle's click listener, so navigation happens on a
        // later click of that view. Any other type, including null, leaves the existing listener
        // in place.
        when (loginHelper.browserType) {
            BROWSER_TYPE_WEBVIEW -> {
                tvLoginHelpSubtitle.setOnClickListener {
                    // The webview destination gets the url on the BaseItem, passed as a parcelable
                    // under mBaseInfoItem, and also as plain strings under urlKey and nameKey,
                    // with the helper title as the name.
                    val baseItem = BaseItem()
                    baseItem.url = loginHelper.url
                    baseItem.destinyType = "webview"
                    baseItem.method = "GET"
                    val bundle = Bundle()
                    bundle.putParcelable("mBaseInfoItem", baseItem)
                    bundle.putString("urlKey", loginHelper.url)
                    bundle.putString("nameKey", loginHelper.title)
                    NavigationManager.navigateToDestiny(mActivity, baseItem, bundle)
                }
            }

            // External browser and custom tab navigation are handed to the host CoreActivity with
            // the helper's url, and the custom tab gets no title.
            BROWSER_TYPE_WEBVIEW_EXT -> {
                tvLoginHelpSubtitle.setOnClickListener {
                    mActivity.navigateToExtBrowser(loginHelper.url, loginHelper.title)
                }
            }

            BROWSER_TYPE_CUSTOM_TAB -> {

                tvLoginHelpSubtitle.setOnClickListener {
                    mActivity.navigateToCustomTab(loginHelper.url)
                }
            }
        }
    }

    /**
     *
     * ------------------------------
     *
     * Analytics
     *
     * ------------------------------
     */

    internal fun logAnalyticsHelItemClicked(itemPattern: Pattern){
        // The pattern tells which kind of item was tapped, and the callers here pass
        // EMAIL_ADDRESS, PHONE or WEB_URL.
        val params = AnalyticsLogin.getParamsLoginHelpItemClick(itemPattern)
        logAnalyticsNew(params, "external_link_click")
    }

    /**
     *
     * ------------------------------
     *
     * Override functions
     *
     * ------------------------------
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setUpViews, which reads its views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_access_help, container, false)
        setUpViews()
        setupAnalytics()
        return mBinding.root
    }

}
