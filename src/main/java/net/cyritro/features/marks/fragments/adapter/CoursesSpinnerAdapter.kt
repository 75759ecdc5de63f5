/*
 * Feeds a spinner with courses, showing each course's descripcion both in the closed spinner and
 * in its drop-down list, with a separate data-binding layout for each of the two states. Both
 * getView and getDropDownView route into one builder that picks the layout by a string flag.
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
import net.cyritro.global.models.Course

/**
 * The same list backs the superclass, so its count matches mCourses; the 0 layout resource is
 * never used because both view methods inflate their own layouts.
 */
class CoursesSpinnerAdapter(context: Context, private val mCourses: List<Course?>) : ArrayAdapter<Course?>(context, 0, mCourses as List<Course>) {


    companion object {
        const val OPEN = "open"
        const val CLOSED = "closed"
    }

    /**
     * Read straight from mCourses, so a null entry comes back as null.
     */
    override fun getItem(position: Int): Course? {
        return mCourses[position]
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, OPEN)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, CLOSED)
    }

    /**
     * A new view is inflated on every call, ignoring any convertView; a null course or a null
     * descripcion shows empty text.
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
            itemClosedBinding.txtItemTitleClosed.text =
                if (mCourses[position]?.descripcion != null) mCourses[position]?.descripcion else ""
            v = itemClosedBinding.root
        } else {
            val itemOpenBinding: ItemSpinnerOpenedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_spinner_opened,
                parent,
                false
            )
            itemOpenBinding.txtItemTitleOpen.text =
                if (mCourses[position]?.descripcion != null) mCourses[position]?.descripcion else ""
            v = itemOpenBinding.root
        }
        return v
    }


}
