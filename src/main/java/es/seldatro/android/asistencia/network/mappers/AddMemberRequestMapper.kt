package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.Device
import es.seldatro.android.asistencia.network.objects.AddMemberRequest

/**
 * Mapper para [Device] -> [AddMemberRequest]
 */
fun Device.toAddMemberRequest() = AddMemberRequest(
    appVersion = attendanceVersion,
    appPpalVersion = appVersion,
    osid = osid,
    osversion = osversion,
    trademark = trademark,
    model = model,
    sdkVersion = sdkVersion
)
