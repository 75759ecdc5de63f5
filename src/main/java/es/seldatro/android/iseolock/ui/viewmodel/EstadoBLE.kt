/*
 * Flags combined in the Set that EstadoBLEViewModel publishes for permission, Bluetooth and
 * location status.
 */
package es.seldatro.android.iseolock.ui.viewmodel

enum class EstadoBLE() {
    SIN_PERMISO_UBICACION,
    CON_PERMISO_UBICACION,
    SIN_PERMISO_BLE,
    CON_PERMISO_BLE,
    BLUETOOTH_DESACTIVADO,
    BLUETOOTH_ACTIVADO,
    UBICACION_DESACTIVADA,
    UBICACION_ACTIVADO
}
