/*
 * Declares the Retrofit service for the app backend: each method describes one HTTP request, and a
 * Retrofit instance turns the interface into an implementation whose calls return an unsent Call
 * that the caller later runs with execute or enqueue. Most data types come in overloaded pairs,
 * one a GET to a caller-supplied absolute URL (meant for the mock JSON files built from
 * MOCK_BASE_URL) and one a request to a versioned path under /api. Paths start with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path the base URL
 * has. The only shared state is the set of constant mock URLs. Access tokens travel in different
 * places depending on the endpoint: a request body, a query string, a path segment or a form
 * field.
 */
package net.cyritro.network.api;

import net.cyritro.global.models.CalendarEvent;
import net.cyritro.global.models.Challenge;
import net.cyritro.global.models.CommercialNotification;
import net.cyritro.global.models.News;
import net.cyritro.global.models.Notification;
import net.cyritro.global.models.Promotion;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.network.requests.BaseRequest;
import net.cyritro.network.requests.CashbackStartRequest;
import net.cyritro.network.requests.ChallengeAnswerRequest;
import net.cyritro.network.requests.ChallengesRequest;
import net.cyritro.network.requests.ContentInfoRequest;
import net.cyritro.network.requests.CoursesRequest;
import net.cyritro.network.requests.DigitekRequest;
import net.cyritro.network.requests.DisclaimerRequest;
import net.cyritro.network.requests.EventsRequest;
import net.cyritro.network.requests.ExamsRequest;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.network.requests.LessonsInfoRequest;
import net.cyritro.network.requests.MarksRequest;
import net.cyritro.network.requests.NewsRequest;
import net.cyritro.network.requests.NoticeSendRequest;
import net.cyritro.network.requests.OnboardFinishRequest;
import net.cyritro.network.requests.OnboardGatherRequest;
import net.cyritro.network.requests.OnboardInfoRequest;
import net.cyritro.network.requests.OnboardPhotoRequest;
import net.cyritro.network.requests.OnboardStartRequest;
import net.cyritro.network.requests.PostFormRequest;
import net.cyritro.network.requests.PromotionsRequest;
import net.cyritro.network.requests.QRCodeRequest;
import net.cyritro.network.requests.RefreshTokenRequest;
import net.cyritro.network.requests.TesaLoginRequest;
import net.cyritro.network.requests.TimetableRequest;
import net.cyritro.network.requests.TokensUnivRequest;
import net.cyritro.network.requests.TutorialsRequest;
import net.cyritro.network.requests.UserDisclaimerRequest;
import net.cyritro.network.requests.UserNotificationsRequest;
import net.cyritro.network.requests.UserSubscriptionsRequest;
import net.cyritro.network.requests.UserUpdateRequest;
import net.cyritro.network.requests.UserUpdateSubscriptionRequest;
import net.cyritro.network.requests.UxxiIdentityRequest;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.network.responses.CashbackStartResponse;
import net.cyritro.network.responses.ChallengesResponse;
import net.cyritro.network.responses.CommercialNotificationsResponse;
import net.cyritro.network.responses.CoursesResponse;
import net.cyritro.network.responses.DigitekResponse;
import net.cyritro.network.responses.EventsResponse;
import net.cyritro.network.responses.ExamsResponse;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.network.responses.LessonsInfoResponse;
import net.cyritro.network.responses.NewsItemResponse;
import net.cyritro.network.responses.NotificationsResponse;
import net.cyritro.network.responses.OnboardFinishResponse;
import net.cyritro.network.responses.OnboardGatherResponse;
import net.cyritro.network.responses.OnboardInfoResponse;
import net.cyritro.network.responses.OnboardPhotoResponse;
import net.cyritro.network.responses.OnboardStartResponse;
import net.cyritro.network.responses.PostFormResponse;
import net.cyritro.network.responses.PromoButtonUrlResponse;
import net.cyritro.network.responses.PromotionsResponse;
import net.cyritro.network.responses.PublicInfoResponse;
import net.cyritro.network.responses.RefreshUserTokenResponse;
import net.cyritro.network.responses.SyncTagsResponse;
import net.cyritro.network.responses.TesaLoginResponse;
import net.cyritro.network.responses.TimetableResponse;
import net.cyritro.network.responses.TokensResponse;
import net.cyritro.network.responses.TokensUnivResponse;
import net.cyritro.network.responses.TutorialsResponse;
import net.cyritro.network.responses.UserSubscriptionsResponse;
import net.cyritro.network.responses.UxxiIdentityResponse;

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

