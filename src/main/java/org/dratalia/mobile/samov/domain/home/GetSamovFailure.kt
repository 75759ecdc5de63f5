/*
 * Declares the failures specific to a samov lookup as singleton subtypes of one sealed failure
 * type.
 */
package org.dratalia.mobile.samov.domain.home

import com.altevel.core.domain.Failure

sealed class GetSamovFailure : Failure.FeatureFailure() {
    object NotFoundError : GetSamovFailure()
    object DuplicatedError : GetSamovFailure()
}
