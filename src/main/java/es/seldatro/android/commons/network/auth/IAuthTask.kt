/*
 * A suspending wrapper contract that takes func returning T and yields a nullable T.
 */
package es.seldatro.android.commons.network.auth

interface IAuthTask{

    suspend fun<T> execute(func:suspend () -> T): T?

}
