package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.AsistenciaInfo
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork

import java.util.Date

/**
 * Conversor de objetos [AsistenciaInfo] asociados al Backend y a Negocio
 *
 */
class AsistenciaInfoMapper private constructor() {

    /**
     * Blocks instantiation even through reflection; only the companion functions are meant to be
     * used.
     */
    init {
        throw IllegalStateException("No se puede instanciar")
    }

    companion object {

        /**
         * Convierte una [AttendanceNetwork] del dominio del backend en una [AsistenciaInfo] para el sistema
         *
         * @param asistenciaBackend backend a convertir
         */
        fun convertirAsistenciaDeBackend(asistenciaBackend: AttendanceNetwork): AsistenciaInfo {
            // location is optional: a missing one gives a null ubicacion without calling the
            // mapper.
            val ubicacion = asistenciaBackend.location?.run {
                UbicacionMapper.convertirUbicacionDeBackend(this)
            }
            val member = ConversorBackend.convertirMemberDeBackend(asistenciaBackend.member)
            val rol = EventInfoMapper.convertirATipoAsistente(asistenciaBackend.attendanceRole)
            val attendanceType = EventInfoMapper.convertirATipoAsistencia(asistenciaBackend.attendanceType)
            val attendanceNote = asistenciaBackend.attendanceNote
            val origin = asistenciaBackend.origin
            val ip = asistenciaBackend.ip
            val mode = SolicitudMarcajeMapper.convertirAModoAsistencia(asistenciaBackend.mode)
            // Copied because Date is mutable, so the result never shares the instance held by the
            // network object. clone() returns Any, hence the cast.
            val time = asistenciaBackend.serverTime.clone() as Date
            val isInTime = asistenciaBackend.isInTime

            return AsistenciaInfo(
                member = member,
                rol = rol,
                attendanceType = attendanceType,
                note = attendanceNote,
                origin = origin,
                ip = ip,
                mode = mode,
                ubicacion = ubicacion,
                serverTime = time,
                isInTime = isInTime
            )
        }

        /**
         * Convierte una lista de [AttendanceNetwork] del dominio del backend a una lista de [AsistenciaInfo] del
         * sistema
         *
         * @param asistenciasBackend backend a convertir
         */
        fun convertirAsistenciasDeBackend(asistenciasBackend: List<AttendanceNetwork>?): List<AsistenciaInfo> =
            asistenciasBackend?.run {
                // A null input list yields an empty list, never null. Elements keep input order in
                // a list presized to match.
                val asistencias = ArrayList<AsistenciaInfo>(this.size)
                this.forEach {
                    asistencias.add(convertirAsistenciaDeBackend(it))
                }
                asistencias
            } ?: ArrayList()
    }
}