/**
 * This interface facilitates the connection with the app servers.
 * It manages all the requests for the implementing App.
 */
public interface AppCrueInterface {

    // ================= MOCK URLS =================

    String MOCK_BASE_URL = "https://mockups.example/bases/mockups/";

    String MOCK_CHALLENGES_URL = MOCK_BASE_URL + "challenges_data.json";
    String MOCK_EVENTS_URL = MOCK_BASE_URL + "events_data.json";
    String MOCK_EXAMS_URL = MOCK_BASE_URL + "exams_data.json";
    String MOCK_COURSES_URL = MOCK_BASE_URL + "courses_data.json";
    String MOCK_TIMETABLES_URL = MOCK_BASE_URL + "timetables_data.json";
    /**
     * The file name says classes while the constant says lessons; it matches the classes_info path
     * that the body overload of getLessonsInfo posts to.
     */
    String MOCK_LESSONS_URL = MOCK_BASE_URL + "classes_data.json";
    String MOCK_PROMOS_URL = MOCK_BASE_URL + "promotions_data.json";
    String MOCK_COMMERCIAL_NOTIFICATIONS_URL = MOCK_BASE_URL + "commercial_notifications_data.json";
    String MOCK_NOTIFICATION_TARGETS_URL = MOCK_BASE_URL + "notification_targets_data.json";
    String MOCK_DEGREES_URL = MOCK_BASE_URL + "degrees_data.json";
    String MOCK_NOTIFICATIONS_URL = MOCK_BASE_URL + "notifications_data.json";
    String MOCK_SUBSCRIPTION_CATEGORIES_URL = MOCK_BASE_URL + "user_subscriptions_data.json";

    // ================= INFO =================

    /**
     * Retrieve institution public configuration
     *
     * @param appIdentifier app identifier
     * @param locale locale
     * @return {@link PublicInfoResponse}
     * @see #getHomeInfo
     */
    @GET("/api/v7_1/public_info")
    Call<PublicInfoResponse> getPublicInfoItems(
            @Query("appIdentifier") String appIdentifier,
            @Query("locale") String locale);

    /**
     * Retrieve home info
     *
     * @return {@link HomeInfoResponse}
     * @see #getPublicInfoItems
     */
    @POST("/api/v7_3/home_info")
    Call<HomeInfoResponse> getHomeInfo(@Body HomeInfoRequest body);

    /**
     * Retrofit leaves out query parameters whose value is null. A call with appVersion null sends
     * only appIdentifier, locale and deviceOs.
     */
    @GET("/api/v8_2/app_info")
    Call<AppInfoResponse> getAppInfo(
            @Query("appIdentifier") String appIdentifier,
            @Query("locale") String locale,
            @Query("appVersion") String appVersion,
            @Query("deviceOs") String deviceOs);

    /**
     * Notify backend that the token info was reloaded
     *
     * @param body {@link BaseRequest}
     * @return {@link SyncTagsResponse}
     */
    @POST("/api/v7/users/reload_tags")
    Call<SyncTagsResponse> postSynchronizeUserTags(@Body BaseRequest body);


    /**
     * The five onboarding calls each have their own request and response type under
     * /api/v8/onboarding. Nothing here makes the caller run start, info, photo upload, gather and
     * finish in any order; the calling code has to sequence them.
     */
    @POST("/api/v8/onboarding/start")
    Call<OnboardStartResponse> postOnboardStart(@Body OnboardStartRequest body);

    @POST("/api/v8/onboarding/finish")
    Call<OnboardFinishResponse> postOnboardFinish(@Body OnboardFinishRequest body);

    @POST("/api/v8/onboarding/info")
    Call<OnboardInfoResponse> postOnboardInfo(@Body OnboardInfoRequest body);

    @POST("/api/v8/onboarding/upload_tui_photo")
    Call<OnboardPhotoResponse> postOnboardTuiPhoto(@Body OnboardPhotoRequest body);

    @POST("/api/v8/onboarding/gather")
    Call<OnboardGatherResponse> postOnboardGather(@Body OnboardGatherRequest body);

