/*
 * Holds the server URL that SaltoProvider.show sets, null when params lack it.
 */
package es.seldatro.android.saltolock

object SaltoCommons {

    var externalServerUrl : String? = null

}
