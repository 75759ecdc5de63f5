/*
 * Builds the assistance network tasks from three inputs: an IAuthAsyncTask, an ApiAsistenciaClient
 * and a task-specific listener. Each crear method constructs a new instance on every call, with no
 * caching, and returns it as its interface type so callers depend only on the interfaces. Callers
 * then invoke the task's operation, for example addMember, and can later call cancel on that same
 * instance. The factory keeps no reference to the task, listener or client after returning.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.commons.network.auth.IAuthAsyncTask

class AssistanceTaskFactory : IAssistanceTaskFactory {

    /**
     * The listener is passed through unchanged and is the only place the returned task reports
     * completion or errors.
     */
    override fun crearAddAcceptanceTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IAddAcceptanceTask.Listener): IAddAcceptanceTask
            = AddAcceptanceTask(authTask, apiAsistenciaClient, listener)

    override fun crearAddMemberTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IAddMemberTask.Listener): IAddMemberTask
            = AddMemberTask(authTask, apiAsistenciaClient, listener)

    /**
     * AddTopicTask takes the listener before the client, so the arguments are reordered here to
     * match its constructor; the other tasks use the order authTask, client, listener.
     */
    override fun crearAddTopicTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IAddTopicTask.Listener): IAddTopicTask = AddTopicTask(authTask, listener, apiAsistenciaClient)

    override fun crearCloseEventTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: ICloseEventTask.Listener): ICloseEventTask
            = CloseEventTask(authTask, apiAsistenciaClient, listener)

    override fun crearGetAttendancesTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IGetAttendancesTask.Listener): IGetAttendancesTask
            = GetAttendancesTask(authTask, apiAsistenciaClient, listener)

    override fun crearGetEventTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IGetEventTask.Listener): IGetEventTask
            = GetEventTask(authTask, apiAsistenciaClient, listener)

    /**
     * This needs the same reordering as crearAddTopicTask, because GetParamsTask is called with
     * the listener second and the client third.
     */
    override fun crearGetParamsTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IGetParamsTask.Listener): IGetParamsTask
            = GetParamsTask(authTask, listener, apiAsistenciaClient)

    override fun crearGetPrivacyTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IGetPrivacyTask.Listener): IGetPrivacyTask
            = GetPrivacyTask(authTask, apiAsistenciaClient, listener)

    override fun crearLoadTopicTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: ILoadTopicsTask.Listener): ILoadTopicsTask
            = LoadTopicsTask(authTask, apiAsistenciaClient, listener)

    override fun crearOpenEventTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IOpenEventTask.Listener): IOpenEventTask
            = OpenEventTask(authTask, apiAsistenciaClient, listener)

    override fun crearReopenEventTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: IReopenEventTask.Listener): IReopenEventTask
            = ReopenEventTask(authTask, apiAsistenciaClient, listener)

    override fun crearSendTopicTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: ISendTopicsTask.Listener): ISendTopicsTask
            = SendTopicsTask(authTask, apiAsistenciaClient, listener)

    override fun crearSignUpTask(
        authTask: IAuthAsyncTask,
        apiAsistenciaClient: ApiAsistenciaClient,
        listener: ISignUpTask.Listener): ISignUpTask
            = SignUpTask(authTask, apiAsistenciaClient, listener)
}
