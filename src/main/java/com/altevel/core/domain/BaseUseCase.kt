package com.altevel.core.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case runs off the main thread and hands its Either to onResult on the main thread.
 */
abstract class BaseUseCase<in Params, out Type, out F : Failure> where Type : Any {

    abstract suspend fun run(params: Params): Either<F, Type>

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Either<F, Type>) -> Unit = {}) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { run(params) }
            onResult(result)
        }
    }
}
