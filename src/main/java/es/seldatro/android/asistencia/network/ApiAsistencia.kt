package es.seldatro.android.asistencia.network

import es.seldatro.android.asistencia.network.objects.AddMemberRequest
import es.seldatro.android.asistencia.network.objects.AddMemberResponse
import es.seldatro.android.asistencia.network.objects.AddTopicRequest
import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend
import es.seldatro.android.asistencia.network.objects.GetPrivacyResponse
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import es.seldatro.android.asistencia.network.objects.SolicitudAceptacionPrivacidad

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfaz asociada al Api de Asistencia.
 *
 */
interface ApiAsistencia {

    /**
     * Servicio asociado al código de Open
     * @param openEventRequest request con los datos de apertura del evento
     */
    @POST("openEvent")
    fun doOpenEvent(@Body openEventRequest: OpenEventRequestNetwork): Call<AttendanceEvent>?

    /**
     * Servicio asociado al código de evento.
     * @param eventId Código del evento a unirme
     * @param request Contiene los datos del marcaje
     */
    @POST("signUp/{eventId}")
    fun doSignUp(@Path("eventId") eventId: String, @Body request: MarcajeNetwork): Call<AttendanceEvent>?

    /**
     * Servicio para agregar un miembro
     * @param addMemberRquest request que contiene la información del dispositivo
     */
    @POST("addMember")
    fun doAddMember(@Body addMemberRquest: AddMemberRequest): Call<AddMemberResponse>

    /**
     * Obtiene las asistencias del backend para los criterios seleccionados
     * @param eventId Id del evento a consultar
     */
    @GET("getAttendances/{eventId}")
    fun doGetAttendances(@Path("eventId") eventId: String): Call<ArrayList<AttendanceNetwork>>?

    /**
     * Obtiene información sobre un evento
     * @param eventIdOrCode Código único del evento o su código
     * @param isCode Indica si se busca por código o Id
     */
    @GET("getEvent/{eventIdOrCode}")
    fun doGetEvent(@Path("eventIdOrCode") eventIdOrCode: String, @Query("isCode") isCode: Boolean): Call<EventNetwork>?

    /**
     * Cierra un evento
     * @param eventId Código único del evento
     */
    @PATCH("closeEvent/{eventId}")
    fun doCloseEvent(@Path("eventId") eventId: String): Call<EventNetwork>?

    /**
     * Reabre un evento
     * @param eventId Código del evento a reabrir
     */
    @PATCH("reopenEvent/{eventId}")
    fun doReopenEvent(@Path("eventId") eventId: String): Call<EventNetwork>?

    /**
     * Devuelve los parametros generales
     */
    @GET("getParams")
    fun doGetParams(): Call<GeneralParamsBackend>?

    /**
     * Devuelve los topics
     */
    @GET("getTopics")
    fun doGetTopics(): Call<ArrayList<MemberTopic>>?

    /**
     * Add a topic
     */
    @POST("addTopic")
    fun doAddTopic(@Body addTopicRequest: AddTopicRequest): Call<MemberTopic>?

    /**
     * Make change to the topic (the list's type without Kotlin's wildcard, which Retrofit rejects)
     */
    @POST("setTopics")
    fun doSetTopics(@Body topicsEdited: List<@JvmSuppressWildcards SetTopicsRequest>): Call<ArrayList<MemberTopic>>?

    /**
     * Devuelve el texto de privacidad
     */
    @GET("getPrivacy")
    fun doGetPrivacy(): Call<GetPrivacyResponse>?

    /**
     * Añade la aceptación de privacidad
     * @param solicitud solicitud con la aceptación de privacidad
     */
    @POST("addAcceptance")
    fun doAddAcceptance(@Body solicitud: SolicitudAceptacionPrivacidad): Call<Void>

}
