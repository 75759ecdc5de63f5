package net.cyritro.features.notifications.activities.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import java.util.Date
import java.util.Locale
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NotificationsCommDetailActivityBinding
import net.cyritro.databinding.NotificationsDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.cancelpush.activities.CancelPushActivity
import net.cyritro.features.notifications.activities.model.NotificationsDetailViewModel
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

/**
 * Shows either a normal or a commercial notification, taken from a parcelable extra or fetched by
 * numeric id.
 */
class NotificationDetailActivity : BaseActivity() {
    /*
        Variables
    */
    private lateinit var mBindingNotif: NotificationsDetailActivityBinding
    private lateinit var mBindingCommNotif: NotificationsCommDetailActivityBinding
    private var mSelectedNotif: Notification? = null
    private var mNotifId: String? = null
    private lateinit var mNotifDetailViewModel: NotificationsDetailViewModel
    private var mSelectedCommercialNotif: CommercialNotification? = null
    private var mCommercialNotifId: String? = null
    private var mNotifOrigin: String? = null
    private var mCommNotifOrigin: String? = null
    private var mShowDisclaimerLink: String? = null
    /*
        Enumerators
     */
    enum class BindingModeType {
        NORMAL,
        COMMERCIAL
    }
    /*
        Lifecycle
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Obtener el view model
        mNotifDetailViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.notificationsDetailViewModel

        //Tomar de parametros la noticia seleccionada (son parcelables)
        getArguments()

        //Si es notificacion normal...
        mSelectedNotif?.let {
            //Creamos la vista con el DataBinding
            mBindingNotif = DataBindingUtil.setContentView(
                this@NotificationDetailActivity, R.layout.notifications_detail_activity
            )
            // The scroll view starts transparent so half-filled content stays hidden until the
            // fade-in at the end of setupViewsNotification.
            mBindingNotif.scrViewNotificationDetail.alpha = 0.0f
            //Configuramos la toolbar y todas las vistas
            setUpNotificationToolbar()
            setupViewsNotification()
        } ?: run {
            //No tenemos el objeto parcelable, obtener por ID
            if(mNotifId != null) {
                getNotificationById(mNotifId.toString())
            }
        }

        //Si es notificacion comercial...
        mSelectedCommercialNotif?.let {
            //Creamos la vista con el DataBinding
            mBindingCommNotif = DataBindingUtil.setContentView(
                this@NotificationDetailActivity, R.layout.notifications_comm_detail_activity
            )
            // The view starts transparent until the fade-in at the end of
            // setupViewsNotificationCommercial.
            mBindingCommNotif.scrViewNotificationDetail.alpha = 0.0f
            //Configuramos la toolbar y todas las vistas
            setUpCommercialNotificationToolbar()
            setupViewsNotificationCommercial()
        } ?: run {
            //No tenemos el objeto parcelable, obtener por ID
            if(mCommercialNotifId != null) {
                getCommNotificationById(mCommercialNotifId.toString())
            }
        }
    }
    /**
     * Pending repository calls are cancelled once the screen is destroyed; a result that arrives
     * while it is hidden is shown when it comes back.
     */
    override fun onDestroy() {
        super.onDestroy()

        //Paramos cualquier proceso que este en marcha
        mNotifDetailViewModel.notifRepository.cancelNotifCalls()
    }
    /**
     * This logs a screen view on every resume once the object is known. When it is fetched by id,
     * the object is still null here on the first resume, so the fetch observer logs instead.
     */
    override fun onResume() {
        super.onResume()

        //Duplicamos el tracking de la pantalla
        mSelectedNotif?.let { setupScreenViewAnalytics(it) }
        mSelectedCommercialNotif?.let { setupScreenViewCommercialAnalytics(it) }
    }
    /*
        Obtener argumentos (parcelables)
    */
    private fun getArguments() {
        //Tomar de parametros la noticia seleccionada (es parcelable)
        intent?.extras.let {
            if(it?.containsKey(NOTIFICATION_SELECTED_KEY) == true) {
                mSelectedNotif = it.getParcelable(NOTIFICATION_SELECTED_KEY)
            }
            if(it?.containsKey(NOTIFICATION_ID_KEY) == true) {
                mNotifId = it.getString(NOTIFICATION_ID_KEY).toString()
            }
            if(it?.containsKey(NOTIFICATION_ORIGIN) == true) {
                mNotifOrigin = it.getString(NOTIFICATION_ORIGIN).toString()
            }
            if(it?.containsKey(COMMERCIAL_NOTIFICATION_SELECTED_KEY) == true) {
                mSelectedCommercialNotif = it.getParcelable(COMMERCIAL_NOTIFICATION_SELECTED_KEY)
            }
            if(it?.containsKey(COMMERCIAL_NOTIFICATION_ID_KEY) == true) {
                mCommercialNotifId = it.getString(COMMERCIAL_NOTIFICATION_ID_KEY).toString()
            }
            if(it?.containsKey(COMMERCIAL_NOTIFICATION_SHOW_LINK) == true) {
                mShowDisclaimerLink = it.getString(COMMERCIAL_NOTIFICATION_SHOW_LINK)
            }
            if(it?.containsKey(COMMERCIAL_NOTIFICATION_ORIGIN) == true) {
                mCommNotifOrigin = it.getString(COMMERCIAL_NOTIFICATION_ORIGIN).toString()
            }
        }
    }
    /*
        Obtener notificaion por ID (si no tenemos parcelable)
    */
    private fun getNotificationById(id: String) {
        //observer errores de autenticación
        mNotifDetailViewModel.error.observe(
            this@NotificationDetailActivity
        ) { statusCode: Int? ->
            statusCode?.let {

                //switch de error
                when (it) {

                    //Error de token
                    401 -> {
                        launchLogoutEvent(true)
                    }

                    //Error de aplicacion caducada
                    409 -> {
                        launchRestartEvent()
                    }

                    else -> {
                        //La llamada no se obtuvo, vuelven atrás
                        finish()
                    }
                }
            }
        }

        //mandar llamada
        mNotifDetailViewModel.getNotificationByiD(id.toInt()).observe(
            this@NotificationDetailActivity
        ) { notif: Notification? ->
            notif?.let {

                //Inicializar
                mBindingNotif = DataBindingUtil.setContentView(
                    this@NotificationDetailActivity, R.layout.notifications_detail_activity
                )
                mSelectedNotif = it

                //Configuramos la toolbar y todas las vistas
                setUpNotificationToolbar()
                setupViewsNotification()

                //duplicar tracking screen view
                setupScreenViewAnalytics(it)
            }

        }
    }
    /*
        Obtener notificaion comercial por ID (si no tenemos parcelable)
    */
    private fun getCommNotificationById(id: String) {
        //observer errores de autenticación
        mNotifDetailViewModel.error.observe(
            this@NotificationDetailActivity
        ) { statusCode: Int? ->
            statusCode?.let {

                //switch de error
                when (it) {

                    //Error de token
                    401 -> {
                        launchLogoutEvent(true)
                    }

                    //Error de aplicacion caducada
                    409 -> {
                        launchRestartEvent()
                    }

                    else -> {
                        //La llamada no se obtuvo, vuelven atrás
                        finish()
                    }
                }
            }
        }
        //mandar llamada
        mNotifDetailViewModel.getCommNotificationByiD(id.toInt()).observe(
            this@NotificationDetailActivity
        ) { notif: CommercialNotification? ->
            notif?.let {

                //Inicializar
                mBindingCommNotif = DataBindingUtil.setContentView(
                    this@NotificationDetailActivity, R.layout.notifications_comm_detail_activity
                )
                mSelectedCommercialNotif = it

                //Configuramos la toolbar y todas las vistas
                setUpCommercialNotificationToolbar()
                setupViewsNotificationCommercial()

                //duplicar tracking screen view
                setupScreenViewCommercialAnalytics(it)
            }

        }
    }

