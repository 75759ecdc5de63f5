/*
 * Feeds a spinner with degree entries, showing each entry's name in the closed spinner and in its
 * drop-down list through two data-binding layouts. getView and getDropDownView both delegate to
 * one builder that chooses the layout from the OPEN or CLOSED flag.
 */
package net.cyritro.features.marks.fragments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.ItemSpinnerClosedBinding
import net.cyritro.databinding.ItemSpinnerOpenedBinding
import net.cyritro.network.responses.DegreesResponse

/**
 * The superclass shares mDegrees, so its item count follows that list; layout resource 0 goes
 * unused since every view is inflated in getCustomView.
 */
class DegreesSpinnerAdapter(context: Context, private val mDegrees: List<DegreesResponse?>) :
    ArrayAdapter<DegreesResponse?>(context, 0, mDegrees as List<DegreesResponse>) {

    companion object {
        const val OPEN = "open"
        const val CLOSED = "closed"
    }

    /**
     * Returns the raw entry, which may be null.
     */
    override fun getItem(position: Int): DegreesResponse? {
        return mDegrees[position]
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, OPEN)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, CLOSED)
    }

    /**
     * Each call inflates a fresh row without reusing convertView; a null entry or a null name both
     * end up as empty text.
     */
    private fun getCustomView(position: Int, parent: ViewGroup, type: String): View {
        val v: View
        if (type == CLOSED) {
            val itemClosedBinding: ItemSpinnerClosedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_spinner_closed,
                parent,
                false
            )
            // Same text rule as the drop-down branch below, so both states stay in step.
            itemClosedBinding.txtItemTitleClosed.text =
                if (mDegrees[position] != null && mDegrees[position]?.name != null) mDegrees[position]?.name else ""
            v = itemClosedBinding.root
        } else {
            val itemOpenBinding: ItemSpinnerOpenedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_spinner_opened,
                parent,
                false
            )
            itemOpenBinding.txtItemTitleOpen.text =
                if (mDegrees[position] != null && mDegrees[position]?.name != null) mDegrees[position]?.name else ""
            v = itemOpenBinding.root
        }
        return v
    }


}
