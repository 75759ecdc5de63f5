package net.cyritro.features.form.fragments.custom.view.fields

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.text.StringsKt
import net.cyritro.global.models.ContentField
import net.cyritro.global.models.FieldType

open class BaseField : RelativeLayout {

    interface OnFieldChanged {
        fun onRequiredFieldContentChanged(isEmpty: Boolean)
        fun onFieldStateNotified()
    }

    var notifier: OnFieldChanged? = null

    var fieldType: FieldType? = null

    /**
     * The base class has no text; subclasses override this.
     */
    open val text: String?
        get() = null

    var isValid: Boolean = false

    var field: ContentField? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The checks are not exclusive, so if several match, the last one wins. If none match,
     * fieldType keeps its previous value, which starts as null.
     */
    fun setFieldType(type: String?) {
        if (StringsKt.h(FieldType.AREA.value, type)) {
            fieldType = FieldType.AREA
        }

        if (StringsKt.h(FieldType.EMAIL.value, type)) {
            fieldType = FieldType.EMAIL
        }

        if (StringsKt.h(FieldType.PHONE.value, type)) {
            fieldType = FieldType.PHONE
        }

        if (StringsKt.h(FieldType.TEXT.value, type)) {
            fieldType = FieldType.TEXT
        }
    }

    /**
     * The base class always reports false.
     */
    open fun isRequiredPopulated(): Boolean {
        return false
    }

    open fun toggleEnabled(enabled: Boolean) {}
}
