package es.seldatro.android.saltolock.domain.model

/**
 * Result of an opening as the audit trail records it; stored by ordinal.
 */
enum class ResultadoAperturaSalto {
    OK,
    ERROR,
    TIMEOUT
}
