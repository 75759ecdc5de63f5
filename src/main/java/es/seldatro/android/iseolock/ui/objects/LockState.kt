/*
 * The states a LockIseoUI can show: NONE, OPENOK or OPENERROR.
 */
package es.seldatro.android.iseolock.ui.objects

enum class LockState(){
    NONE,
    OPENOK,
    OPENERROR
}
