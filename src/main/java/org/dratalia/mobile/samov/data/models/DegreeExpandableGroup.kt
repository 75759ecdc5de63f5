/*
 * Presents a degree as an expandable group titled by its plan description, with its qualifications
 * as children, and formats its credit figures for display.
 */
package org.dratalia.mobile.samov.data.models

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class DegreeExpandableGroup(
    var planDescription: String,
    var centerDescription: String,
    var studyDescription: String,
    var exceededCredits: Float,
    var totalCredits: Float,
    var qualifications: List<Qualification>
) : ExpandableGroup<Qualification>(planDescription, qualifications) {
    val creditsProgress: Int
        get() {
            // Truncates to a whole percent: 37.5 of 240 credits gives 15.625, so 15; a
            // totalCredits of 0 gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
            return ((exceededCredits / totalCredits) * 100).toInt()
        }

    val exceededCreditsDecimals: String
        get() {
            // Formats with the default locale, so the decimal separator may be a comma.
            return String.format("%.1f", exceededCredits)
        }

    val totalCreditsDecimals: String
        get() {
            return String.format("%.1f", totalCredits)
        }
}
