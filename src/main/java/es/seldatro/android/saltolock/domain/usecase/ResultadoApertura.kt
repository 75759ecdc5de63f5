/*
 * Declares five fixed result values with no data or behaviour attached.
 */
package es.seldatro.android.saltolock.domain.usecase

enum class ResultadoApertura {
    ACCESO_OK,
    ACCESO_FAILURE,
    ACCESO_REJECTED,
    ACCESO_OFFICE_OK,
    ACCESO_OFFICE_CLOSE
}
