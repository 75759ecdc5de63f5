package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.commons.network.auth.IAuthAsyncTask

/**
 * Interfaz que deben implementar las clases que se encarguen de crear instancias de las tareas de red
 */
interface IAssistanceTaskFactory {

    /**
     * Crea una instancia del servicio de registro de asistencia a un evento.
     */
    fun crearSignUpTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: ISignUpTask.Listener): ISignUpTask

    /**
     * Crea una instancia para el servicio de apertura de eventos
     */
    fun crearOpenEventTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IOpenEventTask.Listener): IOpenEventTask

    /**
     * Devuelve una instancia para el servicio de obtención del estado de un evento
     */
    fun crearGetEventTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IGetEventTask.Listener): IGetEventTask

    /**
     * Devuelve una instancia para el servicio de obtención de los parámetros de configuración
     */
    fun crearGetParamsTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IGetParamsTask.Listener): IGetParamsTask

    /**
     * Devuelve una instancia para el servicio de obtención de la tarea de obtener la información de privacidad
     */
    fun crearGetPrivacyTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IGetPrivacyTask.Listener): IGetPrivacyTask

    /**
     * Crea una instancia para el servicio de aceptación de los términos legales
     */
    fun crearAddAcceptanceTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IAddAcceptanceTask.Listener): IAddAcceptanceTask

    /**
     * Devuelve una instancia para el servicio de obtención de las asistencias a un evento
     */
    fun crearGetAttendancesTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IGetAttendancesTask.Listener): IGetAttendancesTask

    /**
     * Devuelve una instancia para el servicio de cierre de un evento
     */
    fun crearCloseEventTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: ICloseEventTask.Listener): ICloseEventTask

    /**
     * Devuelve una instancia para el servicio de reapertura de un evento
     */
    fun crearReopenEventTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IReopenEventTask.Listener): IReopenEventTask

    /**
     * Carga los topics definidos en el backend para un miembro
     */
    fun crearLoadTopicTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: ILoadTopicsTask.Listener): ILoadTopicsTask?

    /**
     * Envía al backend los topics editados de un miembro
     */
    fun crearSendTopicTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: ISendTopicsTask.Listener): ISendTopicsTask

    /**
     * Devuelve una instancia para añadir topics al backend
     */
    fun crearAddTopicTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IAddTopicTask.Listener): IAddTopicTask

    /**
     * Devuelve una instancia para añadir miembros al backend
     */
    fun crearAddMemberTask(authTask: IAuthAsyncTask, apiAsistenciaClient: ApiAsistenciaClient, listener: IAddMemberTask.Listener): IAddMemberTask
}
