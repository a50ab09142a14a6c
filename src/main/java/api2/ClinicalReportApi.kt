/*
 * Declares clinical report endpoints for Retrofit: a paged report list, a detail lookup, emailing
 * an order and a multipart upload. Each suspend call returns its payload inside
 * GeneralResponseModel, and the email call leaves that payload untyped as JsonElement.
 */
package api2

import app.challenge2.GeneralResponseModel
import ae.torvevik.networking.data.model.ReportUploadResponse
import app.network.report.MedicalReportDetailMainResponse
import app.network.report.MedicalReportsMainResponse
import app.vcp.request.MedicalReportDetailNetworkRequest
import app.vcp.request.MedicalReportSentEmailNetworkRequest
import app.vcp.request.MedicalReportsNetworkRequest
import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ClinicalReportApi {
    /**
     * A null limit or offset is left out of the query string, since Retrofit skips null query
     * values.
     */
    @POST("vcp-v2/api/clinical/medical/reports")
    suspend fun getReports(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Body request: MedicalReportsNetworkRequest
    ): GeneralResponseModel<MedicalReportsMainResponse>

    @POST("vcp-v2/api/clinical/medical/report/details")
    suspend fun getReportDetails(
        @Body request: MedicalReportDetailNetworkRequest
    ): GeneralResponseModel<MedicalReportDetailMainResponse>

    @POST("vcp-v2/api/clinical/order/email")
    suspend fun emailClinicalOrder(
        @Body request: MedicalReportSentEmailNetworkRequest
    ): GeneralResponseModel<JsonElement>

    /**
     * Sent as multipart form data: the file part brings its own name and headers from
     * MultipartBody.Part, while orderId travels as a separate part named by its annotation.
     */
    @Multipart
    @POST("vcp-v2/api/clinical/medical/report/upload")
    suspend fun uploadReport(
        @Part file: MultipartBody.Part,
        @Part("orderId") orderId: RequestBody
    ): GeneralResponseModel<ReportUploadResponse>

}
