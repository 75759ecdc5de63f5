/*
 * ArrayAdapter that shows the texts list while a separate list of SpinnerItem holds the values.
 * The two are matched by index through lastSelectedItemPosition.
 */
package com.altevel.core.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.altevel.core.data.models.SpinnerItem

class SpinnerAdapter(
    context: Context,
    resource: Int,
    texts: MutableList<String>,
    objects: MutableList<SpinnerItem>,
) : ArrayAdapter<String>(context, resource, texts) {

    var items: MutableList<SpinnerItem> = objects
    /**
     * -1 means nothing is selected.
     */
    var lastSelectedItemPosition = -1

    fun getValue(): String {
        // getOrNull turns -1 or any index past the end of items into an empty string instead of an
        // exception.
        return items.getOrNull(lastSelectedItemPosition)?.spinnerValue ?: ""
    }

    fun setItemSelected(value: String) {
        // The last matching item wins; the selection is left unchanged when nothing matches
        var selectedPosition: Int? = null
        items.forEachIndexed { index, item ->
            if (item.spinnerValue == value) {
                selectedPosition = index
            }
        }
        selectedPosition?.let { lastSelectedItemPosition = it }
    }
}
