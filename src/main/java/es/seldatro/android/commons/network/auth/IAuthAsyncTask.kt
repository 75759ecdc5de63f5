/*
 * A callback-style auth contract where execute takes a function and an ErrorResponse listener and
 * is declared to throw NetworkTaskException, and two further methods receive a failed Response or
 * Call plus an integer error id.
 */
package es.seldatro.android.commons.network.auth

import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Response

interface IAuthAsyncTask {

    @Throws(NetworkTaskException::class)
    fun execute(func:() -> Unit, listener: (ErrorResponse) -> Unit)

    fun procesarErrorRecibido(response: Response<*>?, idError: Int)

    fun notificarErrorEnPeticion(call: Call<*>, t: Throwable?, idError: Int)

}
