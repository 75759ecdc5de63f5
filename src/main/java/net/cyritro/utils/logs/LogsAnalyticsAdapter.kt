/*
 * Backs a list view of recorded analytics events. Each row shows the date, the event name and a
 * collapsible block of its parameters as pretty-printed JSON. addLog appends items and clear
 * empties the list, and both refresh the view. getAllAnalyticsLogs turns the same list into one
 * plain-text dump, and beautifyData formats parameters for both the rows and the dump.
 */
package net.cyritro.utils.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import net.cyritro.R
import net.cyritro.databinding.ItemLogAnalyticsViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogAnalyticsItem as LogAnalyticsItem
import org.json.JSONException
import org.json.JSONObject

/**
 * Adaptador de vistas para los logs de analytics
 */
class LogsAnalyticsAdapter : BaseAdapter() {
    /**
     * Kept in insertion order. getView, getItem and getItemId index straight into it by position.
     */
    private val mAnalyticsLogsList: MutableList<LogAnalyticsItem> = ArrayList()

    /**
     * Asigna datos del log para la vista [LogsAnalyticsViewHolder]
     *
     * @param holder viewholder
     * @param log    log analytics para setear en la vista
     */
    private fun checkAnalyticsLog(holder: LogsAnalyticsViewHolder, log: LogAnalyticsItem) {
        holder.mViewBinding.tvAnalyticsLogDate.text = log.date
        holder.mViewBinding.tvAnalyticsLogEvent.text = log.event
        holder.mViewBinding.tvAnalyticsLogDesc.text = beautifyData(log.data)
    }

    fun addLog(logAnalyticsItem: LogAnalyticsItem) {
        mAnalyticsLogsList.add(logAnalyticsItem)
        notifyDataSetChanged()
    }

    fun clear() {
        // Holds the class-wide lock, so clears on different adapter instances also wait for each
        // other.
        synchronized(LogsAnalyticsAdapter::class.java) {
            mAnalyticsLogsList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Obtiene la String con todos los logs analytics
     */
    fun getAllAnalyticsLogs(): String {
        var allLogs = ""

        for (item in mAnalyticsLogsList) {
            // Each entry becomes the date, a line break, then the event, " --> " and the JSON,
            // followed by three line breaks. An empty list gives an empty string.
            allLogs += item.date + System.lineSeparator() +
                    item.event + " --> " +
                    beautifyData(item.data) + System.lineSeparator() + System.lineSeparator() + System.lineSeparator()
        }

        return allLogs
    }

    override fun getCount(): Int {
        return mAnalyticsLogsList.size
    }

    override fun getItem(position: Int): Any {
        return mAnalyticsLogsList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = mAnalyticsLogsList[position]
        // A new row is inflated on every call and convertView is ignored, so each row starts with
        // the description in its layout's default visibility.
        val binding: ItemLogAnalyticsViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_log_analytics_view,
            parent,
            false
        )

        val holder = LogsAnalyticsViewHolder(binding)
        holder.view = binding.root
        holder.view.tag = holder
        this.checkAnalyticsLog(holder, row)

        // ACCION EXPANDIR: muestra/oculta la descripción extendida del item
        holder.binding.rlAnalyticsLogHeader
            .setOnClickListener {
                // Switches only between VISIBLE and GONE. Any other state counts as hidden and is
                // shown on the first tap.
                if (holder.mViewBinding.rlAnalyticsLogDesc.visibility == View.VISIBLE) {
                    holder.mViewBinding.rlAnalyticsLogDesc.visibility = View.GONE
                } else {
                    holder.mViewBinding.rlAnalyticsLogDesc.visibility = View.VISIBLE
                }
            }
        return holder.view
    }

    class LogsAnalyticsViewHolder(binding: ItemLogAnalyticsViewBinding) {
        var view: View = binding.root
        /**
         * The binding property below returns this same object, so both names reach the same views.
         */
        val mViewBinding: ItemLogAnalyticsViewBinding = binding
        val binding: ItemLogAnalyticsViewBinding
            get() = mViewBinding
    }

    companion object {
        const val TAG: String = "LogsAnalyticsAdapter"
    }

    private fun beautifyData(data: Bundle): String {
        val json = JSONObject()
        val keys = data.keySet()
        for (key in keys) {
            try {
                // JSONObject.wrap turns each bundle value into a JSON-compatible form. A key whose
                // put throws is left out after its stack trace is printed.
                json.put(key, JSONObject.wrap(data[key]))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The JSON is parsed again with Gson only to pretty-print it. HTML escaping is off, so
        // characters such as < and = appear as they are.
        val je = JsonParser.parseString(json.toString())
        return GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
            .toJson(je)
    }
}