    /**
     * Login endpoint made for TESA
     *
     * @param body {@link TesaLoginRequest}
     * @return {@link TesaLoginResponse}
     */
    @POST("/api/v8/tesa")
    Call<TesaLoginResponse> getTesaVerificationCode(@Body TesaLoginRequest body);

    // ================= IDENTITY =================

    /**
     * Login endpoint for UXXI identity
     *
     * @param payload {@link UxxiIdentityRequest}
     * @return {@link UxxiIdentityResponse}
     * @see #getDigitekIdentity(DigitekRequest)
     */
    @POST("/api/v8/identity")
    Call<UxxiIdentityResponse> getUxxiIdentity(@Body UxxiIdentityRequest payload);

    /**
     * Login endpoint for Digitek identity
     *
     * @param payload {@link DigitekRequest}
     * @return {@link DigitekResponse}
     * @see #getUxxiIdentity(UxxiIdentityRequest)
     */
    @POST("/api/v8/identity")
    Call<DigitekResponse> getDigitekIdentity(@Body DigitekRequest payload);

    /**
     * The response types come from the libuniversiaconnect package, not from network.responses, so
     * the disclaimer screens can parse these replies with that library's models.
     */
    @POST("/api/v7_1/disclaimers")
    Call<LibConnectDisclaimersInfoResponse> getDisclaimersInfo(@Body DisclaimerRequest request);

    /**
     * Shares its response type with putUpdateUserDisclaimers below, although one posts a
     * UserDisclaimerRequest and the other PUTs a UserUpdateRequest.
     */
    @POST("/api/v7_1/disclaimers/update")
    Call<LibConnectDisclaimersUpdateResponse> updateUserDisclaimers(@Body UserDisclaimerRequest request);

    @PUT("/api/v7_1/users/{access_token}")
    Call<LibConnectDisclaimersUpdateResponse> putUpdateUserDisclaimers(@Path("access_token") String token,
                                                                       @Body UserUpdateRequest userUpdateRequest);

    /**
     * Returns a RefreshUserTokenResponse. Callers that keep a token for later query or path
     * parameters take the new value from here.
     */
    @POST("/api/v7_3/user_info/refresh_token")
    Call<RefreshUserTokenResponse> refreshToken(@Body RefreshTokenRequest request);

    /**
     * Posts a TokensUnivRequest to the validation path and reads the reply as a
     * TokensUnivResponse.
     */
    @POST("/api/v7/tokens/validate")
    Call<TokensUnivResponse> getTokenUniversity(@Body TokensUnivRequest body);

    /**
     * Reuses TokensResponse as the reply type, like postSubscribePromos, so both calls read the
     * same JSON shape.
     */
    @POST("/api/v8/complaints_system")
    Call<TokensResponse> sendNotice(@Body NoticeSendRequest body);

    /**
     * The reply is read as a raw String. The converters registered on the Retrofit instance must
     * be able to produce String for this to work.
     */
    @POST("/api/v8_1/qr_presence")
    Call<String> postQRCode(@Body QRCodeRequest body);

    @POST
    Call<String> postQRCodeMock(@Url String url, @Body QRCodeRequest body);

    // ================= USER SUBSCRIPTIONS =================

    /**
     * Complete list of subscriptions for student
     *
     * @param url Mock call
     * @return {@link UserSubscriptionsResponse}
     * @see #MOCK_SUBSCRIPTION_CATEGORIES_URL
     */
    @GET
    Call<UserSubscriptionsResponse> getSubscriptionCategories(@Url String url);

    /**
     * Complete list of subscriptions for student
     *
     * @param body {@link UserSubscriptionsRequest}
     * @return {@link UserSubscriptionsResponse}
     */
    @POST("/api/v7/user_subscriptions")
    Call<UserSubscriptionsResponse> getSubscriptionCategories(@Body UserSubscriptionsRequest body);

    /**
     * The edit result is read as a plain String, not as a typed response.
     */
    @POST("/api/v7/user_subscriptions/edit")
    Call<String> postSubscriptionCategories(@Body UserUpdateSubscriptionRequest body);

    /**
     * Same method name as the edit call, but declared as a GET with no body. Passing a mock URL
     * fetches a file instead of submitting subscription changes.
     */
    @GET
    Call<String> postSubscriptionCategories(@Url String url);

