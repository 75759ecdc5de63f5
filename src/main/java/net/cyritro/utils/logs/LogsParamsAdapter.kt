/*
 * Backs a list view of logged events, where each entry holds a date, an event name and a Bundle of
 * parameters. addLog appends an entry and clear empties the list, both followed by a redraw.
 * getView fills each row through checkParamsLog, and getAllParamsLogs exports the whole list as
 * text. Both paths render the Bundle through beautifyData, and a tap on a row's header toggles its
 * description section.
 */
package net.cyritro.utils.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import net.cyritro.databinding.ItemLogParamViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogParamsItem as LogParamsItem

import org.json.JSONException
import org.json.JSONObject

class LogsParamsAdapter : BaseAdapter()  {

    companion object {
        const val TAG = "LogsParamsAdapter"
    }

    private val mParamsLogsList: MutableList<LogParamsItem> = mutableListOf()

    fun addLog(logParamsItem: LogParamsItem) {
        mParamsLogsList.add(logParamsItem)
        notifyDataSetChanged()
    }

    private fun checkParamsLog(viewHolder: LogsParamsViewHolder, log: LogParamsItem) {
        viewHolder.mViewBinding.tvParamsLogDate.text = log.date
        viewHolder.mViewBinding.tvParamsLogEvent.text = log.event
        viewHolder.mViewBinding.tvParamsLogDesc.text = beautifyData(log.data)
    }

    /**
     * Copies each Bundle entry into a JSONObject, with JSONObject.wrap turning collections, arrays
     * and maps into JSON values. The result is then reparsed with Gson so it comes out indented,
     * and an empty bundle gives {}.
     */
    private fun beautifyData(bundle: Bundle): String {
        val json = JSONObject()
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            try {
                // A value that put rejects is printed and skipped, so the remaining keys still
                // appear.
                json.put(key, JSONObject.wrap(bundle[key]))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val je = JsonParser.parseString(json.toString())
        // With HTML escaping off, characters such as <, > and = stay as typed instead of turning
        // into Unicode escapes.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()

        return gson.toJson(je)
    }

    fun clear() {
        synchronized(LogsParamsAdapter::class.java) {
            mParamsLogsList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The pretty JSON follows the event name on the same line. For event login with user=a, the
     * entry reads as the date, then login --> { with the indented "user": "a" and a closing },
     * then three line separators.
     */
    fun getAllParamsLogs(): String {
        var log = ""
        for (item in mParamsLogsList) {
            log += "${item.date}" +
                    System.lineSeparator() +
                    "${item.event}" + " --> " +
                    "${beautifyData(item.data)}" +
                    System.lineSeparator() +
                    System.lineSeparator() +
                    System.lineSeparator()
        }

        return log
    }

    override fun getCount(): Int {
        return mParamsLogsList.size
    }

    override fun getItem(position: Int): Any {
        return mParamsLogsList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new binding is inflated on every call, so a toggled description does not survive the row
     * being rebuilt.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) : View {
        val item = mParamsLogsList[position]
        val binding = ItemLogParamViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        var holder = LogsParamsViewHolder(binding)
        holder.view = binding.root
        holder.view.tag = holder

        checkParamsLog(holder, item)

        // Toggles the details section when the header is tapped
        holder.mViewBinding.rlParamsLogHeader.setOnClickListener {
            if (holder.mViewBinding.rlParamsLogDesc.visibility == View.VISIBLE)
                holder.mViewBinding.rlParamsLogDesc.visibility = View.GONE
            else
                holder.mViewBinding.rlParamsLogDesc.visibility = View.VISIBLE
        }
        return holder.view
    }


    class LogsParamsViewHolder(binding: ItemLogParamViewBinding) {
        var view: View = binding.root
        val mViewBinding: ItemLogParamViewBinding = binding
        fun getBinding() : ItemLogParamViewBinding {
            return mViewBinding
        }
    }

}
