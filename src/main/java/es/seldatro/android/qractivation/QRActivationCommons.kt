/*
 * Holds the server URL that QRActivationProvider.show stores from its params.
 */
package es.seldatro.android.qractivation

object QRActivationCommons {

    var externalServerUrl : String? = null

}
