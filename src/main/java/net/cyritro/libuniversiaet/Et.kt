/*
 * Keeps one process-wide Et object in the companion, created by getInstance, which stores the
 * context weakly and builds the Dagger component once. A host then takes the AppCrueCompInterface
 * from getComponentIfz and calls configure with an EtInterface, whose values are copied onto the
 * singleton and mark it configured. launchComponentView then calls init, which picks the first
 * screen from the opening params and starts it from the origin activity. Repositories reach the
 * component through etComponent, which stays null until getInstance has run, so the call order is
 * getInstance, configure, launchComponentView.
 */
package net.cyritro.libuniversiaet

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import net.cyritro.libuniversiacore.AppCrueCompInterface
import net.cyritro.libuniversiacore.BaseCompInterface
import net.cyritro.libuniversiaet.di.components.DaggerEtComponent
import net.cyritro.libuniversiaet.di.components.EtComponent
import net.cyritro.libuniversiaet.di.modules.EtNetworkModule
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule
import net.cyritro.libuniversiaet.di.modules.EtViewModelModule
import net.cyritro.libuniversiaet.models.EtBooking
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity
import net.cyritro.libuniversiaet.utils.EtOpeningParams
import okhttp3.OkHttpClient

class Et {
    companion object {
        private val TAG: String = "Et"
        /**
         * Null until the first getInstance call; every static accessor below reads through it.
         */
        private var mInstance: Et? = null

        // variable para obtener la información de reserva
        val mEtBooking = EtBooking()

        /**
         * Metodos para obtener el componente Et o iniciar la instancia del módulo de 'DependencyInjection'
         * que provee los modelos que usa Et en sus activities y
         * de las dependencias requeridas para el uso de un API
         */
        private fun initDependencyInjection() {
            // The component is built only once, so the network module keeps whatever context was
            // live at the first build even if getInstance is later called with another context.
            if (mInstance?.mComponent == null) {
                mInstance?.mComponent = DaggerEtComponent.builder()
                    .etNetworkModule(EtNetworkModule(mInstance?.mContext?.get()))
                    .etViewModelModule(EtViewModelModule())
                    .etRepositoryModule(EtRepositoryModule())
                    .build()
            }
        }

        @JvmStatic
        val etComponent: EtComponent?
            get() {
                // Returns null before getInstance; otherwise it builds the component lazily if
                // needed.
                return if(mInstance != null) {
                    if(mInstance?.mComponent == null) initDependencyInjection()
                    mInstance?.mComponent
                } else {
                    null
                }
            }

        /**
         * Creación de instancia singleton
         */
        @JvmStatic fun getInstance(context: Context): Et? {
            if (mInstance == null) {
                mInstance = Et()
            }
            // The context is replaced on every call and held weakly so the singleton does not keep
            // an activity alive.
            mInstance?.mContext = WeakReference(context)
            initDependencyInjection()
            return mInstance
        }

    }

    private var mContext: WeakReference<Context>? = null
    private var mComponent: EtComponent? = null
    /**
     * Becomes true only when configure receives an EtInterface; launchComponentView does nothing
     * while it is false.
     */
    var isConfigured = false

    // variables del componente obtenidas en la configuración
    var okHttpRes: OkHttpClient? = null
        private set
    var baseUrl: String? = ""
        private set
    var mScope: String? = ""
    var mEnvironment: String? = ""
    var mFileProviderAuthority: String? = ""
    var mEtOpeningParams: EtOpeningParams? = null
    /**
     * Weak reference, so the getter returns null once the origin activity has been collected.
     */
    private var mEtOriginActivityRef: WeakReference<AppCompatActivity>? = null
    var mEtOriginActivityContext: AppCompatActivity?
        get() = mEtOriginActivityRef?.get()
        set(value) { mEtOriginActivityRef = value?.let { WeakReference(it) } }

    private val mComponentInterface = object: AppCrueCompInterface {
        override fun configure(baseCompInterfaz: BaseCompInterface): AppCrueCompInterface {
            /*
             * Configuración de componente con la interfaz de configuración recibida
             *
             * @param baseCompInterfaz Interfaz de configuración
             */
            if(baseCompInterfaz is EtInterface) {
                // Any argument that is not an EtInterface leaves all fields untouched but still
                // returns this.
                okHttpRes = baseCompInterfaz.getOkHttp()
                baseUrl = baseCompInterfaz.getBaseUrl()
                mScope = baseCompInterfaz.getScope()
                mEnvironment = baseCompInterfaz.getEnvironment()
                mFileProviderAuthority = baseCompInterfaz.getFileProviderAuthority()
                mEtOpeningParams = baseCompInterfaz.getEtOpeningParams()
                mEtOriginActivityContext = baseCompInterfaz.getOriginActivityContext()
                isConfigured = true
            }
            // Returning the same interface allows chaining, as in
            // configure(x).launchComponentView().
            return this
        }

        override fun launchComponentView() {
            /*
             * Lanzar vista del componente
             */
            if(isConfigured) {
                // An EtInitException is caught here and not rethrown, so the caller sees no error
                // when the first screen cannot start.
                try {
                    init()
                } catch (e: EtInitException) {
                    // initComponent error
                    e.message
                }
            }
        }
    }

    @Throws(EtInitException::class)
    private fun init() {
        // Init library and launch first view
        val errorMessage: String = if(mInstance?.okHttpRes == null) "OkHttpClient, " else

            ""

        val activity: Class<*>
        // For example, a destiny type of "previewPdf" opens EtPdfPreviewActivity, while null
        // params or any unmatched value fall through to EtResidencesTypesActivity.
        if (mEtOpeningParams?.mDestinyType.equals("etEditData")) {
            activity = EtFormActivity::class.java
        } else if(mEtOpeningParams?.mDestinyType.equals("previewPdf")) {
            activity = EtPdfPreviewActivity::class.java
        } else {
            activity = EtResidencesTypesActivity::class.java
        }

        // Both the OkHttp client from configure and the injected component must exist before any
        // screen is started.
        if(mInstance?.okHttpRes != null && mInstance?.mComponent != null) {
            val intent = Intent(mEtOriginActivityContext, activity)
            mEtOriginActivityContext?.startActivity(intent)
        } else {
            // With no OkHttp client the message ends in "OkHttpClient, "; if only the component is
            // missing, the suffix is empty.
            throw EtInitException(errorMessage)
        }

    }

    /**
     * Always returns the singleton's interface, not this object's, and null before getInstance.
     */
    fun getComponentIfz(): AppCrueCompInterface? {
        return mInstance?.mComponentInterface
    }

}
