package net.cyritro.features.dashboard.activities.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import net.bytebuddy.agent.builder.LogHelpers
import net.cyritro.global.models.Widgets
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Footer
import net.cyritro.libuniversiacore.Highlighted
import net.cyritro.libuniversiacore.Param
import net.cyritro.libuniversiacore.Sortable
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/**
 * Methods to work with widgets, using widgets objects
 */
class WidgetUtils {

    companion object {
        const val TAG = "WidgetUtils"

        private var mInstance: WidgetUtils? = null
        fun getInstance(): WidgetUtils? = instance

        val instance: WidgetUtils?
            @JvmName("instance") get() {
                // Created on first access and reused afterwards; the getter never returns null
                // despite its type.
                if (mInstance == null) mInstance = WidgetUtils()
                return mInstance
            }

        /**
         * Mutates the given list in place and returns that same list. Only "app" widgets with a
         * null or empty package are dropped.
         */
        fun removeUnavailableApps(items: MutableList<BaseItem>): List<BaseItem> {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val widget = iterator.next()
                if ("app" == widget.getDestinyType()) {
                    if (widget.getPackageApp() == null || widget.getPackageApp().isEmpty()) {
                        iterator.remove()
                    }
                }
            }

            return items
        }
    }

    /**
     * Add the service widgets that were saved to the result list
     *
     * @param savedWidgets            Saved widgets
     * @param widgetsFromService    Widgets from the service
     * @param resultWidgets            Widgets result, the service widgets whose id matches a saved one
     */
    private fun addExistingWidgets(savedWidgets: List<BaseItem>, widgetsFromService: List<BaseItem>, resultWidgets: MutableList<BaseItem>) {
        // Result follows the saved order, not the service order. Service widgets without a
        // matching saved id are left out. Saved items with a null id are skipped. A service id
        // that appears twice is added twice.
        val itemToAdd = mutableListOf<BaseItem>()
        for (itemSaved in savedWidgets) {
            for (itemService in widgetsFromService) {
                if (itemSaved.getId() != null) if (itemSaved.getId() == itemService.getId()) {
                    itemToAdd.add(itemService)
                }
            }
        }
        resultWidgets.addAll(itemToAdd)
    }

    /**
     * Add app widgets to the result widgets list
     *
     * @param widgetToInclude Widget to include to the list
     * @param widgetsFromService List of widgets from Service
     * @param cleanWidgets List of widgets to show
     */
    private fun addWidgets(widgetToInclude: Class<out BaseItem>, widgetsFromService: List<BaseItem>, cleanWidgets: MutableList<BaseItem>) {
        for (itemService in widgetsFromService) {
            // Exact class match, so subclasses of widgetToInclude are not added.
            if (itemService.javaClass == widgetToInclude) {
                cleanWidgets.add(itemService)
            }
        }
    }

    /**
     * Get data for specific widget type
     *
     * @param itemClass Widget Item Class
     * @return Data of the corresponding widget
     */
    private fun getSuitableSerializedData(itemClass: Class<out BaseItem>): String {
        val widgetsPrefs = AppCrueCryptedPrefs.getInstance()
        var data = ""
        // Compared by identity. Any class other than these three yields "", which makes the caller
        // fall back to the service list for that type.
        if (itemClass === Highlighted::class.java) {
            data = widgetsPrefs.hightlightedWidgets
        } else if (itemClass === Sortable::class.java) {
            data = widgetsPrefs.activeWidgets
        } else if (itemClass === Footer::class.java) {
            data = widgetsPrefs.footerWidgets
        }

        return data
    }

    /**
     * Process all widget data (widgets, activeWidgets & lockedWidgets) from the services
     *
     * @param widgetsFromService        Widgets from the Service
     * @param widgetsToInclude            Type of widgets to include
     * @return                            Final widgets list to show, including client's personalization
     */
    @SafeVarargs
    private fun processAllWidgets(widgetsFromService: List<BaseItem>, vararg widgetsToInclude: Class<out BaseItem>): List<BaseItem> {
        val cleanWidgets = arrayListOf<BaseItem>()
        for (wclass in widgetsToInclude) {

            // Each type is resolved independently. Saved data for one type does not affect
            // another, and results are appended in the order the types are passed.
            var data = getSuitableSerializedData(wclass)

            if (data.isNotEmpty()) {
                val itemType = object : TypeToken<List<BaseItem>>() {}.type

                val gson = Gson()
                // Malformed JSON throws JsonSyntaxException, which is handled by
                // getActiveAndLockedWidgets rather than here.
                val saved: List<BaseItem> = gson.fromJson(data, itemType)
                addExistingWidgets(saved, widgetsFromService, cleanWidgets)
            } else {
                // Nothing saved for this type, so every service widget of that class is shown.
                addWidgets(wclass, widgetsFromService, cleanWidgets)
            }
        }
        return cleanWidgets
    }

    fun addParamsToIntent(launchIntent: Intent, widget: BaseItem): Intent {
        if (widget.getParams() != null) {
            // An empty params list gives the empty range 0..-1, so nothing is added. The same
            // intent instance is returned.
            for (i in 0..(widget.getParams().size-1)) {
                launchIntent.putExtra(widget.getParams()[i].getName(), widget.getParams()[i].getValue())
            }
        }
        return launchIntent
    }

    /**
     * Returns the final widgets list with client customizations. If there aren't any saved, returns service list.
     *
     * @param widgetsFromService List of Widgets from Service
     */
    fun getActiveAndLockedWidgets(widgetsFromService: List<BaseItem>): List<BaseItem> {
        return try {
            val finalWidgets = processAllWidgets(widgetsFromService, Highlighted::class.java, Sortable::class.java, Footer::class.java)
            // If saved ids match no service widget, the result is empty and the unfiltered service
            // list is shown instead.
            if (finalWidgets.isNotEmpty()) finalWidgets else widgetsFromService
        } catch (ex: JsonSyntaxException) {
            LogHelpers.logError("JsonSyntaxException: ", ex.message, TAG)
            // Any corrupt saved JSON discards all customisation for every type.
            widgetsFromService
        }
    }

    /**
     * Get widget lists from device storage
     *
     * @param widgetsList Current widgets loaded in the activity
     */
    fun getAllSaved(widgetsList: Widgets): Widgets {
        val prefs = AppCrueCryptedPrefs.getInstance()

        val highlightedString = prefs.hightlightedWidgets
        if (highlightedString != null && !highlightedString.isEmpty()) {
            widgetsList.highlighted.clear()
            val itemType = object : TypeToken<List<Highlighted>>() {}.type

            val gson = Gson()
            val savedMaleItems: List<BaseItem> = gson.fromJson<List<BaseItem>>(highlightedString, itemType)
            widgetsList.highlighted.addAll(savedMaleItems)
        }

        // Active widgets are loaded first, so deactivated ones below are appended after them in
        // the same sortable list.
        val activeWidgetsString = prefs.activeWidgets
        if (activeWidgetsString != null && !activeWidgetsString.isEmpty()) {
            widgetsList.sortable.clear()
            val itemType = object : TypeToken<List<Sortable>>() {}.type

            val gson = Gson()
            val savedMaleItems: List<BaseItem> = gson.fromJson<List<BaseItem>>(activeWidgetsString, itemType)
            widgetsList.sortable.addAll(savedMaleItems)
        }

        // Unlike the other lists, sortable is not cleared here.
        val inactiveWidgetsString = prefs.deactivatedWidgets
        if (inactiveWidgetsString != null && !inactiveWidgetsString.isEmpty()) {
            val itemType = object : TypeToken<List<Sortable>>() {}.type

            val gson = Gson()
            val savedMaleItems: List<BaseItem> = gson.fromJson<List<BaseItem>>(inactiveWidgetsString, itemType)
            widgetsList.sortable.addAll(savedMaleItems)
        }

        val lockedWidgetsString = prefs.footerWidgets
        if (lockedWidgetsString != null && !lockedWidgetsString.isEmpty()) {
            widgetsList.footer.clear()
            val itemType = object : TypeToken<List<Footer>>() {}.type

            val gson = Gson()
            val savedMaleItems: List<BaseItem> = gson.fromJson<List<BaseItem>>(lockedWidgetsString, itemType)
            widgetsList.footer.addAll(savedMaleItems)
        }

        return widgetsList
    }

    fun setMarginsDp(activity: Activity, itemContent: ViewGroup, marginTopDp: Int, marginBottomDp: Int, marginStartDp: Int, marginEndDp: Int) {
        val topDpi = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopDp.toFloat(), activity.resources.displayMetrics)
        val bottomDpi = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottomDp.toFloat(), activity.resources.displayMetrics)
        val startDpi = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginStartDp.toFloat(), activity.resources.displayMetrics)
        val endDpi = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginEndDp.toFloat(), activity.resources.displayMetrics)
        // Requires the view's layout params to already be MarginLayoutParams, otherwise the cast
        // throws. Reassigning them makes the view pick up the new margins.
        val lp = itemContent.layoutParams as ViewGroup.MarginLayoutParams
        // toInt truncates: 3dp at density 1.5 is 4.5px, which becomes 4px.
        lp.setMargins(startDpi.toInt(), topDpi.toInt(), endDpi.toInt(), bottomDpi.toInt())
        itemContent.layoutParams = lp
    }

    /**
     * Get width & margins to set in widget layout
     *
     * @param context Context for resource access
     * @param position Widget position
     * @return Margin Params
     */
    fun getWidgetItemWidthAndMargins(context: Context, position: Int, widthScale: Double): FrameLayout.LayoutParams {
        // Scales the full screen width from the system metrics, not the parent's width. For
        // example, 1080px * 0.45 = 486px.
        val width = (Resources.getSystem().displayMetrics.widthPixels * widthScale).toInt()

        val rParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val fullWidth = 2.toDouble()
        val fourth = 6.toDouble()
        val eighth = 8.toDouble()

        // Only the first item gets the wider 8dp start margin; all others get 2dp.
        val left = if (position == 0) eighth else fullWidth
        val right = fourth
        val top = fourth
        val bottom = eighth

        rParams.setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom.toFloat(), context.getResources().getDisplayMetrics()).toInt()
        )
        return rParams
    }

    fun getLayoutMargins(context: Context, pos: Int): ViewGroup.LayoutParams {

        // Even positions get 10dp on the left and 5dp on the right; odd positions mirror this. Two
        // neighbouring items are therefore 5 + 5 = 10dp apart, matching the 10dp outer edges. At
        // density 2.0, 10dp is 20px.
        val isStart = pos % 2 == 0

        val left = if (isStart) 10.toDouble() else 5.toDouble()
        val right = if (isStart) 5.toDouble() else 10.toDouble()
        val top = 6.toDouble()
        val bottom = 6.toDouble()

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right.toFloat(), context.getResources().getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom.toFloat(), context.getResources().getDisplayMetrics()).toInt()
                )

        return params as ViewGroup.LayoutParams
    }

    /**
     * Determina si el widget proporcionado debe ocultarse y no mostrarse en el dashboard
     *
     * @param publicInfoItem Widget a analizar
     * @return true si debe ocultarse, false en caso contrario
     */
    fun mustHideAppWidget(publicInfoItem: BaseItem?): Boolean {
        // Same rule removeUnavailableApps uses to drop items; a null item is never hidden.
        return if (publicInfoItem != null) {
            "app" == publicInfoItem.getDestinyType() && (publicInfoItem.getPackageApp() == null || publicInfoItem.getPackageApp().isEmpty())
        } else false
    }

    /**
     * Busca un parámetro específico en una lista por su nombre y, en caso de encontrarlo, si tiene el valor especificado
     *
     * @param parameters Lista de parámetros en la que buscar
     * @param name Cadena con el nombre del parámetro a encontrar
     * @param value Cadena con el valor del parámetro a comparar
     *
     * @return <code>false</code> si la lista es null o vacía, no se encontró ningún parámetro con el nombre indicado, o el valor del parámetro encontrado es distinto,
     *      o <code>true</code> si se encontró y no se indicó valor o el parámetro posee el valor especificado
     */
    fun searchParamsNameValue(parameters: List<Param>?, name: String?, value: String?): Boolean {
        if (parameters == null || parameters.isEmpty()) return false

        // Only the first parameter whose name matches, ignoring case, decides the result; later
        // ones with the same name are ignored.
        for (item in parameters) {
            if (item.name.equals(name, ignoreCase = true)) {
                // A null value means a name match alone returns true.
                return if (value != null) item.value.equals(value, ignoreCase = true)
                else true
            }
        }
        return false
    }
}
