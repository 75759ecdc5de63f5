/*
 * Shows the public landing screen, whose content depends on the app style and on whether a user is
 * already logged in. onCreateView picks one of two layouts by app style. onViewCreated then binds
 * the views, sets up the logo, header and toolbar, subscribes to PublicInfoViewModel's loading,
 * error and public-info LiveData, and wires the buttons. Each public-info delivery is kept in
 * mPublicInfoResponse and drives the video button, the subtitle and the item grid. Login state
 * comes from the stored central token, where non-empty means logged in, and it decides the toolbar
 * layout, the settings and login buttons, and which items are shown.
 */
package net.cyritro.features.publicinfo.fragments.mvvm.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Locale

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ScrollableDialogLayoutBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.login.activities.mvvm.view.LoginActivity
import net.cyritro.features.login.activities.mvvm.view.LoginWebViewActivity
import net.cyritro.features.publicinfo.activities.PublicInfoActivity
import net.cyritro.features.publicinfo.analytics.AnalyticsPublic
import net.cyritro.features.publicinfo.fragments.adapter.PublicInfoAdapter
import net.cyritro.features.publicinfo.fragments.mvvm.viewmodel.PublicInfoViewModel
import net.cyritro.features.settings.activities.SettingsActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiaconnect.LibConnect
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.DrawableUtils
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary
import net.cyritro.network.responses.AppInfoResponse
import net.cyritro.network.responses.PublicInfoResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.NotFoundRelativeLayout

/**
 * The fragment is its adapter's IWidgetsListener, so grid taps come back through onClickWidget.
 * Most view fields are lateinit and must not be read before mapAppStyleViews has run in
 * onViewCreated, or Kotlin throws UninitializedPropertyAccessException.
 */
class PublicInfoFragment : BaseFragment(), IWidgetsListener {
    private lateinit var mPublicInfoViewModel: PublicInfoViewModel
    private lateinit var rvPublicItems: RecyclerView
    private lateinit var rlNotFoundLayout: NotFoundRelativeLayout
    private lateinit var publicUniversityLogo: AppCompatImageView
    private lateinit var flBtonLogin: RelativeLayout
    private lateinit var publicVideoBtn: RelativeLayout
    private lateinit var mPublicAdapter: PublicInfoAdapter
    private lateinit var mBindingDialog: ScrollableDialogLayoutBinding
    /**
     * Counts taps on the version label. It resets to 0 each time the seventh tap opens the
     * versions dialog.
     */
    private var mVersionsCounter = 0



