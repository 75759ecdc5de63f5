/*
 * Base view for one form input. Subclasses override text, isRequiredPopulated and toggleEnabled,
 * which here return null, return false and do nothing. It holds the ContentField being edited, the
 * matched FieldType, a validity flag and a listener for state changes.
 */
package net.cyritro.features.form.fragments.custom.view.fields

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import net.cyritro.global.models.ContentField
import net.cyritro.global.models.FieldType

open class BaseField : RelativeLayout {

    interface OnFieldChanged {
        fun onRequiredFieldContentChanged(isEmpty: Boolean)
        fun onFieldStateNotified()
    }

    var notifier: OnFieldChanged? = null

    var fieldType: FieldType? = null

    open val text: String?
        get() = null

    var isValid: Boolean = false

    var field: ContentField? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Checks AREA, EMAIL, PHONE and TEXT in that order, so a later match overwrites an earlier
     * one; a null or unmatched type leaves fieldType unchanged.
     */
    fun setFieldType(type: String?) {
        if (type != null && FieldType.AREA.value.contains(type)) {
            fieldType = FieldType.AREA
        }

        if (type != null && FieldType.EMAIL.value.contains(type)) {
            fieldType = FieldType.EMAIL
        }

        if (type != null && FieldType.PHONE.value.contains(type)) {
            fieldType = FieldType.PHONE
        }

        if (type != null && FieldType.TEXT.value.contains(type)) {
            fieldType = FieldType.TEXT
        }
    }

    open val isRequiredPopulated: Boolean
        get() = false

    open fun toggleEnabled(enabled: Boolean) {}
}
