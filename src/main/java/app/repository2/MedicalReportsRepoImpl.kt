/*
 * Implements LocalStore for medical reports by calling ClinicalReportApi and mapping each response
 * into app models wrapped in Result. Every method runs its API call inside
 * withContext(requestHandler.dependency) and shares one error policy. Coroutine cancellation is
 * rethrown, while serialization, HTTP, host or certificate, timeout and other exceptions become an
 * ApiException inside Result.Error. loadItems and loadStatus map lists and details through
 * AppMappers extensions, while saveItem and saveFile turn the API reply into a MessageModel with
 * toPlacement. saveFile also builds a PDF multipart part and a form text part from its arguments
 * before the call.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import api2.ClinicalReportApi
import app.data.remote.LocalStore
import app.health2.MessageModel
import app.mapping.AppMappers
import app.model5.MedicalReport
import app.model5.MedicalReportDetail
import app.model5.MedicalReportDetailRequest
import app.model5.MedicalReportSentEmailRequest
import app.model5.MedicalReportsRequest
import app.persistent.PersistentList
import app.utils2.toPlacement
import app.mapping.AppMappers.Companion.toDetailedOrder
import app.mapping.AppMappers.Companion.toOrderSummary
import app.mapping.AppMappers.Companion.toUiModel
import app.support.ApiExceptionMapper
import app.vcp.request.MedicalReportSentEmailNetworkRequest
import app.vcp.request.MedicalReportsNetworkRequest
import ae.torvevik.core.exception.ErrorType
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import result.Result
import retrofit2.HttpException

/**
 * requestHandler supplies both the coroutine context that each call switches to and the mapping of
 * HttpException into ApiException.
 */
class MedicalReportsRepoImpl(private val api: ClinicalReportApi, private val requestHandler: ApiExceptionMapper) : LocalStore {

    override suspend fun loadItems(page: Int, pageSize: Int, request: MedicalReportsRequest): Result<PersistentList<MedicalReport>> = withContext(
        requestHandler.dependency
    ) {
        try {
            // Each result is converted with toOrderSummary, and the list is wrapped by
            // AppMappers.asPersistentList. Only patientId, fromDate and toDate are taken from
            // request and sent.
            AppMappers.asPersistentList(
                api.getReports(
                    limit = page,
                    offset = pageSize,
                    request = MedicalReportsNetworkRequest(
                        request.patientId,
                        request.fromDate,
                        request.toDate
                    )
                ).data.results.map { it.let { it.toOrderSummary() } }).let { data ->
                Result.Success(data)
            }
        } catch (e: Exception) {
            // Rethrown so that cancellation of the calling coroutine propagates instead of being
            // returned as an error.
            e.apply { if (this is CancellationException) throw this }
            // Branches are tested in order. UnknownHostException and CertPathValidatorException
            // share ErrorType.UnknownHost, and any exception not listed falls to
            // ErrorType.Unknown.
            when (e) {
                is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                is HttpException -> requestHandler.toApiException(e)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                else -> ApiException(ErrorType.Unknown, e.message, 0)
            }.let { apiException ->
                Result.Error(apiException)
            }
        }
    }

    /**
     * Only request.type is forwarded, and the API reply is converted to a MessageModel with
     * toPlacement.
     */
    override suspend fun saveItem(request: MedicalReportSentEmailRequest): Result<MessageModel> = withContext(
        requestHandler.dependency
    ) {
        try {
            api.emailClinicalOrder(request = MedicalReportSentEmailNetworkRequest(request.type))
                .let { it.toPlacement() }.let { data ->
                    Result.Success(data)
                }
        } catch (e: Exception) {
            e.apply { if (this is CancellationException) throw this }
            when (e) {
                is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                is HttpException -> requestHandler.toApiException(e)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                else -> ApiException(ErrorType.Unknown, e.message, 0)
            }.let { apiException ->
                Result.Error(apiException)
            }
        }
    }

    /**
     * Building the parts happens outside the try, so an exception raised while building them
     * reaches the caller directly rather than becoming Result.Error.
     */
    override suspend fun saveFile(file: File, content: String): Result<MessageModel> {
        // The multipart parts are built before switching to the request context.
        val document = file.asRequestBody("application/pdf".toMediaTypeOrNull())
        // For example, a file named scan_01 is sent under the form field document with the file
        // name scan-01.pdf, since underscores become hyphens and .pdf is appended.
        val documentPart: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "document",
                "${file.name.replace('_', '-')}.pdf",
                document
            )
        // The text content is sent as a multipart/form-data body through the orderId parameter of
        // uploadReport.
        val contentPart: RequestBody =
            content.toRequestBody(MultipartBody.FORM)

        return withContext(
            requestHandler.dependency
        ) {
            try {
                // The upload reply is mapped to a MessageModel with toPlacement, the same type
                // that saveItem returns.
                api.uploadReport(file = documentPart, orderId = contentPart).let { it.toPlacement() }
                    .let { mainData ->
                        Result.Success(mainData)
                    }
            } catch (e: Exception) {
                e.apply { if (this is CancellationException) throw this }
                when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> requestHandler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }.let { apiException ->
                    Result.Error(apiException)
                }
            }
        }
    }

    /**
     * The request is converted with the toUiModel extension before sending, and the reply's
     * data.results is turned into a single MedicalReportDetail by toDetailedOrder.
     */
    override suspend fun loadStatus(request: MedicalReportDetailRequest): Result<MedicalReportDetail> =
        withContext(requestHandler.dependency) {
            try {
                (
                    api.getReportDetails(request = request.let { it.toUiModel() })
                        .data.results
                ).toDetailedOrder().let { data ->
                    Result.Success(data)
                }
            } catch (e: Exception) {
                e.apply { if (this is CancellationException) throw this }
                // Uses the same exception-to-ApiException mapping as the other methods of this
                // class.
                when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> requestHandler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }.let { apiException ->
                    Result.Error(apiException)
                }
            }
        }
}
