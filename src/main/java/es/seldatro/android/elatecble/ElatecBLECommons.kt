/*
 * Process-wide mutable holder for an external server URL, initially null.
 */
package es.seldatro.android.elatecble

object ElatecBLECommons {
    var externalServerUrl: String? = null
}