    // ================= COMMERCIAL NOTIFICATIONS =================

    /**
     * Returns all commercial notifications, see {@link CommercialNotification}
     *
     * @param url Mock call
     * @return {@link CommercialNotificationsResponse}
     * @see #MOCK_COMMERCIAL_NOTIFICATIONS_URL
     */
    @GET
    Call<CommercialNotificationsResponse> getCommercialNotifications(@Url String url);

    /**
     * Same path and request type as getUserNotifications(UserNotificationsRequest) further down.
     * The two differ only in the type the converter deserializes the reply into.
     */
    @POST("/api/v8/notifications")
    Call<CommercialNotificationsResponse> getCommercialNotifications(@Body UserNotificationsRequest body);

    /**
     * The access token goes in the query string, so it appears in the request URL. The id is an
     * int and is always present in the path.
     */
    @POST("/api/v7_1/commercial_notifications/{id}")
    Call<CommercialNotification> getCommercialNotificationById(@Path("id") int noticeId,
                                                               @Query("accessToken") String accessToken);

    // ================= PROMOS =================

    @GET
    Call<PromotionsResponse> getPromotions(@Url String url);

    @POST("/api/v8/promotions")
    Call<PromotionsResponse> getPromotions(@Body PromotionsRequest body);


    /**
     * Fetches one Promotion by id, with the token passed as the accessToken query parameter.
     */
    @POST("/api/v8/promotions/{id}")
    Call<Promotion> getPromoById(@Path("id") int id, @Query("accessToken") String token);

    /**
     * Asks the server for a button URL that belongs to the given promotion, returned wrapped in
     * PromoButtonUrlResponse.
     */
    @POST("/api/v8/promotions/{id}/dynamic_button_url")
    Call<PromoButtonUrlResponse> getPromoButtonUrl(@Path("id") int promoId, @Query("accessToken") String token);

    @FormUrlEncoded
    @POST("/api/v7_7/promotions/{id}/subscribe")
    Call<TokensResponse> postSubscribePromos(@Path("id") int id,
                                             @Field("subscribedButton") String subscribed,
                                             @Field("accessToken") String token);

    // ================= NEWS =================

    @GET
    Call<NewsItemResponse> getNews(@Url String url);

    /**
     * Same /api/v8/newses path as the GET overload below. This one carries its parameters in a
     * NewsRequest body, the other in query parameters.
     */
    @POST("/api/v8/newses")
    Call<NewsItemResponse> getNews(@Body NewsRequest body);

    /**
     * Despite the news wording, it uses the v7_2 news path and a POST with the token in the query,
     * unlike getPublicNewsById, which needs no token.
     */
    @POST("/api/v7_2/news/{id}")
    Call<News> getNewByIdPost(
            @Path("id") int id,
            @Query("accessToken") String accessToken);

    /**
     * page and perPage are boxed Integers so callers can pass null. Retrofit then leaves them out
     * of the URL and the server's paging defaults apply.
     */
    @GET("/api/v8/newses")
    Call<NewsItemResponse> getNews(
            @Query("locale") String locale,
            @Query("appIdentifier") String appIdentifier,
            @Query("appVersion") String appVersion,
            @Query("page") Integer page,
            @Query("perPage") Integer perPage);

    /**
     * The call for news (without 'accessToken')
     */
    @GET("/api/v7_2/public_news/{id}")
    Call<News> getPublicNewsById(@Path("id") int id);


    // ================= EVENTS =================

    @GET
    Call<EventsResponse> getEvents(@Url String url);

    /**
     * Posts EventsRequest and parses an EventsResponse, the same type the mock overload above
     * reads.
     */
    @POST("/api/v8/events")
    Call<EventsResponse> getEvents(@Body EventsRequest body);

    /**
     * One CalendarEvent by id. The token travels as a query parameter, as with the other by-id
     * lookups.
     */
    @POST("/api/v7_3/events/{id}")
    Call<CalendarEvent> getEventById(
            @Path("id") int id,
            @Query("accessToken") String accessToken);

    // ================= CHALLENGES =================

    @GET
    Call<ChallengesResponse> getChallenges(@Url String url);

    @POST("/api/v8/challenges")
    Call<ChallengesResponse> getChallenges(@Body ChallengesRequest body);

