/*
 * Leaves the isConditional, label, determine and orderConditional fields of any class out of Gson
 * output; no whole class is skipped.
 */
package org.dratalia.mobile.survey.data.repository.survey

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

internal class SurveyExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return (f.name == "isConditional"
                || f.name == "label" || f.name == "determine"
                || f.name == "orderConditional")
    }
}
