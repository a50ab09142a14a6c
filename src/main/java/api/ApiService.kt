package api

import app.attachment.AttachmentResponse
import app.callform.CheckFormResponse
import app.chat.ChatHistoryResponse
import app.questionnaire.model.QuestionResponse
import com.calmerex.phframework.data.appointment.AppointmentResponse
import com.google.gson.JsonElement
import fileupload.FileUploadResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The video-consultation portal (base AppConfig.mBaseURL). Every call returns the whole Response,
 * because the callers read the error body themselves ({"data":{"ResponseMsg":...}}). Bodies are
 * Gson models, or a JsonElement where the callers pick fields out by hand.
 */
interface ApiService {

    @POST("consultation/get-consultation-list")
    suspend fun getConsultationList(@Body query: HashMap<String, Any?>): Response<AppointmentResponse>

    /**
     * The ids are nested under "DoctorAvailableStatus".
     */
    @POST("doctor/update-doctor-availability")
    suspend fun updateDoctorAvailability(@Body payload: HashMap<String, Any>): Response<JsonElement>

    @GET("calldetail/get-video-view")
    suspend fun getVideoView(@Query("id") id: String): Response<CheckFormResponse>

    /**
     * spec_type tells the pre-call questions ("precall") from the survey after the call ("survey").
     */
    @POST("speciality/fetch-speciality-questions")
    suspend fun fetchSpecialityQuestions(@Body params: HashMap<String, Any>): Response<QuestionResponse>

    @POST("speciality/save-pre-call-details")
    suspend fun savePreCallDetails(@Body params: HashMap<String, Any>): Response<consultation.calldetail.CallDetailResponse>

    @POST("speciality/save-survey-details")
    suspend fun saveSurveyDetails(@Body params: HashMap<String, Any>): Response<JsonElement>

    @POST("speciality/save-attachment")
    suspend fun saveAttachment(@Body body: MultipartBody): Response<FileUploadResponse>

    /**
     * The fields are nested under "InstantChat".
     */
    @POST("instant-chat/get-chat-history")
    suspend fun getChatHistory(@Body args: HashMap<String, Any?>): Response<ChatHistoryResponse>

    @POST("instant-chat/send-message")
    suspend fun sendMessage(@Body body: MultipartBody): Response<AttachmentResponse>

    @GET("page/fetch-terms-and-conditions")
    suspend fun fetchTermsAndConditions(
        @Query("language") language: String,
        @Query("slug") slug: String,
    ): Response<JsonElement>

    @GET("payment/get-paytabs-response")
    suspend fun getPaytabsResponse(@Query("consult_id") consultId: String): Response<JsonElement>

    /**
     * path and url name the form ("calldetail"/"download-pdf", "patient"/"lab-form", ...); the tag
     * already has '+' for its spaces, so it is sent as it is.
     */
    @GET("{path}/{url}")
    suspend fun downloadForm(
        @Path("path") path: String,
        @Path("url") url: String,
        @Query("id") callDetailId: String,
        @Query(value = "tag", encoded = true) tag: String,
    ): Response<ResponseBody>

    /** Fetches a file (a chat attachment or a visit's PDF) by its full URL. */
    @GET
    suspend fun downloadChatAttachment(@Url url: String): Response<ResponseBody>
}