    /**
     * Reads one Challenge by id, with the token sent as the accessToken query parameter.
     */
    @POST("/api/v7_2/challenges/{id}")
    Call<Challenge> getChallengeById(@Path("id") int id,
                                     @Query("accessToken") String token);

    /**
     * No token parameter is declared, unlike getChallengeById, so anything else the server needs
     * must be carried in ChallengeAnswerRequest. The reply is a raw String.
     */
    @POST("/api/v7_5/challenges/{id}/answer")
    Call<String> postChallengeAnswer(@Path("id") int challengeId,
                                     @Body ChallengeAnswerRequest body);

    // ================= NOTIFICATIONS =================
    @GET
    Call<NotificationsResponse> getUserNotifications(@Url String url);

    /**
     * Shares path and request type with getCommercialNotifications(UserNotificationsRequest).
     * Which overload is called decides whether the reply is parsed as NotificationsResponse or
     * CommercialNotificationsResponse.
     */
    @POST("/api/v8/notifications")
    Call<NotificationsResponse> getUserNotifications(@Body UserNotificationsRequest body);

    /**
     * Reads one Notification by id, with the token in the query string.
     */
    @POST("/api/v7_2/notifications/{id}")
    Call<Notification> getNotificationById(@Path("id") int id,
                                           @Query("accessToken") String token);

    /**
     * Starts cashback with a CashbackStartRequest body. This interface has no mock overload for
     * cashback.
     */
    @POST("/api/v8/cashback/start")
    Call<CashbackStartResponse> getCashbackStart(@Body CashbackStartRequest body);
    // ================= TIMETABLES =================
    @GET
    Call<TimetableResponse> getTimetable(@Url String url);

    @POST("/api/v7/timetables")
    Call<TimetableResponse> getTimetable(@Body TimetableRequest body);

    // ================= LESSONS =================
    @GET
    Call<LessonsInfoResponse> getLessonsInfo(@Url String url);

    /**
     * Targets the classes_info path while the method and types speak of lessons. Its mock file is
     * MOCK_LESSONS_URL.
     */
    @POST("/api/v7_4/classes_info")
    Call<LessonsInfoResponse> getLessonsInfo(@Body LessonsInfoRequest body);

    // ================= COURSES =================
    @GET
    Call<CoursesResponse> getCourses(@Url String url);

    /**
     * Posts to /api/v7_2/notes, the same path getDegrees uses, and reads a CoursesResponse.
     */
    @POST("/api/v7_2/notes")
    Call<CoursesResponse> getCourses(@Body CoursesRequest body);

    // ================= EXAMS =================
    @GET
    Call<ExamsResponse> getExams(@Url String url);

    /**
     * Posts ExamsRequest and reads an ExamsResponse, mirroring the mock overload above it.
     */
    @POST("/api/v7/exams")
    Call<ExamsResponse> getExams(@Body ExamsRequest body);

    // ================= MARKS =================
    @GET
    Call<CoursesResponse> getDegrees(@Url String url);

    /**
     * Posts to the same notes path as getCourses but with a MarksRequest body and a year query
     * parameter. A null year is left out of the URL, and the reply is still parsed as
     * CoursesResponse.
     */
    @POST("/api/v7_2/notes")
    Call<CoursesResponse> getDegrees(@Query("year") String year, @Body MarksRequest request);

    // ================= TUTORIALS =================

    @POST("/api/v8/tutorials")
    Call<TutorialsResponse> getTutorials(@Body TutorialsRequest body);


    // ================= CONTENT INFO =================
    /*
    * This call returns a "serialized object as string"
    * */
    @POST("/api/v7_4/content_info")
    Call<String> postContentInfoSerializedItem(@Body ContentInfoRequest contentBody);

    /*
     * This call returns a "serialized object as string"
     * */
    @GET("/api/v7_4/content_info")
    Call<String> getContentInfoSerializedItem(@Query("locale") String locale,
                                              @Query("destinyType") String itemDestinyType,
                                              @Query("keyName") String itemKeyName,
                                              @Query("widgetId") int widgetsId,
                                              @Query("appIdentifier") String appIdentifier,
                                              @Query("appVersion") String appVersion
                                              );

    // ================= FORMS =================
    @POST("/api/v7/form_messages/{id}/reply")
    Call<PostFormResponse> postFormItem(@Path("id") int id, @Body PostFormRequest request);

}
