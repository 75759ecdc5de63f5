/*
 * Backs a list view of captured network calls, one expandable row per entry in arrival order.
 * addLog appends an entry and redraws, and clear empties the list, while getView builds each row
 * through checkLogTrace, which pretty-prints JSON bodies with beautifyBody. getAllLogs turns the
 * same list into one plain-text export. A tap on a row's header shows or hides that row's details
 * section.
 */
package net.cyritro.utils.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

import net.cyritro.databinding.ItemLogNetworkViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem as LogInfoItem

class LogsNetworkAdapter : BaseAdapter() {

    companion object {
        const val TAG = "LogsAdapter"
    }

    private val mLogsList: MutableList<LogInfoItem> = mutableListOf()

    fun addLog(logInfoItem: LogInfoItem) {
        mLogsList.add(logInfoItem)
        notifyDataSetChanged()
    }

    /**
     * Only the exact string GET hides the request section. Any other method, such as POST, shows
     * the section with its body run through beautifyBody, so a POST to /users gets the header POST
     * --> /users.
     */
    private fun checkLogTrace(viewHolder: LogsViewHolder, log: LogInfoItem) {
        viewHolder.mViewBinding.tvLogDate.text = log.date
        viewHolder.mViewBinding.tvLogEndpoint.text = "${log.requestMethod} --> ${log.endpoint}"
        if (log.requestMethod == "GET") {
            viewHolder.mViewBinding.llRequestInfo.visibility = View.GONE
        } else {
            viewHolder.mViewBinding.llRequestInfo.visibility = View.VISIBLE
            viewHolder.mViewBinding.tvRequestBody.text = beautifyBody(log.requestBody)
        }
        viewHolder.mViewBinding.tvLogCode.text = log.responseCode
        viewHolder.mViewBinding.tvResponseBody.text = beautifyBody(log.responseBody)
    }

    /**
     * A JSON body comes back pretty-printed; a body the lenient parser can't read (text of several
     * words, an HTML error page) comes back as it is. A new Gson instance is built on every call.
     */
    private fun beautifyBody(body: String): String {
        val je = try {
            JsonParser.parseString(body)
        } catch (e: JsonParseException) {
            return body
        }
        val gson = GsonBuilder().setPrettyPrinting().create()

        return gson.toJson(je)
    }

    fun clear() {
        // Empties the list while holding a lock on the class object, then notifies so every row
        // disappears.
        synchronized(LogsNetworkAdapter::class.java) {
            mLogsList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Each entry becomes its date, then METHOD --> endpoint, a blank line, the pretty-printed
     * response body and three line separators. The request body is left out, and an empty list
     * returns an empty string.
     */
    fun getAllLogs(): String {
        var log = ""
        for (item in mLogsList) {
            log += "${item.date}" +
                    System.lineSeparator() +
                    "${item.requestMethod} --> ${item.endpoint}" +
                    System.lineSeparator() +
                    "${System.lineSeparator()}" +
                    "${beautifyBody(item.responseBody)}" +
                    System.lineSeparator() +
                    System.lineSeparator() +
                    System.lineSeparator()
        }

        return log
    }

    override fun getCount(): Int {
        return mLogsList.size
    }

    override fun getItem(position: Int): Any {
        return mLogsList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is never reused, so every call inflates a fresh binding. The details section
     * therefore starts from the layout's own visibility each time a row is rebuilt.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) : View {
        val item = mLogsList[position]
        val binding = ItemLogNetworkViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        var holder = LogsViewHolder(binding)
        holder.view = binding.root
        holder.view.tag = holder

        checkLogTrace(holder, item)

        // Toggles the details section when the header is tapped
        holder.mViewBinding.rlLogHeader.setOnClickListener {
            if (holder.mViewBinding.rlLogDesc.visibility == View.VISIBLE)
                holder.mViewBinding.rlLogDesc.visibility = View.GONE
            else
                holder.mViewBinding.rlLogDesc.visibility = View.VISIBLE
        }

        return holder.view
    }

    class LogsViewHolder(binding: ItemLogNetworkViewBinding) {
        var view: View = binding.root
        val mViewBinding: ItemLogNetworkViewBinding = binding
        fun getBinding() : ItemLogNetworkViewBinding {
            return mViewBinding
        }
    }

}
