/*
 * Fetches the samov value from the repository and wraps it in an Either: Right holding a Result,
 * or Left holding a failure.
 */
package org.dratalia.mobile.samov.domain.home

import com.altevel.core.domain.BaseUseCase
import com.altevel.core.domain.Either
import com.altevel.core.domain.Failure
import javax.inject.Inject
import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository

/**
 * Use case to obtain a module.
 */
class GetSamovUseCase @Inject constructor(
    private val samovRepository: SamovRepository,
) : BaseUseCase<GetSamovUseCase.Params, GetSamovUseCase.Result, Failure>() {

    /**
     * Any exception is caught and becomes NotFoundError, including the NullPointerException from
     * !! when the repository returns null, so callers can't tell a null response from a thrown
     * error.
     */
    override suspend fun run(params: Params): Either<Failure, Result> {
        return try {
            val response = samovRepository.get()
            val result = Result(response!!)
            Either.Right(result)
        } catch (e: Exception) {
            Either.Left(GetSamovFailure.NotFoundError)
        }
    }

    /**
     * Parameters to execute the use case.
     */
    data class Params(val input: String)

    /**
     * Result returned by the case.
     */
    data class Result(val outptut: String)
}