    /*
         Cargar imagen
    */
    private fun loadNotificationDetailImage(modeType: BindingModeType, imagePath: String?) {
        imagePath?.let {
            // A null or empty path leaves the image view in its layout visibility.
            if(it.isNotEmpty()) {
                // The binding matching modeType must already be initialised.
                val imgNotifDetail: ImageView = if(modeType == BindingModeType.NORMAL) {
                    mBindingNotif.imgNotifDetail
                } else {
                    mBindingCommNotif.imgNotifDetail
                }
                imgNotifDetail.visibility = View.VISIBLE
                BitmapsUtils.GlideLoadImage(
                    this@NotificationDetailActivity,
                    it, R.drawable.not_found_drawable,
                    imgNotifDetail, null, null, false, false, null
                )
            }
        }
    }
    /*
        Toolbar para notificaciones comerciales
    */
    private fun setUpCommercialNotificationToolbar() {
        //set up toolbar
        setSupportActionBar(mBindingCommNotif.tbCommNotifDetail)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
        setTitle(mSelectedCommercialNotif?.title)


        val upArrow = ResourcesCompat.getDrawable(
            resources,
            com.altevel.core.R.drawable.abc_ic_ab_back_material,
            theme
        )
        // The back arrow is tinted white in dark mode and black otherwise. SRC_ATOP keeps the
        // arrow's shape and replaces only its colour.
        upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            if (Global.isDarkModeEnabled(this@NotificationDetailActivity)) Color.WHITE else Color.BLACK,
            BlendModeCompat.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        //Click listener para el Up (volver atrás)
        mBindingCommNotif.tbCommNotifDetail.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /*
        Toolbar para notif normales
    */
    private fun setUpNotificationToolbar() {
        //set up toolbar
        setSupportActionBar(mBindingNotif.tbNotificationDetail)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
        setTitle(mSelectedNotif?.title)

        val upArrow = ResourcesCompat.getDrawable(
            resources,
            com.altevel.core.R.drawable.abc_ic_ab_back_material,
            theme
        )
        upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            if (Global.isDarkModeEnabled(this@NotificationDetailActivity)) Color.WHITE else Color.BLACK,
            BlendModeCompat.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        //Click listener para el Up (volver atrás)
        mBindingNotif.tbNotificationDetail.setNavigationOnClickListener {
            // Only the normal notification toolbar logs the back click, and it does so before
            // navigating back.
            logAnalyticsNew(AnalyticsNotifications.paramsClickBackToInbox, "event_click")
            onBackPressedDispatcher.onBackPressed()
        }
    }
    /*
        Obtener parametros de analytics y duplicar screen view de la notificacion
    */
    private fun setupScreenViewAnalytics(notification: Notification) {
        // Analytics: Prepare params and log screen view
        val params = AnalyticsNotifications.getParamsNotifDetailScreenView(notification)
        logAnalyticsNew(params, "screen_view")
    }
    /*
        Obtener parametros de analytics y duplicar screen view de la notificacion comercial
    */
    private fun setupScreenViewCommercialAnalytics(commercialNotification: CommercialNotification) {
        // Analytics: Prepare params and log screen view
        val paramsComm = AnalyticsNotifications.getParamsCommNotifDetailScreenView(commercialNotification)
        logAnalyticsNew(paramsComm, "screen_view")
    }
    /*
        Crear vista para una notificacion comercial (si fuese no publi se muestra el enlace)
    */
    private fun setupViewsNotificationCommercial() {
        mSelectedCommercialNotif?.let { selectedNotif ->

            //Establecer titulo
            mBindingCommNotif.tvCommNotifTitle.text = selectedNotif.title

            //Borrar la notificacion de la caché (para poder ser leida)
            AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_COMMERCIALS)

            //Rellenar fecha
            val prettyTime = PrettyTime(Date())
            prettyTime.locale = Locale.getDefault()
            var date = selectedNotif.date

            // A timestamp with fewer than 13 digits is taken as seconds and scaled to
            // milliseconds, so a 10-digit 1234567890 becomes 1234567890000. A null date prints as
            // "null", which also passes this test, but times() on null leaves it null.
            if (selectedNotif.date.toString().length < 13) {
                date = selectedNotif.date?.times(1000)
            }

            val dateFormatted = prettyTime.format(date?.let { Date(it) })
            // This needs a non-empty dateFormatted, since substring(0, 1) throws on an empty
            // string. Only the first letter is uppercased and the rest lowercased, so "MOMENTS
            // AGO" becomes "Moments ago".
            val dateCapitalized = String.format("%s%s",
                dateFormatted.substring(0, 1).uppercase(Locale.getDefault()),
                dateFormatted.substring(1).lowercase(Locale.getDefault()))
            mBindingCommNotif.tvDateFromTo.text = dateCapitalized

            val params = HtmlParser.TextViewParams("commercialNotification", selectedNotif.id.toString(),
                selectedNotif.title,
                selectedNotif.body)

            //cargar imagen
            loadNotificationDetailImage(BindingModeType.COMMERCIAL, selectedNotif.imgDetail)

            //Establecer Body en formato HTML
            mBindingCommNotif.tvNotificationBody.text = HtmlParser.setTextViewHTML(
                params, this@NotificationDetailActivity, true)

            //Dar movimiento
            mBindingCommNotif.tvNotificationBody.movementMethod = LinkMovementMethod.getInstance()

            //Establecer entre publi o no
            setUpNoPubliView()

            //notificacion enviada por banco
            mBindingCommNotif.tvBankNotification.visibility = if(selectedNotif.isFromBank == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        }

        //hacer apareción la vista con la transparencia
        mBindingCommNotif.scrViewNotificationDetail.scrollTo(0, 0)

        mBindingCommNotif.scrViewNotificationDetail.animate().setDuration(300).alpha(1f)

    }
    /*
        Mostrar el enlace de no publi (lleva a cancelar las push)
    */
    private fun setUpNoPubliView() {
        // A missing or empty flag leaves the disclaimer view untouched.
        if (mShowDisclaimerLink.isNullOrEmpty()) {
            return
        }
        // Only "true", ignoring case, shows the link. Any other non-empty value leaves the view
        // with its layout visibility.
        if (mShowDisclaimerLink.toBoolean()) {
            mBindingCommNotif.tvNotificationNoPubli.visibility = View.VISIBLE

            //Buscar el texto del enlace dentro del texto
            val noPubliText = mBindingCommNotif.tvNotificationNoPubli.text.toString()
            // The layout text must contain the NO_PUBLI_BUTTON_LINK_2 string. Otherwise indexOf
            // returns -1 and setSpan rejects the negative start.
            val linkStart = noPubliText.indexOf(getString(net.cyritro.ucomillas.R.string.NO_PUBLI_BUTTON_LINK_2))
            // The span end is exclusive: a link text of length 5 found at index 10 covers
            // characters 10 to 14.
            val linkEnd = getString(net.cyritro.ucomillas.R.string.NO_PUBLI_BUTTON_LINK_2).length + linkStart

            val spannableText = SpannableString(mBindingCommNotif.tvNotificationNoPubli.text.toString())
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    NavigationManager.navigateToActivity(
                        this@NotificationDetailActivity, CancelPushActivity::class.java, null)
                }
            }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBindingCommNotif.tvNotificationNoPubli.text = spannableText
            mBindingCommNotif.tvNotificationNoPubli.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    /*
        Crear vista para una notificacion normal
    */
    @SuppressLint("SetTextI18n")
    private fun setupViewsNotification() {
        mSelectedNotif?.let { selectedNotif ->

            //Establecer titulo
            mBindingNotif.tvNotificationTitle.text = selectedNotif.title

            //Borrar la notificacion de la caché (para poder ser leida)
            AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)

            //Rellenar fecha
            val prettyTime = PrettyTime(Date())
            prettyTime.locale = Locale.getDefault()
            var date = selectedNotif.date

            // The same seconds-to-milliseconds rule as for commercial notifications: fewer than 13
            // digits means seconds.
            if (selectedNotif.date.toString().length < 13) {
                date = selectedNotif.date?.times(1000)
            }

            val dateFormatted = prettyTime.format(date?.let { Date(it) })
            // This needs a non-empty dateFormatted; the first letter is uppercased and the rest
            // lowercased.
            val dateCapitalized = String.format("%s%s",
                dateFormatted.substring(0, 1).uppercase(Locale.getDefault()),
                dateFormatted.substring(1).lowercase(Locale.getDefault()))
            mBindingNotif.tvDateFromTo.text = dateCapitalized

            //Establecer Body en formato HTML
            mBindingNotif.tvNotificationBody.text = HtmlParser.setTextViewHTML(
                HtmlParser.TextViewParams("notification", selectedNotif.id.toString(),
                selectedNotif.title,
                selectedNotif.body), this@NotificationDetailActivity, true)
            mBindingNotif.tvNotificationBody.movementMethod = LinkMovementMethod.getInstance()

            //cargar imagen
            loadNotificationDetailImage(BindingModeType.NORMAL, selectedNotif.imgDetail)

            //Si tenemos item... (boton ver más)
            if(selectedNotif.item != null) {

                //mostrar el boton
                mBindingNotif.btnNotificationShowMore.visibility = View.VISIBLE
                // OnSafeClickListener is used for this button instead of a plain click listener.
                mBindingNotif.btnNotificationShowMore.setOnClickListener(
                    object : OnSafeClickListener() {
                        override fun onSafeClick(v: View) {
                            // This reads mSelectedNotif at click time rather than the captured
                            // selectedNotif.
                            val baseInfoItem = BaseItem(mSelectedNotif?.item?.getKeyName(),
                                mSelectedNotif?.item?.getName(), mSelectedNotif?.item?.getDestinyType())
                            // Method and destiny type are overwritten after construction, so the
                            // item's own destiny type is always replaced by "webview".
                            baseInfoItem.setMethod("GET")
                            baseInfoItem.setDestinyType("webview")
                            val bundle = Bundle()
                            bundle.putParcelable("mBaseInfoItem", baseInfoItem)
                            NavigationManager.navigateToDestiny(this@NotificationDetailActivity, baseInfoItem, bundle)
                        }
                    })

            }
        }

        //hacer apareción la vista con la transparencia
        mBindingNotif.scrViewNotificationDetail.scrollTo(0, 0)

        mBindingNotif.scrViewNotificationDetail.animate().setDuration(300).alpha(1f)
    }
    /*
        Opciones del menu
    */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity directly and does not go through the back
        // dispatcher.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Intent extra keys. The *_SELECTED_KEY entries hold parcelables and the rest hold strings.
     */
    companion object {
        const val NOTIFICATION_SELECTED_KEY = "NOTIFICATION_DETAIL_KEY"
        const val COMMERCIAL_NOTIFICATION_SELECTED_KEY = "COMMERCIAL_NOTIFICATION_DETAIL_KEY"
        const val COMMERCIAL_NOTIFICATION_ID_KEY = "COMMERCIAL_NOTIFICATION_ID_KEY"
        const val NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY"
        const val NOTIFICATION_ORIGIN = "NOTIFICATION_ORIGIN"
        const val COMMERCIAL_NOTIFICATION_SHOW_LINK = "COMMERCIAL_NOTIFICATION_SHOW_LINK"
        const val COMMERCIAL_NOTIFICATION_ORIGIN = "COMMERCIAL_NOTIFICATION_ORIGIN"
    }
}
