/*
 * Retrofit service description: each method becomes an HTTP request built from its annotations and
 * returns a Call, which the caller then executes or enqueues. Most endpoints send a request object
 * as the JSON body of a POST to a versioned path. Many have a GET overload with @Url, where the
 * caller supplies the whole address. The MOCK_ constants name JSON files, one per data kind, that
 * such an address can point at. Java picks the overload from the argument type: a String goes to
 * the @Url form, a request object to the POST form.
 */
package com.caltemex.network.api;

import com.caltemex.global.models.CalendarEvent;
import com.caltemex.global.models.Challenge;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.global.models.News;
import com.caltemex.global.models.Notification;
import com.caltemex.global.models.Promotion;
import com.caltemex.network.requests.BaseRequest;
import com.caltemex.network.requests.ChallengeAnswerRequest;
import com.caltemex.network.requests.ChallengesRequest;
import com.caltemex.network.requests.ContentInfoRequest;
import com.caltemex.network.requests.CoursesRequest;
import com.caltemex.network.requests.DisclaimerRequest;
import com.caltemex.network.requests.EvalosRequest;
import com.caltemex.network.requests.EventsRequest;
import com.caltemex.network.requests.ExamsRequest;
import com.caltemex.network.requests.HomeInfoRequest;
import com.caltemex.network.requests.LessonsInfoRequest;
import com.caltemex.network.requests.MarksRequest;
import com.caltemex.network.requests.NoticeSendRequest;
import com.caltemex.network.requests.PostFormRequest;
import com.caltemex.network.requests.PromotionsRequest;
import com.caltemex.network.requests.QRCodeRequest;
import com.caltemex.network.requests.RefreshTokenRequest;
import com.caltemex.network.requests.TesaLoginRequest;
import com.caltemex.network.requests.TimetableRequest;
import com.caltemex.network.requests.TokensUnivRequest;
import com.caltemex.network.requests.UserDisclaimerRequest;
import com.caltemex.network.requests.UserNotificationsRequest;
import com.caltemex.network.requests.UserSubscriptionsRequest;
import com.caltemex.network.requests.UserUpdateRequest;
import com.caltemex.network.requests.UserUpdateSubscriptionRequest;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.network.responses.ChallengesResponse;
import com.caltemex.network.responses.CommercialNotificationsResponse;
import com.caltemex.network.responses.CoursesResponse;
import com.caltemex.network.responses.EvalosResponse;
import com.caltemex.network.responses.EventsResponse;
import com.caltemex.network.responses.ExamsResponse;
import com.caltemex.network.responses.HomeInfoResponse;
import com.caltemex.network.responses.LessonsInfoResponse;
import com.caltemex.network.responses.NotificationsResponse;
import com.caltemex.network.responses.PostFormResponse;
import com.caltemex.network.responses.PromotionsResponse;
import com.caltemex.network.responses.PublicInfoResponse;
import com.caltemex.network.responses.RefreshUserTokenResponse;
import com.caltemex.network.responses.SyncTagsResponse;
import com.caltemex.network.responses.TesaLoginResponse;
import com.caltemex.network.responses.TimetableResponse;
import com.caltemex.network.responses.TokensResponse;
import com.caltemex.network.responses.TokensUnivResponse;
import com.caltemex.network.responses.UserSubcriptionsResponse;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppCrueInterface {
    /**
     * Every MOCK_ constant repeats this base as its own literal, so changing the host means
     * editing each constant, not just this one.
     */
    public final static String MOCK_BASE_URL = "https://mockserver.example/bases/mockups/";
    public final static String MOCK_CHALLENGES_URL = "https://mockserver.example/bases/mockups/challenges_data.json";
    public final static String MOCK_COMMERCIAL_NOTIFICATIONS_URL = "https://mockserver.example/bases/mockups/commercial_notifications_data.json";
    public final static String MOCK_COURSES_URL = "https://mockserver.example/bases/mockups/courses_data.json";
    public final static String MOCK_DEGREES_URL = "https://mockserver.example/bases/mockups/degrees_data.json";
    public final static String MOCK_EVENTS_URL = "https://mockserver.example/bases/mockups/events_data.json";
    public final static String MOCK_EXAMS_URL = "https://mockserver.example/bases/mockups/exams_data.json";
    public final static String MOCK_LESSONS_URL = "https://mockserver.example/bases/mockups/classes_data.json";
    public final static String MOCK_NOTIFICATIONS_URL = "https://mockserver.example/bases/mockups/notifications_data.json";
    public final static String MOCK_NOTIFICATION_TARGETS_URL = "https://mockserver.example/bases/mockups/notification_targets_data.json";
    public final static String MOCK_PROMOS_URL = "https://mockserver.example/bases/mockups/promotions_data.json";
    public final static String MOCK_SUBSCRIPTION_CATEGORIES_URL = "https://mockserver.example/bases/mockups/user_subscriptions_data.json";
    public final static String MOCK_TIMETABLES_URL = "https://mockserver.example/bases/mockups/timetables_data.json";

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries. Versions differ per endpoint (v7 up to v8_1), so
     * changing one endpoint's version leaves the others as they are.
     */
    @POST("/api/v7/tokens/validate")
    Call<TokensUnivResponse> getTokenUniversity(@Body TokensUnivRequest body);

    @POST("/api/v7_1/disclaimers")
    Call<LibConnectDisclaimersInfoResponse> getDisclaimersInfo(@Body DisclaimerRequest request);

    @PUT("/api/v7/users/{access_token}")
    Call<LibConnectDisclaimersUpdateResponse> putUpdateUserDisclaimers(@Path("access_token") String token, @Body UserUpdateRequest request);

    @POST("/api/v7/users/reload_tags")
    Call<SyncTagsResponse> postSynchronizeUserTags(@Body BaseRequest baseRequest);

    /**
     * The form id is substituted into the path, and the reply itself travels in the JSON body.
     */
    @POST("/api/v7/form_messages/{id}/reply")
    Call<PostFormResponse> postFormItem(@Path("id") int formId, @Body PostFormRequest postFormRequest);

    @POST("/api/v7_1/disclaimers/update")
    Call<LibConnectDisclaimersUpdateResponse> updateUserDisclaimers(@Body UserDisclaimerRequest request);

    /**
     * The response comes back as a raw String rather than a model class, so the caller must parse
     * it. The Retrofit instance needs a converter that can produce String.
     */
    @POST("/api/v7_5/challenges/{id}/answer")
    Call<String> postChallengeAnswer(@Path("id") int id, @Body ChallengeAnswerRequest answer);

    @POST("/api/v8/tesa")
    Call<TesaLoginResponse> getTesaVerificationCode(@Body TesaLoginRequest request);

    @POST("/api/v8/complaints_system")
    Call<TokensResponse> sendNotice(@Body NoticeSendRequest sendRequest);

    @POST("/api/v7_3/user_info/refresh_token")
    Call<RefreshUserTokenResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    @POST("/api/v7/user_subscriptions")
    Call<UserSubcriptionsResponse> getSubscriptionCategories(@Body UserSubscriptionsRequest request);

    @GET
    Call<TimetableResponse> getTimetable( @Url String url );

    @POST("/api/v7/timetables")
    Call<TimetableResponse> getTimetable(@Body TimetableRequest timetableRequest);

    @POST("/api/v7_1/commercial_notifications")
    Call<CommercialNotificationsResponse> getCommercialNotifications(@Body UserNotificationsRequest request);

    @GET
    Call<CommercialNotificationsResponse> getCommercialNotifications( @Url String url );

    @POST("/api/v7/notifications")
    Call<NotificationsResponse> getUserNotifications(@Body UserNotificationsRequest userNotificationsRequest);

    @GET
    Call<NotificationsResponse> getUserNotifications( @Url String url );

    @GET("/api/v7_1/public_info")
    Call<PublicInfoResponse> getPublicInfoItems(@Query("appIdentifier") String appIdentifier, @Query("locale") String locale);

    @POST("/api/v7_3/events")
    Call<EventsResponse> getEvents(@Body EventsRequest eventsRequest);

    /**
     * Form encoding sends the two fields as application/x-www-form-urlencoded, not JSON. The
     * access token is one of these form fields, while the item endpoints below send it in the
     * query string.
     */
    @POST("/api/v7_7/promotions/{id}/subscribe")
    @FormUrlEncoded
    Call<TokensResponse> postSubscribePromos(@Path("id") int id, @Field("subscribedButton")String subscribedButton, @Field("accessToken") String token);

    /**
     * Although declared as POST, this sends no body. The id fills the path and the token goes in
     * the query string. The same pattern is used for events, challenges, promotions and commercial
     * notifications.
     */
    @POST("/api/v7_2/notifications/{id}")
    Call<Notification> getNotificationById(@Path("id") int id, @Query("accessToken") String token);

    @POST("/api/v7_3/events/{id}")
    Call<CalendarEvent> getEventById(@Path("id") int id, @Query("accessToken") String token);

    @POST("/api/v7_2/challenges/{id}")
    Call<Challenge> getChallengeById(@Path("id") int id, @Query("accessToken") String token);

    @POST("/api/v7_5/promotions/{id}")
    Call<Promotion> getPromoById(@Path("id") int id, @Query("accessToken") String token);

    @POST("/api/v7_1/commercial_notifications/{id}")
    Call<CommercialNotification> getCommercialNotificationById(@Path("id") int id, @Query("accessToken") String token);

    /**
     * Public news is read with a plain GET and no access token. The authenticated variant below
     * posts the token as a query parameter.
     */
    @GET("/api/v7_2/public_news/{id}")
    Call<News> getPublicNewsById(@Path("id") int id);

    @POST("/api/v7_2/news/{id}")
    Call<News> getNewByIdPost(@Path("id") int id, @Query("accessToken") String token);

    /**
     * The widget id is a primitive int, so it is always sent. Block and perBlock are Integer, so
     * passing null leaves the pagination parameters out. The result is a raw String because its
     * shape is not fixed to one model.
     */
    @GET("/api/v7_3/content_info")
    Call<String> getContentInfoSerializedItem(@Query("locale") String locale,
                                       @Query("destinyType") String destinyType,
                                       @Query("keyName") String keyName,
                                       @Query("widgetId") int widgetId,
                                       @Query("appIdentifier") String app_identifier,
                                       @Query("appVersion") String appVersion,
                                       @Query("paginationParams[block]") Integer block,
                                       @Query("paginationParams[perBlock]") Integer perBlock);


    /**
     * Both getCourses and getDegrees post to the same notes path and parse into CoursesResponse.
     * getDegrees differs only by sending a MarksRequest body and a year query parameter.
     */
    @POST("/api/v7_2/notes")
    Call<CoursesResponse> getCourses(@Body CoursesRequest coursesRequest);

    @GET
    Call<CoursesResponse> getCourses( @Url String url );

    @POST("/api/v7_2/notes")
    Call<CoursesResponse> getDegrees(@Query("year") String year, @Body MarksRequest marksRequest);

    @GET
    Call<CoursesResponse> getDegrees( @Url String url );

    @POST("/api/v7/exams")
    Call<ExamsResponse> getExams(@Body ExamsRequest examsRequest);

    @GET
    Call<ExamsResponse> getExams( @Url String url );

    /**
     * Posts an EvalosRequest body to the v8 identity path, and the reply is parsed into
     * EvalosResponse.
     */
    @POST("/api/v8/identity")
    Call<EvalosResponse> getEvalosIdentity(@Body EvalosRequest evalosRequest);

    @GET
    Call<ChallengesResponse> getChallenges( @Url String url );

    @POST("/api/v7_4/challenges")
    Call<ChallengesResponse> getChallenges(@Body ChallengesRequest challengesRequest);

    @GET
    Call<EventsResponse> getEvents( @Url String url );

    /**
     * Sent as a GET, with all four values, including the device OS, in the query string. A null
     * value leaves that parameter out.
     */
    @GET("/api/v8/app_info")
    Call<AppInfoResponse> getAppInfo(@Query("appIdentifier") String appIdentifier, @Query("locale") String locale, @Query("appVersion") String appVersion, @Query("deviceOs") String deviceOs);

    @GET
    Call<PromotionsResponse> getPromotions( @Url String url );

    @POST("/api/v7_3/home_info")
    Call<HomeInfoResponse> getHomeInfo(@Body HomeInfoRequest homeInfoRequest);

    @POST("/api/v7_8/promotions")
    Call<PromotionsResponse> getPromotions(@Body PromotionsRequest promotionsRequest);

    /**
     * Same path as getContentInfoSerializedItem, but the parameters travel in a ContentInfoRequest
     * body instead of the query string. It also returns the body unparsed.
     */
    @POST("/api/v7_3/content_info")
    Call<String> postContentInfoSerializedItem(@Body ContentInfoRequest request);



    @POST("/api/v7_4/classes_info")
    Call<LessonsInfoResponse> getLessonsInfo(@Body LessonsInfoRequest lessonsInfoRequest);

    @GET
    Call<LessonsInfoResponse> getLessonsInfo( @Url String url );

    @GET
    Call<UserSubcriptionsResponse> getSubscriptionCategories( @Url String url );

    /**
     * Despite its name, this overload issues a GET to the caller's address, and it returns the
     * body as a raw String, like the POST edit endpoint below.
     */
    @GET
    Call<String> postSubscriptionCategories( @Url String url );

    /**
     * Sends the edited subscription choices as an UserUpdateSubscriptionRequest body, and the
     * reply is left unparsed as a String.
     */
    @POST("/api/v7/user_subscriptions/edit")
    Call<String> postSubscriptionCategories(@Body UserUpdateSubscriptionRequest updateSubscriptionRequest);

    /**
     * The scanned QR data goes in a QRCodeRequest body to the v8_1 presence path, and the reply
     * comes back as a raw String.
     */
    @POST("/api/v8_1/qr_presence")
    Call<String> postQRCode(@Body QRCodeRequest qrcodeRequest);

    /* url dedicada al mock para el servicio de postQRCode */
    @POST
    Call<String> postQRCodeMock( @Url String callback_url, @Body QRCodeRequest qrcodeRequest );

}
