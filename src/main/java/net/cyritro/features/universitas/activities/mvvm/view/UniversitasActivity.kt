/*
 * Opens the Universitas module and then closes itself. onCreate chooses one of two flows from the
 * intent extras. With a parcelled item, it requests widget content by the item's key, destination
 * type and id. Without one, it requests an identity token and passes the extras on as JSON
 * parameters. Each flow observes the view model's loading, result and error LiveData, and it
 * finishes the activity after either a result or an error.
 */
package net.cyritro.features.universitas.activities.mvvm.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.universitas.activities.mvvm.viewmodel.UniversitasViewModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.UxxiResponse
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.universitas.UniversitasUtils

class UniversitasActivity : BaseActivity() {

    private lateinit var mUniversitasViewModel: UniversitasViewModel

    private var mBaseItem: BaseItem? = null

    /**
     * Stores each bundle value as its string form. Numbers and booleans become text, and a null
     * value becomes "null". A key that throws is printed and left out.
     */
    private fun castNotifParamsToJson(params: Bundle): JsonObject {
        val json = JsonObject()

        for (key in params.keySet()) {
            try {
                json.add(key, JsonPrimitive("${params.get(key)}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return json
    }

    private fun getUxxiIdentity(actParameters: Bundle) {
        mUniversitasViewModel.loading.observe(this, Observer { loading ->
            if (loading != null) {
                showLoader(loading)
            }
        })

        // The token is null when the response or its identity is null. The module opens only if
        // setUpParameters returns non-null, and the activity finishes either way.
        mUniversitasViewModel.getUxxiIdentity().observe(this, Observer { uxxiResponse ->
            val universitasInstance = UniversitasUtils.getInstance()
            val universitasParams = universitasInstance?.setUpParameters(
                this,
                castNotifParamsToJson(actParameters),
                uxxiResponse?.identity?.token
            )

            universitasParams?.apply {
                AppCrueApplication.getAppInstance().openUniversitasModule(this@UniversitasActivity, this)
            }

            finish()
        })

        // An error is logged and the activity finishes without opening the module.
        mUniversitasViewModel.error.observe(this, Observer { code ->
            AppLog.e(TAG, "No se pudo recuperar la identidad de Universitas XXI")
            finish()
        })
    }

    private fun getWidgetInfo() {
        mUniversitasViewModel.loading.observe(this, Observer { loading ->
            if (loading != null) {
                showLoader(loading)
            }
        })

        // Inside apply, keyName, getDestinyType and getId are read from the item. If the item is
        // null, no content is requested.
        mBaseItem?.apply {
            mUniversitasViewModel.getContentInfo(keyName, getDestinyType(), getId().toInt()).observe(this@UniversitasActivity, Observer { jsonResponse ->
                val uxxiResponse = Gson().fromJson(jsonResponse, UxxiResponse::class.java)
                val extraArguments = uxxiResponse.extraArguments

                val universitasInstance = UniversitasUtils.getInstance()
                val universitasParams = universitasInstance?.setUpParameters(
                    this@UniversitasActivity,
                    if (extraArguments.isJsonNull) null else extraArguments.asJsonObject,
                    uxxiResponse.jweToken)

                universitasParams?.apply {
                    AppCrueApplication.getAppInstance().openUniversitasModule(this@UniversitasActivity, this)
                }

                finish()
            })
        }

        mUniversitasViewModel.error.observe(this, Observer { code ->
            AppLog.e(TAG, "No se pudo recuperar la información asociada al widget de Universitas XXI")
            finish()
        })
    }

    /**
     * Logs a single openScreen event with the given bundle, whatever events are passed.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        BaseAnalytics.getInstance(this)?.logEvent("openScreen", parameters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_universitas)

        mUniversitasViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.universitasViewModel

        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = bundle.getParcelable(BASE_INFO_ITEM)

                // Adds the item name to the extras under nameKey, so the analytics event logged
                // below carries it.
                bundle.putString("nameKey", mBaseItem?.name)

                getWidgetInfo()
            } else {
                // Without an item, the whole extras bundle becomes the module parameters.
                getUxxiIdentity(bundle)
            }

            logAnalytics(bundle)
        } else {
            // Without extras there is nothing to open, so the screen closes at once.
            finish()
        }
    }

    companion object {
        const val TAG = "UniversitasActivity"

        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
