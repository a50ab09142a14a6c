/*
 * Sends one create-patient request and turns its outcome into a Result<Patient>. The class holds
 * sixteen optional request bodies and one optional multipart part, and invoke passes them in order
 * to repo.service.createPatient. The response's data is mapped with AppUtils.toDetailsModel and
 * returned as Result.Success. Any exception other than cancellation becomes an ApiException and is
 * returned as Result.Error instead of being thrown.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.model.Patient
import app.support.ApiExceptionMapper
import app.util2.AppUtils
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import result.Result
import retrofit2.HttpException

/**
 * Every constructor value is fixed when the object is built, so each call to invoke resends the
 * same bodies and part.
 */
class CreatePatientHandler(private val requestHandler:ApiExceptionMapper,
    private val repo: PatientRepoImpl,
    private val body1: RequestBody?,
    private val body2: RequestBody?,
    private val body3: RequestBody?,
    private val body4: RequestBody?,
    private val body5: RequestBody?,
    private val body6: RequestBody?,
    private val body7: RequestBody?,
    private val body8: RequestBody?,
    private val body9: RequestBody?,
    private val body10: RequestBody?,
    private val body11: RequestBody?,
    private val body12: RequestBody?,
    private val body13: RequestBody?,
    private val body14: RequestBody?,
    private val body15: RequestBody?,
    private val body16: RequestBody?,
    private val part: MultipartBody.Part?
) {

    /**
     * Runs in the caller's coroutine context, because unlike MedicalReportsRepoImpl no withContext
     * switch is made here.
     */
    suspend operator fun invoke(): Result<Patient> = try {

        // The arguments are positional, so their order here must match the parameter order of
        // createPatient.
        repo.service.createPatient(
            body1,
            body2,
            body3,
            body4,
            body5,
            body6,
            body7,
            body8,
            body9,
            body10,
            body11,
            body12,
            body13,
            body14,
            body15,
            body16,
            part
        ).let {
            it.data.let { data ->
                Result.Success(
                    data.let { response -> AppUtils.toDetailsModel(response) }
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops, rather than the cancel being
        // reported as Result.Error.
        e.apply { if (this is CancellationException) throw this }
        // Branches are checked top to bottom. For example, a SocketTimeoutException becomes
        // ApiException(ErrorType.Timeout, its message, 0) wrapped in Result.Error, while HTTP
        // errors are mapped by requestHandler.
        when (e) {
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
            is HttpException -> requestHandler.toApiException(e)
            is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
            else -> ApiException(ErrorType.Unknown, e.message, 0)
        }.let { apiException -> Result.Error(apiException) }
    }
}
