package net.cyritro.libuniversiaet.ui.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView

import net.cyritro.libuniversiaet.R

/**
 * Item 0 is the hint. It gets its own layout in the closed spinner and is collapsed in the
 * drop-down.
 */
class EtCustomSpinnerAdapter(
    private val context: Context,
    private val items: Array<String>
) : BaseAdapter() {
    private lateinit var mFlSpinnerArrow: FrameLayout
    private lateinit var mTvSpinnerDefault: TextView

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getDropDownView calls getView, so each row is built with this class's layouts.
        val view: View = super.getDropDownView(position, convertView, parent)
        // The first item is the hint; it is hidden in the drop-down list
        if (position == 0) {
            view.visibility = View.GONE
            val params = view.layoutParams
            params.height = 1
            view.layoutParams = params
        } else {
            view.visibility = View.VISIBLE
        }
        return view
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val layout: View
        // convertView is ignored, so a new view is inflated on every call.
        if (position != 0) {
            layout = inflater.inflate(R.layout.et_spinner_item_open, parent, false)
            // These fields keep only the views of the row built most recently, and showArrow and
            // tintText act on those.
            mTvSpinnerDefault = layout.findViewById(R.id.tvSpinnerDefault)
            mFlSpinnerArrow = layout.findViewById(R.id.flSpinnerArrow)
        } else {
            layout = inflater.inflate(R.layout.et_spinner_hint_item, parent, false)
            mTvSpinnerDefault = layout.findViewById(R.id.tvSpinnerDefault)
            mFlSpinnerArrow = layout.findViewById(R.id.flSpinnerArrow)
        }
        mTvSpinnerDefault.text = items[position]
        return layout
    }

    /**
     * getView must have run at least once first, or reading the lateinit field throws.
     */
    fun showArrow() {
        mFlSpinnerArrow.visibility = View.VISIBLE
    }

    fun tintText() {
        mTvSpinnerDefault.setTextColor(context.getColor(R.color.EtColorTextColorPrimaryForms))
    }
}