    /**
     * Runs after configPublicOrPrivateViews and observeViewModels, so every view it touches has
     * already been mapped.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val lastCentralToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
        // A missing or empty stored token counts as logged out. The same test is repeated in
        // configPublicOrPrivateViews and checkHideUniversitasWidget.
        val isUserLogged = !lastCentralToken.isNullOrEmpty()

        // The settings button is made visible and given a listener only for logged-out users. For
        // logged-in users its layout visibility is left untouched.
        if (!isUserLogged) {
            publicSettingsBtn.visibility = View.VISIBLE
            publicSettingsBtn.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The bundle tells analytics that the settings entry was reached from the top
                    // bar. It is logged under the "clickTopBarItem" event before navigating.
                    val params = Bundle().also {
                        it.putString("access", "topBarItem")
                        it.putString("name", "settings")
                    }
                    logAnalytics(params, "clickTopBarItem")
                    NavigationManager.navigateToActivity(
                        publicInfoActivity, SettingsActivity::class.java, null
                    )
                }
            })
        }
        setUpLoginBtn()
        setUpUniversityTitle()
        setUpAppVersionInfo()
    }

    private lateinit var tbPublicToolbar: Toolbar
    private lateinit var flPublicTbBack: FrameLayout
    private lateinit var ivPublicTbBack: ImageView
    private lateinit var ivPublicHeader: ImageView
    /**
     * Nullable because it is bound only for STYLE_1 layouts. toolbarLogoSetup returns early when
     * it is null.
     */
    private var lyLogoUni: LinearLayout? = null // LinearLayout que contiene logo y texto en horizontal
    private lateinit var txtTitlePublicInfo: AppCompatTextView
    private lateinit var txtSubPublicInfo: AppCompatTextView
    private lateinit var txtPublicVersion: AppCompatTextView
    private lateinit var publicSettingsBtn: ImageButton
    private lateinit var accessBtn: CustomButtonPrimary
    /**
     * Holds the latest accepted public-info response. It is null until the first delivery with
     * items, so the video button and subtitle setup read null-safely from it.
     */
    private var mPublicInfoResponse: PublicInfoResponse? = null
    /**
     * Overwritten in onCreateView with the application's style. Every style check in this fragment
     * reads this field, so it must be set before mapAppStyleViews runs.
     */
    var mAppStyle = Configuration.AppStyles.STYLE_1.value
    /**
     * Views common to both layouts are always bound. Title, subtitle and logo row are bound only
     * for STYLE_1 and the header image only otherwise, so any code touching those must check the
     * style first.
     */
    private fun mapAppStyleViews(view: View) {
        // COMUNES
        flBtonLogin = view.findViewById(R.id.flBtonLogin)
        publicUniversityLogo = view.findViewById(R.id.publicUniversityLogo)
        publicVideoBtn = view.findViewById(R.id.publicVideoBtn)
        rvPublicItems = view.findViewById(R.id.rvPublicItems)
        rlNotFoundLayout = view.findViewById(R.id.rlNotFoundLayout)
        tbPublicToolbar = view.findViewById(R.id.tbPublicToolbar)
        flPublicTbBack = view.findViewById(R.id.flPublicTbBack)
        ivPublicTbBack = view.findViewById(R.id.ivPublicTbBack)
        txtPublicVersion = view.findViewById(R.id.txtPublicVersion)
        publicSettingsBtn = view.findViewById(R.id.publicSettingsBtn)
        accessBtn = view.findViewById(R.id.accessBtn)
        // EXCLUSIVOS DE CADA STYLE
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            lyLogoUni = view.findViewById(R.id.lyLogoUni)
            txtTitlePublicInfo = view.findViewById(R.id.txtTitlePublicInfo)
            txtSubPublicInfo = view.findViewById(R.id.txtSubPublicInfo)
        } else {
            ivPublicHeader = view.findViewById(R.id.ivPublicHeader)
        }
    }

    /**
     * Loads the logo asynchronously from a URL through a Glide CustomTarget. The drawable is
     * applied to publicUniversityLogo only when onResourceReady fires, so the view keeps its
     * layout image until then.
     */
    private fun setDrawablePublicLogo(publicLogo: String) {
        val drawableViewTarget: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                AppLog.d(TAG, "initDrawer: $resource")
                publicUniversityLogo.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Nothing
            }
        }
        DrawableUtils.getDrawableFromUrl(publicInfoActivity, publicLogo, drawableViewTarget)
    }

    /**
     * Uses the configured dark logo URL unless forceLocalLogo is set or the URL is empty.
     * Otherwise it looks up a drawable named public_logo_dark in this package.
     */
    private fun setUpPublicLogoDark(forceLocalLogo: Boolean) {
        val publicLogoDark: String? = AppInfoDataModel.getInstance().appConfig.publicLogoDark
        if (!StringUtils.isEmptyOrNull(publicLogoDark) && !forceLocalLogo) {
            publicLogoDark?.let { setDrawablePublicLogo(it) }
        } else {
            // Se carga el drawable en local
            val id = publicInfoActivity?.resources?.getIdentifier("public_logo_dark", "drawable", publicInfoActivity?.packageName)
            // getIdentifier returns 0 when no drawable of that name exists; in that case the logo
            // view keeps whatever the layout set.
            if (id != 0) {
                publicUniversityLogo.setImageDrawable(
                    id?.let { ResourcesCompat.getDrawable(resources, it, publicInfoActivity?.theme) }
                )
            }
        }
    }

    /**
     * Takes the remote path only when forceLocalLogo is false and the configured URL is non-empty.
     * Otherwise it does nothing and the layout's logo stays.
     */
    private fun setUpPublicLogoClear(forceLocalLogo: Boolean) {
        val publicLogoClear: String? = AppInfoDataModel.getInstance().appConfig.publicLogoDark
        if (!StringUtils.isEmptyOrNull(publicLogoClear) && !forceLocalLogo) {
            publicLogoClear?.let { setDrawablePublicLogo(it) }
        }
    }

    /**
     * Both branches pass true, so neither method reaches the URL download here. Dark mode picks
     * the local drawable lookup, and light mode leaves the layout logo.
     */
    private fun setUpPublicLogo() {
        if (Global.isDarkModeEnabled(publicInfoActivity)) {
            setUpPublicLogoDark(true)
        } else {
            setUpPublicLogoClear(true)
        }
    }

    /**
     * Only STYLE_2 sets the header image, and it loads the app's bg_public_header drawable.
     * ivPublicHeader is bound only for non-STYLE_1 layouts, so this style check also keeps the
     * lateinit field from being read unbound.
     */
    private fun setUpPublicHeaderBackground(){
        if (mAppStyle == Configuration.AppStyles.STYLE_2.value){
            val id = publicInfoActivity?.resources?.getIdentifier("bg_public_header", "drawable", publicInfoActivity?.packageName)
            if (id != 0) {
                ivPublicHeader.setImageDrawable(
                    id?.let { ResourcesCompat.getDrawable(resources, it, publicInfoActivity?.theme) }
                )
            }
        }
    }

    /**
     * Called on every accepted public-info delivery. When the response has no video link, the
     * button keeps its layout visibility and gets no listener.
     */
    private fun setUpPublicVideoButton() {
        // Buscar a priori en respuesta de publicInfo, si no lo hay, no hacemos nada
        val videoLink  = mPublicInfoResponse?.videoLink
        if (!videoLink.isNullOrEmpty()) {
            publicVideoBtn.visibility = View.VISIBLE
            publicVideoBtn.setOnClickListener(object : OnSafeClickListener() {
                private fun playPublicVideo() {
                    publicInfoActivity?.navigateToCustomTab(videoLink)
                }

                override fun onSafeClick(clickedView: View) {
                    playPublicVideo()
                }
            })
        }
    }

    /**
     * Needs flPublicTbBack and tbPublicToolbar bound, so it runs from configPublicOrPrivateViews
     * after mapAppStyleViews.
     */
    private fun initToolbar(userLogged: Boolean) {
        // Seteamos la toolbar
        publicInfoActivity?.setSupportActionBar(tbPublicToolbar)

        // Quitamos el título si el usuario esta logueado
        val appCompatActivity = publicInfoActivity
        if (appCompatActivity != null) {
            val actionBar = appCompatActivity.supportActionBar
            // Only logged-in users get an empty title. Logged-out users keep the default action
            // bar title.
            if (actionBar != null && userLogged) {
                actionBar.title = ""
            }
        }

        // The back area forwards to the activity's back dispatcher, so any registered back
        // callbacks run rather than the activity being finished directly.
        flPublicTbBack.setOnClickListener {
            publicInfoActivity?.onBackPressedDispatcher?.onBackPressed()
        }
        toolbarLogoSetup(userLogged)
        tbPublicToolbar.visibility = View.VISIBLE
    }

    /**
     * STYLE_1 only, because txtTitlePublicInfo is bound only there. The title is hidden when
     * hideTitle is true or the university name is null or empty; otherwise it shows the name.
     */
    private fun setUpUniversityTitle() {
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val universityName: CharSequence? = AppInfoDataModel.getInstance().appConfig.universityName
            val hidePublicTitleInfo  = AppInfoDataModel.getInstance().appConfig.hideTitle == true
            txtTitlePublicInfo.visibility = if (hidePublicTitleInfo || universityName.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtTitlePublicInfo.text = universityName
        }
    }

    /**
     * Like the title, but the text comes from the public-info response rather than app config. It
     * therefore runs only after a response arrives.
     */
    private fun setUpUniversitySubtitle() {
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val subText: CharSequence? = mPublicInfoResponse?.subtitle
            val hideSubTitle = AppInfoDataModel.getInstance().appConfig.subHideTitle == true
            txtSubPublicInfo.setVisibility(if (hideSubTitle || subText.isNullOrEmpty()) View.GONE else View.VISIBLE)
            txtSubPublicInfo.setText(subText)
        }
    }

    /**
     * Outside this branch, the label shows a fixed "v<version>-<build>" string. Tapping it counts
     * toward the seven-tap versions dialog.
     */
    private fun setUpAppVersionInfo() {
        if(mAppStyle == 2) {
            // En STYLE_2 se oculta la versión de la app en esta pantalla.
            txtPublicVersion.visibility = View.GONE
        }else {
            txtPublicVersion.text = String.format("v%s-%s", "7.21.3", "(261220241909)")
            txtPublicVersion.setOnClickListener {
                // Taps are counted only while versionsVisible is false. On the seventh tap the
                // dialog opens and the counter goes back to 0, so seven more taps open it again.
                if (!versionsVisible) {
                    mVersionsCounter++
                    if (mVersionsCounter == 7) {
                        showVersionsDialog()
                        mVersionsCounter = 0
                    }
                }
            }
        }
    }
    companion object {
        const val TAG: String = "PublicInfoFragment"
        fun newInstance(): PublicInfoFragment {
            return PublicInfoFragment()
        }
    }

    /**
     * Writes one fixed "name vX" line per library into the dialog binding passed in. It is called
     * on the fresh binding each time showVersionsDialog builds a dialog.
     */
    private fun setupDialogData(mBindingDialog: ScrollableDialogLayoutBinding) {
        mBindingDialog.txtCoreVersion.text = String.format("libCoreVersion v%s", "7.21.3")
        mBindingDialog.txtConnectVersion.text = String.format("libConnectVersion v%s", "Login")
        mBindingDialog.txtSeldatroCoreVersion.text = String.format("libSeldatroCore v%s", "1.8.0")
        mBindingDialog.txtSeldatroNetworkVersion.text = String.format("libSeldatroNetwork v%s", "1.9.0")
        mBindingDialog.txtSeldatroCommonVersion.text = String.format("libSeldatroCommonUtils v%s", "1.1.0")
        mBindingDialog.txtSeldatroBaseVersion.text = String.format("libSeldatroBase v%s", "1.22.0")
        mBindingDialog.txtSeldatroTuiVirtualVersion.text = String.format("libSeldatroTuiVirtual v%s", "2.25.2")
        mBindingDialog.txtSeldatroHceVersion.text = String.format("libSeldatroHCE v%s", "1.19.0")
        mBindingDialog.txtSeldatroEnrollmentVersion.text = String.format("libSeldatroEnrollment v%s", "1.24.2")
        mBindingDialog.txtSeldatroSaltoVersion.text = String.format("libSeldatroSalto v%s", "3.3.1")
        mBindingDialog.txtSeldatroAttendanceVersion.text = String.format("libSeldatroAttendance v%s", "1.24.0")
        mBindingDialog.txtSeldatroElatecBLEVersion.text = String.format("libSeldatroElatecBLE v%s", "1.15.1")
        mBindingDialog.txtSeldatroQRActivationVersion.text = String.format("libSeldatroQrActivation v%s", "1.14.1")
        mBindingDialog.txtSeldatroIseoVersion.text = String.format("libSeldatroIseo v%s", "1.0.0")
        mBindingDialog.txtSeldatroDNIVersion.text = String.format("libSeldatroDNI v%s", 2.3)


        if("empty" != "empty"){
            mBindingDialog.txtUxxiVersion.text = String.format("libUXXI v%s", "empty")
        }else{
            mBindingDialog.txtUxxiVersion.visibility = View.GONE
        }

        if("empty" != "empty"){
            mBindingDialog.txtAvanzaVersion.text = String.format("libAvanza v%s", "empty")
        }else{
            mBindingDialog.txtAvanzaVersion.visibility = View.GONE
        }

        mBindingDialog.txtTesaVersion.text = String.format("libTesa v%s", "4.0.2")

        mBindingDialog.txtSigmaCoreVersion.text = String.format("libSigmaCoreVersion v%s", "1.1.0")
        mBindingDialog.txtSigmaSamovVersion.text = String.format("libSigmaSamovVersion v%s", "1.1.0")
        mBindingDialog.txtSigmaEncuestasVersion.text = String.format("libSigmaSurveyVersion v%s", "1.2.4")
    }

    private var versionsVisible = false
    private var mLogsCounter = 0

    /**
     * Inflates a new binding for each dialog instead of reusing the one created in onCreateView,
     * so every dialog gets its own view tree. The positive button only dismisses.
     */
    private fun showVersionsDialog() {
        mBindingDialog = ScrollableDialogLayoutBinding.inflate(LayoutInflater.from(activity))
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        setupDialogData(mBindingDialog)
        builder.setView(mBindingDialog.getRoot())
            .setPositiveButton("Aceptar") { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
            .setTitle("Versiones Libs")
        val alert: Dialog = builder.create()
        alert.show()
    }

    /**
     * Logs login_start first. It then sends the user to the external login flow when remote config
     * marks login as external, and otherwise to LoginActivity with a slide-down transition.
     */
    private fun checkLogin() {
        setUpCheckLoginAnalytics()
        val config: AppInfoResponse? = AppInfoDataModel.getInstance().appConfig
        if (config != null && config.remoteConfig.isExternalLogin) {
            checkExternalLoginType()
        } else {
            NavigationManager.navigateToActivity(activity, LoginActivity::class.java, null)
            publicInfoActivity?.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        }
    }

    /**
     * Tries the options in a fixed order: webview login, then custom-tab login, then the
     * LibConnect component. When none applies, it logs an error and shows a long generic error
     * toast.
     */
    private fun checkExternalLoginType() {
        val libConnect: LibConnect? = AppCrueApplication.getAppInstance().getConnectComponent()
        val currentConfig: AppInfoResponse = AppInfoDataModel.getInstance().appConfig
        // The null check comes before the call is used as a condition, so a null result falls
        // through to the next option instead of failing.
        if (currentConfig.hasExternalLoginByWebview() != null && currentConfig.hasExternalLoginByWebview()) {
            openLoginWebview()
        } else if (currentConfig.hasCustomTabLogin() != null && currentConfig.hasCustomTabLogin()) {
            openLoginCustomTab()
        } else if (libConnect != null) {
            libConnect.exeInterface.goExternalLogin(publicInfoActivity)
        } else {
            AppLog.e(TAG, "checkLogin: Comms component instance is NULL!")
            NavigationManager.showCustomToast(publicInfoActivity, getString(net.cyritro.ucomillas.R.string.OTHER_ERROR), Toast.LENGTH_LONG)
        }
    }

    private fun openLoginWebview() {
        NavigationManager.navigateToActivity(
            publicInfoActivity, LoginWebViewActivity::class.java, null
        )
    }

    private fun openLoginCustomTab() {
        // Opens the application's external login URL in a custom tab. Nothing happens when that
        // URL is null.
        AppCrueApplication.getAppInstance().getExtLoginUrl()?.let { publicInfoActivity?.navigateToCustomTab(it.toString()) }
    }

    /**
     * Casts the hosting activity on each read. It is null when the fragment is not attached, and
     * Kotlin's cast throws ClassCastException if the host is not a PublicInfoActivity.
     */
    private val publicInfoActivity: PublicInfoActivity?
        private get() = activity as PublicInfoActivity?

    private fun toolbarLogoSetup(userLogged: Boolean) {
        // Only STYLE_1 layouts have the logo row, so other styles skip this.
        if (lyLogoUni == null) return;

        // Obtenemos el MarginLayoutParams del LinearLayout (que contiene logo + texto)
        val layoutParams = lyLogoUni!!.layoutParams as ViewGroup.MarginLayoutParams
        val margin: Int
        val gravity: Int

        if (userLogged) {
            flPublicTbBack.visibility = View.VISIBLE
            // Logged-in users see the back button, and the logo row is centred and moved 56 dp
            // toward the start. On a density-2.0 screen that is -112 px, against +32 px from the
            // 16 dp start margin used when logged out.
            margin = (-56 * resources.displayMetrics.density).toInt()
            gravity = Gravity.CENTER
        } else {
            flPublicTbBack.visibility = View.GONE
            margin = (16 * resources.displayMetrics.density).toInt()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        layoutParams.marginStart = margin
        lyLogoUni!!.gravity = gravity
        // The changed params are set back on the view so the new margin takes effect in the next
        // layout pass.
        lyLogoUni!!.layoutParams = layoutParams
    }



    /**
     * Builds a new adapter on each call from the current mPublicInfoResponse. Calling it again
     * after a refresh replaces the grid content rather than appending to it.
     */
    private fun showPublicInfoItems(){
        //Mostrar publics items solo si existen publicItems
        mPublicAdapter = PublicInfoAdapter(fragmentManager)
        mPublicAdapter.setPublicInfoItems(requireContext() , mPublicInfoResponse?.publicItems)
        mPublicAdapter.setItemClickListener(this)
        rvPublicItems.adapter = mPublicAdapter
        val gridLayoutManager = GridLayoutManager(publicInfoActivity, 2)
        // Two-column grid where view types 2 and 3 take one column and every other type spans
        // both. For types [1, 2, 3, 2], item 0 fills row one, items 1 and 2 share row two, and
        // item 3 sits alone in half of row three.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mPublicAdapter.getItemViewType(position) == 2
                    || mPublicAdapter.getItemViewType(position) == 3
                ) {
                    1
                } else {
                    2
                }
            }
        }
        rvPublicItems.layoutManager = gridLayoutManager
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // screen's scrolling container.
        rvPublicItems.isNestedScrollingEnabled = false
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering when the view is destroyed
     * and re-register when onViewCreated runs again.
     */
    private fun observeViewModels() {
        mPublicInfoViewModel.loading.observe(viewLifecycleOwner) { loading: Boolean? ->
            if (loading != null && publicInfoActivity != null) {
                publicInfoActivity?.showLoader(loading)
            }
        }
        // Any non-null error shows the no-connection panel with a retry that re-observes public
        // info. A 401 also triggers logout, and a 409 triggers the activity's restart event.
        mPublicInfoViewModel.error.observe(viewLifecycleOwner) { error: Int? ->
            if (error != null && publicInfoActivity != null) {
                rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                if (error == 401) {
                    // No autorizado, logout
                    publicInfoActivity?.launchLogoutEvent(false)
                } else if (error == 409) {
                    publicInfoActivity?.launchRestartEvent()
                }
            }
        }
        observePublicInfoViewModel()
    }

    /**
     * A response is accepted only when it is non-null and hasPublicItems is true; anything else
     * shows the no-data panel. An accepted response is filtered, stored, and then drives the video
     * button, subtitle and grid, before notification permissions are checked.
     */
    private fun observePublicInfoViewModel() {
        mPublicInfoViewModel.getPublicInfo().observe(viewLifecycleOwner) { publicInfo: PublicInfoResponse? ->
            if (publicInfo != null && publicInfo.hasPublicItems()) {
                val publicItems = publicInfo.publicItems
                if (publicItems != null) {
                    // Filtering happens before the response is stored, so every later reader sees
                    // the list without the hidden widget.
                    publicInfo.publicItems = checkHideUniversitasWidget(publicItems)
                }
                mPublicInfoResponse = publicInfo
                rlNotFoundLayout.visibility = View.GONE
                setUpPublicVideoButton()
                setUpUniversitySubtitle()
                showPublicInfoItems()
                publicInfoActivity?.checkNotificationPermissions()
            } else {
                rlNotFoundLayout.toggleNoDataPanel(true)
            }
        }
    }

    /**
     * Used by the no-connection panel's retry. It subscribes to the public-info LiveData again
     * rather than re-running the whole view setup.
     */
    private val mRefreshListener: IRefreshListener = IRefreshListener { observePublicInfoViewModel() }

    /**
     * Logged-out users get the list back unchanged. For logged-in users, each item whose
     * destinyType is "universitasxxi" is removed in place through the iterator, which avoids
     * ConcurrentModificationException. Given [news, universitasxxi, maps], the list becomes [news,
     * maps], and the same list object is returned.
     */
    private fun checkHideUniversitasWidget(publicInfoItems: MutableList<BaseItem>): MutableList<BaseItem> {
        //Ocultamos este widget de Universitas si el usuario está logueado
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken

        if (token.isNullOrEmpty()) {
            return publicInfoItems
        }

        val iterator = publicInfoItems.iterator()
        while (iterator.hasNext()) {
            val currentItem = iterator.next()
            if (currentItem.destinyType == "universitasxxi") {
                iterator.remove()
            }
        }
        return publicInfoItems
    }

    /**
     * Order matters here. Views are mapped first because every later step reads lateinit view
     * fields. The view model is fetched before it is observed, and configPublicOrPrivateViews sets
     * up the toolbar before setupViews reads login state for the remaining buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapAppStyleViews(view)
        setUpPublicHeaderBackground()
        setUpPublicLogo()
        // Taken from the application's shared view model factory rather than a ViewModelProvider,
        // so the instance is not scoped to this fragment.
        mPublicInfoViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.publicInfoViewModel
        configPublicOrPrivateViews()
        observeViewModels()
        setupViews()
        setupEvents()
        setupAnalytics()
        super.onViewCreated(view, savedInstanceState)
    }


    private fun setupAnalytics() {
        logAnalyticsNew(AnalyticsPublic.getParametersScreenView(), "screen_view")
    }


    /**
     * Reads the app style before anything else, because both the layout choice here and
     * mapAppStyleViews in onViewCreated depend on mAppStyle. STYLE_2 gets the appstyle2 layout,
     * and every other style value falls back to appstyle1.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        mBindingDialog = DataBindingUtil.inflate(inflater, R.layout.scrollable_dialog_layout, container, false)

        // Elegir el layout según el estilo
        val layoutRes = if (mAppStyle == Configuration.AppStyles.STYLE_2.value) {
            R.layout.appstyle2_publicinfo_fragment
        } else {
            R.layout.appstyle1_publicinfo_fragment
        }
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * When the config carries a login alert, only the alert is shown. Its accept and cancel do
     * nothing, and login continues only when no such alert is present.
     */
    private fun checkAlert() {
        if (isValidLoginAlert) {
            // alertTypeDesc names an AlertType constant after uppercasing. Any other text that
            // isLoginAlert accepts (it starts with "LOGIN") is shown as a LOGIN alert.
            val type: AlertManager.AlertType = AlertManager.AlertType.values().firstOrNull { it.name == AppInfoDataModel.getInstance().appConfig.alert
                .alertTypeDesc?.uppercase(Locale.getDefault()) } ?: AlertManager.AlertType.LOGIN
            val appCrueAlert: AlertManager.AlertProperties? = AlertManager.getInstance(publicInfoActivity)
                ?.getCustomAlert(type, object : AppCrueAlert.AppCrueAlertListener {
                    override fun onAccept() {
                        // Dismiss
                    }

                    override fun onCancel() {
                        // Nothing
                    }

                    override fun onCustomButtonClicked() {
                        publicInfoActivity?.navigateToCustomTab(
                            AppInfoDataModel.getInstance().appConfig.alert.webLink
                        )
                    }
                })

            // The custom button gets its "go" label only when the alert's web link is non-empty
            // and matches Android's WEB_URL pattern.
            if (!AppInfoDataModel.getInstance().appConfig.alert.webLink.isNullOrEmpty() &&
                PatternUtils.match(Patterns.WEB_URL,
                    AppInfoDataModel.getInstance().appConfig.alert.webLink)) {
                appCrueAlert?.setButtonCustomText(getString(net.cyritro.ucomillas.R.string.BTN_GO))
            }
            appCrueAlert?.setDescText(AppInfoDataModel.getInstance().appConfig.alert.text)
            // Uses showAllowingStateLoss, so the dialog can still be committed after the
            // activity's state has been saved.
            val alertDialog: BaseDialogFragment? = appCrueAlert?.create()?.build()
            if (alertDialog != null) {
                alertDialog.showAllowingStateLoss(
                    publicInfoActivity?.supportFragmentManager?.beginTransaction(),
                    AppCrueAlert.TAG
                )
            }
        } else {
            checkLogin()
        }
    }
    /**
     * Checks each link in the chain for null before calling isLoginAlert, so a missing config or
     * alert simply means no alert.
     */
    private val isValidLoginAlert: Boolean
        private get() {
            val appInfoDataModel: AppInfoDataModel? = AppInfoDataModel.getInstance()
            return (appInfoDataModel != null
                        && appInfoDataModel.appConfig != null
                        && appInfoDataModel.appConfig.alert != null
                        && appInfoDataModel.appConfig.alert.isLoginAlert())
        }
    private fun setUpCheckLoginAnalytics() {
        logAnalyticsNew(AnalyticsPublic.getParametersLoginStart(), "login_start")
    }

    /**
     * With showLoginButton absent or false, the whole login container is hidden. Only an explicit
     * true wires the button to checkAlert.
     */
    private fun setUpLoginBtn() {
        // Solo se muestra el botón si showLoginButton es true en el json
        val showLoginButton = AppInfoDataModel.getInstance().appConfig.showLoginButton == true
        if (showLoginButton) {
            accessBtn.setOnCustomClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    checkAlert()
                }
            })
        } else {
            // flBtonLogin es el RelativeLayout principal que contiene el botón
            flBtonLogin.visibility = View.GONE
        }
    }
    private fun setupEvents() {
        publicUniversityLogo.setOnClickListener {
            if ("Preproduccion" == "Produccion") {
                mLogsCounter++
                if (mLogsCounter == 10) {
                    AppCrueApplication.getAppInstance().startLogsService()
                    mLogsCounter = 0
                }
            }
        }
    }

    /**
     * Logged-in users get the back button and no login container, and logged-out users keep the
     * layout defaults. Either way, initToolbar finishes the toolbar setup for that state.
     */
    private fun configPublicOrPrivateViews() {
        // Si el usuario está logueado mostramos una vista de "private" si no no mostramos nada "public".
        val lastToken: String? = AppCrueCryptedPrefs.getInstance().lastStoredToken
        val isUserLogged = !lastToken.isNullOrEmpty()

        if (isUserLogged) {
            flPublicTbBack.visibility = View.VISIBLE
            flBtonLogin.visibility = View.GONE
        }
        initToolbar(isUserLogged)
    }

    /**
     * Navigation and analytics happen only when the activity exists and its allowClick check
     * passes. A null widget is still passed to navigateToDestiny, but it is not logged.
     */
    override fun onClickWidget(widget: BaseItem?, transitionAnim: Boolean) {
        val baseActivity = publicInfoActivity
        if (baseActivity != null && baseActivity.allowClick()) {
            NavigationManager.navigateToDestiny(publicInfoActivity, widget)
            if (widget != null) {
                listItemClickAnalytics(widget)
            }
        }
    }

    /**
     * Reports the tapped item's name, destination type and id under the select_item event. The id
     * is turned into a string with toString, so a null id is sent as "null".
     */
    private fun listItemClickAnalytics(baseItem: BaseItem) {
        val params = Bundle().also {
            it.putString("item_list_name", baseItem.name)
            it.putString("content_type", baseItem.destinyType)
            it.putString(
                "item_id", baseItem.id.toString()
            )
        }
        logAnalytics(params, "select_item")
    }

    /**
     * Cancels the repository's pending public-info request when the fragment detaches. The
     * isInitialized guard prevents an exception when detach happens before onViewCreated has set
     * the view model.
     */
    override fun onDetach() {
        super.onDetach()
        // Cancelamos la llamada pendiente
        if (publicInfoActivity != null && ::mPublicInfoViewModel.isInitialized) {
            mPublicInfoViewModel.publicInfoRepository.cancelPublicInfoCall()
        }
    }
}
